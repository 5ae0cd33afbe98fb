package com.lanvovo.reports.form;

import org.apache.struts.action.ActionForm;

/**
 * Form carrying the company chosen on the company-wise user report.
 */
public class CompanyWiseUsersForm extends ActionForm {

	private static final long serialVersionUID = 1L;

	private int companyId;

	public int getCompanyId() {
		return companyId;
	}
	public void setCompanyId(int companyId) {
		this.companyId = companyId;
	}
}
