package com.lanvovo.user.register.dto;

/**
 * An address invited to register with a company. status is 1 when invited and 0 once updated.
 */
public class UnregisteredUsersDTO {

	private int id;
	private String emailId;
	private Integer status;
	private int companyId;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getEmailId() {
		return emailId;
	}

	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public int getCompanyId() {
		return companyId;
	}

	public void setCompanyId(int companyId) {
		this.companyId = companyId;
	}
}
