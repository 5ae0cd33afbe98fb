package com.lanvovo.setting.importdata.dto;

/**
 * Carries the host, database and login of the database to import from, and the company that the
 * imported candidates join.
 */
public class ImportDataDTO {

	private String connctionURL;
	private String dbName;
	private String userName;
	private String password;
	private Integer companyId;

	public String getConnctionURL() {
		return connctionURL;
	}

	public void setConnctionURL(String connctionURL) {
		this.connctionURL = connctionURL;
	}

	public String getDbName() {
		return dbName;
	}

	public void setDbName(String dbName) {
		this.dbName = dbName;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Integer getCompanyId() {
		return companyId;
	}

	public void setCompanyId(Integer companyId) {
		this.companyId = companyId;
	}
}
