/*
 * Struts fills these three strings from request parameters of the same names, and each stays null
 * when its parameter is absent. The form has no reset or validate override.
 */
package com.lanvovo.setting.changepassword.form;

import org.apache.struts.action.ActionForm;

/**
 * Struts form bean of the change password page. userrole is User, Admin or SuperAdmin.
 */
public class ChangePassForm extends ActionForm {

	private static final long serialVersionUID = 1L;

	private String currentPassword;
	private String newPassword;
	/**
	 * This is a free string, not checked against any set of values here.
	 */
	private String userrole;

	public String getCurrentPassword() {
		return currentPassword;
	}

	public void setCurrentPassword(String currentPassword) {
		this.currentPassword = currentPassword;
	}

	public String getNewPassword() {
		return newPassword;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}

	public String getUserrole() {
		return userrole;
	}

	public void setUserrole(String userrole) {
		this.userrole = userrole;
	}
}
