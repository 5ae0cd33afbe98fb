/*
 * Struts fills these four String properties from the request parameters of the same names, so
 * renaming a getter or setter breaks that binding.
 */
package com.lanvovo.test.scheduletest.form;

import org.apache.struts.action.ActionForm;

/**
 * Form of the page listing the candidates scheduled for a test between two dates.
 */
public class ScheduleDetailForm extends ActionForm {

	private static final long serialVersionUID = 1L;

	private String startPage;
	private String testId;
	/**
	 * The dates arrive as unparsed text, and parsing and validation are left to the code that
	 * reads the form.
	 */
	private String startDate;
	private String endDate;

	public String getStartPage() {
		return startPage;
	}
	public void setStartPage(String startPage) {
		this.startPage = startPage;
	}
	public String getTestId() {
		return testId;
	}
	public void setTestId(String testId) {
		this.testId = testId;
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
}
