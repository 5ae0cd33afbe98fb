/*
 * A plain holder for a topic's id, name and question total, with no logic.
 */
package com.lanvovo.reports.dto;

/**
 * Number of questions of one topic in a detailed result.
 */
public class TopicDetailDTO {

	/**
	 * This field and the count are ints, so they read 0 until they are set.
	 */
	private int topicid;
	private String topicname;
	private int questionCount;

	public int getTopicid() {
		return topicid;
	}
	public void setTopicid(int topicid) {
		this.topicid = topicid;
	}
	public String getTopicname() {
		return topicname;
	}
	public void setTopicname(String topicname) {
		this.topicname = topicname;
	}
	public int getQuestionCount() {
		return questionCount;
	}
	public void setQuestionCount(int questionCount) {
		this.questionCount = questionCount;
	}
}
