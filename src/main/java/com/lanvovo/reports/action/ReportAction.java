/*
 * Serves two test-report views from one form, chosen by request values. The operation value user
 * loads one user's test history and the company user list. The parameter op=test loads the results
 * of one exam, filtered by result category. A click parameter returns testlinkclick before either
 * branch runs. Paging comes from spage or the form's startPage, defaulting to page 1, and is put
 * in the request with today's date string. The forward stays error when neither branch runs.
 */
package com.lanvovo.reports.action;

import com.lanvovo.common.util.PagingBean;
import com.lanvovo.questionbank.level.dao.impl.LevelImplementor;
import com.lanvovo.reports.dao.ReportDAO;
import com.lanvovo.reports.dao.impl.ReportImplementor;
import com.lanvovo.reports.dto.UserResultDTO;
import com.lanvovo.reports.form.ReportForm;
import com.lanvovo.test.settest.dto.QuestionPaperDTO;
import com.lanvovo.user.register.dao.impl.CandidateImpl;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionRedirect;

public class ReportAction extends Action {

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		ReportForm frmObj=(ReportForm)form;
		ReportImplementor reportImpl = new ReportImplementor();
		QuestionPaperDTO queDTO=new QuestionPaperDTO();

		String result="error";
		String examId;
		String filterBy;
		ReportImplementor implReport=new ReportImplementor();

		PagingBean pagingBean=null;
		int companyid=(Integer)request.getSession().getAttribute("CompanyId");
		try {
			// Page precedence is a non-empty spage, then the form's existing startPage, then 1. A
			// non-numeric value makes parseInt throw inside the try, which leaves pagingBean null.
			if(request.getParameter("spage")!=null && !request.getParameter("spage").equals(""))
			{
				frmObj.setStartPage(request.getParameter("spage"));
			}
			else {
				if(null==frmObj.getStartPage() ||"".equals(frmObj.getStartPage()))
				frmObj.setStartPage("1");
			}
			pagingBean = new PagingBean(Integer.parseInt(frmObj.getStartPage()));

		} catch (Exception e) {}


		// This path returns before the report branches, so pagingBean, SearchCriteriaTypes and
		// Date are not set on it.
		if(request.getParameter("click")!=null)
		{
			result="testlinkclick";
			return mapping.findForward(result);
		}
		//called when clik on User empty overview link shows user names
		if(frmObj.getOperation()!=null && frmObj.getOperation().equals("user"))
		{
			frmObj.setOperation("");
			result="usersuccess";
			List<?> UserTestlst=implReport.getUserTestList(pagingBean,frmObj.getUserId());
			// size() is called on the returned list directly. An empty list sets unAttempted
			// instead of UserWiseResult.
			if(UserTestlst.size()>0)
				request.setAttribute("UserWiseResult", UserTestlst);
			else
				request.setAttribute("unAttempted", "User has not attempted any test");

			//user list
			CandidateImpl candidateImpl=new CandidateImpl();

			List<?> userList=candidateImpl.show(companyid);

			request.setAttribute("UserList", userList);
			new ActionRedirect("callUserWiseResult.do?userid="+frmObj.getUserId()+"&startpage="+frmObj.getStartPage()+"");
		}
		//When Test link is seleted,showing test result
		if(request.getParameter("op")!=null && request.getParameter("op").equals("test"))
		{
			// get selected test id
			String testandexamId=request.getParameter("testId");
			// testId is expected as examId~testId; for example, 12~45 gives examId 12 and teestID
			// 45. Without a tilde, indexOf returns -1 and substring throws.
			examId = testandexamId.substring(0, testandexamId.indexOf("~"));
			String teestID = testandexamId.substring(testandexamId.indexOf("~")+1, testandexamId.length());
			// get selected result category
			filterBy=request.getParameter("filterBy")==null?"0":request.getParameter("filterBy");	
		
			ReportDAO reportDAO=new ReportDAO();
			// filterBy defaults to 0 when the parameter is absent. The test id goes first, then
			// the exam id, all as strings.
			List<UserResultDTO> lst1=reportDAO.getResultByExam(teestID,examId,filterBy);
			
			
				queDTO=reportImpl.getTestName(teestID);
				// Only a null list gives the not-attempted message; an empty list still sets
				// TestWiseResult along with the test's name, total marks and level.
				if(lst1!=null){
					LevelImplementor lvlImpl=new LevelImplementor();
					request.setAttribute("TestWiseResult", lst1);
					request.setAttribute("SelectedTest", queDTO.getTestName());  
					request.setAttribute("TotalMark", queDTO.getTotalMarks());
					request.setAttribute("Level",lvlImpl.getLevelName(queDTO.getLevelid()));
				}
				else
					request.setAttribute("SelectedTest", "Test has not attempted any user");

				// Both outcomes of the null check set testsuccess, and if operation was also user,
				// this value replaces usersuccess.
				result="testsuccess";
		 


		}
		request.setAttribute("pagingBean", pagingBean);
		request.setAttribute("SearchCriteriaTypes", "LIST");
		SimpleDateFormat smpDate = new SimpleDateFormat("dd-MMM-yyyy"); 
		Date stDate=new Date();
		request.setAttribute("Date",smpDate.format(stDate));
		return mapping.findForward(result);
	}

}
