/*
 * A plain holder for one answered question: the question text, the given and correct answers, the
 * marks and a remark. It has no logic.
 */
package com.lanvovo.test.executetest.dto;

/**
 * One answered question of a result, as shown on the detailed result report.
 */
public class DetailResultDTO {

	private int questionid;
	private String question;
	/**
	 * Both answers are Strings, and nothing here compares them.
	 */
	private String givenAnswer;
	private String correctAnswer;
	private int topicid;
	/**
	 * markperquestion and negativemark are ints that read 0 until set. No scoring rule is applied
	 * in this class.
	 */
	private int markperquestion;
	private int negativemark;
	/**
	 * This is stored as given, with no link to whether the two answers match.
	 */
	private String remark;

	public int getQuestionid() {
		return questionid;
	}
	public void setQuestionid(int questionid) {
		this.questionid = questionid;
	}
	public String getQuestion() {
		return question;
	}
	public void setQuestion(String question) {
		this.question = question;
	}
	public String getGivenAnswer() {
		return givenAnswer;
	}
	public void setGivenAnswer(String givenAnswer) {
		this.givenAnswer = givenAnswer;
	}
	public String getCorrectAnswer() {
		return correctAnswer;
	}
	public void setCorrectAnswer(String correctAnswer) {
		this.correctAnswer = correctAnswer;
	}
	public int getTopicid() {
		return topicid;
	}
	public void setTopicid(int topicid) {
		this.topicid = topicid;
	}
	public int getMarkperquestion() {
		return markperquestion;
	}
	public void setMarkperquestion(int markperquestion) {
		this.markperquestion = markperquestion;
	}
	public int getNegativemark() {
		return negativemark;
	}
	public void setNegativemark(int negativemark) {
		this.negativemark = negativemark;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
}
