/*
 * Struts form bean holding a single int profile flag, read by UserProfileRequiredAction when it
 * updates a company record.
 */
package com.lanvovo.company.register.form;

import org.apache.struts.action.ActionForm;

/**form value for the DAO operation.
 */
public class CompanyForm extends ActionForm {

	private static final long serialVersionUID = -8976946709650279005L;

	private int isprofile;
	
	public int getIsprofile() {
		return this.isprofile;
	}
	public void setIsprofile(int isprofile) {
		this.isprofile = isprofile;
	}
}
