/*
 * Turns one post of the academic info form into a save, edit or delete of a qualification for the
 * candidate stored in the session. The action copies the form into an AcademicInfoDTO and attaches
 * the session's User. It picks the operation through OPTIONS.get and calls the matching
 * AcademicInfoImplementor method. It then forwards by name: success, success1 or error.
 */
package com.lanvovo.user.register.action;

import com.lanvovo.user.register.dao.impl.AcademicInfoImplementor;
import com.lanvovo.user.register.dto.AcademicInfoDTO;
import com.lanvovo.user.register.dto.CandidateDTO;
import com.lanvovo.user.register.form.AcademicInfoForm;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * The action of a candidate's academic info: saves a qualification in the profile steps
 * ("success"), and adds, edits or deletes one from the profile page ("success1").
 */
public class AcademicInfoAction extends Action {

	/**
	 * The operations the form may name. Anything other than these three saves a new record.
	 */
	enum OPTIONS{ADD,EDIT,DELETE;
		/**
		 * Matches case-insensitively, so edit, Edit and EDIT all give EDIT. A null name fails in
		 * toUpperCase, and an unknown name fails in valueOf. Both failures are caught and give
		 * null.
		 */
		public static OPTIONS get(String name) {
			try {
				return valueOf(name.toUpperCase());
			}
			catch (Exception ex) {
				return null;
			}
		}
	};

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		AcademicInfoForm frmObj = (AcademicInfoForm) form;
		AcademicInfoDTO academicInfodto = new AcademicInfoDTO();
		AcademicInfoImplementor academicInfoImpl = new AcademicInfoImplementor();
		// Stays error when the chosen DAO call returns false.
		String result = "error";

		academicInfodto.setAcademicId(frmObj.getAcademicId());
		academicInfodto.setQualification(frmObj.getQualification());
		academicInfodto.setUniversity(frmObj.getUniversity());
		academicInfodto.setPassingYear(frmObj.getPassingYear());
		academicInfodto.setPercentage(frmObj.getPercentage());
		// Ties the record to the logged-in candidate. With no User in the session this is null.
		academicInfodto.setCandidateDTO((CandidateDTO) request.getSession().getAttribute("User"));

		OPTIONS option = OPTIONS.get(frmObj.getOperation());
		if (option == OPTIONS.EDIT) {
			if (academicInfoImpl.editAcademics(academicInfodto)) {
				result = "success1";
			}
		} else if (option == OPTIONS.DELETE) {
			if (academicInfoImpl.deleteAcademics(academicInfodto)) {
				result = "success1";
			}
		} else if (academicInfoImpl.save(academicInfodto)) {
			result = option == OPTIONS.ADD ? "success1" : "success";
		} else {
			// Only a failed save sets this message. A failed edit or delete forwards to error
			// without one.
			request.setAttribute("msg", "Academic Details Can Not Be Insert Successfully");
		}
		return mapping.findForward(result);
	}
}
