/*
 * Implements the scheduling contract by forwarding every call unchanged to one
 * ScheduleTestHibernate and returning its result as is, with no null checks, conversion or
 * caching. Beyond the interface it adds user counting, raw schedule listing and saving, mail-send
 * status updates and an exam summary list, which callers reach only through this concrete type.
 */
package com.lanvovo.test.scheduletest.dao.impl;

import com.lanvovo.common.util.PagingBean;
import com.lanvovo.test.scheduletest.dao.ScheduleTestInterface;
import com.lanvovo.test.scheduletest.dto.ExamListDTO;
import com.lanvovo.test.scheduletest.dto.TestScheduleDTO;
import com.lanvovo.test.scheduletest.hibernate.ScheduleTestHibernate;

import java.util.Date;
import java.util.List;

public class ScheduleTestImplementor implements ScheduleTestInterface
{
	
	/**
	 * Each implementor instance creates its own ScheduleTestHibernate; this field is the class's
	 * only state and every method below works through it.
	 */
	ScheduleTestHibernate schtestHibernate =  new ScheduleTestHibernate();

	public List<?> getTestList(int companyid) 
	{
		return schtestHibernate.getTestList(companyid);
	}	

	public boolean saveScheduleTest(TestScheduleDTO schDTO) 
	{
		return schtestHibernate.saveScheduleTest(schDTO);
	}	
	
	public Date getEndDate(String testid, int userid) 
	{
		return schtestHibernate.getEndDate(testid, userid);
	}

	public List<TestScheduleDTO> getSchduleTestList(int companyid) 
	{		
		return schtestHibernate.getSchduleTestList(companyid);
	}
	
	public List<TestScheduleDTO> getSchduleTestUserList(String testId,
			Date startDate, Date endDate, int companyid) {
		return schtestHibernate.getSchduleTestUserList(testId, startDate, endDate, companyid);
	}

	public List<TestScheduleDTO> getSchduleTestUserList(String testId)
	{
		return schtestHibernate.getSchduleTestUserList(testId);
	}
	
	public List<TestScheduleDTO> getSchduleTestUserList(PagingBean pagingBean,int records, String testId)
	{
		return schtestHibernate.getSchduleTestUserList(pagingBean,records, testId);
	}

	
	
	public List<TestScheduleDTO> getSchduleTestUserList(
			String[] testId, int companyid) {
		return schtestHibernate
				.getSchduleTestUserList(testId, companyid);
	}
	public List<TestScheduleDTO> getSchduleTestUserList1(
			String[] testId, int companyid) {
		return schtestHibernate
				.getSchduleTestUserList1(testId, companyid);
	}
	
	/**
	 * This paged variant passes the PagingBean and records count through untouched, alongside the
	 * date range and company filters.
	 */
	public List<TestScheduleDTO> getSchduleTestUserList(PagingBean pagingBean,int records,
			String testId, Date startDate, Date endDate, int companyid) {
		return schtestHibernate.getSchduleTestUserList(pagingBean,records,testId, startDate, endDate, companyid);
	}

	public List<TestScheduleDTO> getUnSchduleTestUserList(
			String[] testId, int companyid) {
		return schtestHibernate
				.getUnSchduleTestUserList(testId, companyid);
	}
	public List<TestScheduleDTO> getUnSchduleTestUserList1(
			String[] testId, int companyid) {
		return schtestHibernate
				.getUnSchduleTestUserList1(testId, companyid);
	}
	
	
	/**
	 * The interface does not declare this method or those from getSchduleTestDto onward, so
	 * callers need a ScheduleTestImplementor reference to use them.
	 */
	public int getUserCount(int companyid) 
	{
		return schtestHibernate.getUserCount(companyid);
	}


		
	public Date getStratDate(String testid, int userid) 
	{
		return schtestHibernate.getStratDate(testid, userid);
	}
	
	public List<TestScheduleDTO> getUnSchduleTestUserListByEmailId(
			String[] testID,int companyid,String usermEmailID) {
		return schtestHibernate
				.getUnSchduleTestUserListByEmailId(testID, companyid, usermEmailID);
	}

	public List<?> getSchduleTestDto(int sampleCompanyId)
	{
		return schtestHibernate.getSchduleTestDto(sampleCompanyId);
	}
	/**
	 * Delegates to the getSchduleTestDto overload that takes a TestScheduleDTO and returns its
	 * boolean.
	 */
	public boolean saveScheduleTestDto(TestScheduleDTO schdto)
	{
		return schtestHibernate.getSchduleTestDto(schdto);
	}
	/**
	 * Forwards the test id and user id pair; the boolean comes straight from the hibernate layer.
	 */
	public boolean updateMailSendStatus(String testId, int userId) {
		return schtestHibernate.updateMailSendStatus(testId, userId);
	}
	/**
	 * Passes the grouping and status strings on as given; any filtering they imply happens in the
	 * hibernate layer.
	 */
	public List<ExamListDTO> getScheduledExamList(int companyid,
			String userGroupBy, String statusBy) {
		return schtestHibernate.getScheduledExamList(companyid, userGroupBy, statusBy);
	}

}
