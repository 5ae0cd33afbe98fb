/*
 * A plain holder for one result row: who took it, which test and level, when, and the marks. It
 * has no logic.
 */
package com.lanvovo.reports.dto;

/**
 * One result row of the test-wise and user-wise result reports.
 */
public class UserResultDTO {

	private int resultId;
	private int userId;
	private String email;
	private String testName;
	private String levelName;
	/**
	 * The exam date is held as a String, so whoever fills it decides its format.
	 */
	private String exmDate;
	/**
	 * totalMark and mark are ints. Nothing here keeps mark within totalMark.
	 */
	private int totalMark;
	private int mark;
	/**
	 * This is stored as given. No rule here ties it to mark.
	 */
	private String remark;

	public int getResultId() {
		return resultId;
	}
	public void setResultId(int resultId) {
		this.resultId = resultId;
	}
	public int getUserId() {
		return userId;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getTestName() {
		return testName;
	}
	public void setTestName(String testName) {
		this.testName = testName;
	}
	public String getLevelName() {
		return levelName;
	}
	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}
	public String getExmDate() {
		return exmDate;
	}
	public void setExmDate(String exmDate) {
		this.exmDate = exmDate;
	}
	public int getTotalMark() {
		return totalMark;
	}
	public void setTotalMark(int totalMark) {
		this.totalMark = totalMark;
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
