/*
 * Holds the company sign-up post. It has no password field, and companyName has no counterpart in
 * RegisterDTO, which stores a companyId instead. operation tells the handling action what to do
 * with the post.
 */
package com.lanvovo.user.register.form;

import org.apache.struts.action.ActionForm;

/**
 * Struts form bean of the company sign-up page.
 */
public class RegisterForm extends ActionForm {

	private static final long serialVersionUID = 1L;

	/**
	 * RegisterDTO uses userName as the login name.
	 */
	private String userName;
	private String companyName;
	private String firstName;
	private String lastName;
	/**
	 * Text, so leading zeros and plus signs are kept.
	 */
	private String contactNumber;
	private String operation;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getContactNumber() {
		return contactNumber;
	}

	public void setContactNumber(String contactNumber) {
		this.contactNumber = contactNumber;
	}

	public String getOperation() {
		return operation;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}
}
