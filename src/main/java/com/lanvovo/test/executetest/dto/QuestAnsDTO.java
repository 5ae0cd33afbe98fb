/*
 * Holds one question's live state during a test: the question text and hint, up to seven option
 * texts, the stored correct answer, the answer given so far, and two position or display fields.
 * Every field is an int, boolean or String, and the class fixes its serialVersionUID, so instances
 * can be written out with the session and read back. A new instance starts with nulls, zeros and
 * false until setters run.
 */
package com.lanvovo.test.executetest.dto;

import java.io.Serializable;

/**
 * One question of a running test with its options, its correct answer and the answer given so
 * far. Held in the session inside UtilTest.
 */
public class QuestAnsDTO implements Serializable {

	/**
	 * Keep this value fixed: a session stored under one value cannot be read back into the class
	 * once the value changes.
	 */
	private static final long serialVersionUID = 1L;

	private int questionid;
	private String question;
	/**
	 * An int rather than a boolean, so it reads 0 on a new instance until a caller sets it.
	 */
	private int showAsMCQ;
	private String questionHint;
	/**
	 * Options A to G are separate fields with no count beside them, so an option that was never
	 * set stays null and readers must skip it.
	 */
	private String optionA;
	private String optionB;
	private String optionC;
	private String optionD;
	private String optionE;
	private String optionF;
	private String optionG;
	private String correctAnswer;
	/**
	 * Stays null until a setter runs, so any comparison with correctAnswer must allow for a
	 * question not yet answered.
	 */
	private String givenAnswer;
	/**
	 * view defaults to false and index to 0 on a new instance.
	 */
	private boolean view;
	private int index;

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
	public int getShowAsMCQ() {
		return showAsMCQ;
	}
	public void setShowAsMCQ(int showAsMCQ) {
		this.showAsMCQ = showAsMCQ;
	}
	public String getQuestionHint() {
		return questionHint;
	}
	public void setQuestionHint(String questionHint) {
		this.questionHint = questionHint;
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
	public String getCorrectAnswer() {
		return correctAnswer;
	}
	public void setCorrectAnswer(String correctAnswer) {
		this.correctAnswer = correctAnswer;
	}
	public String getGivenAnswer() {
		return givenAnswer;
	}
	public void setGivenAnswer(String givenAnswer) {
		this.givenAnswer = givenAnswer;
	}
	public boolean isView() {
		return view;
	}
	public void setView(boolean view) {
		this.view = view;
	}
	public int getIndex() {
		return index;
	}
	public void setIndex(int index) {
		this.index = index;
	}
}
