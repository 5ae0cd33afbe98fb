/*
 * Struts form bean that carries the subject fields between the subject pages and the actions.
 * These fields are the subject id and name, the requested operation, the start page as text, the
 * topic-redirect flag, the company id and the search keyword. The actions parse startPage
 * themselves and fall back to page 1 on bad input. SubjectAction matches operation without regard
 * to case.
 */
package com.lanvovo.questionbank.subject.form;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class SubjectForm extends ActionForm {
	private static final long serialVersionUID = 1L;
	private int subjectId;
	private String subjectName;
	private String operation;
	private String startPage;
	private boolean topicRedirect;
	private int companyId;
	/**
	 * Starts as an empty string rather than null, so a keyword is always passed to the listing
	 * even when none was submitted.
	 */
	private String searchKeyword = "";

	public int getCompanyId() {
		return companyId;
	}
	public void setCompanyId(int companyId) {
		this.companyId = companyId;
	}
	public boolean isTopicRedirect() {
		return topicRedirect;
	}
	public void setTopicRedirect(boolean topicRedirect) {
		this.topicRedirect = topicRedirect;
	}
	public String getStartPage() {
		return startPage;
	}
	public void setStartPage(String startPage) {
		this.startPage = startPage;
	}
	public int getSubjectId() {
		return subjectId;
	}
	public void setSubjectId(int subjectId) {
		this.subjectId = subjectId;
	}
	public String getSubjectName() {
		return subjectName;
	}
	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}
	public String getOperation() {
		return operation;
	}
	public void setOperation(String operation) {
		this.operation = operation;
	}
	/**
	 * Clears only the subject name. Every other field keeps its value. Struts calls this before
	 * filling the form from a request, and SubjectAction calls it after an add or edit.
	 */
	public void reset(ActionMapping mapping, HttpServletRequest request) 
	{
		setSubjectName("");
	       super.reset(mapping, request);
	}
	public String getSearchKeyword() {
		return searchKeyword;
	}
	public void setSearchKeyword(String searchKeyword) {
		this.searchKeyword = searchKeyword;
	}
	
	
	
	
}
