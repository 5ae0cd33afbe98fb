/*
 * Holds one row of an exam summary, such as the rows getScheduledExamList returns: identifiers,
 * names, schedule dates, candidate counts, status and URL, exposed through plain getters and
 * setters with no validation.
 */
package com.lanvovo.test.scheduletest.dto;

public class ExamListDTO {

	/**
	 * Every text field starts as an empty string and every count starts at zero, so getters return
	 * non-null values unless a setter is given null.
	 */
	private String examId="";
	private String examName="";
	private String examDescription="";
	private String questionPaperName="";
	/**
	 * Dates are kept as strings, so nothing here parses or checks a format; callers decide how the
	 * dates are written and compared.
	 */
	private String startDate="";
	private String endDate="";
	/**
	 * The three counts are set independently; nothing ties pass plus fail to the invited total.
	 */
	private int noOfPassCandidates=0;
	private int noOfFailCandidates=0;
	private int noOfInvitedCandidates=0;
	private String examStatus="";
	/**
	 * This field is stored apart from examId, and no setter here keeps the two in step.
	 */
	private String testID="";
	private String examUrl="";
	private String questionSequence = "";
	
	public String getExamUrl() {
		return examUrl;
	}
	public void setExamUrl(String examUrl) {
		this.examUrl = examUrl;
	}
	public String getTestID() {
		return testID;
	}
	public void setTestID(String testID) {
		this.testID = testID;
	}
	public String getExamId() {
		return examId;
	}
	public void setExamId(String examId) {
		this.examId = examId;
	}
	public String getExamName() {
		return examName;
	}
	public void setExamName(String examName) {
		this.examName = examName;
	}
	
	public String getQuestionPaperName() {
		return questionPaperName;
	}
	public void setQuestionPaperName(String questionPaperName) {
		this.questionPaperName = questionPaperName;
	}
	public String getStartDate() {
		return startDate;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	public String getEndDate() {
		return endDate;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	
	public int getNoOfPassCandidates() {
		return noOfPassCandidates;
	}
	public void setNoOfPassCandidates(int noOfPassCandidates) {
		this.noOfPassCandidates = noOfPassCandidates;
	}
	public int getNoOfFailCandidates() {
		return noOfFailCandidates;
	}
	public void setNoOfFailCandidates(int noOfFailCandidates) {
		this.noOfFailCandidates = noOfFailCandidates;
	}
	public int getNoOfInvitedCandidates() {
		return noOfInvitedCandidates;
	}
	public void setNoOfInvitedCandidates(int noOfInvitedCandidates) {
		this.noOfInvitedCandidates = noOfInvitedCandidates;
	}
	public String getExamStatus() {
		return examStatus;
	}
	public void setExamStatus(String examStatus) {
		this.examStatus = examStatus;
	}
	public String getQuestionSequence() {
		return questionSequence;
	}
	public void setQuestionSequence(String questionSequence) {
		this.questionSequence = questionSequence;
	}
	
	public String getExamDescription() {
		return examDescription;
	}
	public void setExamDescription(String examDescription) {
		this.examDescription = examDescription;
	}
}
