/*
 * Builds an analytics dashboard for one Struts request by gathering counts and exposing them as
 * request attributes for the view reached through the "success" forward. Browser and device counts
 * come from AnalyticsDAO, one query per LIKE pattern constant. Page-visit lists per user group
 * also come from AnalyticsDAO, error counts per type from ErrorLogDAO, and active and deactivated
 * admin totals are list sizes from ActivationImplementor. Each request creates its own helper
 * objects, so nothing is shared between calls.
 */
package com.lanvovo.analytics.action;

import com.lanvovo.analytics.dao.AnalyticsDAO;
import com.lanvovo.analytics.dto.PageDTO;
import com.lanvovo.exception.ErrorLogDAO;
import com.lanvovo.user.register.dao.impl.ActivationImplementor;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class AnalyticsAction extends Action {

	
	public ActionForward execute(ActionMapping am,ActionForm af,HttpServletRequest req,HttpServletResponse res)
	throws Exception
	{
		String forward = "success";
		
		AnalyticsDAO analyticsDAO = new AnalyticsDAO();
		
		int ie7count = 0, ie8count = 0,ie9count = 0, ie10count = 0,ffcount = 0,chromecount = 0,safaricount = 0,
			operacount = 0,iphonecount = 0,ipadcount = 0,ipodcount = 0, androidcount = 0;
		
		// Null date arguments are passed throughout, and getBrowserWiseUsers ignores them, so it
		// counts distinct sessions over the whole log and returns 0 if the query fails. Patterns
		// match substrings, so one user-agent can match several of them (Chrome agents also
		// contain "Safari"), and the counts can overlap.
		ie7count = analyticsDAO.getBrowserWiseUsers(analyticsDAO.IE7BROWSER, null, null);
		ie8count = analyticsDAO.getBrowserWiseUsers(analyticsDAO.IE8BROWSER, null, null);
		ie9count = analyticsDAO.getBrowserWiseUsers(analyticsDAO.IE9BROWSER, null, null);
		ie10count = analyticsDAO.getBrowserWiseUsers(analyticsDAO.IE10BROWSER, null, null);
		
		ffcount = analyticsDAO.getBrowserWiseUsers(analyticsDAO.FFBROWSER, null, null);
		chromecount = analyticsDAO.getBrowserWiseUsers(analyticsDAO.CHROMEBROWSER, null, null);
		safaricount = analyticsDAO.getBrowserWiseUsers(analyticsDAO.SAFARIBROWSER, null, null);
		operacount = analyticsDAO.getBrowserWiseUsers(analyticsDAO.OPERABROWSER, null, null);
		
		
		iphonecount = analyticsDAO.getBrowserWiseUsers(analyticsDAO.IPHONEBROWSER, null, null);
		ipadcount = analyticsDAO.getBrowserWiseUsers(analyticsDAO.IPADBROWSER, null, null);
		ipodcount = analyticsDAO.getBrowserWiseUsers(analyticsDAO.IPODBROWSER, null, null);
		androidcount = analyticsDAO.getBrowserWiseUsers(analyticsDAO.ANDROIDBROWSER, null, null);
		
		
		// These attribute names are what the view reads, so renaming one means changing the page
		// too.
		req.setAttribute("ie7Count", ie7count);
		req.setAttribute("ie8Count", ie8count);
		req.setAttribute("ie9Count", ie9count);
		req.setAttribute("ie10Count", ie10count);
		
		req.setAttribute("firefoxCount", ffcount);
		req.setAttribute("chromeCount", chromecount);
		req.setAttribute("safariCount", safaricount);
		req.setAttribute("operaCount", operacount);
		
		req.setAttribute("iphoneCount", iphonecount);
		req.setAttribute("ipadCount", ipadcount);
		req.setAttribute("ipodCount", ipodcount);
		req.setAttribute("androidCount", androidcount);
		//pagewise count
		//adminwise
		ArrayList<PageDTO> adminPageCountList = analyticsDAO.getAdminPageWiseUsers(null, null, null);		
		// Holds one PageDTO per page visited by userids starting with "a-". It is empty when there
		// are no rows or the query fails.
		req.setAttribute("adminPageCountList", adminPageCountList);
		
		//candidate page count
		ArrayList<PageDTO> candPageCountList = analyticsDAO.getCandidatePageWiseUsers(null, null, null);		
		// Built like the admin list, but for userids starting with "c-".
		req.setAttribute("candPageCountList", candPageCountList);
		
		
		//error count
		ErrorLogDAO errorLogDAO = new ErrorLogDAO();
		// The type strings are passed as they stand, with null date bounds.
		int jspCount = errorLogDAO.getTypewiseCount("JSP", null, null);
		int javaCount = errorLogDAO.getTypewiseCount("Java", null, null);
		
		req.setAttribute("jspCount", jspCount);
		req.setAttribute("javaCount", javaCount);
		//active and inactive user count
		List actadminList = null; 
		List deactadminList = null;
		ActivationImplementor actImpl = new ActivationImplementor();
	
		 actadminList = actImpl.getActivatedAdminList();
		 deactadminList = actImpl.getDeactivatedAdminList();
	
		// size() is called with no null check, so both activation methods must return a list.
		int activatedUsers = actadminList.size();
		int inactivatedUsers = deactadminList.size();
		int deletedUsers = 0;
		req.setAttribute("activatedUsers", activatedUsers);
		req.setAttribute("inactivatedUsers", inactivatedUsers);
		req.setAttribute("deletedUsers", deletedUsers);
		// The "success" forward name is resolved to a view through the Struts mapping
		// configuration.
		return am.findForward(forward);
	}
}
