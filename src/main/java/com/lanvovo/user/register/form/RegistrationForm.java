/*
 * Struts form bean whose three properties Struts fills from request parameters with matching
 * names.
 */
package com.lanvovo.user.register.form;

import org.apache.struts.action.ActionForm;

public class RegistrationForm extends ActionForm {

	private static final long serialVersionUID = 1L;
	/**
	 * An array, so several email values sent in one request can be held together; it stays null
	 * until set.
	 */
	private String[] email;
	private String newEmailId;
	private String operation;

	public String[] getEmail() {
		return email;
	}

	public void setEmail(String[] email) {
		this.email = email;
	}

	public String getNewEmailId() {
		return newEmailId;
	}

	public void setNewEmailId(String newEmailId) {
		this.newEmailId = newEmailId;
	}

	public String getOperation() {
		return operation;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

}
