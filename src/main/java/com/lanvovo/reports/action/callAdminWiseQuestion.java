/*
 * Handles a Struts request by fetching the activated admin list from ActivationImplementor,
 * placing it in request scope as "adminlist" and forwarding to the mapping's "success" forward.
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
 * Action Class - puts the list of activated admins in the request
 */
public class callAdminWiseQuestion extends Action {

	@Override
	public ActionForward execute(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
	
		ActivationImplementor actImpl = new ActivationImplementor();
		List<?> adminList = actImpl.getActivatedAdminList();
		// Request scope keeps the list only for this request and the view it forwards to, which
		// must read it under this exact name.
		request.setAttribute("adminlist", adminList);
		return mapping.findForward("success");
	}
}
