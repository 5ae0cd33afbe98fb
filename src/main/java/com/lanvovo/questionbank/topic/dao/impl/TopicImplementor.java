/*
 * Implements the topic contract by passing each call unchanged to one TopicHibernate instance and
 * returning its result. Each method therefore behaves like the matching TopicHibernate method,
 * including what it returns when the database call fails. Four extra public methods are not in the
 * interface and can be reached only through this class's type: topics by subject and company,
 * question count per subject, topic count per subject, and the name check.
 */
package com.lanvovo.questionbank.topic.dao.impl;

import com.lanvovo.common.util.PagingBean;
import com.lanvovo.questionbank.topic.dao.TopicInterface;
import com.lanvovo.questionbank.topic.dto.TopicDTO;
import com.lanvovo.questionbank.topic.hibernate.TopicHibernate;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

public class TopicImplementor implements TopicInterface{

	/**
	 * Created with each instance. It holds no per-call state, because each TopicHibernate query
	 * method opens and closes its own session.
	 */
	TopicHibernate tpcHibernate=new TopicHibernate();

	public boolean saveTopic(TopicDTO tpcDTO) {
		return tpcHibernate.saveTopic(tpcDTO);
	}
	public List<?> showTopic(int companyId) {
		return tpcHibernate.showTopic(companyId);
	}

	public List<?> showTopic(TopicDTO tpcDTO){
		return tpcHibernate.showTopic(tpcDTO);
	}
	
	public List<?> topicBySubAndCompany(TopicDTO tpcDTO){
		return 	tpcHibernate.topicBySubAndCompany(tpcDTO);
	}
	
	public boolean editTopic(TopicDTO tpcDTO) {
		return tpcHibernate.editTopic(tpcDTO);
	}


	public String getTopicName(int topicId) {
		return tpcHibernate.getTopicName(topicId);
	}

	public List<?> showTopic(PagingBean pagingBean, int records,	int companyId, String keyword) {
		return tpcHibernate.showTopic(pagingBean, records, companyId, keyword);
	}

	public boolean deleteTopic(TopicDTO topObj) {
		return tpcHibernate.deleteTopic(topObj);
	}
	
	public List<?> showTopic(PagingBean pagingBean, int records,int subId, int companyId){
		return tpcHibernate.showTopic(pagingBean, records, subId, companyId);
	}
	
	public String setTopicList(HttpServletRequest request){
		
		return tpcHibernate.setTopicList(request);
	} 
	
	public int getSubjectId(int topicId) {
		return tpcHibernate.getSubjectId(topicId);
	}
	
	public TopicDTO getLatestSavedRecord(int companyId) {
		return tpcHibernate.getLatestSavedRecord(companyId);
	}
	
	public int getTopicQuestionCount(int topicId) {
		return tpcHibernate.getTopicQuestionCount(topicId);
	}
	
	public int getSubjectQuestionCount(int subjectId) {
		return tpcHibernate.getSubjectQuestionCount(subjectId);
	}
	
	public int getTopicCount(int subjectid){
		return tpcHibernate.getTopicCount(subjectid);
	}
	
	/**
	 * True when the company has no topic with exactly this name.
	 */
	public boolean checkTopic(String topicName,int companyId){
		return tpcHibernate.checkTopic(topicName,companyId);
	}
}
