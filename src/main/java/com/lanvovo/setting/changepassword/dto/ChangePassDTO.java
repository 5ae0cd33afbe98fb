/*
 * A plain holder for one password change: two password strings and the userId they apply to. It
 * has no logic.
 */
package com.lanvovo.setting.changepassword.dto;

/**
 * Carries a password change; both passwords are already encrypted.
 */
public class ChangePassDTO {

	private String currentPassword;
	private String newPassword;
	/**
	 * As an int, this reads 0 until it is set.
	 */
	private int userId;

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

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}
}
