/*
 * Struts fills the fields from request parameters of the same names. The int ids stay 0 when a
 * parameter is absent. Before that population, the reset override clears the question text, hint,
 * MCQ flag, answer and options, so a reused instance never carries those values into the next
 * submit.
 */
package com.lanvovo.questionbank.question.form;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * Struts form bean for the question page. op starts as "" because ShowQuestion compares it with
 * "" on every request; op and message carry the saved/edited/deleted message across the redirect
 * ShowQuestion sends after a change.
 */
public class QuestionForm extends ActionForm {
	private static final long serialVersionUID = 1L;
	/**
	 * Like levelid, topicid and subjectId, this is an int that stays 0 when the request does not
	 * carry it.
	 */
	private int questionid;
	private String question;
	private String questionHint;
	private int levelid;
	private int topicid;
	private int subjectId;
	/**
	 * This is an int flag rather than a boolean. reset puts it back to 0.
	 */
	private int showAsMCQ;
	/**
	 * This is a plain string, not checked against the option fields. reset sets it to "" rather
	 * than null.
	 */
	private String answer;
	/**
	 * The seven option fields all become "" in reset, so a submit that carries only some options
	 * leaves the others empty rather than holding older text.
	 */
	private String optionA;
	private String optionB;
	private String optionC;
	private String optionD;
	private String optionE;
	private String optionF;
	private String optionG;
	/**
	 * reset leaves this untouched, so it keeps its value across requests unless a parameter
	 * replaces it.
	 */
	private String operation;
	/**
	 * reset does not clear this either, so a paging position survives a submit that omits it.
	 */
	private String startPage;
	private String op = "";
	/**
	 * This stays null until it is set. reset keeps it so that the text survives a redirect.
	 */
	private String message;

	public int getQuestionid() {
		return questionid;
	}
	public void setQuestionid(int questionid) {
		this.questionid = questionid;
	}
	public String getQuestion() {
		return question;
	}
	public void setQuestion(String question) {
		this.question = question;
	}
	public String getQuestionHint() {
		return questionHint;
	}
	public void setQuestionHint(String questionHint) {
		this.questionHint = questionHint;
	}
	public int getLevelid() {
		return levelid;
	}
	public void setLevelid(int levelid) {
		this.levelid = levelid;
	}
	public int getTopicid() {
		return topicid;
	}
	public void setTopicid(int topicid) {
		this.topicid = topicid;
	}
	public int getSubjectId() {
		return subjectId;
	}
	public void setSubjectId(int subjectId) {
		this.subjectId = subjectId;
	}
	public int getShowAsMCQ() {
		return showAsMCQ;
	}
	public void setShowAsMCQ(int showAsMCQ) {
		this.showAsMCQ = showAsMCQ;
	}
	public String getAnswer() {
		return answer;
	}
	public void setAnswer(String answer) {
		this.answer = answer;
	}
	public String getOptionA() {
		return optionA;
	}
	public void setOptionA(String optionA) {
		this.optionA = optionA;
	}
	public String getOptionB() {
		return optionB;
	}
	public void setOptionB(String optionB) {
		this.optionB = optionB;
	}
	public String getOptionC() {
		return optionC;
	}
	public void setOptionC(String optionC) {
		this.optionC = optionC;
	}
	public String getOptionD() {
		return optionD;
	}
	public void setOptionD(String optionD) {
		this.optionD = optionD;
	}
	public String getOptionE() {
		return optionE;
	}
	public void setOptionE(String optionE) {
		this.optionE = optionE;
	}
	public String getOptionF() {
		return optionF;
	}
	public void setOptionF(String optionF) {
		this.optionF = optionF;
	}
	public String getOptionG() {
		return optionG;
	}
	public void setOptionG(String optionG) {
		this.optionG = optionG;
	}
	public String getOperation() {
		return operation;
	}
	public void setOperation(String operation) {
		this.operation = operation;
	}
	public String getStartPage() {
		return startPage;
	}
	public void setStartPage(String startPage) {
		this.startPage = startPage;
	}
	public String getOp() {
		return op;
	}
	public void setOp(String op) {
		this.op = op;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	/**
	 * Clears the entry fields of the question dialog only. operation, op, message, topicid,
	 * subjectId and startPage are kept: ShowQuestion reads them again after its redirect.
	 */
	public void reset(ActionMapping mapping, HttpServletRequest request)
	{
		// Struts calls reset before it copies request parameters, so every value set here is
		// overwritten by any parameter that is present.
		setQuestion("");
		setQuestionHint("");
		setShowAsMCQ(0);
		setAnswer("");
		setOptionA("");
		setOptionB("");
		setOptionC("");
		setOptionD("");
		setOptionE("");
		setOptionF("");
		setOptionG("");
		// ActionForm's own reset does nothing, so calling it last adds no step.
		super.reset(mapping, request);
	}
}
