/*
 * Handles the subject pages for the session's company. It reads the form's operation, then adds,
 * edits or deletes a subject. Unless the response is already finished, it then builds the
 * company's subject list for the page named by "spage" or the form. After a change the form's
 * operation is set to "LIST". The session attribute "deletedSubjectId" carries the last deleted id
 * across requests. The forward name stays "error" unless some step sets "success". A "check"
 * request or a post-add redirect ends the request early and returns null instead of a forward.
 */
package com.lanvovo.questionbank.subject.action;

import com.lanvovo.common.util.PagingBean;
import com.lanvovo.questionbank.question.dao.impl.QuestionImplementor;
import com.lanvovo.questionbank.question.dto.ListCounterDTO;
import com.lanvovo.questionbank.subject.dao.impl.SubjectImplementor;
import com.lanvovo.questionbank.subject.dto.SubjectDTO;
import com.lanvovo.questionbank.subject.form.SubjectForm;
import com.lanvovo.questionbank.topic.dao.impl.TopicImplementor;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class SubjectAction extends Action {
	/**
	 * Operations the action acts on. Any other operation value, such as "LIST", matches none of
	 * them.
	 */
	enum OPTIONS {
		ADD,
		EDIT,
		DELETE;
		
		/**
		 * The match ignores case, so "edit" gives EDIT. A null operation throws on toUpperCase and
		 * an unknown name throws in valueOf; both are caught, so the result is null.
		 */
		public static OPTIONS get(String operation)
		{
			try
			{
				return OPTIONS.valueOf(operation.toUpperCase());
			}
			catch(Exception ex)
			{
				return null;
			}
		}
	};

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)throws Exception {
		
		// Becomes "success" after a successful change, a topic-count refusal or any non-null list.
		String result="error";
		// Used to build the absolute redirect URL to Topic.do after an add.
		String path=request.getContextPath();
		
		SubjectForm subObj=(SubjectForm)form;
		
		OPTIONS option = OPTIONS.get(subObj.getOperation());
		
		PagingBean pagingBean = null;
		
		// Stays null when the session has no "CompanyId".
		Integer companyid = null;
		if(request.getSession().getAttribute("CompanyId")!=null)
			companyid = (Integer) request.getSession().getAttribute("CompanyId");
		
		try
		{
			if(request.getParameter("spage")!=null && !request.getParameter("spage").equals(""))
			{
				subObj.setStartPage(request.getParameter("spage"));
			}
			else if(null == subObj.getStartPage() || "".equals(subObj.getStartPage()))
			{
				subObj.setStartPage("1");
			}
			
			pagingBean = new PagingBean(Integer.parseInt(subObj.getStartPage()));
		}
		catch (Exception e) 
		{
			// Resetting the form's page as well keeps the later parseInt on getStartPage from
			// throwing again in the paging loop.
			pagingBean = new PagingBean(1);
			subObj.setStartPage("1");
		}
		
		SubjectImplementor subImpl=new SubjectImplementor();
		
		/* add subject */
		if(option == OPTIONS.ADD)
		{
			SubjectDTO dtoObj=new SubjectDTO();
			subImpl=new SubjectImplementor();
			
			dtoObj.setSubjectName(subObj.getSubjectName());
			dtoObj.setCompanyId(companyid);
			if(subImpl.saveSubject(dtoObj))
			{
				request.setAttribute("TopicMessage", "Question Category saved successfully.");
				result="success";
			}
			
			// A redirect happens only when the form asks for it and the save succeeded. It carries
			// the newest subject id for this company, so the topic page opens on the subject just
			// created.
			if(subObj.isTopicRedirect() && result.equals("success"))
			{
				response.sendRedirect(path+"/Topic.do?subIdNo="+subImpl.getLatestSavedSubjectId(companyid));
			}
			
			// Clears the subject name so the list page does not show it again in the input.
			subObj.reset(mapping, request);
			subObj.setOperation("LIST");
			// sendRedirect commits the response, and a forward after that point cannot work, so
			// the action stops here.
			if(response.isCommitted())
			{
				return null;
			}
		}
		
		/* edit subject*/
		if(option == OPTIONS.EDIT)
		{
			SubjectDTO dtoObj=new SubjectDTO();
			subImpl=new SubjectImplementor();
			dtoObj.setSubjectId(subObj.getSubjectId());
			dtoObj.setCompanyId(companyid);
			dtoObj.setSubjectName(subObj.getSubjectName());
			if(subImpl.editSubject(dtoObj))
			{
				request.setAttribute("TopicMessage", "Question Category edited successfully.");
				result="success";
			}
			
			subObj.reset(mapping, request);
			subObj.setOperation("LIST");
		}
		
		// Holds the id deleted most recently in this session, or 0 if none.
		Integer deletedSubjectId = 0;
		
		if(request.getSession().getAttribute("deletedSubjectId")!=null)
			deletedSubjectId = Integer.parseInt(request.getSession().getAttribute("deletedSubjectId").toString());
		
		/* delete subject */
		if((option == OPTIONS.DELETE) && (subObj.getSubjectId() != deletedSubjectId))
		{
			SubjectDTO dtoObj=new SubjectDTO();
			subImpl=new SubjectImplementor();
			dtoObj.setSubjectId(subObj.getSubjectId());
			dtoObj.setCompanyId(companyid);
			
			TopicImplementor topicImpl = new TopicImplementor();
			
			int topicCount = topicImpl.getTopicCount(subObj.getSubjectId());
			
			// A subject that still has topics is not deleted. The forward is still "success", so
			// the list page can show the error message.
			if(topicCount > 0)
			{
				request.setAttribute("ErrTopicMessage", "Category has sub-categories. Please delete any sub-categories before deleting this category. ");
				result="success";
			}
			else
			{
				if(subImpl.deleteSubject(dtoObj))
				{
					request.setAttribute("TopicMessage", "Question Category deleted successfully.");
					result="success";
					request.getSession().setAttribute("deletedSubjectId", subObj.getSubjectId());
				}
			}
			
			subObj.setOperation("LIST");
		}
		
		/* check for subject */
		if(request.getParameter("check") != null)
		{

			String ans = "";
			if(subImpl.checkSubject(request.getParameter("subname"),companyid)==true)
			{
				ans="";
			}
			else
			{
				ans="Found";	
			}
		
			response.getWriter().write(ans);
			return null;
		}
		
		int totalrecord = 0;
	
		String searchKeyword = subObj.getSearchKeyword();
		
		List<?> listObj=subImpl.showSubject(pagingBean,totalrecord, companyid,searchKeyword);
		
		List<SubjectDTO> listObj1 = new ArrayList<SubjectDTO>();
		SubjectDTO dtoObj2;
		
		listObj.iterator();  
		// Copies indices from getStartRec() up to, but not including, page size times page number,
		// and skips indices past the list end. With page size 10 and page 3 the upper bound is 30.
		for(int index = pagingBean.getStartRec();index<(pagingBean.getPageSize()*(Integer.parseInt(subObj.getStartPage())));index++)
		{
			if(index<listObj.size())
			{
				dtoObj2 = (SubjectDTO) listObj.get(index);
				listObj1.add(dtoObj2);
			}
		}
		
		// Any non-null list sets "success", even when an earlier add or edit did not.
		if(listObj!=null)
		{
			result="success";
			request.setAttribute("subject", listObj);
		}
		
		QuestionImplementor questionImpl = new QuestionImplementor();
		// Per-subject counts for the page's summary lists, both scoped to the same company.
		List<ListCounterDTO> subjectList= questionImpl.getSubjectWithCount(companyid);
		List<ListCounterDTO> subjectTopicList= questionImpl.getSubjectWiseTopicsCount(companyid);
		
		request.setAttribute("subjectList", subjectList);
		request.setAttribute("subjectTopicList",subjectTopicList);
		request.setAttribute("pagingBean", pagingBean);
		
		// The attribute holds the enum constant when an operation was recognised and the string
		// "LIST" otherwise.
		if(option != null)
		{
			request.setAttribute("SearchCriteriaTypes", option);
		}
		else
		{
			request.setAttribute("SearchCriteriaTypes", "LIST");
		}
		
		return(mapping.findForward(result));
	}

}
