/*
 * Stores and reads test papers (QuestionPaperDTO) and the topic rows chosen for them
 * (TopicQuestionDTO), always scoped by test id, company id or public URL. Methods that work on
 * mapped entities open a session from HibernateUtil, begin a transaction, do one save, get,
 * criteria or HQL query, commit, and close the session in finally; most roll back on failure,
 * print the trace and return false, null or whatever was fetched so far. Joins, exam counts, id
 * generation and topic deletion go through QueryHelper with positional parameters, and its
 * connection is released in finally. No state is kept between calls, so each method can be called
 * on its own.
 */
package com.lanvovo.test.settest.Hibernate;

import com.lanvovo.common.db.QueryHelper;
import com.lanvovo.common.util.HibernateUtil;
import com.lanvovo.common.util.PagingBean;
import com.lanvovo.common.utility.StringUtility;
import com.lanvovo.test.scheduletest.dto.QuestionPaperListDTO;
import com.lanvovo.test.settest.dto.QuestionPaperDTO;
import com.lanvovo.test.settest.dto.TopicQuestionDTO;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Restrictions;

public class QuestionPaperHibernate {

	/**
	 * Inserts a new paper in its own transaction. It returns true after commit, or false after a
	 * HibernateException has rolled the transaction back.
	 */
	public boolean saveData(QuestionPaperDTO qpDTO){
		Session sesObj = null;
		Transaction trObj = null;
		try
		{
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);	
			sesObj.save(qpDTO);
			trObj.commit();
			
		}
		catch(HibernateException e){
			trObj.rollback();
			e.printStackTrace();
			return false;
		}finally{
			sesObj.close();
		}

		return true; 
	}
	
	/**
	 * Builds the next test id from the highest numeric part already stored. If the query throws
	 * before a row is read, the empty string is returned.
	 */
	public String getNewTestId(){

		String tid = "";
		QueryHelper qh = new QueryHelper();
		try
		{
			// SUBSTRING from position 2 drops the leading letter, and the value is cast to an
			// unsigned integer so ordering is numeric. T10000 therefore sorts above T9999, and
			// limit 1 keeps only the largest number.
			String sql = "SELECT CONVERT(SUBSTRING(testid,2,LENGTH(testid)),UNSIGNED INTEGER) as id FROM exm_test order by id desc limit 1";
			
			ResultSet rs = qh.runQueryStreamResults(sql);
	
			if(rs.next()){
				int num = rs.getInt("id");
				// pad the next id to four digits after the "T" prefix
				if(num<9)
					tid = "T000";
				else if(num >=9 && num < 99)
					tid = "T00";
				else if(num >=99 && num < 999)
					tid = "T0";
				else
					tid = "T";
				
				// The padding was chosen from the value before this increment. For example, 42
				// gives "T00" + 43 = "T0043", 98 gives "T00" + 99 = "T0099", 99 gives "T0" + 100 =
				// "T0100", and 9999 gives "T" + 10000 = "T10000", which has five digits.
				num++;
				
				
				tid += num;
			}
			// tid is still empty only when exm_test has no rows, so the first id is T0001.
			if(tid.equals(""))
				tid = "T0001";
			

        } 
		catch (Exception e) 
        {
        	e.printStackTrace();
        }
		finally
		{
			qh.releaseConnection();
		}
		return tid;		
	}

	/**
	 * Loads every paper and keeps the testId of the last one the list returns (the HQL has no
	 * order by). It then parses characters 1 to 4 of that id as the number to increment, so T0041
	 * becomes T0042.
	 */
	public String getNewTestId_Old(){

		String tid = "";
		Transaction trObj =  null;
		Session sesObj = null;
		
		try
		{
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);
			String sql = "from QuestionPaperDTO"; 	
			List<?> listobj = sesObj.createQuery(sql).list();
			QuestionPaperDTO qpdto;
			for (Iterator<?> Itr = listobj.iterator();Itr.hasNext();)
			{
				  qpdto=(QuestionPaperDTO)Itr.next();
				  tid = qpdto.getTestId();
			}
			trObj.commit();
		}
		catch(Exception e){
			e.printStackTrace();
		}finally{
			sesObj.close();
		}

		if(tid.equals(""))
			tid = "T0001";
		else{
			// This runs outside the try block. An id shorter than five characters or with
			// non-digits there makes substring or parseInt throw to the caller.
			int num = Integer.parseInt(tid.substring(1,5));
			if(num<9)
				tid = "T000";
			else if(num >=9 && num < 100)
				tid = "T00";
			else if(num >=99 && num < 1000)
				tid = "T0";
			else if(num >=999 && num < 10000)
				tid = "T";
			
			num++;
			tid += num;
		}
		return tid;
	}
	
	/**
	 * Inserts one topic row for a test, with the same commit, rollback and true/false contract as
	 * saveData.
	 */
	public boolean saveSelectedTopic(TopicQuestionDTO tpDTO){
		Transaction trObj =  null;
		Session sesObj = null;
		
		try
		{
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);
			sesObj.save(tpDTO);	 	
			trObj.commit();
		}
		catch(HibernateException e){
			trObj.rollback();
			e.printStackTrace();
			return false;
		}finally{
			sesObj.close();
		}
		
		return true;
	}
	
	/**
	 * Looks the paper up by primary key with session.get. The result is null when no row has that
	 * id or when the lookup fails.
	 */
	public QuestionPaperDTO getTest(String TestId){
		Transaction trObj = null;
		Session sesObj = null;
		QuestionPaperDTO testDTO = null; 
		try
		{
			
			sesObj = HibernateUtil.getSession();
			trObj= HibernateUtil.getTrascation(sesObj);	
			
			testDTO = (QuestionPaperDTO) sesObj.get(QuestionPaperDTO.class, TestId);
			trObj.commit();	
		}
		catch(HibernateException e){
			trObj.rollback();
			e.printStackTrace();
			return testDTO;
		}finally{
			sesObj.close();
		}
		return testDTO;		
	}
	
	/**
	 * Returns one page of a company's papers, starting at pagingBean.getStartRec() and holding at
	 * most getPageSize() rows. The total is not counted here: the caller's records value is stored
	 * into the bean as given. The result is null if the query fails.
	 */
	public List<?> getTestList(PagingBean pagingBean,int records,int companyid){
		Transaction trObj = null;
		Session sesObj=null;
		List<?> listObj=null;
		try{
		
			sesObj=HibernateUtil.getSession();
			trObj= HibernateUtil.getTrascation(sesObj);	
			
			Query query=sesObj.createQuery("from QuestionPaperDTO queDTO where queDTO.companyId=? ");
			query.setParameter(0, companyid);
		    query.setFirstResult(pagingBean.getStartRec());
	        query.setMaxResults(pagingBean.getPageSize());	    			
	        listObj= query.list();
			pagingBean.setCount(records);
			trObj.commit();	
		}catch(HibernateException e){
			trObj.rollback();	
			e.printStackTrace();
			return listObj;
		}finally{
			sesObj.close();
		}

		return listObj;
	}
	
	/**
	 * Returns every paper of the company, with no paging, or null if the query fails.
	 */
	public List<QuestionPaperDTO> getTestList(int companyid){
		
		Transaction trObj = null;
		Session sesObj=null;
		List<QuestionPaperDTO> listObj=null;
		try{
			
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);		
			
			Query query = sesObj.createQuery("from QuestionPaperDTO queDTO where queDTO.companyId=?");
			query.setParameter(0, companyid);
			listObj = query.list();
			
			trObj.commit();	
		}catch(HibernateException e){
			trObj.rollback();	
			e.printStackTrace();
			return listObj;
		}finally{
			sesObj.close();
		}		
		return listObj;		
	}
	
	/**
	 * Matches papers whose name contains filtertest anywhere. An empty filter becomes "%%" and
	 * matches every non-null name, and any % or _ inside filtertest also act as LIKE wildcards.
	 */
	public List<QuestionPaperDTO> getTestFilter(String filtertest,int companyid){
	
		Transaction trObj = null;
		Session sesObj=null;
		
		List<QuestionPaperDTO> listObj=null;
		try{
			
			sesObj=HibernateUtil.getSession();
			trObj= HibernateUtil.getTrascation(sesObj);		
			Query qr=sesObj.createQuery("from QuestionPaperDTO quest where quest.testName like :filtertest AND quest.companyId=:companyid"); 				
			qr.setString("filtertest", "%"+filtertest+"%");
			qr.setInteger("companyid", companyid);
    		listObj=qr.list();
    		
			trObj.commit();	
		}
		catch(HibernateException e){
			trObj.rollback();	
			e.printStackTrace();
			return listObj;
		}finally{
			sesObj.close();
		}		
		return listObj;	
	}	
	
	/**
	 * Same name filter as the unpaged overload, limited to the bean's page. The caller-supplied
	 * records value is stored as the count.
	 */
	public List<QuestionPaperDTO> getTestFilter(String filtertest,PagingBean pagingBean,int records,int companyid){
	
		Transaction trObj = null;
		Session sesObj=null;
		
		List<QuestionPaperDTO> listObj=null;
		try{
			
			sesObj=HibernateUtil.getSession();
			trObj= HibernateUtil.getTrascation(sesObj);		
			
			Query qr=sesObj.createQuery("from QuestionPaperDTO quest where quest.testName like :filtertest AND quest.companyId=:companyid"); 				
			qr.setString("filtertest", "%"+filtertest+"%");
			qr.setInteger("companyid", companyid);
			qr.setFirstResult(pagingBean.getStartRec());
		    qr.setMaxResults(pagingBean.getPageSize());
		    listObj=qr.list();		
	    	pagingBean.setCount(records);
	    		
			trObj.commit();	
		}
		catch(HibernateException e){
			trObj.rollback();	
			e.printStackTrace();
			return listObj;
		}finally{
			sesObj.close();
		}		
		return listObj;	
		
	}	
	
	/**
	 * Finds the paper published at the given URL. If several match, the id of the last one in the
	 * list wins, and an empty string means no match or a failed query.
	 */
	public  String getTestId(String testURL)
	{
		String testid="";
		Session sesObj = null;
		Transaction trObj = null;
		List<?> listObj = null;
		try
		{
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);
			Query query = sesObj.createQuery("from QuestionPaperDTO where exmURL = ?");
			query.setString(0, testURL);
			listObj = query.list();
			
			QuestionPaperDTO qpdto;
			for (Iterator<?> itr = listObj.iterator(); itr.hasNext();) 
			{
				qpdto=(QuestionPaperDTO)itr.next();	
				testid = qpdto.getTestId();
			}
			trObj.commit();
		}
		catch(HibernateException e)
		{
			trObj.rollback();
			e.printStackTrace();
			return testid;
		}
		finally
		{
			sesObj.close();
		}
		return testid;
	}

	
	/**
	 * Returns the owning company of a test. It returns 0 when no paper has that id or the query
	 * fails, and the last match wins if there are several.
	 */
	public  int getCompanyId(String testid)
	{
		int companyid=0;
		Session sesObj = null;
		Transaction trObj = null;
		List<?> listObj = null;
		try
		{
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);
			Query query = sesObj.createQuery("from QuestionPaperDTO where testid = ?");
			query.setString(0, testid);
			listObj = query.list();
			
			QuestionPaperDTO qpdto;
			for (Iterator<?> itr = listObj.iterator(); itr.hasNext();) 
			{
				qpdto=(QuestionPaperDTO)itr.next();	
				companyid = qpdto.getCompanyId();
			}
			trObj.commit();
		}
		catch(HibernateException e)
		{
			trObj.rollback();
			e.printStackTrace();
			return companyid;
		}
		finally
		{
			sesObj.close();
		}
		return companyid;
	}
	
	/**
	 * The correlated subquery counts distinct exam ids above zero scheduled for each test. The
	 * left join with group by t.testid keeps one row per test even when it has no schedule, and
	 * then examecount is 0. For example, schedule rows for T0001 with exam ids 5, 5, 7 and 0 give
	 * examecount 2.
	 */
	public List<QuestionPaperListDTO> getQuestionPaperWithExameCount(int companyid) {
		List<QuestionPaperListDTO> listObj = new ArrayList<QuestionPaperListDTO>();
		QueryHelper qh = new QueryHelper();
		try{
						
			String sql = "select t.*, (select count(distinct ets.examid) from exm_test_schedule ets where ets.testid=t.testid and ets.examid > 0) as examecount from exm_test t left join exm_test_schedule ts on t.testid=ts.testid where t.companyid=? group by t.testid";
			qh.addParam(companyid);
			ResultSet rs = qh.runQueryStreamResults(sql);
			while(rs.next())
			{
				QuestionPaperListDTO paperListDTO = new QuestionPaperListDTO();
				paperListDTO.setPaperId(rs.getString("testid"));
				paperListDTO.setQuestionPaperName(rs.getString("testname"));
				paperListDTO.setQuestions(rs.getString("noofquestions"));
				paperListDTO.setDuration(rs.getString("duration"));
				paperListDTO.setExamCount(rs.getInt("examecount"));
				paperListDTO.setTotalMarks(rs.getString("totalmarks"));
				paperListDTO.setPublicUrl(StringUtility.removeNull(rs.getString("exmurl")));
				listObj.add(paperListDTO);
			}
		}catch(Exception e){
			e.printStackTrace();
			return listObj;
		}finally{
			qh.releaseConnection();
		}
		
		return listObj;
	}
	
	/**
	 * Same report as the unpaged overload, but it can be narrowed by a name keyword, and it fills
	 * pagingBean with the total and returns only the requested page.
	 */
	public List<QuestionPaperListDTO> getQuestionPaperWithExameCount(PagingBean pagingBean, int companyid, String keyword) {
		List<QuestionPaperListDTO> listObj = new ArrayList<QuestionPaperListDTO>();
		QueryHelper qh = new QueryHelper();
		try{
			// A keyword keeps only the tests whose name contains it.
			boolean byKeyword = keyword != null && !keyword.equals("");
			String sql = "select t.*, (select count(distinct ets.examid) from exm_test_schedule ets where ets.testid=t.testid and ets.examid > 0) as examecount from exm_test t left join exm_test_schedule ts on t.testid=ts.testid where t.companyid=?"
					+ (byKeyword ? " and t.testname like ?" : "") + " group by t.testid";

			// first pass counts all rows for paging, second pass fetches the requested page
			qh.addParam(companyid);
			if (byKeyword)
				qh.addParam("%" + keyword + "%");
			ResultSet rs = qh.runQueryStreamResults(sql);
			// Because of group by t.testid, each streamed row is one test, so count is the number
			// of matching tests. It is stored before the page query runs and stays set even if
			// that query fails.
			int count = 0;
			while(rs.next())
				count++;
			
			pagingBean.setCount(count);
			
			// The page bounds are ints from the paging bean and are appended as text. Only
			// companyid and the keyword are bound as parameters.
			sql = sql + " limit "+pagingBean.getStartRec() +", "+pagingBean.getPageSize();
			// Parameters are cleared and rebound because the second run must use the same
			// placeholders.
			qh.clearParams();
			qh.addParam(companyid);
			if (byKeyword)
				qh.addParam("%" + keyword + "%");
			rs = qh.runQueryStreamResults(sql);
			while(rs.next())
			{
				QuestionPaperListDTO paperListDTO = new QuestionPaperListDTO();
				paperListDTO.setPaperId(rs.getString("testid"));
				paperListDTO.setQuestionPaperName(rs.getString("testname"));
				paperListDTO.setQuestions(rs.getString("noofquestions"));
				paperListDTO.setDuration(rs.getString("duration"));
				paperListDTO.setExamCount(rs.getInt("examecount"));
				paperListDTO.setTotalMarks(rs.getString("totalmarks"));
				paperListDTO.setPublicUrl(StringUtility.removeNull(rs.getString("exmurl")));
				listObj.add(paperListDTO);
			}
		}catch(Exception e){
			e.printStackTrace();
			return listObj;
		}finally{
			qh.releaseConnection();
		}
		
		return listObj;
	}

	
	/**
	 * Returns the subject, topic, level and question count of each topic row of a test, but only
	 * if the test belongs to the given company.
	 */
	public ArrayList<TopicQuestionDTO> getTopicList(String testid, int companyid)
	{
		ArrayList<TopicQuestionDTO> listObj=new ArrayList<TopicQuestionDTO>();
		
		QueryHelper qh = new QueryHelper();
		try
		{
			// Topic and level are left outer joined, so a row whose topic or level id has no match
			// is still returned. Its int columns then read as 0 through getInt and its names as
			// null.
			String sql = "select es.subjectid , es.subjectname,eto.topicid, eto.topicname,"+
					" el.levelid,el.level,ett.countofquestion  from "+
					" exm_test et, exm_subject es,exm_test_topic ett left outer join exm_topic eto on ett.topicid =eto.topicid  "+
					" left outer join  exm_level el on  ett.levelid = el.levelid  where ett.testid= et.testid and ett.subjectid = es.subjectid"+
					" and et.testid = ? and et.companyid = ?";
			
			qh.addParam(testid);
			qh.addParam(companyid);
			
			ResultSet rs = qh.runQueryStreamResults(sql);
			while (rs.next()) 
			{
				TopicQuestionDTO listDTO = new TopicQuestionDTO();
				// Columns are read by position in select order, so changing the select list means
				// changing these indexes too.
				listDTO.setSubjectid(rs.getInt(1));
				listDTO.setSubjectName(rs.getString(2));
				listDTO.setTopicid(rs.getInt(3));
				listDTO.setTopicname(rs.getString(4));
				listDTO.setLevelid(rs.getInt(5));
				listDTO.setLevelName(rs.getString(6));
				listDTO.setQuestioncount(rs.getInt(7));
				listObj.add(listDTO);
			}
		}catch (Exception e) {
						e.printStackTrace();
						return listObj;
		}finally{
			qh.releaseConnection();
		}
		return listObj;
	}
	
	
	/**
	 * Loads the stored paper matching both testId and companyId, so a paper of another company is
	 * never changed. The editable fields are copied onto the managed entity, and commit flushes
	 * the changes as an update; fields not copied keep their stored values. A RuntimeException
	 * from any step rolls back and returns false.
	 */
	public boolean updateData(QuestionPaperDTO qpDTO){
		Session sesObj = null;
		Transaction trObj = null;
		try
		{
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);	
			
			// uniqueResult throws a HibernateException if more than one row matches. If no row
			// matches, dtoObj is null and the setter below throws. Either way the transaction is
			// rolled back and the method returns false.
			QuestionPaperDTO dtoObj = (QuestionPaperDTO)sesObj.createCriteria(QuestionPaperDTO.class)
														.add(Restrictions.eq("testId", qpDTO.getTestId()))
														.add(Restrictions.eq("companyId", qpDTO.getCompanyId()))
														.uniqueResult();
			dtoObj.setTestName(qpDTO.getTestName());
			dtoObj.setDuration(qpDTO.getDuration());
			dtoObj.setNoOfQuestions(qpDTO.getNoOfQuestions());
			dtoObj.setPassingMarks(qpDTO.getPassingMarks());
			dtoObj.setTotalMarks(qpDTO.getTotalMarks());
			dtoObj.setNegativeMarks(qpDTO.getNegativeMarks());
			dtoObj.setPerQuestionMarks(qpDTO.getPerQuestionMarks());
			dtoObj.setLevelid(qpDTO.getLevelid());
			dtoObj.setCompanyId(qpDTO.getCompanyId());
			dtoObj.setComments(qpDTO.getComments());
			dtoObj.setExmURL(qpDTO.getExmURL());
			
			trObj.commit();
			
		}
		catch(RuntimeException e){
			trObj.rollback();
			e.printStackTrace();
			return false;
		}finally{
			sesObj.close();
		}

		return true; 		
	}
	
	/**
	 * Deletes all topic rows of the test, for example before saving a new selection. Errors are
	 * only printed, and the method returns false whether or not the delete ran.
	 */
	public boolean deleteExistingTopic(String testId){
		QueryHelper qh = new QueryHelper();
		try
		{
			String sql = "delete from exm_test_topic where testid = ?";
			qh.addParam(testId);
			qh.runQuery(sql);
		}
		catch(Exception e){
			e.printStackTrace();
		}finally{
			qh.releaseConnection();
		}

		return false;
	}	
	
	
}
