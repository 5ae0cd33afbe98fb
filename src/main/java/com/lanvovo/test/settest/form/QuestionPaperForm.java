/*
 * Serves both the paper list (paging start and search keyword) and the create or edit page (every
 * setting of a paper), with opr and edittestid passed through as plain Strings. Its settings
 * mirror QuestionPaperDTO's, but most names differ in case, so a copy by property name would miss
 * them and each must be mapped by hand.
 */
package com.lanvovo.test.settest.form;

import org.apache.struts.action.ActionForm;

/**
 * Form of the question paper list and of the create/edit question paper page.
 */
public class QuestionPaperForm extends ActionForm {

	/**
	 * ActionForm is serializable; a fixed value keeps stored forms readable across compatible
	 * changes to the class.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Text, so it must be parsed before it can be used as a page number.
	 */
	private String startPage;
	private String searchKeyword;
	private String opr;
	private String edittestid;
	private String testname;
	/**
	 * The seven int settings stay 0 when their parameters are absent, so an entered zero cannot be
	 * told apart from a missing field.
	 */
	private int duration;
	private int noofquestions;
	private int passingmarks;
	private int totalmarks;
	private int negativemarks;
	private int perquestionmarks;
	private int levelid;
	private String comments;
	/**
	 * With duration, levelid and comments, one of the four names that match QuestionPaperDTO
	 * exactly.
	 */
	private String exmURL;

	public String getStartPage() {
		return startPage;
	}
	public void setStartPage(String startPage) {
		this.startPage = startPage;
	}
	public String getSearchKeyword() {
		return searchKeyword;
	}
	public void setSearchKeyword(String searchKeyword) {
		this.searchKeyword = searchKeyword;
	}
	public String getOpr() {
		return opr;
	}
	public void setOpr(String opr) {
		this.opr = opr;
	}
	public String getEdittestid() {
		return edittestid;
	}
	public void setEdittestid(String edittestid) {
		this.edittestid = edittestid;
	}
	public String getTestname() {
		return testname;
	}
	public void setTestname(String testname) {
		this.testname = testname;
	}
	public int getDuration() {
		return duration;
	}
	public void setDuration(int duration) {
		this.duration = duration;
	}
	public int getNoofquestions() {
		return noofquestions;
	}
	public void setNoofquestions(int noofquestions) {
		this.noofquestions = noofquestions;
	}
	public int getPassingmarks() {
		return passingmarks;
	}
	public void setPassingmarks(int passingmarks) {
		this.passingmarks = passingmarks;
	}
	public int getTotalmarks() {
		return totalmarks;
	}
	public void setTotalmarks(int totalmarks) {
		this.totalmarks = totalmarks;
	}
	public int getNegativemarks() {
		return negativemarks;
	}
	public void setNegativemarks(int negativemarks) {
		this.negativemarks = negativemarks;
	}
	public int getPerquestionmarks() {
		return perquestionmarks;
	}
	public void setPerquestionmarks(int perquestionmarks) {
		this.perquestionmarks = perquestionmarks;
	}
	public int getLevelid() {
		return levelid;
	}
	public void setLevelid(int levelid) {
		this.levelid = levelid;
	}
	public String getComments() {
		return comments;
	}
	public void setComments(String comments) {
		this.comments = comments;
	}
	public String getExmURL() {
		return exmURL;
	}
	public void setExmURL(String exmURL) {
		this.exmURL = exmURL;
	}
}
