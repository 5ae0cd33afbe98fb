/*
 * Holds one post of the experience page, with the dates as text. ExperienceInfoDTO holds the same
 * fields with java.util.Date dates, so the text must be parsed when the two meet.
 */
package com.lanvovo.user.register.form;

import org.apache.struts.action.ActionForm;

/**
 * Struts form bean of the experience page. The dates are dd-MMM-yyyy.
 */
public class ExperienceInfoForm extends ActionForm {

	private static final long serialVersionUID = 1L;

	/**
	 * Picks what to do with the job named by experienceId.
	 */
	private String operation;
	/**
	 * Stays 0 when the request doesn't send it.
	 */
	private int experienceId;
	private String companyName;
	private String description;
	/**
	 * Plain text; nothing here checks the format or that it comes before toDate.
	 */
	private String fromDate;
	private String toDate;

	public String getOperation() {
		return operation;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

	public int getExperienceId() {
		return experienceId;
	}

	public void setExperienceId(int experienceId) {
		this.experienceId = experienceId;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getFromDate() {
		return fromDate;
	}

	public void setFromDate(String fromDate) {
		this.fromDate = fromDate;
	}

	public String getToDate() {
		return toDate;
	}

	public void setToDate(String toDate) {
		this.toDate = toDate;
	}
}
