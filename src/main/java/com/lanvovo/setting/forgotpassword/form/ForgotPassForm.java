/*
 * Struts fills these three strings from request parameters of the same names. The form has no
 * reset or validate override, so a missing parameter leaves null.
 */
package com.lanvovo.setting.forgotpassword.form;

import org.apache.struts.action.ActionForm;

/**
 * Struts form bean of the candidate forgot password page.
 */
public class ForgotPassForm extends ActionForm {

	private static final long serialVersionUID = 1L;

	private String email;
	private String question;
	private String answer;

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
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
