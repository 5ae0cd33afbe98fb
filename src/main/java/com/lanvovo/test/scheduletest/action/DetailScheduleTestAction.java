/*
 * Lists, one page at a time, the email addresses of users scheduled for a test between two dates
 * in the session's company. execute reads the page number and parses the form's start and end
 * dates. It fetches the full schedule list only to count it, then fetches one page using that
 * count and looks up each user's email. The list, test name, dates and paging bean go into the
 * request for the success view.
 */
package com.lanvovo.test.scheduletest.action;

import com.lanvovo.common.util.PagingBean;
import com.lanvovo.test.scheduletest.dao.impl.ScheduleTestImplementor;
import com.lanvovo.test.scheduletest.dto.TestScheduleDTO;
import com.lanvovo.test.scheduletest.form.ScheduleDetailForm;
import com.lanvovo.test.settest.dao.impl.QuestionPaperImplementor;
import com.lanvovo.test.settest.dto.QuestionPaperDTO;
import com.lanvovo.user.register.dao.impl.CandidateImpl;
import com.lanvovo.user.register.dto.CandidateDTO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class DetailScheduleTestAction extends Action { 
	 
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		// CompanyId must be in the session: the cast unboxes it, so a missing attribute throws
		// NullPointerException before anything else runs.
		int companyid = (Integer) request.getSession().getAttribute("CompanyId");
		ScheduleDetailForm schTestForm = (ScheduleDetailForm) form;
		SimpleDateFormat smpDate = new SimpleDateFormat("dd-MMM-yyyy"); 
		
		PagingBean pagingBean = null;
		try {
			// A non-empty spage parameter wins over the page already in the form, and with
			// neither, page 1 is used. A non-numeric page makes parseInt throw and the catch falls
			// back to page 1, so spage=abc gives PagingBean(1).
			if (request.getParameter("spage") != null && !request.getParameter("spage").equals("") )
				schTestForm.setStartPage(request.getParameter("spage"));
			else if (null == schTestForm.getStartPage() || "".equals(schTestForm.getStartPage()))
				schTestForm.setStartPage("1");

			pagingBean = new PagingBean(Integer.parseInt(schTestForm.getStartPage()));
		} catch (Exception e) {
			pagingBean = new PagingBean(1);
		} 
		// Dates must match dd-MMM-yyyy, such as 05-Mar-2020; any other shape throws ParseException
		// out of execute.
		Date stDate=smpDate.parse(schTestForm.getStartDate());
		Date enDate=smpDate.parse(schTestForm.getEndDate());
		
		
		
		ScheduleTestImplementor schImpl=new ScheduleTestImplementor();
		// The unpaged query runs only for its size, which the paged query below takes as the total
		// record count.
		List<?> schUserList1 = schImpl.getSchduleTestUserList(schTestForm.getTestId(), stDate, enDate,companyid);
		int totalrecord=schUserList1.size();
		List<?> schUserList = schImpl.getSchduleTestUserList(pagingBean,totalrecord, schTestForm.getTestId(), stDate, enDate,companyid);
		
		// With a null page list no request attributes are set, and the success view is still
		// returned.
		if(schUserList!=null){
		List<CandidateDTO> CandidateList=new ArrayList<CandidateDTO>();
		Iterator<?> itr=schUserList.iterator();
		// A NullPointerException while building the list, such as from a null element or a failed
		// email lookup, sends the user to the failure view instead.
		try{
		while(itr.hasNext()){
			  TestScheduleDTO tstSchDTO=(TestScheduleDTO)itr.next();
			  CandidateDTO candidateDTO =new CandidateDTO();
			  CandidateImpl candidateImpl=new CandidateImpl();
			  // Only the email is copied into each CandidateDTO, with one lookup per scheduled
			  // user.
			  candidateDTO.setEmail(candidateImpl.getEmail(tstSchDTO.getUserId()));
			  CandidateList.add(candidateDTO);
		}
		}catch(NullPointerException ne){
			return mapping.findForward("failure");
		}
		
		QuestionPaperImplementor qpImpl = new QuestionPaperImplementor();
		QuestionPaperDTO qpDTO = qpImpl.getTest(schTestForm.getTestId());
		request.setAttribute("TestName", qpDTO.getTestName());
		request.setAttribute("StartDate", schTestForm.getStartDate());
		request.setAttribute("EndDate", schTestForm.getEndDate());
		request.setAttribute("CandidateList", CandidateList);
		request.setAttribute("pagingBean", pagingBean);
		request.setAttribute("SearchCriteriaTypes", "LIST");
		}
		return mapping.findForward("success");
	}
}
