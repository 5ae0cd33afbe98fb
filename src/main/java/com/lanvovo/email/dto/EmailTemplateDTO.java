/*
 * Plain bean carrying one mail template's id, subject, content, from, cc and bcc fields, header,
 * footer and two type strings, all set and read through accessors with no checks.
 */
package com.lanvovo.email.dto;

/**
 * One mail template. Templates are global (no company); callers fetch them by fixed id.
 */
public class EmailTemplateDTO {
	/**
	 * An int, so a template whose id was never set reads as 0.
	 */
	private int id;
	private String mailtype;
	private String mailsubject;
	private String mailcontent;
	private String type;
	private String fromfield;
	/**
	 * cc and bcc are each kept as one string; nothing here splits or validates the addresses.
	 */
	private String ccfield;
	private String bccfield;
	/**
	 * The header and footer are stored apart from mailcontent; this bean never joins them.
	 */
	private String header;
	private String footer;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getMailtype() {
		return mailtype;
	}
	public void setMailtype(String mailtype) {
		this.mailtype = mailtype;
	}
	public String getMailsubject() {
		return mailsubject;
	}
	public void setMailsubject(String mailsubject) {
		this.mailsubject = mailsubject;
	}
	public String getMailcontent() {
		return mailcontent;
	}
	public void setMailcontent(String mailcontent) {
		this.mailcontent = mailcontent;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getFromfield() {
		return fromfield;
	}
	public void setFromfield(String fromfield) {
		this.fromfield = fromfield;
	}
	public String getCcfield() {
		return ccfield;
	}
	public void setCcfield(String ccfield) {
		this.ccfield = ccfield;
	}
	public String getBccfield() {
		return bccfield;
	}
	public void setBccfield(String bccfield) {
		this.bccfield = bccfield;
	}
	public String getHeader() {
		return header;
	}
	public void setHeader(String header) {
		this.header = header;
	}
	public String getFooter() {
		return footer;
	}
	public void setFooter(String footer) {
		this.footer = footer;
	}
}
