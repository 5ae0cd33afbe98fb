/*
 * A plain holder with no logic: each field is read and written only through its getter and setter
 * pair. The class checks nothing, so the answer need not match any option, and any field left
 * unset keeps its Java default.
 */
package com.lanvovo.questionbank.answer.dto;

/**
 * Holds the answer of one question: the correct answer and the options A to G. questionId ties
 * the row to its question.
 */
public class AnswerDTO {
	/**
	 * answerId and questionId are ints, so they read 0 until they are set.
	 */
	private int answerId;
	private int questionId;
	/**
	 * This is stored as given, with no check against the option fields.
	 */
	private String answer;
	/**
	 * The options are seven separate fields rather than an array. A question with fewer options
	 * leaves the later fields null unless a caller sets them.
	 */
	private String optionA;
	private String optionB;
	private String optionC;
	private String optionD;
	private String optionE;
	private String optionF;
	private String optionG;

	public int getAnswerId() {
		return answerId;
	}
	public void setAnswerId(int answerId) {
		this.answerId = answerId;
	}
	public int getQuestionId() {
		return questionId;
	}
	public void setQuestionId(int questionId) {
		this.questionId = questionId;
	}
	public String getAnswer() {
		return answer;
	}
	public void setAnswer(String answer) {
		this.answer = answer;
	}
	public String getOptionA() {
		return optionA;
	}
	public void setOptionA(String optionA) {
		this.optionA = optionA;
	}
	public String getOptionB() {
		return optionB;
	}
	public void setOptionB(String optionB) {
		this.optionB = optionB;
	}
	public String getOptionC() {
		return optionC;
	}
	public void setOptionC(String optionC) {
		this.optionC = optionC;
	}
	public String getOptionD() {
		return optionD;
	}
	public void setOptionD(String optionD) {
		this.optionD = optionD;
	}
	public String getOptionE() {
		return optionE;
	}
	public void setOptionE(String optionE) {
		this.optionE = optionE;
	}
	public String getOptionF() {
		return optionF;
	}
	public void setOptionF(String optionF) {
		this.optionF = optionF;
	}
	public String getOptionG() {
		return optionG;
	}
	public void setOptionG(String optionG) {
		this.optionG = optionG;
	}
}
