package com.lanvovo.reports.action;

import com.lanvovo.reports.dao.impl.ReportImplementor;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This  Action class is used to call List of Test whose result are to be seen
 * based on company selection. 
 */


public class CallTestWiseResultAction extends Action {

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		int companyid=(Integer)request.getSession().getAttribute("CompanyId");
		String result="error";
		ReportImplementor implReport=new ReportImplementor();
		List<?> lst;
		lst= implReport.getGivenTest(companyid);

		if(request.getParameter("param")!=null)
			result="testsuccess";
		else
			result="success";
		request.setAttribute("test", lst);
		return mapping.findForward(result);
	}

}
