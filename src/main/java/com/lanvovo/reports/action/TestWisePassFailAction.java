/*
 * Tallies pass and fail results for every test the logged-in company has given and passes the
 * tallies to the view as UserResult. Each test entry carries a combined id that is split on the
 * tilde into an exam id and a test id, and these go to getResultByExam with filter 0. Every
 * returned result is counted as a pass or a fail by its remark, and one TestPassFailDTO per test
 * holds the test name and both counts.
 */
package com.lanvovo.reports.action;

import com.lanvovo.reports.dao.ReportDAO;
import com.lanvovo.reports.dao.impl.ReportImplementor;
import com.lanvovo.reports.dto.TestPassFailDTO;
import com.lanvovo.reports.dto.UserResultDTO;
import com.lanvovo.test.settest.dto.QuestionPaperDTO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This  Action class is used to show pass Fail Details.
 * 
 * 
 */



public class TestWisePassFailAction extends Action 
{
	/* (non-Javadoc)
	 * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception 
	{
		int companyid=(Integer)request.getSession().getAttribute("CompanyId");
		ReportImplementor implReport=new ReportImplementor();
		List<?> listTest=implReport.getGivenTest(companyid);

		//create pass fail DTO .
		List<TestPassFailDTO> list=new ArrayList<TestPassFailDTO>();
		Iterator<?> itr1=listTest.iterator();
		while(itr1.hasNext())
		{
			QuestionPaperDTO dto=(QuestionPaperDTO)itr1.next();
			ReportImplementor reportImpl=new ReportImplementor();
			// getTestId() holds examId~testId, so 12~45 passes 45 as the test id and 12 as the
			// exam id, the same split ReportAction uses. The returned list must be non-null, and
			// the cast of its iterator to UserResultDTO is unchecked.
			List<?> lst=new ReportDAO().getResultByExam(dto.getTestId().substring(dto.getTestId().indexOf("~")+1), dto.getTestId().substring(0, dto.getTestId().indexOf("~")), "0");

			//get result list.
			Iterator<UserResultDTO> itr=(Iterator<UserResultDTO>)lst.iterator();
			// Both counters are reset for each test, so one test's tallies never carry into the
			// next.
			int passcount=0;
			int failcount=0;
			while (itr.hasNext()) 
			{
				// The remark is compared ignoring case, so PASS and Pass both count as a pass. Any
				// other remark, including an empty one, counts as a fail, and a null remark throws
				// NullPointerException.
				UserResultDTO userresultdto= itr.next();

				//check if status of test is pass.
				if (userresultdto.getRemark().equalsIgnoreCase("pass")) 
				{
					passcount++;
				} 
				else 
				{
					failcount++;
				}
			}
			TestPassFailDTO testPassFailDTO=new TestPassFailDTO();
			testPassFailDTO.setFailCount(failcount);
			testPassFailDTO.setPassCount(passcount);
			testPassFailDTO.setTestName(dto.getTestName());

			//update pass fail obj.
			list.add(testPassFailDTO);
		}
		request.setAttribute("UserResult", list);
		return mapping.findForward("success");
	}
}
