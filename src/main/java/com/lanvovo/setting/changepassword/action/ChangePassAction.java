/*
 * Changes the logged-in user's password: both passwords from ChangePassForm are Blowfish-encrypted
 * into a ChangePassDTO, the user id is read from the session object for the form's role, and
 * ChangePassImplementor checks and updates the password. The role also picks the forward name and
 * the message stored in the request attribute "result".
 */
package com.lanvovo.setting.changepassword.action;

import com.lanvovo.common.security.EncryptionManager;
import com.lanvovo.setting.changepassword.dao.impl.ChangePassImplementor;
import com.lanvovo.setting.changepassword.dto.ChangePassDTO;
import com.lanvovo.setting.changepassword.form.ChangePassForm;
import com.lanvovo.user.register.dto.CandidateDTO;
import com.lanvovo.user.register.dto.RegisterDTO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Change Password Action Form Class - Contains action for change password form
 */

public class ChangePassAction extends Action {

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		ChangePassForm changeObj = (ChangePassForm) form;
		ChangePassDTO changedtoObj = new ChangePassDTO();
		ChangePassImplementor impl = new ChangePassImplementor();
		String result = "";
		
		// The stored password is compared against this encrypted value, so both passwords must go
		// through the same encryptBlowfish call.
		changedtoObj.setCurrentPassword(EncryptionManager
				.encryptBlowfish(changeObj.getCurrentPassword()));
		
		changedtoObj.setNewPassword(EncryptionManager.encryptBlowfish(changeObj
				.getNewPassword()));

		if (changeObj.getUserrole().equals("User")) {

			
			// getSession(false) returns null when no session exists, so this path needs a
			// logged-in session holding a CandidateDTO under "User".
			CandidateDTO candto = (CandidateDTO) request.getSession(false)
					.getAttribute("User");
			changedtoObj.setUserId(candto.getUserId());
			if (impl.changeUserPassword(changedtoObj)) {
				result = "usersuccess";
				request.setAttribute("result", "Password Changed Successfully");
			} else {
				result = "usererror";
				request.setAttribute("result",
						"Error: Password Could not be Changed");
			}
		} else if (changeObj.getUserrole().equals("Admin")) {

			RegisterDTO robj = (RegisterDTO) request.getSession(false)
					.getAttribute("Admin");
			changedtoObj.setUserId(robj.getUserId());
			if (impl.changeAdminPassword(changedtoObj)) {
				result = "success";
				request.setAttribute("result", "Password Changed Successfully");
			} else {
				result = "error";
				request.setAttribute("result",
						"Error: Password Could not be Changed");
			}
		}
		else if (changeObj.getUserrole().equals("SuperAdmin")) {

			// SuperAdmin uses the same "Admin" session attribute and the same admin update as
			// Admin; only the forward names differ.
			RegisterDTO robj = (RegisterDTO) request.getSession(false)
					.getAttribute("Admin");
			changedtoObj.setUserId(robj.getUserId());
			if (impl.changeAdminPassword(changedtoObj)) {
				result = "superAdminPasswordChangeSuccess";
				request.setAttribute("result", "Password Changed Successfully");
			} else {
				result = "superAdminPasswordChangeError";
				request.setAttribute("result",
						"Error: Password Could not be Changed");
			}
		}
		// A role other than User, Admin or SuperAdmin leaves result empty and sets no message
		// before this lookup.
		return mapping.findForward(result);
	}
}
