package com.lanvovo.setting.forgotpassword.form;

import org.apache.struts.action.ActionForm;

/**
 * Struts form bean of the admin forgot password page.
 */
public class ForgotPasswordAdminForm extends ActionForm {

	private static final long serialVersionUID = 1L;

	private String userName;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
