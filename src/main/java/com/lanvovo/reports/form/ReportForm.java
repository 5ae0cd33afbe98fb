/*
 * Struts fills these from request parameters of the same names. A missing userId stays 0, and the
 * two strings stay null.
 */
package com.lanvovo.reports.form;

import org.apache.struts.action.ActionForm;

/**
 * Form of the test-wise and user-wise result reports.
 */
public class ReportForm extends ActionForm {

	private static final long serialVersionUID = 1L;

	/**
	 * This is a String, not an int, so any parsing is left to whoever reads it.
	 */
	private String startPage;
	private String operation;
	private int userId;

	public String getStartPage() {
		return startPage;
	}
	public void setStartPage(String startPage) {
		this.startPage = startPage;
	}
	public String getOperation() {
		return operation;
	}
	public void setOperation(String operation) {
		this.operation = operation;
	}
	public int getUserId() {
		return userId;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
}
