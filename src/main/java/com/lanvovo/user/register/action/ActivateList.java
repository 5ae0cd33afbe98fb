/*
 * Casts the submitted form to RegisterForm and always forwards to success; a form of another type
 * makes the cast throw ClassCastException.
 */
package com.lanvovo.user.register.action;

import com.lanvovo.user.register.form.RegisterForm;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/*
 * Action class for Activate List
 * */ 

public class ActivateList extends Action 
{
	public ActionForward execute(ActionMapping map,ActionForm form,HttpServletRequest req, HttpServletResponse response) throws Exception
	{
		RegisterForm regForm=(RegisterForm) form;
		return map.findForward("success");
	}

}
