/*
 * Declares the topic operations of the question bank: saving, renaming and deleting topics,
 * listing them by company, subject or name keyword with paging, and looking up a topic's name,
 * subject id, question count and a company's newest topic.
 */
package com.lanvovo.questionbank.topic.dao;

import com.lanvovo.common.util.PagingBean;
import com.lanvovo.questionbank.topic.dto.TopicDTO;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

public interface TopicInterface {

	public boolean saveTopic(TopicDTO tpcDTO);
	public List<?> showTopic(int companyId);
	public List<?> showTopic(TopicDTO tpcDTO);
	public List<?> showTopic(PagingBean pagingBean,int records,int companyId,String keyword);
	public List<?> showTopic(PagingBean pagingBean,int records,int subId,int companyId);
	public boolean editTopic(TopicDTO tpcDTO);
	public boolean deleteTopic(TopicDTO topObj);
	public String getTopicName(int topicId);
	public String setTopicList(HttpServletRequest request);
	public int getSubjectId(int topicId);
	public TopicDTO getLatestSavedRecord(int companyId);
	public int getTopicQuestionCount(int topicId);
	
}
