/*
 * Holds the fields for creating candidate accounts. companyId arrives as text here, while
 * CandidateDTO keeps it as an Integer.
 */
package com.lanvovo.user.register.form;

import org.apache.struts.action.ActionForm;

/**
 * Struts form bean for creating candidates. email may hold several addresses.
 */
public class CandidateForm extends ActionForm {

	private static final long serialVersionUID = 1L;

	/**
	 * Text, so it must be parsed before it can fill CandidateDTO's Integer companyId.
	 */
	private String companyId;
	/**
	 * Stays 0 when the request doesn't send it.
	 */
	private int groupid;
	private String email;
	private String password;
	/**
	 * The security question and answer, which CandidateDTO also carries.
	 */
	private String question;
	private String answer;

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public int getGroupid() {
		return groupid;
	}

	public void setGroupid(int groupid) {
		this.groupid = groupid;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}
}
