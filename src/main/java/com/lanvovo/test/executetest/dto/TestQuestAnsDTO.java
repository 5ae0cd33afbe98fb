/*
 * Stores one question id with the answer text recorded for it, linked through resultid to a result
 * row and identified by its own int id.
 */
package com.lanvovo.test.executetest.dto;

/**
 * The answer given to one question under a result (table exm_test_question_answer).
 */
public class TestQuestAnsDTO {

	private int id;
	private int resultid;
	private int questId;
	/**
	 * Held as a String, so the answer is kept as text rather than as an option number.
	 */
	private String answer;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getResultid() {
		return resultid;
	}
	public void setResultid(int resultid) {
		this.resultid = resultid;
	}
	public int getQuestId() {
		return questId;
	}
	public void setQuestId(int questId) {
		this.questId = questId;
	}
	public String getAnswer() {
		return answer;
	}
	public void setAnswer(String answer) {
		this.answer = answer;
	}
}
