package com.lanvovo.test.executetest.hibernate;

import com.lanvovo.common.util.HibernateUtil;
import com.lanvovo.common.utility.StringUtility;
import com.lanvovo.questionbank.answer.dto.AnswerDTO;
import com.lanvovo.questionbank.question.dto.QuestionDTO;
import com.lanvovo.test.executetest.dto.QuestAnsDTO;
import com.lanvovo.test.executetest.dto.TestGivenDTO;
import com.lanvovo.test.executetest.dto.TestQuestAnsDTO;
import com.lanvovo.test.executetest.dto.TestResultDTO;
import com.lanvovo.test.settest.dto.QuestionPaperDTO;

import java.util.Iterator;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 *  This is Hibernate end Class for Executetest .
 *
 */

public class ExecuteTestHibernate {


	/**
	 * Method to get the topics of a test
	 * @param testid
	 * @return list
	 */
	public List<?> getTestTopic(String testid)
	{
		
		Session sesObj=null;
			List<?> listObj=null;
		try{
			sesObj=HibernateUtil.getSession();
			String sql="from TopicQuestionDTO dtoObj where dtoObj.testId=:tstid";
			Query qry=sesObj.createQuery(sql);
			qry.setString("tstid", testid);	
			listObj=qry.list();
			
		}catch(HibernateException e)
		{
			e.printStackTrace();
		}finally
		{
			sesObj.close();
		}
		return listObj;
	}
	/**
	 * Method to get question answer
	 * @param topicid
	 * @param questid
	 * @return dtoObj
	 */
	
	public QuestAnsDTO getQuestion(int topicid,int questid)
	{
		Session sesObj=null;
		List<?> listObj=null;
		QuestAnsDTO dtoObj=null;
		QuestionDTO questDTO=null;
		try{
			sesObj=HibernateUtil.getSession();
			String sql="from QuestionDTO dtoObj where dtoObj.topicid=:topicid AND dtoObj.questionid=:questionid";
			Query qry=sesObj.createQuery(sql);
			qry.setInteger("topicid", topicid);	
			qry.setInteger("questionid", questid);	
			listObj=qry.list();
			// Only the first matching row is used. An empty result makes get(0) throw
			// IndexOutOfBoundsException, which is not a HibernateException and so leaves this
			// method.
			questDTO=(QuestionDTO)listObj.get(0);
			dtoObj=new QuestAnsDTO();
			dtoObj.setQuestionid(questDTO.getQuestionid());
			dtoObj.setQuestion(questDTO.getQuestion());
			dtoObj.setShowAsMCQ(questDTO.getShowAsMCQ());
			dtoObj.setQuestionHint(questDTO.getQuestionHint() );
			/*
			 * Call setAnswerDTO method to set value of answer
			 */
			setAnswerDTO(questid, dtoObj);
			
		}catch(HibernateException e)
		{
			e.printStackTrace();
		}finally
		{
			sesObj.close();
		}
		return dtoObj;
	}
	/**
	 * Method to copy the answer options of a question into the given DTO
	 * @param questid
	 * @param dtoObj
	 * 
	 */
	
	public void setAnswerDTO(int questid,QuestAnsDTO dtoObj) {
		// Opens its own session, separate from any session the caller still holds open.
		Session sesObj=null;
		List<?> listAns=null;
		AnswerDTO answDTO=null;
		try{
			sesObj=HibernateUtil.getSession();
			String sqlAnswer="from AnswerDTO obj where obj.questionId =:questid";
				Query qryAnswer=sesObj.createQuery(sqlAnswer);
			qryAnswer.setInteger("questid", questid);	
				listAns=qryAnswer.list();
				// Only the first AnswerDTO row is copied, and the correct answer comes from its
				// answer field. An empty result throws IndexOutOfBoundsException out of this
				// method.
				answDTO=(AnswerDTO)listAns.get(0);
				dtoObj.setOptionA(answDTO.getOptionA());
				dtoObj.setOptionB(answDTO.getOptionB());
				dtoObj.setOptionC(answDTO.getOptionC());
				dtoObj.setOptionD(answDTO.getOptionD());
				dtoObj.setOptionE(answDTO.getOptionE());
				dtoObj.setOptionF(answDTO.getOptionF());
				dtoObj.setOptionG(answDTO.getOptionG());
				dtoObj.setCorrectAnswer(answDTO.getAnswer());
		}catch(HibernateException e)
		{
			e.printStackTrace();
		}finally
		{
			sesObj.close();
		}
	}
	/**
	 * Method to get array of question id
	 * @param topicid
	 * @param levelid
	 * @return arrary
	 */

	public Object getQuestionIds(int topicid, int levelid) {
		Transaction trObj=null;
		Session sesObj=null;
		List<?> listObj=null;
		int[] ids=null;
		try{
				sesObj=HibernateUtil.getSession();
				trObj=HibernateUtil.getTrascation(sesObj);
				String sql="from QuestionDTO dtoObj where dtoObj.topicid=:topicid";
				// A levelid of 0 means any level. The clause and its parameter are added only
				// together, because Hibernate rejects binding levelId when the query does not name
				// it.
				if(levelid!=0){
					sql=sql+" AND dtoObj.levelid=:levelId";

				}
				Query qry=sesObj.createQuery(sql);
				qry.setInteger("topicid", topicid);	
				if(levelid!=0){
				qry.setInteger("levelId", levelid);	
					
				}
				listObj=qry.list();
				// The array is exactly as long as the result and follows the database's row order,
				// since the query has no ORDER BY.
				ids=new int[listObj.size()];
				Iterator<QuestionDTO> it=(Iterator<QuestionDTO>)listObj.iterator();
				int i=0;
				while(it.hasNext()){
					QuestionDTO dto=it.next();
					ids[i]=dto.getQuestionid();
					i++;
				}
				
			trObj.commit();
			}catch(HibernateException e)
			{
				trObj.rollback();
				e.printStackTrace();
			}finally
			{
				sesObj.close();
			}
			// Returned as Object, so callers must cast it to int[]. It is null when the query
			// fails before the array is built.
			return ids;		
		}
	/**
	 * Method to get info of tesy
	 * @param testid
	 * @return dtoObj
	 */
	public QuestionPaperDTO getTestInfo(String testid) {
		QuestionPaperDTO dtoObj=null;
		Transaction trObj=null;
		Session sesObj=null;
		try{
			sesObj=HibernateUtil.getSession();
			trObj=HibernateUtil.getTrascation(sesObj);
			// get returns null when no paper has this id. A failed lookup is rolled back and
			// printed, and null comes back then too.
			dtoObj=(QuestionPaperDTO)sesObj.get(QuestionPaperDTO.class,testid);
			trObj.commit();
		}catch(Exception ee)
		{
			trObj.rollback();
			ee.printStackTrace();
		}finally
		{
			sesObj.close();
		}
		return dtoObj;
	}

	/**
	 * This is method to feed in database values for
	 * save the result
	 * @param testresultDTO
	 * @return boolean
	 */
	public boolean saveResult(TestResultDTO testresultDTO) {
		Transaction trObj=null;
		Session sesObj=null;
		boolean flag=false;
		try{
			sesObj=HibernateUtil.getSession();
			trObj=HibernateUtil.getTrascation(sesObj);
			sesObj.save(testresultDTO);
			trObj.commit();
			// The flag becomes true only after the commit succeeds. On a HibernateException the
			// save is rolled back and false is returned.
			flag=true;
		}catch(HibernateException e)
		{
			trObj.rollback();
			e.printStackTrace();
		}finally
		{
			sesObj.close();
		}
		return flag;
	}
	/**
	 * Method to save the given test info
	 * @param testGivenDTO
	 * @return boolean
	 */

	public boolean saveGivenTestInfo(TestGivenDTO testGivenDTO) {
		Transaction trObj=null;
		Session sesObj=null;
		boolean flag=false;
		try{
			sesObj=HibernateUtil.getSession();
			trObj=HibernateUtil.getTrascation(sesObj);
			sesObj.save(testGivenDTO);
			trObj.commit();
			flag=true;
		}catch(HibernateException e)
		{
			trObj.rollback();
			e.printStackTrace();
		}finally
		{
			sesObj.close();
		}
		return flag;
		
	}
	
	/**
	* get the given tests for a test id
	* @return List 
	*/
	
	public List<?> getGivenTest(String sampleTest) {
		Session sesObj=null;
			List<?> listObj=null;
		try{
			sesObj=HibernateUtil.getSession();
			// HQL property names are case-sensitive. TestId must match the TestGivenDTO mapping,
			// which differs from testId in getTestTopic's query.
			String sql="from TestGivenDTO dtoObj where dtoObj.TestId=:tstid";
			Query qry=sesObj.createQuery(sql);
			qry.setString("tstid", sampleTest);	
			listObj=qry.list();
		}catch(HibernateException e)
		{
			e.printStackTrace();
		}finally
		{
			sesObj.close();
		}
		return listObj;
	}

	/**
	 * This is used to get time duration of test
	 * @param testid
	 * @return int
	 */
	
	public int getTime(String testid) {
		QuestionPaperDTO qpDTO=null;
		Transaction trObj=null;
		Session sesObj=null;
		try{
			sesObj=HibernateUtil.getSession();
			trObj=HibernateUtil.getTrascation(sesObj);
			qpDTO=(QuestionPaperDTO)sesObj.get(QuestionPaperDTO.class,testid);
			trObj.commit();
		}catch(HibernateException e)
		{
			trObj.rollback();
			e.printStackTrace();
		}finally
		{
			sesObj.close();
		}
		return qpDTO == null ? 0 : qpDTO.getDuration();
	}
	
	/**
	 * This is used to get the highest result id
	 * @return int
	 */

	public int getLastResultId() {
		
		Transaction trObj=null;
		Session sesObj=null;
		Integer count=null;
		try{
			sesObj=HibernateUtil.getSession();
			trObj=HibernateUtil.getTrascation(sesObj);
		    // max() returns the type of the resultId property, hence the Integer cast.
		    count=(Integer)sesObj.createQuery(
		    		"select max(dtoObj.resultId) from TestResultDTO dtoObj").uniqueResult();
			trObj.commit();
		}catch(HibernateException e)
		{
			trObj.rollback();
			e.printStackTrace();
		}finally
		{
			sesObj.close();
		}
		// max() yields null when no result exists yet
		return count == null ? 0 : count;
	}
	/**
	 * This Method is used to save the solved TestquestionAnswerDTO object
	 * @param testquestansDTO
	 * @return boolean
	 */
	
	public boolean saveSolvedTest(TestQuestAnsDTO testquestansDTO) {
		boolean flag=false;
		Transaction trObj=null;
		Session sesObj=null;
		try{
			sesObj=HibernateUtil.getSession();
			trObj=HibernateUtil.getTrascation(sesObj);
			sesObj.save(testquestansDTO);
			trObj.commit();
			flag=true;
		}catch(HibernateException e)
		{
			trObj.rollback();
			e.printStackTrace();
		}finally
		{
			sesObj.close();
		}
		return flag;
	}

	/**
	 * This method is used to get list of questionid
	 * @param subject
	 * @param levelid
	 * @return int[]
	 */
	public Object getQuestionIdsbySubject(int subject, int levelid) {
		Transaction trObj=null;
		Session sesObj=null;
		List<?> listObj=null;
		int[] ids=null;
		try{
				sesObj=HibernateUtil.getSession();
				trObj=HibernateUtil.getTrascation(sesObj);
				// Works like getQuestionIds but filters on subjectId instead of topicid, and a
				// levelid of 0 again means any level.
				String sql="from QuestionDTO dtoObj where dtoObj.subjectId=:subject ";

				if(levelid!=0){
					sql=sql+" AND dtoObj.levelid=:levelId";

				}
				Query qry=sesObj.createQuery(sql);
				qry.setInteger("subject", subject);	
				if(levelid!=0){
				qry.setInteger("levelId", levelid);					
				}
				listObj=qry.list();
				ids=new int[listObj.size()];
				Iterator<QuestionDTO> it=(Iterator<QuestionDTO>)listObj.iterator();
				int i=0;
				while(it.hasNext()){
					QuestionDTO dto=it.next();
					ids[i]=dto.getQuestionid();
					i++;
				}
				
			trObj.commit();
			}catch(HibernateException e)
			{
				trObj.rollback();
				e.printStackTrace();
			}finally
			{
				sesObj.close();
			}
			return ids;
	}
	
	/**
	 * This method is used to get a question with its answer by subject
	 * @param subjectid
	 * @param questid
	 * @return dtoObj
	 */
	public QuestAnsDTO getQuestionbySubject(int subjectid, int questid) {
		Session sesObj=null;
		List<?> listObj=null;
		QuestAnsDTO dtoObj=null;
		QuestionDTO questDTO=null;
		try{
			sesObj=HibernateUtil.getSession();
			String sql="from QuestionDTO dtoObj where dtoObj.subjectId=:subjectid AND dtoObj.questionid=:questionid";
			Query qry=sesObj.createQuery(sql);
			qry.setInteger("subjectid", subjectid);	
			qry.setInteger("questionid", questid);	
			listObj=qry.list();
			// As in getQuestion, an empty result throws IndexOutOfBoundsException from get(0).
			questDTO=(QuestionDTO)listObj.get(0);
			dtoObj=new QuestAnsDTO();
			dtoObj.setQuestionid(questDTO.getQuestionid());
			dtoObj.setQuestion(questDTO.getQuestion());
			dtoObj.setShowAsMCQ(questDTO.getShowAsMCQ());
			// A hint that is only "<br>" is returned as an empty string. getQuestion copies the
			// hint unchanged.
			dtoObj.setQuestionHint("<br>".equals(StringUtility.removeNull(questDTO.getQuestionHint()))? "":questDTO.getQuestionHint() );
			/*
			 * Call setAnswerDTO method to set value of answer
			 */
			setAnswerDTO(questid, dtoObj);
			
		}catch(HibernateException e)
		{
			e.printStackTrace();
		}finally
		{
			sesObj.close();
		}
		return dtoObj;
	}

}
