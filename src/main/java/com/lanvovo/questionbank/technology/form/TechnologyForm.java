/*
 * Struts form bean for a technology request, carrying the technology id and name, the requested
 * operation, and the start page for paging.
 */
package com.lanvovo.questionbank.technology.form;

import org.apache.struts.action.ActionForm;

public class TechnologyForm extends ActionForm
{
	private static final long serialVersionUID=1L;
	private int ctechId;
	private String technology;
	private String operation;
	/**
	 * Held as text, as it comes from the request, rather than as a page number.
	 */
	private String startPage;
	
	
	public String getStartPage() {
		return startPage;
	}

	public void setStartPage(String startPage) {
		this.startPage = startPage;
	}

	public String getOperation() {
		return operation;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}


	public int getCtechId() {
		return ctechId;
	}


	public void setCtechId(int ctechId) {
		this.ctechId = ctechId;
	}


	public String getTechnology() {
		return technology;
	}


	public void setTechnology(String technology) {
		this.technology = technology;
	}


	
	


}
