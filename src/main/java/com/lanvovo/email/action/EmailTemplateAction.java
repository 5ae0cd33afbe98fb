/*
 * Struts action that performs one email template operation, chosen by the form's operation field,
 * then prepares the template list view. It first fixes the page number, then runs add, edit or
 * delete through EmailTemplateImplementor. It then loads every template, gives the total to a
 * PagingBean, and exposes the list, the paging bean and the operation as request attributes. A
 * session attribute remembers the last deleted id, so a repeated delete request for that id is
 * skipped.
 */
package com.lanvovo.email.action;

import com.lanvovo.common.util.PagingBean;
import com.lanvovo.email.dao.impl.EmailTemplateImplementor;
import com.lanvovo.email.dto.EmailTemplateDTO;
import com.lanvovo.email.form.EmailTemplateForm;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/** EmailTemplateAction class to decide Operation of Template like 
 * add,edit,delete.
 * 
 * 
 */
public class EmailTemplateAction extends Action 
{
	
	enum OPTIONS {ADD,EDIT,DELETE;
		/**
		 * Case-insensitive lookup that maps anything not matching a constant to null. For example,
		 * "edit" gives EDIT, while "LIST" or a null value gives null, which execute treats as a
		 * plain listing.
		 */
		public static OPTIONS get(String value){
		    try {
		            return valueOf(value.toUpperCase());
		    } catch (Exception ex) {
		            return null;
		    }
	}};
	public ActionForward execute(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		
		String result = "error";		
		EmailTemplateForm emailTemplateObj = (EmailTemplateForm) form;
		OPTIONS option = OPTIONS.get(emailTemplateObj.getOperation());
		PagingBean pagingBean = null;
		
		try{
			// A non-empty spage parameter wins; otherwise the form's own startPage is kept, or set
			// to "1" if it is empty.
			if (request.getParameter("spage") == null
					|| request.getParameter("spage").equals(""))
			{	if(null==emailTemplateObj.getStartPage() || "".equals(emailTemplateObj.getStartPage())){
				emailTemplateObj.setStartPage("1");
			}
			}else{
				emailTemplateObj.setStartPage(request.getParameter("spage"));
			}
			pagingBean = new PagingBean(Integer.parseInt(emailTemplateObj.getStartPage()));
		} 
		catch (Exception e ){
			// Reached when the page text is not a number, e.g. spage=abc, so listing restarts at
			// page 1.
			pagingBean = new PagingBean(1);
			emailTemplateObj.setStartPage("1");
		}
		EmailTemplateImplementor emailTemplateImpl  = new EmailTemplateImplementor();
		//Add new Email Template
		if(option == OPTIONS.ADD)
		{
				EmailTemplateDTO dtoObj = new EmailTemplateDTO();
				dtoObj.setMailtype(emailTemplateObj.getMailtype());
				dtoObj.setMailsubject(emailTemplateObj.getMailsubject());
				dtoObj.setMailcontent(emailTemplateObj.getMailcontent());	
				dtoObj.setType(emailTemplateObj.getType());
				dtoObj.setFromfield(emailTemplateObj.getFromfield());
				dtoObj.setCcfield(emailTemplateObj.getCcfield());
				dtoObj.setBccfield(emailTemplateObj.getBccfield());
				dtoObj.setHeader(emailTemplateObj.getHeader());
				dtoObj.setFooter(emailTemplateObj.getFooter());
			if(emailTemplateImpl.saveEmailTemplate(dtoObj))
			{
				request.setAttribute("TopicMessage","Email Template saved successfully.");
				result="success";
			}
			// Switching the form to LIST makes the next view render the list whether or not the
			// save succeeded; a failed save leaves result as "error".
			emailTemplateObj.setOperation("LIST");			
						
		}
		//Edit an existing Email Template
		if(option == OPTIONS.EDIT)
		{
			EmailTemplateDTO dtoObj = new EmailTemplateDTO();
			dtoObj.setId(emailTemplateObj.getId());
			dtoObj.setMailtype(emailTemplateObj.getMailtype());
			dtoObj.setMailsubject(emailTemplateObj.getMailsubject());
			dtoObj.setMailcontent(emailTemplateObj.getMailcontent());	
			dtoObj.setType(emailTemplateObj.getType());
			dtoObj.setFromfield(emailTemplateObj.getFromfield());
			dtoObj.setCcfield(emailTemplateObj.getCcfield());
			dtoObj.setBccfield(emailTemplateObj.getBccfield());
			dtoObj.setHeader(emailTemplateObj.getHeader());
			dtoObj.setFooter(emailTemplateObj.getFooter());
			if(emailTemplateImpl.editEmailTemplate(dtoObj))
			{
				request.setAttribute("TopicMessage","Email Template edited successfully.");
				result="success";
			}
			emailTemplateObj.setOperation("LIST");						
		}

		//Delete an Email Template, skipping the one already deleted in this session
		Integer deletedTemplateId = 0; 
		if(request.getSession().getAttribute("deletedTemplateId")!=null){
			// Holds the id of the last template deleted in this session, or 0 if there is none.
			deletedTemplateId = Integer.parseInt(request.getSession().getAttribute("deletedTemplateId").toString());
		}
				
		if(option == OPTIONS.DELETE)
		{
			EmailTemplateDTO dtoObj = new EmailTemplateDTO();
			dtoObj.setId(emailTemplateObj.getId());
			// If the id equals the stored one, e.g. a second delete of template 5, the delete is
			// skipped and result stays "error". After a successful delete, the id is stored.
			if(deletedTemplateId != dtoObj.getId() && emailTemplateImpl.deleteEmailTemplate(dtoObj))
			{
				request.setAttribute("TopicMessage","Email Template deleted successfully.");
				result="success";
				request.getSession().setAttribute("deletedTemplateId",dtoObj.getId());
			}
			emailTemplateObj.setOperation("LIST");						
		}
		List<?> listObj1 = emailTemplateImpl.showEmailTemplate();
		pagingBean.setCount(listObj1.size());
		List<EmailTemplateDTO> lstPerPage = new ArrayList<EmailTemplateDTO>();
		// Collects list positions from getStartRec up to pageSize times the start page, exclusive,
		// and drops positions past the list's end; with a page size of 10 and page 3, the upper
		// bound is 30.
		for (int i = pagingBean.getStartRec(); i < (pagingBean.getPageSize() * Integer
				.parseInt(emailTemplateObj.getStartPage())); i++) {
			if (i < listObj1.size()) {
				EmailTemplateDTO dtoObj = (EmailTemplateDTO) listObj1.get(i);
				lstPerPage.add(dtoObj);
			}
		}			
		if(listObj1!=null)
		{
			// A plain listing with no operation counts as success whenever the list is present.
			if(option==null)
			{result="success";}
			request.setAttribute("Level",listObj1);
		}
		//it is used to show operation
		request.setAttribute("pagingBean", pagingBean);
		// The view reads SearchCriteriaTypes to learn which operation ran, with "LIST" when none
		// did.
		if(option!=null)
		{request.setAttribute("SearchCriteriaTypes",option);}
		else
		{request.setAttribute("SearchCriteriaTypes","LIST"); }
		return mapping.findForward(result);
	}

}
