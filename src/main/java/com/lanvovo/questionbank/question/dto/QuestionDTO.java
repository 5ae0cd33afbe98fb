/*
 * Carries one question's data between layers: the ids of the question, its topic, level, subject
 * and company, the question text and hint, an integer MCQ display value and an occurrence count.
 * It also carries the operation and startPage strings and a string uid next to the question
 * fields. It has only a default constructor and plain setters, so unset int fields read as 0 and
 * unset strings as null; nothing checks that ids exist or agree with each other.
 */
package com.lanvovo.questionbank.question.dto;

public class QuestionDTO {
	private int questionid;
	private int occurrance;
	private int questiontype;
	private int topicid;
	private int levelid;
	private String question;
	private int subjectId;
	/**
	 * Stored as an int rather than a boolean, so callers compare it against numbers.
	 */
	private int showAsMCQ;
	
	/**
	 * Kept as strings even where a page number is meant, so any conversion to a number happens in
	 * the caller.
	 */
	private String operation ;
	private String startPage ;
	private int companyId;
	private String questionHint;
	/**
	 * A string, unlike the other identifiers here, which are all int.
	 */
	private String uid;
	
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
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
	public int getSubjectId() {
		return subjectId;
	}
	public void setSubjectId(int subjectId) {
		this.subjectId = subjectId;
	}
	public int getLevelid() {
		return levelid;
	}
	public void setLevelid(int levelid) {
		this.levelid = levelid;
	}
	public int getTopicid() {
		return topicid;
	}
	public void setTopicid(int topicid) {
		this.topicid = topicid;
	}
	public int getQuestionid() {
		return questionid;
	}
	public void setQuestionid(int questionid) {
		this.questionid = questionid;
	}
	public int getOccurrance() {
		return occurrance;
	}
	public void setOccurrance(int occurrance) {
		this.occurrance = occurrance;
	}
	public int getQuestiontype() {
		return questiontype;
	}
	public void setQuestiontype(int questiontype) {
		this.questiontype = questiontype;
	}
	public String getQuestion() {
		return question;
	}
	public void setQuestion(String question) {
		this.question = question;
	}
	public int getShowAsMCQ() {
		return showAsMCQ;
	}
	public void setShowAsMCQ(int showAsMCQ) {
		this.showAsMCQ = showAsMCQ;
	}
	public int getCompanyId() {
		return companyId;
	}
	public void setCompanyId(int companyId) {
		this.companyId = companyId;
	}
	public String getQuestionHint() {
		return questionHint;
	}
	public void setQuestionHint(String questionHint) {
		this.questionHint = questionHint;
	}
	
	
}
