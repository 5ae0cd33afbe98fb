/*
 * Builds one report row per subject of the company chosen in the form and stores the list under
 * the request attribute SubjectList. Each row pairs the subject's id and name with a question
 * count that is fetched separately for that subject. After the loop it loads the activated admin
 * list into adminlist and forwards to success. Both the subject list and the counts come from one
 * SubjectImplementor instance. The admin list is fetched without the company id.
 */
package com.lanvovo.reports.action;

import com.lanvovo.questionbank.subject.dao.impl.SubjectImplementor;
import com.lanvovo.questionbank.subject.dto.SubjectDTO;
import com.lanvovo.reports.dto.SubjectQuestionCountDTO;
import com.lanvovo.reports.form.AdminWiseQuestionForm;
import com.lanvovo.user.register.dao.impl.ActivationImplementor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This  Action class This show subject-wise question count 
 *  based on company selection.
 * 
 */




public class AdminWiseQuestionCount extends Action
{
	/* (non-Javadoc)
	 * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception 
	{
		AdminWiseQuestionForm frmObj=(AdminWiseQuestionForm)form;
		int companyid=frmObj.getCompanyId();
		SubjectImplementor subjectImpl=new SubjectImplementor();
		
		//call subject implemention class method and pass companyid by param.
		List<?> subjectList=subjectImpl.showSubject(companyid);
		
		// An empty subject list gives an empty SubjectList. Each element is cast to SubjectDTO, so
		// any other type raises ClassCastException and the request fails.
		Iterator<?> itr1=subjectList.iterator();
		List<SubjectQuestionCountDTO> subjectquestionList=new ArrayList<SubjectQuestionCountDTO>();
		
		while(itr1.hasNext())
		{
			SubjectQuestionCountDTO subjectQuestionCount=new SubjectQuestionCountDTO();
			SubjectDTO subjectDTO=(SubjectDTO)itr1.next();
			subjectQuestionCount.setSubjectId(subjectDTO.getSubjectId());
			subjectQuestionCount.setSubjectName(subjectDTO.getSubjectName());
			// There is one count query per subject id, so a company with 20 subjects makes 20
			// getTopicQuestionCount calls after the single showSubject call.
			subjectQuestionCount.setQuetionCount(subjectImpl.getTopicQuestionCount(subjectDTO.getSubjectId()));
			subjectquestionList.add(subjectQuestionCount);
		}
		
		ActivationImplementor actImpl=new ActivationImplementor();
		List<?> adminList=null;
		adminList=actImpl.getActivatedAdminList();
		request.setAttribute("adminlist", adminList);
		request.setAttribute("SubjectList",subjectquestionList);
		return mapping.findForward("success");
	}
}
