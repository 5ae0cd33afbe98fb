package com.lanvovo.user.register.form;

import org.apache.struts.action.ActionForm;

/**
 * Struts form bean naming one profile section (a DTO class name) of one candidate.
 */
public class ProfileForm extends ActionForm {

	private static final long serialVersionUID = 1L;

	private String profile;
	private int userId;

	public String getProfile() {
		return profile;
	}

	public void setProfile(String profile) {
		this.profile = profile;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}
}
