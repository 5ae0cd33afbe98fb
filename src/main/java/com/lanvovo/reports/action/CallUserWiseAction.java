/*
 * Shows the user list of the logged-in company. When a userid parameter is present, it also shows
 * that user's test results and email. The company id comes from the session attribute CompanyId,
 * not from a form. The user list is loaded on every request, so UserList is set whether or not a
 * user was picked.
 */
package com.lanvovo.reports.action;

import com.lanvovo.common.util.PagingBean;
import com.lanvovo.reports.dao.impl.ReportImplementor;
import com.lanvovo.user.register.dao.impl.CandidateImpl;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This  Action class is used to call user test report along with call
 * list of All user based on company selection. 
 */

public class CallUserWiseAction extends Action 
{
	/* (non-Javadoc)
	 * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception 
	{
		// Unboxing the session value throws NullPointerException if CompanyId was never stored in
		// the session.
		int companyid=(Integer)request.getSession().getAttribute("CompanyId");
		if(request.getParameter("userid")!=null)
		{
			ReportImplementor implReport=new ReportImplementor();
			CandidateImpl candidateImpl=new CandidateImpl();
			PagingBean pagingBean=null;
			// pagingBean is passed as null, so no page information reaches the call. userid must
			// be numeric, or parseInt throws NumberFormatException.
			List<?> UserTestlst=implReport.getUserTestList(pagingBean,Integer.parseInt(request.getParameter("userid")));
			String userEmail=candidateImpl.getEmail(Integer.parseInt(request.getParameter("userid")));
			request.setAttribute("userEmail", userEmail);
			// Only null is tested here: a null list sets the SelectedUser message, while an empty
			// list is still stored as UserWiseResult.
			if(UserTestlst !=null)
				request.setAttribute("UserWiseResult", UserTestlst);
			else
				request.setAttribute("SelectedUser", "User has not attempted any test");
		}
		CandidateImpl candidateImpl=new CandidateImpl();

		List<?> userList=candidateImpl.show(companyid);

		request.setAttribute("UserList", userList);
		return mapping.findForward("success");
	}
}
