/*
 * A plain holder for one test's pass and fail totals, keyed only by test name, with no id.
 */
package com.lanvovo.reports.dto;

/**
 * Number of passed and failed results of one test.
 */
public class TestPassFailDTO {

	/**
	 * No test id is held, so two tests with the same name cannot be told apart here.
	 */
	private String testName;
	private int passCount;
	private int failCount;

	public String getTestName() {
		return testName;
	}
	public void setTestName(String testName) {
		this.testName = testName;
	}
	public int getPassCount() {
		return passCount;
	}
	public void setPassCount(int passCount) {
		this.passCount = passCount;
	}
	public int getFailCount() {
		return failCount;
	}
	public void setFailCount(int failCount) {
		this.failCount = failCount;
	}
}
