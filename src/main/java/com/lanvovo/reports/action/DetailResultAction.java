package com.lanvovo.reports.action;

import com.lanvovo.questionbank.topic.dao.impl.TopicImplementor;
import com.lanvovo.reports.dao.ReportDAO;
import com.lanvovo.reports.dao.impl.ReportImplementor;
import com.lanvovo.reports.dto.TopicDetailDTO;
import com.lanvovo.test.executetest.dto.DetailResultDTO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This  Action class is used to show detail result of user.including
 * selected test,and wrong test etc.This action show performance result.
 * 
 * 
 */


public class DetailResultAction extends Action 
{
	/* (non-Javadoc)
	 * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception 
	{
		int resultid=Integer.parseInt(request.getParameter("resultid").toString());
		ReportImplementor reportImpl=new ReportImplementor();
			
		//call report implementation class.
		List<?> listDeatilResult=reportImpl.getUserDetailResult(resultid);  
		ReportDAO reportDAO=new ReportDAO();
		DetailResultDTO dtoobj;
		
		Iterator<?> itr=listDeatilResult.iterator();
		int topicids[]=new int[listDeatilResult.size()];
		int index=0;
		
		while (itr.hasNext())
		{
			dtoobj=(DetailResultDTO)itr.next();
			topicids[index]=dtoobj.getTopicid();
			
			//in given answer,formatted it and remove extra comma
			if(dtoobj.getGivenAnswer().startsWith(","))
				dtoobj.setGivenAnswer(dtoobj.getGivenAnswer().substring(1));
			
			//in correct answer ,formatted it and remove extra comma
			if(dtoobj.getCorrectAnswer().startsWith(","))
				dtoobj.setCorrectAnswer(dtoobj.getCorrectAnswer().substring(1));
			if(dtoobj.getGivenAnswer().toString().equals(dtoobj.getCorrectAnswer().toString()))
			{
				dtoobj.setRemark("Correct");
			}
			else
				dtoobj.setRemark("Wrong");
			index=index+1;
		}
		request.setAttribute("DetailResult", listDeatilResult);
			//Create hash map and put count of question that which are based on topic
			HashMap topicmap=new HashMap();
			Set set = topicmap.entrySet();
			
			//topicids contains the topic id of every question in the result
			for(int idx : topicids)
			{
				//If map contains the topic id then update the value count by 1.
				if(topicmap.containsKey(idx))
				{
					int value =(Integer) topicmap.get(idx);
					value++;
					topicmap.put(idx,value);	
				}
				else  // else add entry in map
				{
					topicmap.put(idx, 1);
				}
			}

			List<TopicDetailDTO> topicList =new ArrayList<TopicDetailDTO>();
			Object[] tpcarry=topicmap.keySet().toArray();
			
			//convert topic of collection to an array of integer.
			Integer[] tid=new Integer[tpcarry.length];
			for(int i=0;i<tpcarry.length;i++)
			{
				tid[i]=(Integer) tpcarry[i];
			}
			
			TopicImplementor topicImpl=new TopicImplementor();

			for(Object topicset:set)
			{
				TopicDetailDTO topicDTO=new TopicDetailDTO();
				topicDTO.setTopicid(Integer.parseInt(((Map.Entry)topicset).getKey().toString()));
				topicDTO.setQuestionCount(Integer.parseInt(((Map.Entry)topicset).getValue().toString()));
				topicDTO.setTopicname(topicImpl.getTopicName(Integer.parseInt(((Map.Entry)topicset).getKey().toString())));
				topicList.add(topicDTO);
			}
			
			int topicquestioncount =0;
		    while (itr.hasNext())
		    {
				dtoobj=(DetailResultDTO)itr.next();
				for(int idx=0;idx<tid.length;idx++)
				{
					if(dtoobj.getTopicid()==tid[idx])
					{
						if(dtoobj.getGivenAnswer().toString().equals(dtoobj.getCorrectAnswer().toString()))
						{
							topicquestioncount++;
						}
					}
				}
		    }
		    String examName=reportDAO.getExamNameByResultID(resultid);
		     request.setAttribute("examName", examName);
		    request.setAttribute("TopicList", topicList);
		    SimpleDateFormat smpDate = new SimpleDateFormat("dd-MMM-yyyy"); 
			Date stDate=new Date();
		   	request.setAttribute("Date",smpDate.format(stDate));
			return mapping.findForward("success");
	}
}
