/*
 * Reads and writes the data behind test reports: stored answers, given tests, results, candidate
 * emails, subjects and per-question detail. Most methods open their own Hibernate session, begin a
 * transaction, query, commit and close. getGivenTest and getUserTestList instead run SQL through
 * QueryHelper with one positional parameter and release its connection in finally. There are no
 * fields, so methods share no state, but several build on each other. getResult and getResult1
 * call getTestGivenDate and getUserEmail for each row, and getUserDetailResult calls getTestId,
 * getCorrectAnswer, getTopicId and getQuestion. Errors are printed and the value gathered so far
 * is returned.
 */
package com.lanvovo.reports.Hibernate;

import com.lanvovo.common.db.QueryHelper;
import com.lanvovo.common.util.HibernateUtil;
import com.lanvovo.common.util.PagingBean;
import com.lanvovo.common.utility.StringUtility;
import com.lanvovo.reports.dto.UserResultDTO;
import com.lanvovo.test.executetest.dao.impl.ExecuteTestImplementor;
import com.lanvovo.test.executetest.dto.DetailResultDTO;
import com.lanvovo.test.executetest.dto.TestGivenDTO;
import com.lanvovo.test.executetest.dto.TestQuestAnsDTO;
import com.lanvovo.test.executetest.dto.TestResultDTO;
import com.lanvovo.test.settest.dto.QuestionPaperDTO;
import com.lanvovo.user.register.dto.CandidateDTO;

import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class ReportHibernate 
{
	// get TestQuestAnsDTO object based on result id
	
	public List<?> getQueAnsDtoByResultId(int sampleresultid)
	{
		
		// Hibernate methods here follow one pattern: open a session, begin a transaction, run and
		// commit. On HibernateException they roll back, print and return what was gathered so far
		// (null here). The finally block closes the session.
		Transaction trObj=null;
		Session sesObj=null;
		List<?> listObj=null;
		try {
			sesObj= HibernateUtil.getSession();
			trObj= HibernateUtil.getTrascation(sesObj);
			Query query=sesObj.createQuery("from TestQuestAnsDTO qAnsdto where qAnsdto.resultid=:resultid");
			query.setInteger("resultid", sampleresultid);
			// Returns every answer row stored under the result id; an empty list when none match.
			listObj=query.list();
			trObj.commit();
		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
			return listObj;
		}finally{
			sesObj.close();
		}
		
		return listObj;
		
	}
	
	// save Test Answer DTO list individually from test given
	
	public boolean saveQueAnsDto(TestQuestAnsDTO queansdto)
	{
		
		Transaction trObj=null;
		Session sesObj=null;
		try {
			sesObj= HibernateUtil.getSession();
			trObj= HibernateUtil.getTrascation(sesObj);
			// save inserts the DTO; true is reached only after the commit succeeds.
			sesObj.save(queansdto);
			trObj.commit();
		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
			// A HibernateException from save or commit rolls back and reports false; other
			// exceptions propagate to the caller.
			return false;
		}finally{
			sesObj.close();
		}
		
		return true;
		
	}
	
	//get Given test by Company Id
	
	public List<QuestionPaperDTO> getGivenTest(int companyid)
	{
		List<QuestionPaperDTO> lst = null;
		QuestionPaperDTO questionPaperDTO;
		QueryHelper qh = new QueryHelper();
		try
		{
			lst = new ArrayList<QuestionPaperDTO>();
			// distinct collapses the repeated rows produced when many candidates took the same
			// exam/test pair, so each pair appears once for the company.
			String sql="select distinct et.testid,et.testname,ee.examid,ee.examname   from exm_test_given etg,exm_test et, exm_exam ee where  etg.testid = et.testid and etg.examid=ee.examid and et.companyid=?";
			qh.addParam(companyid);
			ResultSet rs = qh.runQueryStreamResults(sql);
			while(rs.next())
			{
				questionPaperDTO = new  QuestionPaperDTO ();
				// The id joins both keys with a tilde, e.g. examid 3 and testid 12 give "3~12";
				// the name joins exam and test names with " - ".
				questionPaperDTO.setTestId(rs.getString("examid") + "~" + rs.getString("testid"));
				questionPaperDTO.setTestName(rs.getString("examname") + " - " + rs.getString("testname"));
				lst.add(questionPaperDTO);
			}
			// Parameters are cleared only on success; on an exception the partly filled list is
			// returned and finally still releases the connection.
			qh.clearParams();
		}
		catch(Exception e)
		{
			e.printStackTrace();			
		}
		finally
		{
			qh.releaseConnection();
		}		
		return lst;
	}
	// get Test Information
	
	public QuestionPaperDTO getTestName(String testId)
	{
		QuestionPaperDTO questobj=null;
		Transaction trObj=null;
		Session sesObj=null;
		List<?> lstGivenTest=null;
		try {
			sesObj= HibernateUtil.getSession();
			trObj= HibernateUtil.getTrascation(sesObj);
			Query query=sesObj.createQuery("from QuestionPaperDTO questPaper where questPaper.testId =:TestId");
			query.setString("TestId", testId);
			lstGivenTest=query.list();
			
			// Only the first match is used. With no match, get(0) throws
			// IndexOutOfBoundsException, which is not a HibernateException, so it reaches the
			// caller after finally closes the session.
			questobj= (QuestionPaperDTO)lstGivenTest.get(0);
			trObj.commit();
		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
			return questobj;
		}finally{
			sesObj.close();
		}
		
		return questobj;
		
	}
	
	
	// get  Test Given details based on testid
	
	public List<?> getTestDetails(String testId)
	{
		
		Transaction trObj=null;
		Session sesObj=null;
		List<?> listObj=null;
		try {
			sesObj= HibernateUtil.getSession();
			trObj= HibernateUtil.getTrascation(sesObj);
			// The TestGivenDTO property is referenced as TestId, while the TestResultDTO queries
			// below use testId.
			Query query=sesObj.createQuery("from TestGivenDTO testGiven where testGiven.TestId=:testID");
			query.setString("testID", testId);
			listObj=query.list();
			trObj.commit();
		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
			return listObj;
		}finally{
			sesObj.close();
		}
		return listObj;
		
	}
	
	// get test result based on testId
	
public List<?> getResultbyTestId(String testId) 
	{
		
		Transaction trObj=null;
		Session sesObj=null;
		List<?> listObj=null;
		try {
			sesObj= HibernateUtil.getSession();
			trObj= HibernateUtil.getTrascation(sesObj);
			// Same query as getResult, but the raw result entities are returned without
			// enrichment.
			Query query=sesObj.createQuery("from TestResultDTO testresult where testresult.testId=:testID");
			query.setString("testID", testId);
			listObj=query.list();
			trObj.commit();
		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
			return listObj;
		}finally{
			sesObj.close();
		}
		
		return listObj;
		
	}
	
	
	// get list of user result
	
	public List< UserResultDTO> getResult(String testId) 
	{
		
		Transaction trObj=null;
		Session sesObj=null;
		List<?> listObj=null;
		
		List<UserResultDTO> listUserResult=null;
		try {
			listUserResult= new ArrayList<UserResultDTO>();
			sesObj= HibernateUtil.getSession();
			trObj= HibernateUtil.getTrascation(sesObj);
			// Each result row is enriched by getTestGivenDate and getUserEmail, which open their
			// own sessions while this one is still open, so every result costs two more sessions.
			Query query=sesObj.createQuery("from TestResultDTO testresult where testresult.testId=:testID");
			query.setString("testID", testId);
			listObj=query.list();
			Iterator<?> itr=listObj.iterator();
			while (itr.hasNext())
			{
				 UserResultDTO usrResultDTO=new UserResultDTO();
				 TestResultDTO resultDTO=(TestResultDTO)itr.next();
				 usrResultDTO.setUserId(resultDTO.getUserId());
				 usrResultDTO.setMark(resultDTO.getMark());
				 usrResultDTO.setRemark(resultDTO.getRemark());
				 Date testDate=getTestGivenDate(testId,resultDTO.getUserId());
				 // getTestGivenDate yields null when no given-test row matches, so the exam date
				 // stays null. Otherwise it is formatted as two-digit day, abbreviated month and
				 // four-digit year.
				 usrResultDTO.setExmDate(testDate==null ? null : new SimpleDateFormat("dd-MMM-yyyy").format(testDate));
				 String email=getUserEmail(resultDTO.getUserId());
				  
				 usrResultDTO.setEmail(email);
				 listUserResult.add(usrResultDTO);
			}
			trObj.commit();
		} catch (Exception e) {
			trObj.rollback();
			e.printStackTrace();
			return listUserResult;
		}finally{
			sesObj.close();
		}
		
		return listUserResult;
		
	}
	
	
	public List< UserResultDTO> getResult1(String testId,String userId) 
	{
		
		Transaction trObj=null;
		Session sesObj=null;
		List<?> listObj=null;
		
		List<UserResultDTO> listUserResult=null;
		try {
			listUserResult= new ArrayList<UserResultDTO>();
			sesObj= HibernateUtil.getSession();
			trObj= HibernateUtil.getTrascation(sesObj);
			// Same as getResult but limited to one user. userId is bound as a string, while the
			// helpers receive the user id as an int from each entity.
			Query query=sesObj.createQuery("from TestResultDTO testresult where testresult.testId=:testID AND testresult.userId=:userId");
			query.setString("testID", testId);
			query.setString("userId", userId);
			listObj=query.list();
			Iterator<?> itr=listObj.iterator();
			while (itr.hasNext())
			{
				 UserResultDTO usrResultDTO=new UserResultDTO();
				 TestResultDTO resultDTO=(TestResultDTO)itr.next();
				 usrResultDTO.setUserId(resultDTO.getUserId());
				 usrResultDTO.setMark(resultDTO.getMark());
				 usrResultDTO.setRemark(resultDTO.getRemark());
				 Date testDate=getTestGivenDate(testId,resultDTO.getUserId());
				 usrResultDTO.setExmDate(testDate==null ? null : new SimpleDateFormat("dd-MMM-yyyy").format(testDate));
				 String email=getUserEmail(resultDTO.getUserId());
				  
				 usrResultDTO.setEmail(email);
				 listUserResult.add(usrResultDTO);
			}
			trObj.commit();
		} catch (Exception e) {
			trObj.rollback();
			e.printStackTrace();
			return listUserResult;
		}finally{
			sesObj.close();
		}
		
		return listUserResult;
		
	}
	
	
	//get Test given Date based on user id and test id
	
	public   Date getTestGivenDate(String testId,int UserId) 
	{
		
		Transaction trObj=null;
		Session sesObj=null;
		List<?> listObj=null;
		Date testDate=null;
		try {
			sesObj= HibernateUtil.getSession();
			trObj= HibernateUtil.getTrascation(sesObj);
			Query query=sesObj.createQuery("from TestGivenDTO testGiven where testGiven.TestId=:testID AND testGiven.userId=:UserID");
			query.setString("testID", testId);
			query.setInteger("UserID", UserId);
			listObj=query.list();
			// Without a matching given-test row, get(0) throws and the date stays null.
			TestGivenDTO obj=(TestGivenDTO)listObj.get(0);
		    testDate=obj.getTestDate();
			trObj.commit();
		} catch (RuntimeException e) {
			trObj.rollback();
			e.printStackTrace();
			return testDate;
		}finally{
			sesObj.close();
		}
		return testDate;
		
	}
	
	
	// get User email Id based on User id
	
	public  String getUserEmail(int UserId) 
	{
		
		Transaction trObj=null;
		Session sesObj=null;
		List<?> listObj=null;
		String email=null;
		try {
			sesObj= HibernateUtil.getSession();
			trObj= HibernateUtil.getTrascation(sesObj);
			Query query=sesObj.createQuery("from CandidateDTO candidate where candidate.userId=:UserID");
			query.setInteger("UserID", UserId);
			listObj=query.list();
			// With no candidate, null is returned straight from the try, so neither commit nor
			// rollback runs; finally still closes the session.
			if(listObj.size()==0)
			{
				return null;
			}
			// If several candidates share the user id, only the first one's email is used.
			CandidateDTO obj=(CandidateDTO)listObj.get(0);
			email=obj.getEmail();
			trObj.commit();
		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
			return email;
		}finally{
			sesObj.close();
		}
		return email;
		
	}
	
	
	// get list of subject
	
	public List<?> showSubject (PagingBean pagingBean,int records) 
	{
		
		Transaction trObj=null;
		Session sesObj=null;
		List<?> listObj=null;
		try {
			sesObj= HibernateUtil.getSession();
			trObj= HibernateUtil.getTrascation(sesObj);
			Query query=sesObj.createQuery("from SubjectDTO");
			// records is handed to the bean before its start record and page size are read. Those
			// two values bound the query to one page, e.g. start 20 and size 10 yields rows 21 to
			// 30 in query order.
			pagingBean.setCount(records);
			query.setFirstResult(pagingBean.getStartRec());
			query.setMaxResults(pagingBean.getPageSize());
			listObj=query.list();
			trObj.commit();
		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
			return listObj;
		}finally{
			sesObj.close();
		}
		return listObj;
		
	}
	
	
	
	/**
	 * Get User's test result list based on user id
	 * 
	 */
	
	public List<UserResultDTO> getUserTestList(PagingBean pagingBean,int userId) 
	{
		
		List<UserResultDTO> listUserResult=null;
		QueryHelper qh = new QueryHelper();
		try {
			listUserResult= new ArrayList<UserResultDTO>();
			
			// DATE_FORMAT with '%d-%b-%Y' returns the date as text in the same shape as
			// getResult's dd-MMM-yyyy pattern. Each row is one result whose user, test and exam
			// all match a given-test row for this candidate.
			String sql= "select et.testname,ec.email,DATE_FORMAT(etg.testdate,'%d-%b-%Y') testdate, er.resultid, er.marks, er.remark, et.totalmarks, ee.examname " +
					"from exm_test et, exm_test_given etg , exm_result er , exm_candidate ec ,exm_exam ee " +
					"where ec.userid= etg.userid " +
					"and etg.testid = et.testid  " +
					"and ee.examid= etg.examid  " +
					"and er.userid=etg.userid and er.testid=etg.testid and er.examid=etg.examid " +
					" and  ec.userid=?";
			qh.addParam(userId);
			ResultSet rs = qh.runQueryStreamResults(sql);
			while(rs.next())
			{
				UserResultDTO usrResultDTO=new UserResultDTO();
				usrResultDTO.setUserId(userId);
				// Only the exam name passes through removeNull before the join; testname is
				// appended as returned.
				usrResultDTO.setTestName(StringUtility.removeNull(rs.getString("examname")) + " - " + rs.getString("testname"));
				usrResultDTO.setMark(rs.getInt("marks"));
				usrResultDTO.setExmDate(rs.getString("testdate"));
				usrResultDTO.setRemark(rs.getString("remark"));
				usrResultDTO.setResultId(rs.getInt("resultid"));
				usrResultDTO.setEmail(rs.getString("email"));
				// The level name is always blank; the total comes from the test row, not from the
				// result.
				usrResultDTO.setLevelName("");
				usrResultDTO.setTotalMark(rs.getInt("totalmarks"));
				listUserResult.add(usrResultDTO);
			}			
			 
			
		} catch (Exception e) {
			// On any exception the rows built so far are returned; finally releases the connection
			// either way.
			e.printStackTrace();
			return listUserResult;
		}finally
		{
			qh.releaseConnection();
		}
		
		
		return listUserResult;
		
	}
	

	
	public List<DetailResultDTO> getUserDetailResult(int resultid)
	{
		Transaction trObj=null;
		Session sesObj=null;
		List<?> listObj=null;
		List<DetailResultDTO> listResult=null;
		try {
			sesObj= HibernateUtil.getSession();
			trObj= HibernateUtil.getTrascation(sesObj);
			Query query=sesObj.createQuery("from TestQuestAnsDTO testquestdto where testquestdto.resultid=:resultID");
			query.setInteger("resultID",resultid);
			ExecuteTestImplementor executeImpl=new ExecuteTestImplementor();
			// Test info is loaded once, through the result's test id, before the loop, so every
			// question row gets the same per-question and negative marks.
			QuestionPaperDTO qpDTO=executeImpl.getTestInfo(getTestId(resultid));
			listObj=query.list();
			listResult=new ArrayList<DetailResultDTO>();
			
			Iterator<?> itr=listObj.iterator();
			while(itr.hasNext())
			{
				TestQuestAnsDTO testquestDTO=(TestQuestAnsDTO)itr.next();
				DetailResultDTO detailresultDTO= new DetailResultDTO();
				detailresultDTO.setQuestionid(testquestDTO.getQuestId());
				detailresultDTO.setGivenAnswer(testquestDTO.getAnswer());
				// Each answer triggers three lookups that each open a session, so a result with 20
				// answers opens 60 extra sessions.
				detailresultDTO.setCorrectAnswer(getCorrectAnswer(testquestDTO.getQuestId()));
				detailresultDTO.setTopicid(getTopicId(testquestDTO.getQuestId()));
				detailresultDTO.setQuestion(getQuestion(testquestDTO.getQuestId()));
				//get mark per question and negative mark information based on test 
				detailresultDTO.setMarkperquestion(qpDTO.getPerQuestionMarks());
				detailresultDTO.setNegativemark(qpDTO.getNegativeMarks());
				
				listResult.add(detailresultDTO);
				
			}
			trObj.commit();
		} catch (HibernateException e) {
			// listResult is still null if the failure came before it was created; otherwise it is
			// partly filled.
			trObj.rollback();
			e.printStackTrace();
			return listResult;
		}finally{
			sesObj.close();
		}
		return listResult;

	}
	public int getTopicId(int questId) 
	{
		Transaction trObj=null;
		Session sesObj=null;
		int topicid=0;
		try {
			sesObj= HibernateUtil.getSession();
			trObj= HibernateUtil.getTrascation(sesObj);
			Query qry=sesObj.createQuery("select question.topicid from QuestionDTO question where question.questionid=:questionID");
			qry.setInteger("questionID", questId);
			// uniqueResult returns null when no question matches, and unboxing that null throws
			// NullPointerException, which this catch does not handle. More than one match raises a
			// HibernateException and returns 0.
			topicid=(Integer)qry.uniqueResult();
			trObj.commit();
		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
			return topicid;
		}finally{
			sesObj.close();
		}
		
		return topicid;
	}
	
	
	public String getCorrectAnswer(int questId)
	{
		Transaction trObj=null;
		Session sesObj=null;
		String answer="";
		try {
			sesObj= HibernateUtil.getSession();
			trObj= HibernateUtil.getTrascation(sesObj);
			Query qry=sesObj.createQuery("select answerdto.answer from AnswerDTO answerdto where answerdto.questionId=:questionID");
			qry.setInteger("questionID", questId);
			// With no answer row, null replaces the "" default and is returned. More than one row
			// raises a HibernateException and "" is returned.
			answer=(String)qry.uniqueResult();
			trObj.commit();
		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
			return answer;
		}finally{
			sesObj.close();
		}
		return answer;
	}
	
	
	public String getQuestion(int questId)
	{
		Transaction trObj=null;
		Session sesObj=null;
		String question="";
		try {
			sesObj= HibernateUtil.getSession();
			trObj= HibernateUtil.getTrascation(sesObj);
			Query qry=sesObj.createQuery("select questiondto.question from QuestionDTO questiondto where questiondto.questionid=:questionID");
			qry.setInteger("questionID", questId);
			// As with getCorrectAnswer: null when no question matches, "" when the lookup raises a
			// HibernateException.
			question=(String)qry.uniqueResult();
			trObj.commit();
		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
			return question;
		}finally{
			sesObj.close();
		}
		return question;
	}

	
	public String getTestId(int resultid)
	{
		Transaction trObj=null;
		Session sesObj=null;
		String testID="";
		try {
			sesObj= HibernateUtil.getSession();
			trObj= HibernateUtil.getTrascation(sesObj);
			// get looks up by primary key, so resultid must be TestResultDTO's identifier. For an
			// unknown id get returns null, and the next line then throws NullPointerException,
			// which this catch does not handle.
			TestResultDTO resultDTO=(TestResultDTO)sesObj.get(TestResultDTO.class, resultid);
			testID=resultDTO.getTestId();
			trObj.commit();
		} catch (HibernateException e) {
			// On HibernateException the "" default is returned without a rollback call; finally
			// still closes the session.
			e.printStackTrace();
			return testID;
		}finally{
			sesObj.close();
		}
		return testID;
	}
}
