/*
 * Holds one exm_errorlog row as ErrorLogDAO reads it, with each field filled from the column of
 * the same name.
 */
package com.lanvovo.exception;

/**
 * DTO class for an error log entry.
 */
public class ErrorLogDTO {
	
	private int id;
	private String intype;
	private String actionname;
	private String exceptiontype;
	private String stacktrace;
	/**
	 * This is 0 when the error happened with no UserId in the session, which is how
	 * BaseExceptionHandler logs it.
	 */
	private int userid;
	/**
	 * Kept as text: the database timestamp is read with getString and is not parsed into a date.
	 */
	private String updatedon;
	
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getIntype() {
		return intype;
	}
	public void setIntype(String intype) {
		this.intype = intype;
	}
	public String getActionname() {
		return actionname;
	}
	public void setActionname(String actionname) {
		this.actionname = actionname;
	}
	public String getExceptiontype() {
		return exceptiontype;
	}
	public void setExceptiontype(String exceptiontype) {
		this.exceptiontype = exceptiontype;
	}
	public String getStacktrace() {
		return stacktrace;
	}
	public void setStacktrace(String stacktrace) {
		this.stacktrace = stacktrace;
	}
	public int getUserid() {
		return userid;
	}
	public void setUserid(int userid) {
		this.userid = userid;
	}
	public String getUpdatedon() {
		return updatedon;
	}
	public void setUpdatedon(String updatedon) {
		this.updatedon = updatedon;
	}

}
