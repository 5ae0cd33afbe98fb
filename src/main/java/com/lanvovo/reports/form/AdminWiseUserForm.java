/*
 * Empty Struts form bean with no fields beyond ActionForm's.
 */
package com.lanvovo.reports.form;

import org.apache.struts.action.ActionForm;

public class AdminWiseUserForm extends ActionForm {
	private static final long serialVersionUID = -7396121891571281123L;
}
