/*
 * Lists every user of the company selected in CompanyWiseUsersForm, together with a user count,
 * and forwards to success. The count comes from CompanyImplementor and the list from
 * CandidateImpl. They are two separate lookups, stored as userCount and compUsersList.
 */
package com.lanvovo.reports.action;

import com.lanvovo.company.register.dao.impl.CompanyImplementor;
import com.lanvovo.reports.form.CompanyWiseUsersForm;
import com.lanvovo.user.register.dao.impl.CandidateImpl;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This  Action class is used to call list all user of company.
 * 
 * 
 */

public class CompanyWiseUsersAction extends Action 
{
	/* (non-Javadoc)
	 * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception 
	{
		List<?> compUsers=null;
		CompanyWiseUsersForm formObj=(CompanyWiseUsersForm)form;
		int companyid=formObj.getCompanyId();
		CandidateImpl candidateImpl=new CandidateImpl();
		CompanyImplementor comImplementor=new CompanyImplementor();
		// userCount is stored as an Integer attribute through autoboxing; it is not derived from
		// the size of compUsers.
		int userCount=comImplementor.getCompanyUserCount(companyid);
		request.setAttribute("userCount", userCount);
		compUsers=candidateImpl.getCompanyUsers(companyid);
		request.setAttribute("compUsersList", compUsers);
		return mapping.findForward("success");
	}
}
