/*
 * Fetches the company records through ActivationImplementor, stores them in the HTTP session as
 * "companylist" and forwards to "success".
 */
package com.lanvovo.reports.action;

import com.lanvovo.user.register.dao.impl.ActivationImplementor;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Action Class - puts the company records in the session
 */
public class callCompanyWiseUser extends Action {

	@Override
	public ActionForward execute(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		
		int[] companyid = null;
		List listObj = null;
		List list = null;
		List compRec = null;
		int cidIterator=0;
	
		ActivationImplementor actImpl = new ActivationImplementor();
		compRec = actImpl.getCompanyRec();
		// Unlike the admin list actions, this uses session scope, so the list stays available to
		// later requests in the same session until it is replaced; getSession() creates a session
		// if none exists.
		request.getSession().setAttribute("companylist", compRec);
		return mapping.findForward("success");
	}
}
