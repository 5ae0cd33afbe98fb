/*
 * Struts fills these four strings from request parameters of the same names. They match the first
 * four fields of ImportDataDTO by name, and this form has no company field.
 */
package com.lanvovo.setting.importdata.form;

import org.apache.struts.action.ActionForm;

/**
 * Struts form bean of the import page: host, database and login of the source database.
 */
public class ImportDataForm extends ActionForm {

	private static final long serialVersionUID = 1L;

	/**
	 * This holds only the host. ImportDataImplementor places it between the jdbc prefix and the
	 * fixed port.
	 */
	private String connctionURL;
	private String dbName;
	private String userName;
	private String password;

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
}
