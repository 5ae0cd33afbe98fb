/*
 * Binds two String parameters, a paging start and a paper name to search for; both stay null when
 * not sent.
 */
package com.lanvovo.test.settest.form;

import org.apache.struts.action.ActionForm;

/**
 * Form of the question paper search by name.
 */
public class TestSearchForm extends ActionForm {

	private static final long serialVersionUID = 1L;

	private String startPage;
	private String testname;

	public String getStartPage() {
		return startPage;
	}
	public void setStartPage(String startPage) {
		this.startPage = startPage;
	}
	public String getTestname() {
		return testname;
	}
	public void setTestname(String testname) {
		this.testname = testname;
	}
}
