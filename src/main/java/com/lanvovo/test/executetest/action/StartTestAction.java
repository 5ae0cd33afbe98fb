package com.lanvovo.test.executetest.action;

import com.lanvovo.practice.dao.PracticeDAO;
import com.lanvovo.test.executetest.common.UtilTest;
import com.lanvovo.test.executetest.dao.impl.ExecuteTestImplementor;
import com.lanvovo.test.scheduletest.dao.ExamDAO;
import com.lanvovo.test.scheduletest.dto.ExamListDTO;
import com.lanvovo.user.register.dto.CandidateDTO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Starts a test for the candidate in the session: keeps in the session what TestQuestionAction reads
 * (StartSeconds, TotalTime, utilTestObj, TestId, ExamId and, for a public exam, publicexam) and goes
 * on to the first question.
 */
public class StartTestAction extends Action
{
	/**
	 * A scheduled test comes with the parameters examId and testId; a public exam with its URL as
	 * the parameter publicexam, and is scheduled for the candidate first.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception
	{
		HttpSession session = request.getSession();
		ExecuteTestImplementor executetestImpl = new ExecuteTestImplementor();
		String examId = request.getParameter("examId");
		String testId = request.getParameter("testId");
		String publicURL = request.getParameter("publicexam");
		if(publicURL == null)
		{
			session.removeAttribute("publicexam");
		}
		else
		{
			ExamDAO examDAO = new ExamDAO();
			ExamListDTO examDTO = examDAO.getExamDetailsByExamURL(publicURL);
			examId = examDTO.getExamId();
			testId = examDTO.getTestID();
			int userid = ((CandidateDTO)session.getAttribute("User")).getUserId();
			int companyid = executetestImpl.getTestInfo(testId).getCompanyId();
			if(!examDAO.checkIsExamScheduled(userid, testId, examId, companyid))
			{
				examDAO.savePublicExamForUser(userid, testId, examId, companyid);
			}
			session.setAttribute("publicexam", publicURL);
		}
		UtilTest utilTest = new PracticeDAO().getUtilTestDetails(examId, testId, 0);
		// The first question is shown now, so it belongs in the preview list.
		utilTest.mapAns.get(String.valueOf(utilTest.idArray[0])).setView(true);
		session.setAttribute("utilTestObj", utilTest);
		session.setAttribute("TestId", testId);
		session.setAttribute("ExamId", examId);
		session.setAttribute("StartSeconds", System.currentTimeMillis()/1000);
		// The paper's duration is in minutes.
		session.setAttribute("TotalTime", executetestImpl.getTime(testId)*60);
		return mapping.findForward("success");
	}
}
