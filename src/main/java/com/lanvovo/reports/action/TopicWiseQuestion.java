/*
 * Lists each topic of the logged-in company with its question count and forwards to success with
 * the rows under TopicList. It makes one getTopicQuestionCount call per topic after the single
 * showTopic call. Each row carries only the topic name and count, not the topic id.
 */
package com.lanvovo.reports.action;

import com.lanvovo.questionbank.topic.dao.impl.TopicImplementor;
import com.lanvovo.questionbank.topic.dto.TopicDTO;
import com.lanvovo.reports.dto.TopicQuestionCountDTO;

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
 * This  Action class This show topic-wise question count 
 *  based on company selection.
 * 
 */




public class TopicWiseQuestion extends Action 
{
	/* (non-Javadoc)
	 * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		// The company id comes from the session attribute CompanyId; if that attribute is missing,
		// unboxing throws NullPointerException.
		int companyid=(Integer)request.getSession().getAttribute("CompanyId");
		TopicImplementor tpcImpl=new TopicImplementor();
		//call topic implemention and pass companyid by param.
		List<?> lstTopic=tpcImpl.showTopic(companyid);
		List<TopicQuestionCountDTO> topicquestCount =new ArrayList<TopicQuestionCountDTO>();
		Iterator<?> itr=lstTopic.iterator();
		while(itr.hasNext())
		{
			TopicQuestionCountDTO tqDTO = new TopicQuestionCountDTO();
			TopicDTO tpcDTO=(TopicDTO)itr.next();
			tqDTO.setTopicName(tpcDTO.getTopicName());
			// The count is looked up by topic id, so topics that share a name still produce
			// separate rows. An empty topic list gives an empty TopicList.
			tqDTO.setQuestionCount(tpcImpl.getTopicQuestionCount(tpcDTO.getTopicId()));
			topicquestCount.add(tqDTO);
		}
		request.setAttribute("TopicList",topicquestCount);
		return mapping.findForward("success");
	}
}
