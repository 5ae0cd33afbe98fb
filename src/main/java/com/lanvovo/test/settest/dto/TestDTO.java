package com.lanvovo.test.settest.dto;

/**
 * One entry of the test list on the schedule exam page.
 */
public class TestDTO {

	private String testId;
	private String testName;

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
}
