/*
 * Struts form bean with the same three properties as QuestionPreviewForm: currenttime, questid and
 * answer. Struts fills them from request parameters of those names.
 */
package com.lanvovo.test.executetest.form;

import org.apache.struts.action.ActionForm;

public class QuestionPreviwForm extends ActionForm{

	private static final long serialVersionUID = 1L;

	private int currenttime;
		
	private int questid;
	
	/**
	 * Null until a request supplies it; the int fields start at 0.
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
