/*
 * Reads the company id from the submitted form and loads that company's test list and the
 * activated admin list. It exposes them unchanged as the request attributes TestList and
 * adminlist, then forwards to success.
 */
package com.lanvovo.reports.action;

import com.lanvovo.reports.form.AdminWiseQuestionForm;
import com.lanvovo.test.settest.dao.impl.QuestionPaperImplementor;
import com.lanvovo.test.settest.dto.QuestionPaperDTO;
import com.lanvovo.user.register.dao.impl.ActivationImplementor;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This  Action class shows the test list of the selected company
 * along with the activated admin list. 
 * 
 */



public class AdminWiseTestCount extends Action 
{
	/* (non-Javadoc)
	 * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception 
	{
		// The cast requires the mapping to supply an AdminWiseQuestionForm; any other form type
		// raises ClassCastException before anything is loaded.
		AdminWiseQuestionForm frmObj=(AdminWiseQuestionForm)form;
		int companyid=frmObj.getCompanyId();
		QuestionPaperImplementor questpaperImpl=new QuestionPaperImplementor();
		// Only the test list depends on the company id; the admin list below is fetched without
		// it.
		List<QuestionPaperDTO> testlistAll= questpaperImpl.getTestList(companyid);
	
		ActivationImplementor actImpl=new ActivationImplementor();
		List<?> adminList=null;
		adminList=actImpl.getActivatedAdminList();
		request.setAttribute("adminlist", adminList);
		request.setAttribute("TestList", testlistAll);
		return mapping.findForward("success");
	}

}
