/*
 * Describes one schedule entry: which user takes which test of which exam for which company,
 * within a start and end window, with an exam URL, an optional question sequence and a mail
 * status. It also carries per-row display state, so the same object serves for storage and for
 * listing.
 */
package com.lanvovo.test.scheduletest.dto;

import java.util.Date;

/**
 * One user scheduled for one test of an exam (table exm_test_schedule, id column dummyid).
 * email, testname, testGivenflag, testschduleFlag and resultId are not columns: they are filled
 * in for the lists shown to admins and candidates.
 */
public class TestScheduleDTO {

	private int schId;
	private String testId;
	private int userId;
	/**
	 * startDate and endDate are java.util.Date values holding both date and time, and both are
	 * null on a new instance.
	 */
	private Date startDate;
	private Date endDate;
	private int companyId;
	private int examId;
	private String exmURL;
	/**
	 * Integer rather than int, so null means no sequence was given, which is kept apart from 0.
	 */
	private Integer questionSequence;
	/**
	 * An int status that reads 0 until a caller sets it.
	 */
	private int mailSendStatus;
	private String email;
	private String testname;
	/**
	 * Defaults to false, so a row counts as not taken until a caller sets it.
	 */
	private boolean testGivenflag;
	/**
	 * An int, unlike the boolean testGivenflag, so it can carry more than two states.
	 */
	private int testschduleFlag;
	/**
	 * Stays 0 unless a caller sets it.
	 */
	private int resultId;

	public int getSchId() {
		return schId;
	}
	public void setSchId(int schId) {
		this.schId = schId;
	}
	public String getTestId() {
		return testId;
	}
	public void setTestId(String testId) {
		this.testId = testId;
	}
	public int getUserId() {
		return userId;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
	public Date getStartDate() {
		return startDate;
	}
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
	public Date getEndDate() {
		return endDate;
	}
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	public int getCompanyId() {
		return companyId;
	}
	public void setCompanyId(int companyId) {
		this.companyId = companyId;
	}
	public int getExamId() {
		return examId;
	}
	public void setExamId(int examId) {
		this.examId = examId;
	}
	public String getExmURL() {
		return exmURL;
	}
	public void setExmURL(String exmURL) {
		this.exmURL = exmURL;
	}
	public Integer getQuestionSequence() {
		return questionSequence;
	}
	public void setQuestionSequence(Integer questionSequence) {
		this.questionSequence = questionSequence;
	}
	public int getMailSendStatus() {
		return mailSendStatus;
	}
	public void setMailSendStatus(int mailSendStatus) {
		this.mailSendStatus = mailSendStatus;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getTestname() {
		return testname;
	}
	public void setTestname(String testname) {
		this.testname = testname;
	}
	public boolean isTestGivenflag() {
		return testGivenflag;
	}
	public void setTestGivenflag(boolean testGivenflag) {
		this.testGivenflag = testGivenflag;
	}
	public int getTestschduleFlag() {
		return testschduleFlag;
	}
	public void setTestschduleFlag(int testschduleFlag) {
		this.testschduleFlag = testschduleFlag;
	}
	public int getResultId() {
		return resultId;
	}
	public void setResultId(int resultId) {
		this.resultId = resultId;
	}
}
