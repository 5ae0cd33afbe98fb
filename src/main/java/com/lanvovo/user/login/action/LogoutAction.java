package com.lanvovo.user.login.action;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * The Class LogoutAction is Action Class which contains logic of Logout from
 * application.
 */
public class LogoutAction extends Action {
	/**
	 * This is execute method which contains logic of logout.
	 * 
	 * @param mapping
	 *            the mapping
	 * @param form
	 *            the form
	 * @param request
	 *            the request
	 * @param response
	 *            the response
	 * @return the action forward
	 * @throws Exception
	 *             the exception
	 */
	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		String result = "";
		String companyID = String.valueOf(request.getSession().getAttribute(
				"CompanyId"));
		if (request.getSession().getAttribute("User") != null) {
			request.getSession().setAttribute("User", null);
			result = "success";
		} else {
			result = "successadmin";
		}
		request.getSession().setAttribute("CompanyId", companyID);
		request.getSession(false).invalidate();
		request.setAttribute("logout", "Logout Successfully");
       
		return mapping.findForward(result);
	}
}
