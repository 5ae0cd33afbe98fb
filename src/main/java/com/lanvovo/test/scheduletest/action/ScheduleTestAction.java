/*
 * Handles the exam schedule screen, where the form's operation picks one of six options or none.
 * Every request first loads the company's groups and the users of the chosen group into the
 * request. ADD and EDIT check the dates, save through ExamDAO, clear the form and redirect to
 * schdultestlist.do. VIEW, SEARCH and SEARCHVALUE fill the request with scheduled and unscheduled
 * users, and any other operation resets the form to LIST. Every path that does not redirect sets
 * testList and SearchCriteriaTypes before forwarding.
 */
package com.lanvovo.test.scheduletest.action;

import com.lanvovo.group.dao.impl.GroupImplementor;
import com.lanvovo.group.dao.impl.UserGroupImplementor;
import com.lanvovo.group.dto.GroupUserListDTO;
import com.lanvovo.test.scheduletest.dao.ExamDAO;
import com.lanvovo.test.scheduletest.dao.impl.ScheduleTestImplementor;
import com.lanvovo.test.scheduletest.dto.ExamListDTO;
import com.lanvovo.test.scheduletest.form.ScheduleTestForm;
import com.lanvovo.test.settest.dao.TestDAO;
import com.lanvovo.test.settest.dto.TestDTO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.validator.routines.DateValidator;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ScheduleTestAction extends Action {

	/**
	 * Maps the operation text to an option regardless of case. A null, empty or unknown name gives
	 * null, which falls to the LIST branch below.
	 */
	enum OPTIONS {
		ADD, EDIT, DELETE, SEARCH, SEARCHVALUE, VIEW;
		public static OPTIONS get(String str) {
			try {
				return OPTIONS.valueOf(str.toUpperCase());
			} catch (Exception ex) {
				return null;
			}
		}
	}
	
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		// Only a successful save sets this to success, and those branches redirect instead, so
		// every forward in this method uses the name nothing.
		String result = "nothing"; 
		ScheduleTestForm stForm = (ScheduleTestForm) form;
		TestDAO testDAO = new TestDAO();
		ExamDAO examDAO = new ExamDAO();
		OPTIONS option = OPTIONS.get(stForm.getOperation());
		int companyid =(Integer) request.getSession().getAttribute("CompanyId");
		
		GroupImplementor groupImpl=new GroupImplementor();
		List groupObj = groupImpl.showGroup(companyid);
		request.setAttribute("groupList", groupObj);
		
		UserGroupImplementor usergroupImpl = new UserGroupImplementor();
		// The users of the form's group go into userList on every request. VIEW, SEARCH and
		// SEARCHVALUE later overwrite it with the unscheduled users.
		List<GroupUserListDTO> groupuserList = usergroupImpl.getUserGroup(stForm.getGroupid(), companyid);
		request.setAttribute("userList", groupuserList);
		try{
		if (option == OPTIONS.ADD || option == OPTIONS.EDIT) {
			DateValidator dv = DateValidator.getInstance();
			SimpleDateFormat df1 = new SimpleDateFormat("dd-MMM-yyyy");
			// compareDates returns 1 when the first date falls on a later day, so a start after
			// the end is refused: 10-Mar-2020 to 01-Mar-2020 fails, while equal dates pass. The
			// null time zone makes the validator use the default one.
			int dtResult = dv.compareDates(df1.parse(stForm.getStartDate()),df1.parse(stForm.getEndDate()), null);
			if (dtResult==1) {
				showFormError(request, stForm, option, testDAO.getTestList(companyid), "Start Date can't be greater than End Date");
				return mapping.findForward(result);
			}
		}
		}catch(Exception e){
			// A missing or badly written date: the form comes back with the error, nothing is saved.
			showFormError(request, stForm, option, testDAO.getTestList(companyid), "Start Date and End Date must be dates (dd-MMM-yyyy)");
			return mapping.findForward(result);
		}
			if (option == OPTIONS.ADD) {
			// saveScheduleTest reports success as a boolean. On false the form comes back with the
			// entered values and an error.
			if (examDAO.saveScheduleTest(companyid, stForm)) {
				result = "success";
				stForm.setExamName("");
				
			} else {
				showFormError(request, stForm, option, testDAO.getTestList(companyid), "The exam schedule could not be saved");
				return mapping.findForward(result);
			}
			// The fields are reset to the LIST defaults before the redirect. Returning null tells
			// Struts not to forward, since sendRedirect has already answered.
			stForm.setOperation("LIST");
			stForm.setExamName("");
			stForm.setExamID(0);
			stForm.setTestId("0");
			stForm.setGroupid(0);
			stForm.setStartDate("");
			stForm.setEndDate("");
			stForm.setPublicURL("");
			response.sendRedirect("schdultestlist.do");
			return null;
		} else if (option == OPTIONS.EDIT) {
			// Follows the same flow as ADD but updates the existing schedule. A failed update
			// comes back in VIEW mode through showFormError.
			if (examDAO.updateScheduleTest(companyid, stForm)) {
				result = "success";
				stForm.setExamName("");
				
			} else {
				showFormError(request, stForm, option, testDAO.getTestList(companyid), "The exam schedule could not be saved");
				return mapping.findForward(result);
			}
			stForm.setOperation("LIST");
			stForm.setExamName("");
			stForm.setExamID(0);
			stForm.setTestId("0");
			stForm.setGroupid(0);
			stForm.setStartDate("");
			stForm.setEndDate("");
			stForm.setPublicURL("");
			response.sendRedirect("schdultestlist.do");
			return null;
		} else if (option == OPTIONS.VIEW) {
			// The exam id is turned into a string for getExamDetails, and the stored name, dates,
			// URL and question order are copied into the form for display.
			ExamListDTO examDetailsDTO = examDAO.getExamDetails(stForm.getExamID()+"", stForm.getTestId());
			stForm.setExamName(examDetailsDTO.getExamName());
			stForm.setStartDate(examDetailsDTO.getStartDate());
			stForm.setEndDate(examDetailsDTO.getEndDate());
			stForm.setPublicURL(examDetailsDTO.getExamUrl());
			stForm.setQuesSequence(examDetailsDTO.getQuestionSequence());
			// Scheduled and unscheduled users are looked up for the same exam, test and group.
			// userList now holds the unscheduled users instead of the whole group.
			List<GroupUserListDTO> sheduledList = examDAO.getscheduledUserList(stForm.getExamID(), stForm.getTestId(),stForm.getGroupid(),companyid);
			List<GroupUserListDTO> unscheduledList = examDAO.getunscheduledUserList(stForm.getExamID(), stForm.getTestId(),stForm.getGroupid(),companyid);
			request.setAttribute("TestId", stForm.getTestId());
			request.setAttribute("GroupId", stForm.getGroupid());
			request.setAttribute("userList", unscheduledList);
			request.setAttribute("SchUserList", sheduledList);
			
			
		} else if (option == OPTIONS.SEARCH) {
			// Works like VIEW without loading exam details, adds the per-page size, and switches
			// the form to VIEW when the exam already has scheduled users.
			List<GroupUserListDTO> sheduledList = examDAO.getscheduledUserList(stForm.getExamID(), stForm.getTestId(),stForm.getGroupid(),companyid);
			request.setAttribute("TestId", stForm.getTestId());
			request.setAttribute("GroupId", stForm.getGroupid());
			request.setAttribute("pageSize", stForm.getPerpageRecord());
			List<GroupUserListDTO> unscheduledList = examDAO.getunscheduledUserList(stForm.getExamID(), stForm.getTestId(),stForm.getGroupid(),companyid);
			request.setAttribute("userList", unscheduledList);
			request.setAttribute("SchUserList", sheduledList);
			stForm.setTestId(stForm.getTestId());
			stForm.setGroupid(stForm.getGroupid());
			if(sheduledList.size()>0){
				stForm.setOperation("VIEW");
			}
		} else if (option == OPTIONS.SEARCHVALUE) {
			// The scheduled users here come from ScheduleTestImplementor by test id alone, wrapped
			// in a one-element array, rather than by exam and group.
			ScheduleTestImplementor schImpl=new ScheduleTestImplementor();
			String testIds[] = new String[]{stForm.getTestId()};
			List sheduledList = schImpl.getSchduleTestUserList(testIds, companyid);
			List<GroupUserListDTO> unscheduledList = examDAO.getunscheduledUserList(stForm.getExamID(), stForm.getTestId(),stForm.getGroupid(),companyid);
			request.setAttribute("TestId", stForm.getTestId());
			request.setAttribute("GroupId", stForm.getGroupid());
			request.setAttribute("pageSize", stForm.getPerpageRecord());
			request.setAttribute("userList", unscheduledList);
			request.setAttribute("SchUserList", sheduledList);
		   
		}
		 else {
			// A missing or unknown operation resets the form to its empty LIST state: ids 0, test
			// id "0" and blank texts.
			stForm.setOperation("LIST");
			stForm.setExamName("");
			stForm.setExamID(0);
			stForm.setTestId("0");
			stForm.setGroupid(0);
			stForm.setPublicURL("");
			stForm.setStartDate("");
			stForm.setEndDate("");
		}
		// The test list is reloaded for every forwarded page. SearchCriteriaTypes carries the
		// option itself, or the text LIST when none matched.
		ArrayList<TestDTO> testList = testDAO.getTestList(companyid);
		request.setAttribute("testList", testList);
		if (option != null) {
			request.setAttribute("SearchCriteriaTypes", option);
		} else {
			request.setAttribute("SearchCriteriaTypes",
					"LIST");
		}
		return mapping.findForward(result);
	}

	/**
	 * Brings the add or edit form back with the error and the tests to choose from; an edit stays
	 * in view.
	 */
	private void showFormError(HttpServletRequest request, ScheduleTestForm stForm, OPTIONS option, ArrayList<TestDTO> testList, String error) {
		// testList is passed in by the caller because the early returns skip the end of execute,
		// where it is normally set.
		request.setAttribute("error", error);
		request.setAttribute("testList", testList);
		request.setAttribute("SearchCriteriaTypes", option);
		if (option == OPTIONS.EDIT) {
			stForm.setOperation("VIEW");
		}
	}
}
