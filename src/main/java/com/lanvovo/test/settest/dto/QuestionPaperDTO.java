/*
 * Holds one paper's settings: name, owning company, question count, duration, mark rules, level,
 * comments and exam URL. All numeric settings are ints, so unset values read as 0 and fractional
 * marks cannot be stored. QuestionPaperForm carries the same settings under mostly lower-case
 * names.
 */
package com.lanvovo.test.settest.dto;

/**
 * A question paper (table exm_test). The id is the String testId, "T0001" style, given by
 * QuestionPaperHibernate.getNewTestId.
 */
public class QuestionPaperDTO {

	private String testId;
	private String testName;
	private int companyId;
	/**
	 * Stored apart from the topic selections; nothing here checks that their question counts add
	 * up to this number.
	 */
	private int noOfQuestions;
	private int duration;
	/**
	 * passingMarks and totalMarks are independent fields; nothing here keeps passingMarks at or
	 * below totalMarks.
	 */
	private int passingMarks;
	private int totalMarks;
	/**
	 * negativeMarks and perQuestionMarks are plain ints with no range enforced here.
	 */
	private int negativeMarks;
	private int perQuestionMarks;
	private int levelid;
	private String comments;
	/**
	 * The same text that TestDAO.checkExamURL looks up in exm_test.exmurl when it checks whether a
	 * URL is already taken.
	 */
	private String exmURL;

	public String getTestId() {
		return testId;
	}
	public void setTestId(String testId) {
		this.testId = testId;
	}
	public String getTestName() {
		return testName;
	}
	public void setTestName(String testName) {
		this.testName = testName;
	}
	public int getCompanyId() {
		return companyId;
	}
	public void setCompanyId(int companyId) {
		this.companyId = companyId;
	}
	public int getNoOfQuestions() {
		return noOfQuestions;
	}
	public void setNoOfQuestions(int noOfQuestions) {
		this.noOfQuestions = noOfQuestions;
	}
	public int getDuration() {
		return duration;
	}
	public void setDuration(int duration) {
		this.duration = duration;
	}
	public int getPassingMarks() {
		return passingMarks;
	}
	public void setPassingMarks(int passingMarks) {
		this.passingMarks = passingMarks;
	}
	public int getTotalMarks() {
		return totalMarks;
	}
	public void setTotalMarks(int totalMarks) {
		this.totalMarks = totalMarks;
	}
	public int getNegativeMarks() {
		return negativeMarks;
	}
	public void setNegativeMarks(int negativeMarks) {
		this.negativeMarks = negativeMarks;
	}
	public int getPerQuestionMarks() {
		return perQuestionMarks;
	}
	public void setPerQuestionMarks(int perQuestionMarks) {
		this.perQuestionMarks = perQuestionMarks;
	}
	public int getLevelid() {
		return levelid;
	}
	public void setLevelid(int levelid) {
		this.levelid = levelid;
	}
	public String getComments() {
		return comments;
	}
	public void setComments(String comments) {
		this.comments = comments;
	}
	public String getExmURL() {
		return exmURL;
	}
	public void setExmURL(String exmURL) {
		this.exmURL = exmURL;
	}
}
