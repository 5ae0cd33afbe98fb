/*
 * Carries the inputs for sending invitations: a paging start, one combined exam-and-test id
 * string, the chosen user ids and a comment text, all bound from request parameters by name.
 */
package com.lanvovo.test.scheduletest.form;

import org.apache.struts.action.ActionForm;

/**
 * Form of the page that mails the exam invitation to scheduled candidates. testdId holds
 * "examId-testId".
 */
public class SendMailForm extends ActionForm {

	private static final long serialVersionUID = 1L;

	private String operation;
	private String startPage;
	/**
	 * A single String, so readers must split it into its two ids themselves; the property name
	 * must match the request parameter exactly.
	 */
	private String testdId;
	/**
	 * null when no user is selected, so callers must check it before iterating.
	 */
	private int[] userId;
	private String comments;

	public String getOperation() {
		return operation;
	}
	public void setOperation(String operation) {
		this.operation = operation;
	}
	public String getStartPage() {
		return startPage;
	}
	public void setStartPage(String startPage) {
		this.startPage = startPage;
	}
	public String getTestdId() {
		return testdId;
	}
	public void setTestdId(String testdId) {
		this.testdId = testdId;
	}
	public int[] getUserId() {
		return userId;
	}
	public void setUserId(int[] userId) {
		this.userId = userId;
	}
	public String getComments() {
		return comments;
	}
	public void setComments(String comments) {
		this.comments = comments;
	}
}
