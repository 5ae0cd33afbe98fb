/*
 * Collects dashboard counts for the company whose id is in the session and puts them on the
 * request for the "success" view. It builds three date strings, today, the Monday of the current
 * week and the first of the current month, and asks the DAO for four counts (exams, scheduled
 * candidates, candidates who took an exam, candidates who passed) over each range ending today and
 * once with an empty pair of dates, sixteen calls in all.
 */
package com.lanvovo.user.login.action;

import com.lanvovo.user.login.dao.SitemapDAO;

import java.util.Calendar;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This is Action class for Sitemap which contains logic of sitemap.
 */
public class SitemapAction extends Action{
	/**
	 * This is execute method which contains logic of Sitemap.
	 * @param mapping the mapping
	 * @param form the form
	 * @param request the request
	 * @param response the response
	 * @return the action forward
	 * @throws Exception the exception
	 */
	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		SitemapDAO sitemapDAO = new SitemapDAO();
		// The session must hold "CompanyId" as an Integer: a missing value fails on unboxing and a
		// value of another type fails on the cast.
		int companyid = (Integer) request.getSession().getAttribute("CompanyId");

		Calendar calendar = Calendar.getInstance();
		int currentDate = calendar.get(Calendar.DATE);
		// Calendar.MONTH is zero-based, which is why it indexes the month-name array directly.
		int currentMonth = calendar.get(Calendar.MONTH);
		int currentyear = calendar.get(Calendar.YEAR);
		
		String months[]=new String[12];
		months[0]="Jan";
		months[1]="Feb";
		months[2]="Mar";
		months[3]="Apr";
		months[4]="May";
		months[5]="Jun";
		months[6]="Jul";
		months[7]="Aug";
		months[8]="Sep";
		months[9]="Oct";
		months[10]="Nov";
		months[11]="Dec";
		
		// The format is month name, day and year joined by dashes, with no zero padding, e.g.
		// month index 2 and day 5 give "Mar-5-" followed by the year.
		String tDate=months[currentMonth]+"-"+currentDate+"-"+currentyear;
		// A separate Calendar is used so that moving to Monday leaves the values already read for
		// today unchanged.
		Calendar cal = Calendar.getInstance(); 
		// With Monday as the first day of the week, setting DAY_OF_WEEK to Monday moves back
		// within the current week; on a Sunday that is six days earlier, so the week range covers
		// Monday through Sunday.
		cal.setFirstDayOfWeek(Calendar.MONDAY);
		cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY); 
		String fwDate=months[cal.get(Calendar.MONTH)]+"-"+cal.get(Calendar.DATE)+"-"+cal.get(Calendar.YEAR);
		// The month start reuses today's month and year with the day fixed at 1.
		String mnDate=months[currentMonth]+"-"+1+"-"+currentyear;
		
		// Each group passes the same three start dates with today as the end, then an empty start
		// and end for the fourth figure.
		int todayTotalExamCount=sitemapDAO.getTotalExamCount(companyid, tDate,tDate);
		int weekTotalExamCount=sitemapDAO.getTotalExamCount(companyid, fwDate,tDate);
		int monthTotalExamCount=sitemapDAO.getTotalExamCount(companyid, mnDate,tDate);
		int totalExamCount=sitemapDAO.getTotalExamCount(companyid, "","");
		
		int todayTotalCandidateScheduleForExamCount=sitemapDAO.getTotalCandidateScheduleForExamCount(companyid, tDate,tDate);
		int weekTotalCandidateScheduleForExamCount=sitemapDAO.getTotalCandidateScheduleForExamCount(companyid, fwDate,tDate);
		int monthTotalCandidateScheduleForExamCount=sitemapDAO.getTotalCandidateScheduleForExamCount(companyid, mnDate,tDate);
		int totalCandidateScheduleForExamCount=sitemapDAO.getTotalCandidateScheduleForExamCount(companyid, "","");
		
		int todayTotalCandidatesGiventheExamCount=sitemapDAO.getTotalCandidatesGiventheExamCount(companyid, tDate,tDate);
		int weekTotalCandidatesGiventheExamCount=sitemapDAO.getTotalCandidatesGiventheExamCount(companyid, fwDate,tDate);
		int monthTotalCandidatesGiventheExamCount=sitemapDAO.getTotalCandidatesGiventheExamCount(companyid, mnDate,tDate);
		int totalCandidatesGiventheExamCount=sitemapDAO.getTotalCandidatesGiventheExamCount(companyid, "","");
		
		
		int todayTotalCandidatesPassedtheExamCount=sitemapDAO.getTotalCandidatesPassedtheExamCount(companyid, tDate,tDate);
		int weekTotalCandidatesPassedtheExamCount=sitemapDAO.getTotalCandidatesPassedtheExamCount(companyid, fwDate,tDate);
		int monthTotalCandidatesPassedtheExamCount=sitemapDAO.getTotalCandidatesPassedtheExamCount(companyid, mnDate,tDate);
		int totalCandidatesPassedtheExamCount=sitemapDAO.getTotalCandidatesPassedtheExamCount(companyid, "","");
		
		// The request attribute names match the local variable names, and the view reads the
		// counts under them.
		request.setAttribute("todayTotalExamCount", todayTotalExamCount);
		request.setAttribute("weekTotalExamCount", weekTotalExamCount);
		request.setAttribute("monthTotalExamCount", monthTotalExamCount);
		request.setAttribute("totalExamCount", totalExamCount);
		
		request.setAttribute("todayTotalCandidateScheduleForExamCount", todayTotalCandidateScheduleForExamCount);
		request.setAttribute("weekTotalCandidateScheduleForExamCount", weekTotalCandidateScheduleForExamCount);
		request.setAttribute("monthTotalCandidateScheduleForExamCount", monthTotalCandidateScheduleForExamCount);
		request.setAttribute("totalCandidateScheduleForExamCount", totalCandidateScheduleForExamCount);
		
		request.setAttribute("todayTotalCandidatesGiventheExamCount", todayTotalCandidatesGiventheExamCount);
		request.setAttribute("weekTotalCandidatesGiventheExamCount", weekTotalCandidatesGiventheExamCount);
		request.setAttribute("monthTotalCandidatesGiventheExamCount", monthTotalCandidatesGiventheExamCount);
		request.setAttribute("totalCandidatesGiventheExamCount", totalCandidatesGiventheExamCount);
		
		request.setAttribute("todayTotalCandidatesPassedtheExamCount", todayTotalCandidatesPassedtheExamCount);
		request.setAttribute("weekTotalCandidatesPassedtheExamCount", weekTotalCandidatesPassedtheExamCount);
		request.setAttribute("monthTotalCandidatesPassedtheExamCount", monthTotalCandidatesPassedtheExamCount);
		request.setAttribute("totalCandidatesPassedtheExamCount", totalCandidatesPassedtheExamCount);
		
		return mapping.findForward("success");
	}
	
}
