/*
 * Struts fills the fields from request parameters of the same names. When a parameter is absent,
 * the ids stay 0 and questionRedirect stays false. No reset override exists, so an instance reused
 * across requests keeps its earlier values for any parameter a request omits.
 */
package com.lanvovo.questionbank.topic.form;

import org.apache.struts.action.ActionForm;

/**
 * Struts form bean for the sub-category page. searchKeyword starts as "" so that an empty search
 * matches every topic.
 */
public class TopicForm extends ActionForm {
	private static final long serialVersionUID = 1L;
	/**
	 * topicId and subjectId are ints, so they read 0 when the request lacks them.
	 */
	private int topicId;
	private String topicName;
	private int subjectId;
	private String operation;
	private String startPage;
	/**
	 * This is a primitive boolean: it is false unless a parameter sets it, and it is never null.
	 */
	private boolean questionRedirect;
	/**
	 * Setting this to null through the setter removes the "" default.
	 */
	private String searchKeyword = "";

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
	public String getOperation() {
		return operation;
	}
	public void setOperation(String operation) {
		this.operation = operation;
	}
	public String getStartPage() {
		return startPage;
	}
	public void setStartPage(String startPage) {
		this.startPage = startPage;
	}
	public boolean isQuestionRedirect() {
		return questionRedirect;
	}
	public void setQuestionRedirect(boolean questionRedirect) {
		this.questionRedirect = questionRedirect;
	}
	public String getSearchKeyword() {
		return searchKeyword;
	}
	public void setSearchKeyword(String searchKeyword) {
		this.searchKeyword = searchKeyword;
	}
}
