package com.lanvovo.setting.forgotpassword.dto;

/**
 * Carries the candidate whose password is asked for, with its question and answer.
 */
public class forgotPasswordDTO {

	private int userId;
	private String question;
	private String answer;

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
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
