package com.lanvovo.test.executetest.dto;

import java.util.Date;

/**
 * Records that a user has taken a test of an exam (table exm_test_given). The mapping names the
 * test id property "TestId", as the HQL queries spell it.
 */
public class TestGivenDTO {

	private int testGivenId;
	private String testId;
	private int userId;
	private int examId;
	private Date testDate;

	public int getTestGivenId() {
		return testGivenId;
	}
	public void setTestGivenId(int testGivenId) {
		this.testGivenId = testGivenId;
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
	public int getExamId() {
		return examId;
	}
	public void setExamId(int examId) {
		this.examId = examId;
	}
	public Date getTestDate() {
		return testDate;
	}
	public void setTestDate(Date testDate) {
		this.testDate = testDate;
	}
}
