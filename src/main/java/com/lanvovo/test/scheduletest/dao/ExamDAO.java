/*
 * Reads and writes exam schedules for a company: exams live in exm_exam, and each candidate's
 * schedule for an exam and test is a row in exm_test_schedule, joined with candidates, groups,
 * tests and given-test records. Each method opens its own QueryHelper, binds parameters in the
 * exact order of the SQL placeholders, reads rows into DTOs, and releases the connection in
 * finally. Errors are printed and swallowed, so readers return an empty list, an empty DTO or
 * null, and writers return false or nothing. The status labels are computed in SQL by comparing
 * dates, formatted as year-month-day strings, against the server date or a supplied date.
 */
package com.lanvovo.test.scheduletest.dao;

import com.lanvovo.common.db.QueryHelper;
import com.lanvovo.common.util.PagingBean;
import com.lanvovo.common.utility.StringUtility;
import com.lanvovo.group.dto.GroupUserListDTO;
import com.lanvovo.test.executetest.dto.TestResultDTO;
import com.lanvovo.test.scheduletest.dto.ExamListDTO;
import com.lanvovo.test.scheduletest.dto.TestScheduleDTO;
import com.lanvovo.test.scheduletest.form.ScheduleTestForm;

import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Holds no fields, so calls share no state except the database.
 */
public class ExamDAO {

	/**
	 * Lists the candidates of one group who have no schedule row for this test and exam in the
	 * company. When usergroupId is 0, it lists candidates of every group in the company instead.
	 */
	public ArrayList<GroupUserListDTO> getunscheduledUserList(int examID, String testId, int usergroupId, int companyid)
	{
		ArrayList<GroupUserListDTO> groupUserListDTO=new ArrayList<GroupUserListDTO>();
		QueryHelper qh=new QueryHelper();
		try
		{
			String sql="select distinct exm_group.groupname , exm_candidate.userid, email from exm_candidate,exm_candidate_group,exm_group "
						+"where exm_candidate_group.groupid = exm_group.groupid and exm_candidate.userid = exm_candidate_group.userid and "
						+" exm_group.groupid = ? and exm_group.companyid = ? and "
						+" exm_candidate.userid NOT IN ( select userid from exm_test_schedule where testid= ? and examid=? and companyid = ? )";
		
			 // With usergroupId 0, the group filter and its placeholder are dropped, so the group
			 // id must not be bound. Otherwise it is bound first, because exm_group.groupid = ? is
			 // the first placeholder.
			 if(usergroupId==0)
					{
				        sql="select distinct exm_group.groupname , exm_candidate.userid, email from exm_candidate,exm_candidate_group,exm_group "
								+"where exm_candidate_group.groupid = exm_group.groupid and exm_candidate.userid = exm_candidate_group.userid and "
								+ "exm_group.companyid = ? and "
								+" exm_candidate.userid NOT IN ( select userid from exm_test_schedule where testid= ? and examid=? and companyid = ? )";
					}
				else{
					qh.addParam(usergroupId);
					}
			// companyid is bound twice: once for exm_group.companyid and once inside the NOT IN
			// subquery. For example, group 5, company 2, test "T1" and exam 9 bind 5, 2, "T1", 9,
			// 2.
			qh.addParam(companyid);
			qh.addParam(testId);
			qh.addParam(examID);
			qh.addParam(companyid);

			// DISTINCT collapses duplicate rows, but a user in several groups still appears once
			// per group name when all groups are listed.
			ResultSet rs=qh.runQueryStreamResults(sql);
			while(rs.next())
			{
				GroupUserListDTO listDTO=new GroupUserListDTO();
				listDTO.setGroupname(rs.getString("groupname"));
				listDTO.setUserId(rs.getInt("userid"));
				listDTO.setEmail(rs.getString("email"));
			    groupUserListDTO.add(listDTO);
			}
		}
		catch (Exception e) {
			// A failure mid-read returns the rows already added rather than an empty list.
			e.printStackTrace();
		}
		finally {
			qh.releaseConnection();
		}
		return groupUserListDTO;
	}

	/**
	 * Returns the distinct user id and email of every candidate who has a schedule row for the
	 * test, exam and company. The rows carry no group name.
	 */
	public List<GroupUserListDTO> getscheduledUserList(int examID, String testId, int groupid,int companyid)
	{
		ArrayList<GroupUserListDTO> groupUserListDTO=new ArrayList<GroupUserListDTO>();
		QueryHelper qh=new QueryHelper();
		try
		{
			String sql="select distinct exm_candidate.userid, email from exm_candidate,exm_test_schedule,exm_test "
						

						+" where exm_test_schedule.userid = exm_candidate.userid and exm_test_schedule.testid= ? and exm_test_schedule.examid = ? and exm_test_schedule.companyid = ?";
			// Bound in placeholder order: testid, examid, companyid.
			qh.addParam(testId);
			qh.addParam(examID);
			qh.addParam(companyid);

			ResultSet rs=qh.runQueryStreamResults(sql);
			while(rs.next())
			{
				GroupUserListDTO listDTO=new GroupUserListDTO();
				listDTO.setUserId(rs.getInt("userid"));
				listDTO.setEmail(rs.getString("email"));
			    groupUserListDTO.add(listDTO);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			qh.releaseConnection();
		}
		return groupUserListDTO;
	}


	/**
	 * Creates one exm_exam row, then one exm_test_schedule row per selected user. All of these
	 * rows share the new exam id, test id, dates, public URL and question sequence. Returns false
	 * on any exception, and rows inserted before the failure are not removed by this method.
	 */
	public boolean saveScheduleTest(int companyID,ScheduleTestForm stForm)
	{
		QueryHelper qh=new QueryHelper();
		try
		{
			// Unique id used to find the newly inserted exam row again
		    String uniqueId=System.currentTimeMillis()+""+Math.random()*(1000);
		
			// createddate is set by the database's now(), not by the caller.
			String sql="insert into exm_exam (examname,udid,createddate,companyid) values(?,?,now(),?)";
			qh.addParam(stForm.getExamName());
			qh.addParam(uniqueId);
			qh.addParam(companyID);
			qh.runQuery(sql);
			// Params must be cleared here, or the three insert values would be bound again in
			// front of the select.
			qh.clearParams();
			
			// The new exam id is found again by the udid value just inserted, taking the examid
			// column of the first row returned.
			int examid=qh.runQuery("select examid from exm_exam where udid= '"+uniqueId+"'").getInt(0, "examid");
			
			int[] useridArray=stForm.getUserId();
			// With no users selected, a single row with userid -1 is still written, so the exam
			// keeps a schedule row holding its test, dates and URL.
			if(useridArray==null)
			{
				useridArray=new int[1];
				useridArray[0]=-1;
			}

			String testId="";
			int user=0;

			// df1 reads the form's day, abbreviated month and year, with month names parsed in the
			// default locale. df rewrites the date as year-month-day for the database.
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			SimpleDateFormat df1 = new SimpleDateFormat("dd-MMM-yyyy");
			
			Date startDate = new Date();
			Date endDate = new Date();
			String strStartDate="";
			String strEndDate="";
			
			Calendar cal = Calendar.getInstance();
			// A date that fails to parse throws on the first pass and returns false, after the
			// exam row has already been inserted.
			for(int i=0;i<useridArray.length;i++)
			{
				// Cleared on every pass so that each insert binds exactly its eight values.
				qh.clearParams();
				testId=stForm.getTestId();
				user=useridArray[i];

				startDate = df1.parse(stForm.getStartDate());
				endDate = df1.parse(stForm.getEndDate());
				
				cal.setTime(startDate);
				strStartDate = df.format(cal.getTime());
				
				cal.setTime(endDate);
				strEndDate = df.format(cal.getTime());
				
				// question_sequence is written here but not by the insert in updateScheduleTest.
				sql="insert into exm_test_schedule (testid,userid,startdate,enddate,companyid,examid,exmurl,question_sequence) values(?,?,?,?,?,?,?,?)";
				qh.addParam(testId);
				qh.addParam(user);
				qh.addParam(strStartDate);
				qh.addParam(strEndDate);
				qh.addParam(companyID);
				qh.addParam(examid);
				qh.addParam(stForm.getPublicURL());
				qh.addParam(stForm.getQuesSequence());
				qh.runQuery(sql);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			return false;
			
		}
		finally
		{
			qh.releaseConnection();
		}
		return true;
		
	}
	
	/**
	 * Gets the list of scheduled exams, optionally filtered by status and group.
	 * */
	
	public ArrayList<ExamListDTO> getExamList(int companyid,String groupBy,String statusBy)
	{
		// Filled as rows are read. If a query fails, the rows read so far are returned.
		ArrayList<ExamListDTO> listDTO=new ArrayList<ExamListDTO>();
		QueryHelper qh=new QueryHelper();
			try {
					String whereSql="";
					// A null statusBy becomes "", which matches no branch and so adds no status
					// filter. A null groupBy becomes "0", which means no group filter.
					statusBy=statusBy==null ? "" :statusBy;
					groupBy=groupBy==null ? "0":groupBy;
					
					// Dates are compared as year-month-day strings, which sort like dates and
					// ignore the time of day. So a schedule ending today is current, not
					// completed.
					if(statusBy.equalsIgnoreCase("completed")){
						whereSql=" and DATE_FORMAT(ets.enddate,'%Y-%m-%d') <  DATE_FORMAT(now() ,'%Y-%m-%d')";
					}
					else if(statusBy.equalsIgnoreCase("current")){
						whereSql=" and DATE_FORMAT(ets.enddate,'%Y-%m-%d') >=  DATE_FORMAT(now() ,'%Y-%m-%d') "
								 +" and DATE_FORMAT(ets.startdate,'%Y-%m-%d') <=  DATE_FORMAT(now() ,'%Y-%m-%d')";
					}
					else if(statusBy.equalsIgnoreCase("coming")){
						whereSql=" and DATE_FORMAT(ets.startdate,'%Y-%m-%d') >  DATE_FORMAT(now() ,'%Y-%m-%d')";
					}
					
					// The group filter needs three changes that must stay in step: this join
					// condition, exm_candidate_group in FROM, and the group id bound after
					// companyid.
					if(!groupBy.equals("0")){
						whereSql=whereSql+" and ets.userid = ecg.userid and ecg.groupid = ?";
					}
					
					// invited counts, through a correlated subquery, the schedule rows of the same
					// exam and test whose mailsendstatus is 1. updateMailSendStatus sets that
					// value, and updateScheduleTest resets it.
					String sql=" select ee.examid," 
							  +" ee.examname,ets.testid,t.testname,ets.exmurl," 
							  +" DATE_FORMAT( ets.startdate,'%d-%b-%Y') startdate,"
							  +" DATE_FORMAT( ets.enddate,'%d-%b-%Y') enddate ,"
							  +" (select count(ets1.userid ) from exm_test_schedule ets1 where ets1.examid=ets.examid and  ets1.testid =ets.testid"
							  +" and ets1.mailsendstatus= 1 ) "
							  +" invited,"
							  +" CASE "
							  +"  WHEN DATE_FORMAT(ets.startdate,'%Y-%m-%d') >  DATE_FORMAT(now() ,'%Y-%m-%d') THEN 'Comming' "
							  +"  WHEN DATE_FORMAT(ets.enddate,'%Y-%m-%d') <  DATE_FORMAT(now() ,'%Y-%m-%d') Then 'Completed'"
							  +" WHEN DATE_FORMAT(ets.enddate,'%Y-%m-%d') >=  DATE_FORMAT(now() ,'%Y-%m-%d') "
							  +" and DATE_FORMAT(ets.startdate,'%Y-%m-%d') <=  DATE_FORMAT(now() ,'%Y-%m-%d') "
							  +" Then 'Current'"
							  +" END as status"
							  +" from exm_test_schedule ets ,exm_exam ee,exm_test t ";
							  
							   if(!groupBy.equals("0")){
								   sql=sql+",exm_candidate_group ecg  ";
							   }
							   // GROUP BY ee.examid returns one row per exam, even when the exam
							   // has many candidate rows.
							   sql=sql+"where ets.examid= ee.examid  and ets.companyid= ?"
							  +" and  t.testid = ets.testid and ets.companyid = t.companyid"
							  +whereSql+" group by ee.examid ";
					// companyid fills ets.companyid, the first placeholder. groupBy is bound as a
					// string after it because its placeholder comes from whereSql, which is
					// appended last.
					qh.addParam(companyid);
					if(!groupBy.equals("0")){
						qh.addParam(groupBy);
					}
					ResultSet rs=qh.runQueryStreamResults(sql);
					while(rs.next())
					{
						ExamListDTO examListDTO=new ExamListDTO();
						examListDTO.setExamId(rs.getString("examid"));
						examListDTO.setExamName(rs.getString("examname"));
						examListDTO.setQuestionPaperName(rs.getString("testname"));
						examListDTO.setExamStatus(rs.getString("status"));
						examListDTO.setNoOfInvitedCandidates(rs.getInt("invited"));
						examListDTO.setStartDate(rs.getString("startdate"));
						examListDTO.setEndDate(rs.getString("enddate"));
						examListDTO.setTestID(rs.getString("testid"));
						examListDTO.setExamUrl(StringUtility.removeNull(rs.getString("exmurl")));
						listDTO.add(examListDTO);
					}
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			finally
			{
				qh.releaseConnection();
			}
		
		return listDTO;
		
	}

	/**
	 * Lists the user, email and invitation flag of every schedule row for the test and exam,
	 * without a company filter.
	 */
	public List<TestScheduleDTO> getSchduleTestUserList(PagingBean pagingBean,String examId,String testId)
	{
		List<TestScheduleDTO> objList=new ArrayList<TestScheduleDTO>();
		QueryHelper qh=new QueryHelper();
		try
		{
			// The inner join with exm_candidate drops the userid -1 row written by
			// saveScheduleTest, unless a candidate with that id exists.
			String sql="select ec.userid,ec.email,ets.mailsendstatus from exm_candidate ec, exm_test_schedule ets where ets.userid= ec.userid and ets.testid=? and ets.examid=?";
			qh.addParam(testId);
			qh.addParam(examId);
			ResultSet rs=qh.runQueryStreamResults(sql);
			while(rs.next())
			{
				TestScheduleDTO scheduleDTO=new TestScheduleDTO();
				scheduleDTO.setEmail(rs.getString("email"));
				scheduleDTO.setUserId(rs.getInt("userid"));
				scheduleDTO.setMailSendStatus(rs.getInt("mailsendstatus"));
			    objList.add(scheduleDTO);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			qh.releaseConnection();
		}
		
		return objList;
		
	}
	
	

	/**
	 * Returns names, dates, URL and question sequence from the first schedule row that matches. It
	 * returns an empty DTO, never null, when there is no row or the query fails.
	 */
	public ExamListDTO getExamDetails(String examId,String testId){
		ExamListDTO paperDTO=new ExamListDTO();
		QueryHelper qh=new QueryHelper();
		try
		{
			// IFNULL reports a missing question_sequence as 1, for example on rows inserted by
			// updateScheduleTest or savePublicExamForUser.
			String sql="select ee.examname,ee.description, et.testname,et.noofquestions,IFNULL(ets.question_sequence, 1)as question_sequence,et.duration," +
					   "ets.exmurl,et.passingmarks,et.totalmarks,et.negativemarks, date_format( ets.startdate,'%d-%b-%Y') startdate," +
					   " date_format( ets.enddate,'%d-%b-%Y') enddate  from exm_test_schedule ets,exm_test et,exm_exam ee "+
					   " where ets.examid= ee.examid and ets.testid = et.testid and ets.testid=? and ets.examid=? ";
			qh.addParam(testId);
			qh.addParam(examId);
			ResultSet rs=qh.runQueryStreamResults(sql);
			// Only the first row is read. The dates and URL match across rows, because saving and
			// updating write the same values to every row of the exam and test.
			if(rs.next()){
				
				
				paperDTO.setExamName(rs.getString("examname"));
				paperDTO.setExamDescription(rs.getString("description"));
				paperDTO.setQuestionPaperName(rs.getString("testname"));
				paperDTO.setStartDate(rs.getString("startdate"));
				paperDTO.setEndDate(rs.getString("enddate"));
				paperDTO.setExamUrl(StringUtility.removeNull(rs.getString("exmurl")));			
				paperDTO.setQuestionSequence(rs.getString("question_sequence"));
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			qh.releaseConnection();
		}
		
		return paperDTO;
		
	}

	/**
	 * Marks one user's schedule row for this exam and test as invited, which getExamList counts.
	 * Failures are only printed.
	 */
	public void updateMailSendStatus(String examId,String testId,int id){
		QueryHelper qh=new QueryHelper();
		try
		{
			String sql="update exm_test_schedule set mailsendstatus = 1 where examid=? and testid=? and userid=?";
			qh.addParam(examId);
			qh.addParam(testId);
			qh.addParam(id);
			qh.runQuery(sql);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			qh.releaseConnection();
		}
		
	}
			
	/**
	 * Renames the exam, then moves every schedule row of the exam and test to the new dates and
	 * URL, then inserts rows for the users in the form. Existing rows are never deleted. Returns
	 * false on any failure, and updates already run stay in place.
	 */
	public boolean updateScheduleTest(int companyid,ScheduleTestForm stForm)
	{
		QueryHelper qh=new QueryHelper();
		try
		{
			
			String sql="update exm_exam set examname=? where examid=? and companyid = ?";
			qh.addParam(stForm.getExamName());
			qh.addParam(stForm.getExamID());
			qh.addParam(companyid);
			qh.runQuery(sql);
			
			int user=0;

			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			SimpleDateFormat df1 = new SimpleDateFormat("dd-MMM-yyyy");
			
			Date startDate = new Date();
			Date endDate = new Date();
			String strStartDate="";
			String strEndDate="";
			
			Calendar cal = Calendar.getInstance();
			
				
				

				// Dates are parsed after the rename, so a bad date returns false with the new exam
				// name already saved.
				startDate = df1.parse(stForm.getStartDate());
				endDate = df1.parse(stForm.getEndDate());
				
				cal.setTime(startDate);
				strStartDate = df.format(cal.getTime());
				
				cal.setTime(endDate);
				strEndDate = df.format(cal.getTime());
	         	// Clears the three rename params so they are not bound in front of the six
	         	// schedule-update values.
	         	qh.clearParams();

				// Resetting mailsendstatus to 0 on every row means all candidates count as not
				// invited again until updateMailSendStatus runs for each of them.
				sql="update exm_test_schedule set startdate=?, enddate=?, mailsendstatus=0 , exmurl = ? where examid =? and testid = ? and companyid = ?";        
				qh.addParam(strStartDate);
				qh.addParam(strEndDate);
				qh.addParam(stForm.getPublicURL());
				qh.addParam(stForm.getExamID());
				qh.addParam(stForm.getTestId());
				qh.addParam(companyid);
				qh.runQuery(sql);
				try{
				int[] useridArray=stForm.getUserId();
				// A null user array simply skips the inserts, unlike saveScheduleTest, which
				// writes a -1 row in that case.
				for(int i=0;useridArray!=null && i<useridArray.length;i++)
				{
				qh.clearParams();
				user=useridArray[i];
				// This insert omits question_sequence; readers use IFNULL to show a null value as
				// 1.
				sql="insert into exm_test_schedule (testid,userid,startdate,enddate,companyid,examid,exmurl) values(?,?,?,?,?,?,?)";        
				qh.addParam(stForm.getTestId());
				qh.addParam(user);
				qh.addParam(strStartDate);
				qh.addParam(strEndDate);
				qh.addParam(companyid);
				qh.addParam(stForm.getExamID());
				qh.addParam(stForm.getPublicURL());
				qh.runQuery(sql);
				}
				}
				catch(Exception e)
				{
					e.printStackTrace();
					return false;
				}
		}
		catch (Exception e) {
			e.printStackTrace();
			return false;
			
		}
		finally
		{
			qh.releaseConnection();
		}
		return true;
		
	}

	/**
	 * Lists the user's scheduled exam and test pairs that are not yet taken, each with a status.
	 * An empty localDate compares against the server's now(); any other value is used as today's
	 * date.
	 */
	public ArrayList<ExamListDTO> getUserExams(int userId, String localDate)
	{
		 
		
		ArrayList<ExamListDTO> objList=new ArrayList<ExamListDTO>();
		QueryHelper qh=new QueryHelper();
		try
		{
			String sql="";
			
			// Uses the client's local date instead of the server date when one is given
			if(localDate.equals(""))
			{
				sql="select distinct ets.testid, ets.examid, et.testname, ee.examname, DATE_FORMAT(ets.startdate,'%d-%b-%Y') startdate "
						+ ", DATE_FORMAT(ets.enddate,'%d-%b-%Y') enddate,  CASE  WHEN DATE_FORMAT(ets.startdate,'%Y-%m-%d') >  DATE_FORMAT(now() ,'%Y-%m-%d') "
						+ "THEN 'Coming' WHEN DATE_FORMAT(ets.enddate,'%Y-%m-%d') <  DATE_FORMAT(now() ,'%Y-%m-%d') Then 'Completed' "
						+ "WHEN DATE_FORMAT(ets.enddate,'%Y-%m-%d') >=  DATE_FORMAT(now() ,'%Y-%m-%d') and DATE_FORMAT(ets.startdate,'%Y-%m-%d') "
						+ "<=  DATE_FORMAT(now() ,'%Y-%m-%d')  Then 'Current' End as status from exm_test et, exm_test_schedule ets, exm_exam ee where "
						+ "ets.testid = et.testid and ets.examid = ee.examid and ets.userid=? order by examname,testname";
			}
			else
			{
				sql=	"select distinct ets.testid, ets.examid, et.testname, ee.examname, DATE_FORMAT(ets.startdate,'%d-%b-%Y') startdate "
						+ ", DATE_FORMAT(ets.enddate,'%d-%b-%Y') enddate,  CASE  WHEN DATE_FORMAT(ets.startdate,'%Y-%m-%d') >  "
						+ "DATE_FORMAT(? ,'%Y-%m-%d') THEN 'Coming'"
						+ " WHEN DATE_FORMAT(ets.enddate,'%Y-%m-%d') <  DATE_FORMAT(? ,'%Y-%m-%d') Then 'Completed' "
						+ "WHEN DATE_FORMAT(ets.enddate,'%Y-%m-%d') >=  DATE_FORMAT(? ,'%Y-%m-%d') "
						+ "and DATE_FORMAT(ets.startdate,'%Y-%m-%d') <=  DATE_FORMAT(? ,'%Y-%m-%d')  Then 'Current' End as status "
						+ "from exm_test et, exm_test_schedule ets, exm_exam ee where "
						+ "ets.testid = et.testid and ets.examid = ee.examid and ets.userid=? order by examname,testname";
				// The date fills the four placeholders in the CASE expression, and userId is bound
				// last for ets.userid. Changing the SQL means changing this order too.
				qh.addParam(localDate);
				qh.addParam(localDate);
				qh.addParam(localDate);
				qh.addParam(localDate);
			}
			
			qh.addParam(userId);
			ResultSet rs=qh.runQueryStreamResults(sql);
			while(rs.next())
			{
				
				// isExamGiven opens its own connection and query for each row while this result
				// set stays open. A failure in it counts as not given, so the exam is still
				// listed.
				if(!isExamGiven(rs.getString("examid"),rs.getString("testid"),userId))
				{	
				ExamListDTO examListDTO=new ExamListDTO();
				examListDTO.setExamId(rs.getString("examid"));
				examListDTO.setTestID(rs.getString("testid"));
				examListDTO.setExamName(rs.getString("examname"));
				examListDTO.setQuestionPaperName(rs.getString("testname"));
				examListDTO.setStartDate(rs.getString("startdate"));
				examListDTO.setEndDate(rs.getString("enddate"));
				examListDTO.setExamStatus(rs.getString("status"));
			    objList.add(examListDTO);
				}
			
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			qh.releaseConnection();
		}
		
		return objList;
		
	}
	/**
	 * Returns true when any exm_test_given row exists for this test, user and exam. It returns
	 * false when there is none or the query fails.
	 */
	private boolean isExamGiven(String examId,String testId,int userId)
	{
		QueryHelper qh=new QueryHelper();
		try
		{
			String sql="select test_givenid from exm_test_given where testid = ? and userid = ? and examid = ? ";
			qh.addParam(testId);
			qh.addParam(userId);
			qh.addParam(examId);
			ResultSet rs=qh.runQueryStreamResults(sql);
			if(rs.next())
			{
				return true;
			}
			else{
				return false;
			}
		
		}
		
		catch (Exception e) {
			e.printStackTrace();
			return false;
			
		}
		finally
		{
			qh.releaseConnection();
		}
		
	}

	/**
	 * The reverse of getUserExams: joining exm_test_given keeps only the exam and test pairs the
	 * user has taken, with the status always based on the server date. DISTINCT merges repeated
	 * given rows.
	 */
	public ArrayList<ExamListDTO> getUserGivenExams(int userId)
	{
		 
		ArrayList<ExamListDTO> objList=new ArrayList<ExamListDTO>();
		QueryHelper qh=new QueryHelper();
		try
		{
			String sql="select distinct ets.testid, ets.examid, et.testname, ee.examname, DATE_FORMAT(ets.startdate,'%d-%b-%Y') startdate "
					+ ", DATE_FORMAT(ets.enddate,'%d-%b-%Y') enddate,  CASE  WHEN DATE_FORMAT(ets.startdate,'%Y-%m-%d') >  "
					+ "DATE_FORMAT(now() ,'%Y-%m-%d') THEN 'Coming' WHEN DATE_FORMAT(ets.enddate,'%Y-%m-%d') <  DATE_FORMAT(now() ,'%Y-%m-%d') "
					+ "Then 'Completed' WHEN DATE_FORMAT(ets.enddate,'%Y-%m-%d') >=  DATE_FORMAT(now() ,'%Y-%m-%d') "
					+ "and DATE_FORMAT(ets.startdate,'%Y-%m-%d') <=  DATE_FORMAT(now() ,'%Y-%m-%d')  Then 'Current' "
					+ "End as status from exm_test et, exm_test_schedule ets, exm_exam ee,exm_test_given etg where "
					+ "ets.testid = et.testid and ets.examid = ee.examid and etg.testid=ets.testid and etg.examid=ets.examid "
					+ "and etg.userid=ets.userid   and ets.userid = ? order by examname,testname";
			qh.addParam(userId);
			ResultSet rs=qh.runQueryStreamResults(sql);
			while(rs.next())
			{
				ExamListDTO examListDTO=new ExamListDTO();
				examListDTO.setExamId(rs.getString("examid"));
				examListDTO.setTestID(rs.getString("testid"));
				examListDTO.setExamName(rs.getString("examname"));
				examListDTO.setQuestionPaperName(rs.getString("testname"));
				examListDTO.setStartDate(rs.getString("startdate"));
				examListDTO.setEndDate(rs.getString("enddate"));
				examListDTO.setExamStatus(rs.getString("status"));
			    objList.add(examListDTO);
		
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			qh.releaseConnection();
		}
		
		return objList;
		
	}

	
	/**
	 * Maps a public exam URL to the exam and test ids of the first matching schedule row. It
	 * returns null when nothing matches or the query fails, unlike getExamDetails.
	 */
	public ExamListDTO getExamDetailsByExamURL(String examURL){
		
		ExamListDTO examDTO=null;
		QueryHelper qh=new QueryHelper();
		try
		{
			String sql="select distinct testid,examid,companyid from exm_test_schedule where exmurl=?";
			qh.addParam(examURL);
			ResultSet rs=qh.runQueryStreamResults(sql);
			if(rs.next()){
				
				examDTO=new ExamListDTO();
				examDTO.setExamId(rs.getString("examid"));
				examDTO.setTestID(rs.getString("testid"));
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			qh.releaseConnection();
		}
		
		return examDTO;
		
	}
		

	
	/**
	 * Returns true when the user already has a schedule row for this company, test and exam, and
	 * false on no row or an error.
	 */
	public boolean checkIsExamScheduled(int userid,String testid,String examid,int companyid)
	{
		QueryHelper qh=new QueryHelper();
		try
		{
			String sql="select dummyid from exm_test_schedule where companyid=? and testid=? and examid=? and userid=?";        
			qh.addParam(companyid);
			qh.addParam(testid);
			qh.addParam(examid);
			qh.addParam(userid);
			
			ResultSet rs=qh.runQueryStreamResults(sql);
			if(rs.next())
			{
				return true;
			}
			else
				return false;
		}
		catch (Exception e) {
			e.printStackTrace();
			return false;
			
		}
		finally
		{
			qh.releaseConnection();
		}
		
	}
	
	/**
	 * Adds a schedule row for the user by copying startdate, enddate and exmurl from one existing
	 * row of the same test, exam and company. If no such row exists, the INSERT ... SELECT inserts
	 * nothing and raises no error.
	 */
	public void savePublicExamForUser(int userid,String testid,String examid,int companyid)
	{
		QueryHelper qh=new QueryHelper();
		try
		{
			    String sql="insert into exm_test_schedule (testid,userid,startdate,enddate,companyid,examid,exmurl)  " 
							 +" select ?,?,startdate,enddate,?,?,exmurl from exm_test_schedule "
							 +" where testid=? and companyid=? and examid=? limit 1";
				// The first four values fill the select list and the last three fill the WHERE, so
				// testid, companyid and examid are each bound twice.
				qh.addParam(testid);
				qh.addParam(userid);
				qh.addParam(companyid);
				qh.addParam(examid);
				qh.addParam(testid);
				qh.addParam(companyid);
				qh.addParam(examid);
				
				qh.runQuery(sql);
		}
		catch (Exception e) {
			e.printStackTrace();
			
		}
		finally
		{
			qh.releaseConnection();
		}
		
	}
	
	
	/**
	 	Gets the question sequence setting of an exam, defaulting to 1.
	 **/
	public int getQuestionSequenceFromExamId(String examId)
	{
		QueryHelper qh=new QueryHelper();
		// 1 is returned when the exam has no schedule row or the query fails.
		int questionSequence=1;
		try
		{
		// No test or company filter is used, so the first row of any test in the exam decides the
		// value.
		String query="select IFNULL(question_sequence, 1)as question_sequence FROM exm_test_schedule where examid = ?";
	
	    qh.addParam(examId);
			ResultSet rs=qh.runQueryStreamResults(query);
			if(rs.next())
			{
				questionSequence=rs.getInt("question_sequence"); 
			}
		}
		catch(Exception e)
		{
		   e.printStackTrace();	
		}
		finally
		{
			qh.releaseConnection();
		}
		
		return questionSequence;
		
	}
	
	
	/**
	 * Returns the result id and remark of the user's latest result for the test. The DTO is
	 * returned unfilled when there is none.
	 */
	public TestResultDTO getResultDetails(String testId,int userId)
	{
		QueryHelper qh=new QueryHelper();
		TestResultDTO resultDTO=new TestResultDTO();
		int resultId=0;
		try
		{
			// A result is returned only if the user also has an exm_test_given row for the test,
			// and no exam filter is used. GROUP BY resultid with DESC LIMIT 1 keeps the highest
			// id: results 12 and 15 return 15.
			String query="SELECT resultid, remark FROM  exm_test_given etg,  exm_result er WHERE"
					+ " etg.testid = ? AND er.testid = ? AND etg.userid  = ? AND er.userid=etg.userid GROUP BY resultid ORDER BY resultid DESC LIMIT 1";
	
	    // testId fills both etg.testid and er.testid before userId.
	    qh.addParam(testId);
	    qh.addParam(testId);
	    qh.addParam(userId);
			ResultSet rs=qh.runQueryStreamResults(query);
			if(rs.next())
			{
				resultDTO.setResultId(rs.getInt("resultid")); 
				resultDTO.setRemark(rs.getString("remark"));
			}
		}
		catch(Exception e)
		{
		   e.printStackTrace();	
		}
		finally
		{
			qh.releaseConnection();
		}
		
		return resultDTO;
	}
}
