package com.lanvovo.user.register.form;

import org.apache.struts.action.ActionForm;

/**
 * Struts form bean of the admin activation list. userId holds the selected admins.
 */
public class ActivationForm extends ActionForm {

	private static final long serialVersionUID = 1L;

	private String operation;
	private int[] userId;

	public String getOperation() {
		return operation;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

	public int[] getUserId() {
		return userId;
	}

	public void setUserId(int[] userId) {
		this.userId = userId;
	}
}
