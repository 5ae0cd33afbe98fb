/*
 * Ties one user, one exam and one test to a single numeric mark and a text remark, identified by
 * resultId.
 */
package com.lanvovo.test.executetest.dto;

/**
 * Marks and PASS/FAIL remark of one user for one test of an exam (table exm_result).
 */
public class TestResultDTO {

	private int resultId;
	private int examId;
	/**
	 * testId is a String while examId and userId are ints, matching the String paper ids used in
	 * QuestionPaperDTO.
	 */
	private String testId;
	private int userId;
	/**
	 * A whole number that reads 0 until set, so an unset result looks the same as a scored zero.
	 */
	private int mark;
	private String remark;

	public int getResultId() {
		return resultId;
	}
	public void setResultId(int resultId) {
		this.resultId = resultId;
	}
	public int getExamId() {
		return examId;
	}
	public void setExamId(int examId) {
		this.examId = examId;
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
	public int getMark() {
		return mark;
	}
	public void setMark(int mark) {
		this.mark = mark;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
}
