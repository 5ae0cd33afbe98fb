/*
 * Struts form bean for taking a test. It holds the start page, a navigation position, the clicked
 * operation, a single answer or an array of chosen answers, a time value and a question id. Struts
 * fills it through the setters, and the action reads it through the getters, and no method here
 * checks one value against another.
 */
package com.lanvovo.test.executetest.form;

import org.apache.struts.action.ActionForm;

/**
 * This is Action Form Class for Executetest 
 *
 */
public class TestQuestionForm extends ActionForm
{
	private static final long serialVersionUID = 1L;

	/* holds startpage */
	private String startPage;

	private int multiselect = 0;
	/* Next ,Previous or Question id */
	private String position;
	/* holds values for multiAnswer */
	private String[] multiAnswer;
	
	/**
	 * Spelled currentime, so the matching request parameter must use that name, not currenttime as
	 * in the preview forms.
	 */
	private int currentime;
	/* holds click of buttons */
	private String operation;
	
	/* holds value of answer */
	private String answer ="";
	/**
	 * Starts at 0 until a value is set.
	 */
	private int questid;
	/**
	 * 
	 * @return startpage
	 */
		public String getStartPage() {
		return startPage;
	}

	public void setStartPage(String startPage) {
		this.startPage = startPage;
	}

	
	public int getMultiselect() {
			    return multiselect;
    }
    

    public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public void setMultiselect(int multiselect) {
			this.multiselect = multiselect;
    }


	
	public String[] getMultiAnswer() {
		return multiAnswer;
	}

	/**
	 * Stores the caller's array itself, not a copy, so later changes to that array show through
	 * getMultiAnswer.
	 */
	public void setMultiAnswer(String[] multiAnswer) {
		this.multiAnswer = multiAnswer;
	}

	public int getCurrentime() {
		return currentime;
	}

	public void setCurrentime(int currentime) {
		this.currentime = currentime;
	}

	

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer=answer;
	}

	public String getOperation() {
		return operation;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

	public int getQuestid() {
		return questid;
	}

	public void setQuestid(int questid) {
		this.questid = questid;
	}

}
