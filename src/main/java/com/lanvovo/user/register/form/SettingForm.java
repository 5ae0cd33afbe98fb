/*
 * Struts form bean holding two settings flags and an operation name, filled by Struts from request
 * parameters.
 */
package com.lanvovo.user.register.form;

import org.apache.struts.action.ActionForm;

public class SettingForm extends ActionForm {

	private static final long serialVersionUID = 1L;

	/**
	 * The flags start as the string "0" and operation as empty, so each getter returns a non-null
	 * value unless a setter is given null.
	 */
	private String showCandidateResult = "0";
	private String operation = "";
	private String summaryDetails = "0";

	public String getShowCandidateResult() {
		return showCandidateResult;
	}

	public void setShowCandidateResult(String showCandidateResult) {
		this.showCandidateResult = showCandidateResult;
	}

	public String getOperation() {
		return operation;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

	public String getSummaryDetails() {
		return summaryDetails;
	}

	public void setSummaryDetails(String summaryDetails) {
		this.summaryDetails = summaryDetails;
	}

}
