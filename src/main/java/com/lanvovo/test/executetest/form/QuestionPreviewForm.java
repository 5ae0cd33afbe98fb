/*
 * Struts form bean that carries an int time value, an int question id and a text answer. Struts
 * fills each one through its setter when a request parameter has the same name.
 */
package com.lanvovo.test.executetest.form;

import org.apache.struts.action.ActionForm;

public class QuestionPreviewForm extends ActionForm{

	private static final long serialVersionUID = 1L;

	private int currenttime;
		
	private int questid;
	
	/**
	 * Stays null when no answer is set, unlike the empty-string default in TestQuestionForm.
	 */
	private String answer;

	
	public int getCurrenttime() {
		return currenttime;
	}

	public void setCurrenttime(int currenttime) {
		this.currenttime = currenttime;
	}

	
	
	public String getAnswer() {
		return this.answer;
	}

	public void setAnswer(String answer) {
		this.answer=answer;
	}

	public int getQuestid() {
		return questid;
	}

	public void setQuestid(int questid) {
		this.questid = questid;
	}

}
