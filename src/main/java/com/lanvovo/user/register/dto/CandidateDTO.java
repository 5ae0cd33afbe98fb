/*
 * A candidate account. AcademicInfoAction reads one from the session attribute User and attaches
 * it to each qualification it saves, edits or deletes.
 */
package com.lanvovo.user.register.dto;

/**
 * A candidate. status 1 is a new candidate, 2 a scheduled one; the password is stored Blowfish-encrypted.
 * checkPassword is not stored: false makes the login skip the password.
 */
public class CandidateDTO {

	/**
	 * Null until assigned, unlike an int, which would read as 0.
	 */
	private Integer userId;
	private String email;
	private String password;
	/**
	 * May be null, since it is an Integer.
	 */
	private Integer companyId;
	/**
	 * Defaults to 0, which is neither of the two documented states, until set.
	 */
	private int status;
	/**
	 * The security question and its answer, as CandidateForm posts them.
	 */
	private String question;
	private String answer;
	/**
	 * Starts true, so the password is checked unless a caller clears it.
	 */
	private boolean checkPassword = true;

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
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

	public Integer getCompanyId() {
		return companyId;
	}

	public void setCompanyId(Integer companyId) {
		this.companyId = companyId;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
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

	public boolean isCheckPassword() {
		return checkPassword;
	}

	public void setCheckPassword(boolean checkPassword) {
		this.checkPassword = checkPassword;
	}
}
