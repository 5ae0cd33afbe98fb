/*
 * Handles topic requests from a Struts form, where the operation field selects add, edit or delete
 * and the list view is prepared afterwards. The page number comes from the click or spage
 * parameter or the form's start page. Two parameters end the request early with text written
 * straight to the response: op=getTopic returns an HTML fragment of a subject's topics with a
 * paging bar, and check returns "Found" or "notFound" for a topic name. Otherwise request
 * attributes are filled for the topic list, question counts, subjects and paging, and the action
 * forwards to the name in result.
 */
package com.lanvovo.questionbank.topic.action;

import com.lanvovo.common.util.PagingBean;
import com.lanvovo.questionbank.question.dao.impl.QuestionImplementor;
import com.lanvovo.questionbank.question.dto.ListCounterDTO;
import com.lanvovo.questionbank.subject.dao.impl.SubjectImplementor;
import com.lanvovo.questionbank.topic.dao.impl.TopicImplementor;
import com.lanvovo.questionbank.topic.dto.TopicDTO;
import com.lanvovo.questionbank.topic.form.TopicForm;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.util.ResponseUtils;

public class TopicAction extends Action
{

	/**
	 * Forward name used at the end; only the branches below set it to "success", otherwise it
	 * keeps its current value.
	 */
	String result = " ";
	
	static enum OPTIONS
	{
		ADD,EDIT,DELETE;
		/**
		 * Maps the operation text case-insensitively, for example "edit" to EDIT; a null or
		 * unknown value throws inside the try and yields null, which the action treats as a plain
		 * list request.
		 */
		public static OPTIONS get(String operation)
		{
			try
			{
				return valueOf(operation.toUpperCase());
			}
			catch(Exception ex)
			{
				return null;
			}
		}
	}

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response) throws Exception 
	{
		TopicForm topObj=(TopicForm)form;
		TopicDTO tpcDTO = new TopicDTO();
		OPTIONS option = OPTIONS.get(topObj.getOperation());
		String path=request.getContextPath();
		PagingBean pagingBean=null;
		// The session must hold CompanyId; unboxing a missing attribute throws a
		// NullPointerException.
		int companyid = (Integer)request.getSession().getAttribute("CompanyId");
		
		   // A click restarts at page 1, though a non-empty spage parameter below still overrides
		   // it.
		   if(request.getParameter("click")!=null)
		   {
			   topObj.setStartPage("1");
		   }
		   try
			{
			  if(request.getParameter("spage")!=null && !request.getParameter("spage").equals("")){
				  topObj.setStartPage(request.getParameter("spage"));
			  }
			  else{
				  if( null== topObj.getStartPage() || "".equals(topObj.getStartPage()))
				  {
					topObj.setStartPage("1"); 
				  }
			  }
				// A start page that is not a number lands in the catch and falls back to page 1.
				pagingBean=new PagingBean(Integer.parseInt(topObj.getStartPage()));
			}catch(Exception e)
			{
				pagingBean = new PagingBean(1);
			}
				
		TopicImplementor topImpl = new TopicImplementor();
		//add
		if(option==OPTIONS.ADD)
		{	
			 TopicDTO dtoObj=new TopicDTO();
			 topImpl = new TopicImplementor();
		    dtoObj.setTopicName(topObj.getTopicName());
		    dtoObj.setSubjectId(topObj.getSubjectId());
		    dtoObj.setCompanyId(companyid);
		    if(topImpl.saveTopic(dtoObj))
			{
				request.setAttribute("TopicMessage", "Question Sub-Category saved successfully.");
				result="success";
			}
		    // With the question redirect set, the browser is sent to the question screen for this
		    // company's newest topic, passing that topic's subject and topic ids.
		    if(topObj.isQuestionRedirect())
		    {
		    	TopicDTO dtoTopic = topImpl.getLatestSavedRecord(companyid);
		    	response.sendRedirect(path+"/callshowQuestion.do?sub="+dtoTopic.getSubjectId()+"&top="+dtoTopic.getTopicId());
		    }
		    topObj.setOperation("LIST");
		    // Once the redirect has committed the response, no forward may follow, so the action
		    // returns null.
		    if(response.isCommitted())
		    {
		    	return null;
		    }
		}
		if(option==OPTIONS.EDIT)
		{
			 TopicDTO dtoObj=new TopicDTO();
			 topImpl = new TopicImplementor();
			 dtoObj.setTopicId(topObj.getTopicId());
			 dtoObj.setCompanyId(companyid);
			 dtoObj.setTopicName(topObj.getTopicName());
			 
			if(topImpl.editTopic(dtoObj))
			{
				request.setAttribute("TopicMessage", "Question Sub-Category edited successfully.");
				result="success";
			}	
			topObj.setOperation("LIST");
			
			TopicImplementor topicImpl = new TopicImplementor();
			// Puts the edited topic's subject id into the request as subid.
			int subjectid =topicImpl.getSubjectId(topObj.getTopicId());
			request.setAttribute("subid", subjectid);
		}
		// Id of the topic this session last deleted, or 0 when the attribute is absent.
		Integer deletedTopicId = 0;
		if(request.getSession().getAttribute("deletedTopicId")!=null)
		{
			deletedTopicId = Integer.parseInt(request.getSession().getAttribute("deletedTopicId").toString());
		}
		if(option==OPTIONS.DELETE)
		{
			TopicDTO dtoObj=new TopicDTO();
			topImpl = new TopicImplementor();
			dtoObj.setTopicId(topObj.getTopicId());	
			dtoObj.setCompanyId(companyid);
			TopicImplementor topicImpl = new TopicImplementor();
			int qCount =topicImpl.getTopicQuestionCount(topObj.getTopicId());
			// A topic that still has questions is never deleted; the message is set and the
			// request goes on to the list.
			if(qCount>0)
			  {
				request.setAttribute("TopicMessage", "Question Sub-Category contains questions. Please delete questions first.");
				result="success";
			  }
			  else if(dtoObj.getTopicId()!=deletedTopicId)//skips a repeated delete request for the topic deleted last in this session
			  { 
				  if(topImpl.deleteTopic(dtoObj))
					{
						request.setAttribute("TopicMessage", "Question Sub-Category deleted successfully.");
						result="success";
						request.getSession().setAttribute("deletedTopicId", dtoObj.getTopicId());
					}
			  }
			  topObj.setOperation("LIST");
		}
	
		if ( request.getParameter("op")!=null &&request.getParameter("op").equalsIgnoreCase("getTopic"))
		{
			int subid = Integer.parseInt(request.getParameter("subjectId"));
			
			TopicImplementor tpcimpl =new TopicImplementor();
			tpcDTO.setSubjectId(subid);				  
			// The unpaged showTopic call supplies the total count that the paged overload needs
			// for its paging figures.
			List<?> topicList = tpcimpl.showTopic(pagingBean,tpcimpl.showTopic(tpcDTO).size(),subid,companyid);
			
			// Set before the fragment is built, because iterate and the set helpers write this
			// attribute into every dopageOne link.
			request.setAttribute("SearchCriteriaTypes","LIST");
			Iterator<?> itr = topicList.iterator();
			int index=1;
			// The paging bar ends with an "@" that separates it from the topic table that follows
			// in the same response.
			String html="<table border='0' width='250' cellpadding='2' align='right'class='pagging'>"
				+ "<tr><td align='right' style='font-size: 11px;'>Results : <b>"
				+ pagingBean.getCurrentRecordRange()
				+ "</b> of <b>"+pagingBean.getCount()+"</b>"	
				+ " &nbsp;Page:&nbsp; "
				+ "("
				+ pagingBean.getPages()
				+ ")&nbsp;&nbsp;"
				+ checkStrStartOfSet(pagingBean,request)
				+iterate(pagingBean,request)	
				+ checkStrStopOfSet(pagingBean,request)
				+"</td></tr>"
				+ "</table>@";
				html+="<div id=\"q_bank\"><table width='100%' ><tr><th scope=\"col\">ID</th><th scope=\"col\">Question Sub Category</th>"+
			    "<th scope=\"col\">Options</th></tr>";
			while (itr.hasNext())
			{
				TopicDTO tpcdto  = (TopicDTO)itr.next();
				// Rows are numbered from 1 on each page, not by topic id. The name cell is
				// HTML-filtered; in the edit link, spaces become + and jsString escapes every
				// other character, so a quote in a name cannot end the JavaScript string.
				html +="<tr><td>"+index+"</td>" +
					"<td>"+ResponseUtils.filter(tpcdto.getTopicName())+"</td>" +						
					"<td width='15%'><a href='#' onclick=showEditDialog("+tpcdto.getTopicId()+",'"+jsString(tpcdto.getTopicName().replaceAll(" ", "+"))+"');>"+
					"<img  src='"+path+"/images/edit.png' title='Edit'></a>&nbsp;&nbsp;"+
					"<a href='#'onclick='return doTopicDelete("+tpcdto.getTopicId()+");'>"+
					"<img src='"+path+"/images/delete.png' title='Delete'></a></td></tr>";						
				index++;
			}
			html+="</table> </div>";
			html+="<table align=\"right\">";
			html+="<tr>";
			html+="<td><input type=\"button\" value=\"Add\" class=\"btn\" id=\"btn_corner\" onclick=\"showDialog('add');\"></td>";
			html+="</tr>";
			html+="</table>";
			html+="<input type='hidden' id='caller' value='Action'/>";	
			html+="<input type='hidden' name='operation' value=''/>";
			html+="<input type='hidden' name='topicId' value=''/>";
			html+="<input type='hidden' name='topicName' value=''/>";
			response.getWriter().write(html);
			return null;
		}

		if(request.getParameter("check")!=null)
		{
			String ans;
		   // checkTopic returning true means the name is free, which is reported as "notFound";
		   // false is reported as "Found".
		   if(topImpl.checkTopic(request.getParameter("topicname"),companyid)){
			   ans="notFound";
		   } else {
		     ans="Found";
		   }
		   response.getWriter().write(ans);
		   return null;
		}
		
		// This list call passes 0 as the total, along with the form's search keyword.
		int totalrecord = 0;
		String searchKeywork= topObj.getSearchKeyword();
		List<?> listObj=topImpl.showTopic(pagingBean,totalrecord,companyid,searchKeywork);
		listObj.iterator();
		if(listObj!=null)
		{
			result="success";
			request.setAttribute("Topic", listObj);
			if(request.getParameter("subIdNo")!=null)
				request.setAttribute("subIdNo", request.getParameter("subIdNo"));
		}	
		QuestionImplementor questionImpl = new QuestionImplementor();
		// The per-topic question counts and the subject list are loaded for every request that
		// reaches this point, whatever the operation.
		List<ListCounterDTO> topicList = questionImpl.getTopicsWithCount(companyid);
		request.setAttribute("topicList", topicList);
		SubjectImplementor subImpl  =new SubjectImplementor();
		subImpl.setSubjectList(request);
		
		request.setAttribute("pagingBean",pagingBean);
		// Without a recognised operation, the view is told it is showing the plain list.
		if(option!=null)
			request.setAttribute("SearchCriteriaTypes",option);
		else
			request.setAttribute("SearchCriteriaTypes","LIST");
		return mapping.findForward(result);
	}
	
	private static String jsString(String value)
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '+')
				sb.append(c);
			else
				sb.append(String.format("\\u%04x", (int) c));
		}
		return sb.toString();
	}

	/**
	 * Builds the page number links from the bean's page collection: the current start page is bold
	 * red text, and every other page is a link calling dopageOne with that page and the
	 * SearchCriteriaTypes attribute.
	 */
	public String iterate(PagingBean pagingBean,HttpServletRequest request)
	{	
		Collection<String> arr = pagingBean.getCollPages();
		Iterator<String> colPageiterate=arr.iterator();   
		String result="";  
		while(colPageiterate.hasNext())                
		{
			Object obj=colPageiterate.next();
			if(Integer.parseInt(obj.toString())==pagingBean.getStartPage())
			{
				result=result+"<font color=red><b>"+obj.toString()+"</b></font>&nbsp&nbsp";
			}
			else {
				result=result+"<font color='#800000'><b>" +
						"<a href='#'" +"onclick=dopageOne('"+obj.toString()+"','"+request.getAttribute("SearchCriteriaTypes")+"');>"+obj.toString()+"</a>" +
						"</b> </font>&nbsp;";
			}
		}
		return result;
	}
	/**
	 * Returns a "<< More" link to the bean's start-of-set page when the bean reports one,
	 * otherwise an empty string.
	 */
	public String checkStrStartOfSet(PagingBean pagingBean,HttpServletRequest request)
	{
		String result="";
		if(pagingBean.getStrStartOfSet()!=null)
		{	
			 result="<font color='#800000'> <b>" +
			 		"<a href='#'" +"onclick=dopageOne('"+pagingBean.getStrStartOfSet()+"','"+request.getAttribute("SearchCriteriaTypes")+"');>"+"<< More </a></b> </font>&nbsp;&nbsp;";
		}		
		return result;
	}
	/**
	 * Works like checkStrStartOfSet, but links to the bean's stop-of-set page.
	 */
	public String checkStrStopOfSet(PagingBean pagingBean,HttpServletRequest request)
	{
		String result="";
		if(pagingBean.getStrStopOfSet()!=null)
		{	
			return "<font color='#800000'> <b>" +
			"<a href='#'" +"onclick=dopageOne('"+pagingBean.getStrStopOfSet()+"','"+request.getAttribute("SearchCriteriaTypes")+"');>"+"<< More </a></b> </font>&nbsp;&nbsp;";
		}	
		return result;
	}
}
