/*
 * Loads the scheduled-exam list page for the session's company, before forwarding to success. The
 * groups go into groupList, and the exams, filtered by the form's groupBy and statusBy values, go
 * into SchduleTestList. CompanyId must be in the session, since unboxing a missing value throws
 * NullPointerException.
 */
package com.lanvovo.test.scheduletest.action;

import com.lanvovo.group.dao.impl.GroupImplementor;
import com.lanvovo.test.scheduletest.dao.ExamDAO;
import com.lanvovo.test.scheduletest.dto.ExamListDTO;
import com.lanvovo.test.scheduletest.form.ScheduleTestForm;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ShowScheduleTest extends Action {
	
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
		
		ScheduleTestForm schTestForm=(ScheduleTestForm)form;
		int companyid = (Integer) request.getSession().getAttribute("CompanyId");
		
		GroupImplementor groupImpl=new GroupImplementor();
		List groupObj = groupImpl.showGroup(companyid);
		request.setAttribute("groupList", groupObj);
		
		ExamDAO examDAO = new ExamDAO();
		ArrayList<ExamListDTO> obList = examDAO.getExamList(companyid,schTestForm.getGroupBy(),schTestForm.getStatusBy());
		request.setAttribute("SchduleTestList", obList);
		request.setAttribute("SearchCriteriaTypes","LIST");
		return mapping.findForward("success");
	}
}
