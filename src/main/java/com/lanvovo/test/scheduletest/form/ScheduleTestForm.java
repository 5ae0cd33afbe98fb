/*
 * Collects the inputs for scheduling an exam and for filtering the scheduled list: exam and test
 * ids, a group, a date window, URL and sequence options, a page size, the chosen users and two
 * filter choices. Struts fills each property from the request parameter of the same name, so these
 * names form part of the page contract.
 */
package com.lanvovo.test.scheduletest.form;

import org.apache.struts.action.ActionForm;

/**
 * Form of the schedule exam page and of the scheduled exam list. Dates are "dd-MMM-yyyy" text.
 */
public class ScheduleTestForm extends ActionForm {

	private static final long serialVersionUID = 1L;

	private String operation;
	private String examName;
	/**
	 * examID, groupid and perpageRecord are ints and stay 0 when their parameter is absent.
	 */
	private int examID;
	private String testId;
	private int groupid;
	private String startDate;
	private String endDate;
	private String publicURL;
	/**
	 * Held as text, while TestScheduleDTO keeps the sequence as an Integer, so a caller must
	 * convert it and decide what a blank value means.
	 */
	private String quesSequence;
	private int perpageRecord;
	/**
	 * An int array, so a parameter that appears several times, such as a set of checked users,
	 * binds as one array. It stays null when no value is sent.
	 */
	private int[] userId;
	private String groupBy;
	private String statusBy;

	public String getOperation() {
		return operation;
	}
	public void setOperation(String operation) {
		this.operation = operation;
	}
	public String getExamName() {
		return examName;
	}
	public void setExamName(String examName) {
		this.examName = examName;
	}
	public int getExamID() {
		return examID;
	}
	public void setExamID(int examID) {
		this.examID = examID;
	}
	public String getTestId() {
		return testId;
	}
	public void setTestId(String testId) {
		this.testId = testId;
	}
	public int getGroupid() {
		return groupid;
	}
	public void setGroupid(int groupid) {
		this.groupid = groupid;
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
	public String getPublicURL() {
		return publicURL;
	}
	public void setPublicURL(String publicURL) {
		this.publicURL = publicURL;
	}
	public String getQuesSequence() {
		return quesSequence;
	}
	public void setQuesSequence(String quesSequence) {
		this.quesSequence = quesSequence;
	}
	public int getPerpageRecord() {
		return perpageRecord;
	}
	public void setPerpageRecord(int perpageRecord) {
		this.perpageRecord = perpageRecord;
	}
	public int[] getUserId() {
		return userId;
	}
	public void setUserId(int[] userId) {
		this.userId = userId;
	}
	public String getGroupBy() {
		return groupBy;
	}
	public void setGroupBy(String groupBy) {
		this.groupBy = groupBy;
	}
	public String getStatusBy() {
		return statusBy;
	}
	public void setStatusBy(String statusBy) {
		this.statusBy = statusBy;
	}
}
