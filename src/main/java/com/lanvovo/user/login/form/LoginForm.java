/*
 * Holds the fields of the login form, which Struts fills through the setters by matching request
 * parameter names, so each property name must match an input name on the page. operation carries
 * the posted form's operation value, such as admin in the admin login. userName and password carry
 * the typed credentials.
 */
package com.lanvovo.user.login.form;

import org.apache.struts.action.ActionForm;

/**
 * Struts form bean of the login page. fname, lname and gid come from the Google sign-in.
 */
public class LoginForm extends ActionForm {

	/**
	 * ActionForm is Serializable, so the id is fixed to keep serialized instances compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String operation;
	private String userName;
	private String password;
	private String fname;
	private String lname;
	private String gid;

	public String getOperation() {
		return operation;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getFname() {
		return fname;
	}

	public void setFname(String fname) {
		this.fname = fname;
	}

	public String getLname() {
		return lname;
	}

	public void setLname(String lname) {
		this.lname = lname;
	}

	public String getGid() {
		return gid;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}
}
