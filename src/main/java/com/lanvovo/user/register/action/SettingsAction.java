/*
 * Serves the result settings page of the company held in the session. On every request it reads
 * that company's settings through SettingsDAO and forwards to success. When operation is save, it
 * first stores the posted form.
 */
package com.lanvovo.user.register.action;

import com.lanvovo.user.register.dao.impl.SettingsDAO;
import com.lanvovo.user.register.form.SettingForm;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * The company's result settings: saves the posted ones (operation "save") and shows the saved ones.
 */
public class SettingsAction extends Action {

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		SettingForm frmObj = (SettingForm) form;
		// Unboxing throws NullPointerException when the session has no CompanyId.
		int companyid = (Integer) request.getSession().getAttribute("CompanyId");
		SettingsDAO settingsDAO = new SettingsDAO();
		if ("save".equals(frmObj.getOperation())) {
			settingsDAO.saveSettings(companyid, frmObj);
		}
		// Runs after any save, so what it reads includes the values just stored.
		settingsDAO.getSettings(companyid, frmObj);
		return mapping.findForward("success");
	}
}
