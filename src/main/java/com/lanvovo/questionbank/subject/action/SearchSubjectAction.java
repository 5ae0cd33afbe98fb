/*
 * Runs a subject-name search for the company whose id is stored in the session and shows the
 * matches one page at a time. It first works out the page number: a non-empty "spage" request
 * parameter wins, then any page the form already holds, then "1". A non-numeric value falls back
 * to page 1. It then fetches the matching subjects and puts the list, the paging bean and the
 * search flags into request attributes before forwarding to "success".
 */
package com.lanvovo.questionbank.subject.action;

import com.lanvovo.common.util.PagingBean;
import com.lanvovo.questionbank.subject.dao.impl.SubjectImplementor;
import com.lanvovo.questionbank.subject.form.SubjectForm;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class SearchSubjectAction extends Action {

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception 
	{

		SubjectForm subForm = (SubjectForm) form;
		
		// The session must hold an Integer "CompanyId": if it is absent, unboxing the null value
		// into an int throws.
		int companyid= (Integer) request.getSession().getAttribute("CompanyId");
		//set the paging bean for the request and send by end jsp
		PagingBean pagingBean = null;
		try {
			// With "?spage=3" the form's start page becomes "3". With no spage and an empty form
			// page it becomes "1". Otherwise the form keeps its earlier page.
			if (request.getParameter("spage") != null && !request.getParameter("spage").equals("")) {
				subForm.setStartPage(request.getParameter("spage"));
			} else if (null == subForm.getStartPage() || "".equals(subForm.getStartPage())) {
				subForm.setStartPage("1");
			}
			pagingBean = new PagingBean(Integer.parseInt(subForm.getStartPage()));
		} catch (Exception e) {
			pagingBean = new PagingBean(1);
		}
		
		SubjectImplementor subImpl=new SubjectImplementor();
		List<?> subjectList=subImpl.getSubjects(subForm.getSubjectName(), companyid);
		// The full filtered list's size is passed as the record count, together with the same
		// paging bean and name filter.
		subImpl.showFilteredSubjects(pagingBean, subjectList.size(), subForm.getSubjectName(), companyid);
		
		request.setAttribute("pagingBean", pagingBean);
		request.setAttribute("search", "search");
		request.setAttribute("SearchCriteriaTypes", "LIST");
		request.setAttribute("subject", subjectList);
		
		return mapping.findForward("success");
	}

}
