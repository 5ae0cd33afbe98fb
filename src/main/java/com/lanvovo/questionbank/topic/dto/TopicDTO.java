/*
 * A plain holder for one topic. The topic links to its subject by subjectId and to its company by
 * companyId.
 */
package com.lanvovo.questionbank.topic.dto;

/**
 * One question sub-category (topic); subjectId is the category it belongs to.
 */
public class TopicDTO {
	/**
	 * All three ids here are ints, so an unset link reads 0, which cannot be told apart from an id
	 * of 0.
	 */
	private int topicId;
	private String topicName;
	/**
	 * This matches SubjectDTO's subjectId, which joins a topic to its subject.
	 */
	private int subjectId;
	private int companyId;

	public int getTopicId() {
		return topicId;
	}
	public void setTopicId(int topicId) {
		this.topicId = topicId;
	}
	public String getTopicName() {
		return topicName;
	}
	public void setTopicName(String topicName) {
		this.topicName = topicName;
	}
	public int getSubjectId() {
		return subjectId;
	}
	public void setSubjectId(int subjectId) {
		this.subjectId = subjectId;
	}
	public int getCompanyId() {
		return companyId;
	}
	public void setCompanyId(int companyId) {
		this.companyId = companyId;
	}
}
