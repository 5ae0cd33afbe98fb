/*
 * Puts the session company's user list, fetched with a second argument of 1, into the session as
 * UserList when it is not empty, then forwards to success. An empty list leaves any earlier
 * UserList in the session as it was.
 */
package com.lanvovo.test.scheduletest.action;

import com.lanvovo.user.register.dao.impl.CandidateImpl;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class RegistrationMail extends Action {
	
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		String result = "success"; 
		int companyid = (Integer) request.getSession().getAttribute("CompanyId");
		
		CandidateImpl candidateImpl = new CandidateImpl();
		List<?> listObj = candidateImpl.getUserList(companyid, 1);
		if (listObj.size() > 0) {
			request.getSession().setAttribute("UserList", listObj);

		}
		return mapping.findForward(result);
	}
}
