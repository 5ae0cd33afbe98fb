/*
 * Declares the data-access contract for scheduling tests: listing a company's tests, saving a
 * TestScheduleDTO, reading a user's start and end date for a test, and listing scheduled or
 * unscheduled users by one test id or an array of them.
 */
package com.lanvovo.test.scheduletest.dao;

import com.lanvovo.common.util.PagingBean;
import com.lanvovo.test.scheduletest.dto.TestScheduleDTO;

import java.util.Date;
import java.util.List;

public interface ScheduleTestInterface
{
	
	public List<?> getTestList(int companyid);
	public boolean saveScheduleTest(TestScheduleDTO schDTO);
	public Date getEndDate(String testid, int userid);
	public List<TestScheduleDTO> getSchduleTestList(int companyid);
	public List<TestScheduleDTO> getSchduleTestUserList(String testId,Date startDate, Date endDate, int companyid);
	
	/**
	 * Takes the same filters as the unpaged overload above, plus a PagingBean and a records count;
	 * how those limit the result is left to the implementation.
	 */
	public List<TestScheduleDTO> getSchduleTestUserList(PagingBean pagingBean,int records, String testId, Date startDate, Date endDate, int companyid);
	
	public List<TestScheduleDTO> getSchduleTestUserList(String[] testId,int companyid);
	public List<TestScheduleDTO> getSchduleTestUserList1(String[] testId,int companyid);
	
	
	/**
	 * The array forms look up several test ids in one call; the "1" variants share parameter types
	 * with their counterparts, so callers pick them by name.
	 */
	public List<TestScheduleDTO> getUnSchduleTestUserList(String testId []  ,int companyId);
	public List<TestScheduleDTO> getUnSchduleTestUserList1(String testId [],int companyid);
	
	public Date getStratDate(String testid, int userid);
	public List<TestScheduleDTO> getUnSchduleTestUserListByEmailId(String testID[],int companyid,String usermEmailID);
	
	public List<TestScheduleDTO> getSchduleTestUserList(String testId);
	public List<TestScheduleDTO> getSchduleTestUserList(PagingBean pagingBean,int records, String testId);
	
}
