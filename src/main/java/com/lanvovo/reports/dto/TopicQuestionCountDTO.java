/*
 * A plain holder for a topic name and its question total. Unlike TopicDetailDTO, it carries no
 * topic id.
 */
package com.lanvovo.reports.dto;

/**
 * Number of questions of one topic.
 */
public class TopicQuestionCountDTO {

	private String topicName;
	private int questionCount;

	public String getTopicName() {
		return topicName;
	}
	public void setTopicName(String topicName) {
		this.topicName = topicName;
	}
	public int getQuestionCount() {
		return questionCount;
	}
	public void setQuestionCount(int questionCount) {
		this.questionCount = questionCount;
	}
}
