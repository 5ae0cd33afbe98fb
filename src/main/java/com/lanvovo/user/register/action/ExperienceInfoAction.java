/*
 * Handles a candidate's work-experience form and forwards to a result page. The form's operation
 * value picks edit, delete or add, and an absent or unknown value falls through to a plain save
 * that also reloads the candidate's experience list. Each path copies form fields into one
 * ExperienceInfoDTO, attaches the CandidateDTO kept in the session under "User", and hands the DTO
 * to ExperienceInfoImplementor. A request parameter named "skip" bypasses all of this.
 */
package com.lanvovo.user.register.action;

import com.lanvovo.user.register.dao.impl.ExperienceInfoImplementor;
import com.lanvovo.user.register.dto.CandidateDTO;
import com.lanvovo.user.register.dto.ExperienceInfoDTO;
import com.lanvovo.user.register.form.ExperienceInfoForm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ExperienceInfoAction extends Action {
    // Check which behaviour to perform on page
	enum OPTIONS{ADD,EDIT,DELETE;
		/**
		 * Matching ignores case, so "edit" and "Edit" both give EDIT. A null name throws
		 * NullPointerException and an unknown name throws IllegalArgumentException. Both are
		 * caught and turned into null, which sends the caller to its default save branch.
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
            HttpServletResponse response)
            throws Exception {

        ExperienceInfoDTO experienceInfodto = new ExperienceInfoDTO();
        ExperienceInfoImplementor experienceInfoImpl = new ExperienceInfoImplementor();

        // Only the EDIT path and the default save path can leave this at "error", when their DAO
        // call returns false.
        String result = "error";

        String opr = request.getParameter("operation"); 
        // This checks the raw request parameter, not the form's operation field, and forwards to
        // "success1" without reading the form or the session.
        if ("skip".equals(opr)) {
            result = "success1";
        } else {
            ExperienceInfoForm frmObj = (ExperienceInfoForm) form;
            // The session candidate becomes the owner on every DTO built below. It is not checked
            // for null here.
            CandidateDTO candidatedto = (CandidateDTO) request.getSession().getAttribute("User");
            
            OPTIONS option = OPTIONS.get(frmObj.getOperation());
            
            if (option == OPTIONS.EDIT) {
                // EDIT, DELETE and ADD set "var" to "2". The default save path never sets it.
                request.setAttribute("var", "2");
                experienceInfodto.setExperienceId(frmObj.getExperienceId());
                experienceInfodto.setCandidateDTO(candidatedto);
                experienceInfodto.setCompanyName(frmObj.getCompanyName());
                experienceInfodto.setDescription(frmObj.getDescription());
                // The month is parsed as an abbreviation in the JVM's default locale, for example
                // "05-Mar-2020" in an English locale. Text that does not match throws
                // ParseException out of execute, so the edit is never attempted.
                SimpleDateFormat smpDate = new SimpleDateFormat("dd-MMM-yyyy");
                Date stDate = smpDate.parse(frmObj.getFromDate());
                Date enDate = smpDate.parse(frmObj.getToDate());
                experienceInfodto.setFromDate(stDate);
                experienceInfodto.setToDate(enDate);
                if (experienceInfoImpl.editExperience(experienceInfodto)) {

                    result = "success1";
                }
            } else if (option == OPTIONS.DELETE) {
                experienceInfodto.setExperienceId(frmObj.getExperienceId());
                experienceInfodto.setCandidateDTO(candidatedto);
                // Only the id and owner are set for a delete. The returned flag does not change
                // routing, because both outcomes forward to "success1".
                boolean flag = experienceInfoImpl.deleteExperience(experienceInfodto);
                if (flag) {
                    result = "success1";
                } else {
                    result = "success1";
                }
                request.setAttribute("var", "2");
            } else if (option == OPTIONS.ADD) {

                request.setAttribute("var", "2");

                experienceInfodto.setCompanyName(frmObj.getCompanyName());
                experienceInfodto.setDescription(frmObj.getDescription());

                SimpleDateFormat smpDate = new SimpleDateFormat("dd-MMM-yyyy");

                Date stDate = smpDate.parse(frmObj.getFromDate());
                Date enDate = smpDate.parse(frmObj.getToDate());

                experienceInfodto.setFromDate(stDate);
                experienceInfodto.setToDate(enDate);
                // The session's "UserId" is read through toString and parsed as an integer. If
                // that attribute is missing, a NullPointerException is thrown before save runs.
                Integer userID = Integer.parseInt(request.getSession().getAttribute("UserId").toString());
                experienceInfodto.setCandidateDTO(candidatedto);
                // As with delete, both a failed and a successful save forward to "success1".
                if (experienceInfoImpl.save(experienceInfodto)) {
                    result = "success1";
                } else {
                    result = "success1";
                }

            } 
            // Save the experience and reload the candidate's experience list
            else {
                experienceInfodto.setCompanyName(frmObj.getCompanyName());
                experienceInfodto.setDescription(frmObj.getDescription());

                SimpleDateFormat smpDate = new SimpleDateFormat("dd-MMM-yyyy");
                Date stDate = smpDate.parse(frmObj.getFromDate());
                Date enDate = smpDate.parse(frmObj.getToDate());

                experienceInfodto.setFromDate(stDate);
                experienceInfodto.setToDate(enDate);
                int userid = Integer.parseInt(request.getSession().getAttribute("UserId").toString());
                experienceInfodto.setCandidateDTO(candidatedto);
                boolean isSaved = experienceInfoImpl.save(experienceInfodto);
                if (isSaved) {
                    // The form fields are cleared only after a successful save, so the redisplayed
                    // form is empty. After a failed save the user's input is kept.
                    frmObj.setCompanyName(null);
                    frmObj.setDescription(null);
                    frmObj.setFromDate(null);
                    frmObj.setToDate(null);
                    // The refreshed list is looked up by the session "UserId", not by the
                    // CandidateDTO attached above.
                    List<?> Candlist = experienceInfoImpl.getExpRecord(userid);
                    request.setAttribute("CandExpList", Candlist);
                    result = "success";
                    request.setAttribute("msg", "success");

                } else {
                    // After this message the result stays "error".
                    request.setAttribute("msg", "Experience Details Can Not Be Insert Successfully");
                }
            }
        }

        return mapping.findForward(result);
    }
}
