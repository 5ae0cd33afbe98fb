/*
 * Holds four String fields of an external account, set by property name, with no checks on their
 * content.
 */
package com.lanvovo.user.googleLogin;

import org.apache.struts.action.ActionForm;

/**
 * Details of an unknown Google account, kept in the session to fill the sign-up page.
 */
public class GoogleinfoForm extends ActionForm {

	private static final long serialVersionUID = 1L;

	private String email;
	/**
	 * The property is spelled fristName, so the getter, the setter and any page field must use
	 * that exact spelling.
	 */
	private String fristName;
	private String lastName;
	/**
	 * Text rather than a number, so it is kept exactly as given.
	 */
	private String id;

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getFristName() {
		return fristName;
	}

	public void setFristName(String fristName) {
		this.fristName = fristName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
