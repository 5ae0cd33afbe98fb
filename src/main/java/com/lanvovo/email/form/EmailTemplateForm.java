/*
 * Struts form bean that carries an email template's fields between the request and action code.
 * Struts fills it through the setters, and the getters expose the values. Its mail fields match
 * the ones EmailTemplateHibernate copies onto a stored template during an edit, and id selects the
 * record.
 */
package com.lanvovo.email.form;

import org.apache.struts.action.ActionForm;

public class EmailTemplateForm extends ActionForm {
	private static final long serialVersionUID = 1L;
	/**
	 * Record key. As a primitive it reads 0 until it is set.
	 */
	private int id;
	private String mailtype;
	private String mailsubject;
	private String mailcontent;
	private String type;
	private String fromfield;
	private String ccfield;
	private String bccfield;
	/**
	 * header and footer are kept apart from mailcontent, and each is stored as its own template
	 * field on edit.
	 */
	private String header;
	private String footer;
	/**
	 * operation and startPage have no matching field in the template edit, and they stay null
	 * until a request supplies them.
	 */
	private String operation;
	private String startPage;

	public int getId() 
	{
		return id;
	}

	
	public void setId(int id) 
	{
		this.id = id;
	}

	
	public String getMailtype() 
	{
		return mailtype;
	}

	
	public void setMailtype(String mailtype) 
	{
		this.mailtype = mailtype;
	}

	
	public String getMailsubject() 
	{
		return mailsubject;
	}

	
	public void setMailsubject(String mailsubject)
	{
		this.mailsubject = mailsubject;
	}

	
	public String getMailcontent() 
	{
		return mailcontent;
	}

	
	public void setMailcontent(String mailcontent) 
	{
		this.mailcontent = mailcontent;
	}

	
	public String getType() 
	{
		return type;
	}

	
	public void setType(String type) 
	{
		this.type = type;
	}

	
	public String getFromfield() 
	{
		return fromfield;
	}

	
	public void setFromfield(String fromfield) 
	{
		this.fromfield = fromfield;
	}

	
	public String getCcfield() 
	{
		return ccfield;
	}

	
	public void setCcfield(String ccfield) 
	{
		this.ccfield = ccfield;
	}

	
	public String getBccfield() 
	{
		return bccfield;
	}

	
	public void setBccfield(String bccfield) 
	{
		this.bccfield = bccfield;
	}

	
	public String getHeader() 
	{
		return header;
	}

	
	public void setHeader(String header) 
	{
		this.header = header;
	}

	
	public String getFooter() 
	{
		return footer;
	}

	
	public void setFooter(String footer) 
	{
		this.footer = footer;
	}

	
	public String getOperation() {
		return operation;
	}

	
	public void setOperation(String operation) 
	{
		this.operation = operation;
	}

	
	public String getStartPage() {
		return startPage;
	}

	
	public void setStartPage(String startPage) {
		this.startPage = startPage;
	}

}
