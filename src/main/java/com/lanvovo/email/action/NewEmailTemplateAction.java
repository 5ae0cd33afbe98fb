/*
 * Prepares the template form for either editing or adding. A non-zero eid parameter loads that
 * template into the "edto" request attribute and marks the operation EDIT; otherwise the operation
 * is ADD. It always forwards to "success".
 */
package com.lanvovo.email.action;

import com.lanvovo.email.dao.impl.EmailTemplateImplementor;
import com.lanvovo.email.dto.EmailTemplateDTO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This Action calss show insert and update get details of email template.
 * 
 * 
 */
public class NewEmailTemplateAction extends Action
{
	public ActionForward execute(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String result="success";

		int id=0;
		if(request.getParameter("eid")!=null)
		{ 
			// A non-numeric eid throws NumberFormatException out of execute, and eid=0 is treated
			// like no eid.
			id = Integer.parseInt(""+request.getParameter("eid"));
		}
		if(id != 0){
			EmailTemplateImplementor emailTemplateImpl = new EmailTemplateImplementor();
			EmailTemplateDTO emailTemplateDTO =emailTemplateImpl.getEmailTemplate(id);
			request.setAttribute("edto", emailTemplateDTO);
			request.setAttribute("operation", "EDIT");
		}
		else{
			request.setAttribute("operation", "ADD");
		}
		return mapping.findForward(result);
	}

}
