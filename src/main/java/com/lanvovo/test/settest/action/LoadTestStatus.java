package com.lanvovo.test.settest.action;

import com.lanvovo.test.scheduletest.dao.ExamDAO;
import com.lanvovo.test.scheduletest.dto.ExamListDTO;
import com.lanvovo.user.register.dto.CandidateDTO;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This class loads the list of exams given by the logged in candidate
 *  
 */
public class LoadTestStatus extends Action {

	/**
	 * @param mapping: the ActionMapping used to select this instance
	 * @param form: the optional ActionForm bean for this request
	 * @param request: the HTTP Request we are processing
	 * @param response: the HTTP Response we are processing
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		String msg = "gtest";
		CandidateDTO Candidate = (CandidateDTO) request.getSession().getAttribute("User");

		ExamDAO examDAO = new ExamDAO();
		ArrayList<ExamListDTO> testlstObj = examDAO.getUserGivenExams(Candidate.getUserId());

		// Set Attributes
		request.setAttribute("TestList", testlstObj);

		return mapping.findForward(msg);
	}

}
