/*
 * Copies the profile flag posted in CompanyForm into a CompanyDTO and writes it, through
 * CompanyImplementor, to the record of the company whose id is held in the session. It then
 * forwards to "success" or "error" depending on whether the update succeeded.
 */
package com.lanvovo.company.register.action;

import com.lanvovo.company.register.dao.impl.CompanyImplementor;
import com.lanvovo.company.register.dto.CompanyDTO;
import com.lanvovo.company.register.form.CompanyForm;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UserProfileRequiredAction extends Action 
{
	public ActionForward execute(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String result="error";
		CompanyForm cform=(CompanyForm)form;
		System.out.println("dsgdg"+cform.getIsprofile());
		CompanyDTO compdto=new CompanyDTO();
		compdto.setIsProfile(cform.getIsprofile());
		// The session must hold an Integer under "CompanyId"; if it is absent, unboxing throws
		// NullPointerException.
		int companyid=(Integer) request.getSession().getAttribute("CompanyId");
		CompanyImplementor comimpl=new CompanyImplementor();
		if(comimpl.update(companyid,compdto))
		{
			result="success";
		}
		return mapping.findForward(result);
	}
}
