/*
 * Reads, counts, saves, edits and deletes question rows for a question bank through Hibernate,
 * with most lookups scoped by company. Every method follows one pattern: open a session from
 * HibernateUtil, usually begin a transaction, run an HQL query or Criteria lookup, commit, and
 * close the session in a finally block. On a HibernateException the stack trace is printed, the
 * transaction is rolled back where one was opened, and the method falls back to its starting
 * value: null for most readers, 0 for counts, false for writers. Paged listings write the total
 * match count into the caller's PagingBean before reading its start record and page size. Entities
 * returned here are detached, since their session is closed before return.
 */
package com.lanvovo.questionbank.question.hibernate;

import com.lanvovo.common.util.HibernateUtil;
import com.lanvovo.common.util.PagingBean;
import com.lanvovo.questionbank.answer.dto.AnswerDTO;
import com.lanvovo.questionbank.question.dto.ListCounterDTO;
import com.lanvovo.questionbank.question.dto.QuestionDTO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Restrictions;

/**
 * Has no fields: each call opens and closes its own session, so an instance carries no state
 * between calls and methods may be called in any order.
 */
public class QuestionHibernate {

	/**
	 * Lists every question of one company, unpaged; companyid binds to the positional parameter at
	 * index 0, and null comes back if the query fails.
	 */
	public List<?> showQuestion(int companyid) {
		Transaction trObj = null;
		Session sesObj = null;
		List<?> listObj = null;
		try {
			sesObj = HibernateUtil.getSession();
			// A transaction is begun even for this read, so that the commit below and the rollback
			// in the catch have one to act on.
			trObj = HibernateUtil.getTrascation(sesObj);
			Query qry=  sesObj.createQuery("from QuestionDTO qustDTO where qustDTO.companyId=?");
			qry.setParameter(0, companyid);
			listObj =  qry.list();
			trObj.commit();
		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
		} finally {
			// Closing in finally releases the session on success and failure alike; the returned
			// entities are detached from here on.
			sesObj.close();
		}
		return listObj;
	}

	/**
	 * Method to get questions based on topicId and LevelId
	 * 
	 * 
	 * @param topicId
	 * @param lvlid
	 * @return
	 */
	public List<?> getQuestion(int topicId, int lvlid) {
		Transaction trObj = null;
		Session sesObj = null;
		List<?> listObj = null;
		try {
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);
			// Topic and level are ANDed, so a question appears only under its exact topic and
			// level; company is not part of this filter.
			Query query = sesObj.createQuery("from QuestionDTO questdto where questdto.topicid=:tpcid"
					+ " AND questdto.levelid=:levelId");
			query.setInteger("tpcid", topicId);
			query.setInteger("levelId", lvlid);
			listObj = query.list();
			trObj.commit();
		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
		} finally {
			sesObj.close();
		}
		return listObj;
	}

	/**
	 * Method to get questions based on topic Id
	 * 
	 * @param topicId
	 * @return
	 */
	public List<?> getQuestion(int topicId) {
		Transaction trObj = null;
		Session sesObj = null;
		List<?> listObj = null;
		try {
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);
			// Unlike the two-argument form, neither level nor company is filtered: every question
			// under the topic is returned.
			Query query = sesObj.createQuery("from QuestionDTO questdto where questdto.topicid=:tpcid");
			query.setInteger("tpcid", topicId);
			listObj = query.list();
			trObj.commit();
		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
		} finally {
			sesObj.close();
		}
		return listObj;
	}

	/**
	 * We need to fetch question based on level and companyId
	 * 
	 * @param level
	 * @param userCompanyId
	 * @return
	 */

	public List<?> getQuestionbylevel(int level, int userCompanyId) {
		Transaction trObj = null;
		Session sesObj = null;
		List<?> listObj = null;
		try {
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);
			// The named parameters here must stay in step with the setInteger names below, or
			// binding fails with a HibernateException and null is returned.
			Query query = sesObj.createQuery("from QuestionDTO questdto where questdto.levelid=:levelid "
					+ " AND questdto.companyId=:companyId");
			query.setInteger("levelid", level);
			query.setInteger("companyId", userCompanyId);
			listObj = query.list();
			trObj.commit();
		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
		} finally {
			sesObj.close();
		}
		return listObj;
	}

	/**
	 * We need to fetch question based on topic and companyId
	 * 
	 * @param topic
	 * @param userCompanyId
	 * @return
	 */

	public List<?> getQuestionbytopic(int topic, int userCompanyId) {
		Transaction trObj = null;
		Session sesObj = null;
		List<?> listObj = null;
		try {
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);
			// Topic and company must both match; level is not filtered.
			Query query = sesObj.createQuery("from QuestionDTO questdto where questdto.topicid=:tpcid "
					+ " AND questdto.companyId=:companyId");
			query.setInteger("tpcid", topic);
			query.setInteger("companyId", userCompanyId);
			listObj = query.list();
			trObj.commit();
		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
		} finally {
			sesObj.close();
		}
		return listObj;
	}

	/**
	 * List the Questions
	 * @param pagingBean
	 * @param records
	 * @param topicId
	 * @param subjectId
	 * @param companyid
	 * @param keyword
	 * @return
	 */
	public List<?> showQuestion(PagingBean pagingBean, int records, int topicId,
			int subjectId, int companyid, String keyword) {
		Transaction trObj = null;
		Session sesObj = null;
		List<?> listObj = null;
		List<?> countlistObj = null;
		try {
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);
			// All four conditions are ANDed, and the keyword is a substring match on the question
			// text.
			Query query = sesObj.createQuery("from QuestionDTO questdto where questdto.topicid=:tpcid and "
					+ " questdto.subjectId=:subid and questdto.companyId=:companyId and questdto.question like :keyword");
			// The records value is only an interim count: setCount is called again below with the
			// number of matching rows, which is the value left in pagingBean.
			pagingBean.setCount(records);
			query.setInteger("tpcid", topicId);
			query.setInteger("subid", subjectId);
			query.setInteger("companyId", companyid);
			// The keyword is wrapped as %keyword% for LIKE, so the keyword sql matches any
			// question text containing sql; a null keyword becomes the text null inside the
			// pattern.
			query.setParameter("keyword", "%" + keyword + "%");
			// The same query runs twice; this first, unpaged run gives the total number of
			// matches, which is stored in pagingBean before its start record is read.
			countlistObj = query.list();
			pagingBean.setCount(countlistObj.size());
			// Limits are set only after the counting run, because on that run they would cut the
			// total down to one page. For example, 45 matches with a start record of 20 and 10 per
			// page return the 21st to 30th rows.
			query.setFirstResult(pagingBean.getStartRec());
			query.setMaxResults(pagingBean.getViewperpage());
			listObj = query.list();
			trObj.commit();
		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
		} finally {
			sesObj.close();
		}
		return listObj;
	}

	/**
	 * Method to get status of MCQ for the question
	 * 
	 * @param dtoObj
	 * @return
	 */
	public int getMCQstatus(QuestionDTO dtoObj) {
		Transaction trObj = null;
		Session sesObj = null;
		List<?> listObj = null;
		try {
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);
			// The passed dto supplies only the id; it is then replaced by the stored row, so the
			// returned flag is the persisted showAsMCQ value. With no stored row the passed dto's
			// flag is returned.
			Query query = sesObj.createQuery("from QuestionDTO questdto where questdto.questionid=:questid");
			query.setInteger("questid", dtoObj.getQuestionid());
			listObj = query.list();
			if (!listObj.isEmpty()) {
				Iterator<?> it = listObj.iterator();
				dtoObj = (QuestionDTO) it.next();
			}
			trObj.commit();
		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
		} finally {
			sesObj.close();
		}
		// If the query fails, the caught exception leaves dtoObj as passed in, so the caller's own
		// flag comes back.
		return dtoObj.getShowAsMCQ();
	}

	// List question
	public List<?> showQuestion(PagingBean pagingBean, int records, int companyid, String keyword) {
		Transaction trObj = null;
		Session sesObj = null;
		List<?> listObj = null;
		List<?> countlistObj = null;
		try {
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);
			// Filters on company and keyword only; the company binds positionally at index 0 while
			// the keyword is named.
			Query query = sesObj.createQuery("from QuestionDTO questdto where questdto.companyId=? "
					+ "and questdto.question like :keyword");
			query.setParameter(0, companyid);
			query.setParameter("keyword", "%" + keyword + "%");
			// As in the topic listing, the unpaged run supplies the total for pagingBean, then the
			// same query object is limited to one page.
			countlistObj = query.list();
			pagingBean.setCount(countlistObj.size());
			query.setFirstResult(pagingBean.getStartRec());
			query.setMaxResults(pagingBean.getViewperpage());
			listObj = query.list();
			trObj.commit();
		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
		} finally {
			sesObj.close();
		}
		return listObj;
	}

	/**
	 * 
	 * This return true if data deleted successfully Else return false.
	 * Answer and question are only deleted when answerid is not 0.
	 * 
	 * @param questionObj
	 * @param answerid
	 * @return
	 */

	public boolean deleteQuestion(QuestionDTO questionObj, int answerid) {
		Transaction trObj = null;
		Session sesObj = null;
		try {
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);
			// The answer is loaded before the answerid check, so this lookup runs even for 0; get
			// returns null when no row has that id.
			AnswerDTO dtoAnswer = (AnswerDTO) sesObj.get(AnswerDTO.class, answerid);
			// With answerid 0 nothing is deleted and nothing is committed, yet the method still
			// returns true; the session is then closed in finally.
			if (answerid != 0) {
				// Answer and question are deleted in the same transaction, so a HibernateException
				// on either rolls both back.
				sesObj.delete(dtoAnswer);
				// The question is matched by both its id and its company, so a question belonging
				// to another company is not found by this lookup.
				QuestionDTO dtoObj = (QuestionDTO) sesObj.createCriteria(QuestionDTO.class)
						.add(Restrictions.eq("questionid", questionObj.getQuestionid()))
						.add(Restrictions.eq("companyId", questionObj.getCompanyId())).uniqueResult();
				sesObj.delete(dtoObj);
				trObj.commit();
			}
			return true;
		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
			return false;
		} finally {
			sesObj.close();
		}
	}

	/**
	 * This method saves the question into the database
	 * 
	 * @param quesObj
	 * @return
	 */
	public boolean saveQuestion(QuestionDTO quesObj) {
		Transaction trObj = null;
		Session sesObj = null;

		try {
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);
			// save makes quesObj persistent, and the insert reaches the database when commit
			// flushes the session; the identifier save returns is not used here.
			sesObj.save(quesObj);
			trObj.commit();
			return true;
		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
			return false;

		} finally {
			sesObj.close();
		}

	}

	/**
	 * This method receive questionObject, searches in database for questionid
	 * and companyId and updates the found record.
	 * 
	 * @param quesObj
	 * @return
	 */

	public boolean editQuestion(QuestionDTO quesObj) {
		Transaction trObj = null;
		Session sesObj = null;
		try {
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);
			// uniqueResult returns null when no row has this id and company, and throws when
			// several do. Both end in the RuntimeException catch below, the null by way of the
			// first setter call, so the method returns false.
			QuestionDTO dtoObj = (QuestionDTO) sesObj
					.createCriteria(QuestionDTO.class)
					.add(Restrictions.eq("questionid", quesObj.getQuestionid()))
					.add (Restrictions.eq("companyId", quesObj.getCompanyId()))
					.uniqueResult();

			// The loaded object is persistent, so these setter changes are written by dirty
			// checking at commit and no update call is needed. Only these six fields are copied;
			// id and company stay as stored.
			dtoObj.setQuestion(quesObj.getQuestion());
			dtoObj.setSubjectId(quesObj.getSubjectId());
			dtoObj.setTopicid(quesObj.getTopicid());
			dtoObj.setLevelid(quesObj.getLevelid());
			dtoObj.setShowAsMCQ(quesObj.getShowAsMCQ());
			dtoObj.setQuestionHint(quesObj.getQuestionHint());
			trObj.commit();
			return true;
		} catch (RuntimeException e) {
			trObj.rollback();
			e.printStackTrace();
			return false;

		} finally {
			sesObj.close();
		}

	}

	/**
	 * This method will return the questionid of the last question fetched
	 * 
	 * @return
	 */

	public int getMaxQuestionid() {
		int maxQuesionId = 0;
		Transaction trObj = null;
		Session sesObj = null;
		List<?> listObj = null;
		QuestionDTO questObj = new QuestionDTO();
		try {
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);
			// Loads every question of every company, with no ordering clause.
			String sql = "from QuestionDTO qustDTO";
			listObj = sesObj.createQuery(sql).list();
			Iterator<?> itrObj = listObj.iterator();
			// Each pass overwrites maxQuesionId, so the result is the questionid of the last row
			// in the order the database returns them, and 0 when the table is empty.
			while (itrObj.hasNext()) {
				questObj = (QuestionDTO) itrObj.next();
				maxQuesionId = questObj.getQuestionid();
			}
			trObj.commit();
		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
		} finally {
			sesObj.close();
		}
		return maxQuesionId;
	}

	/**
	 * Method to get question count
	 * 
	 * @param companyid
	 * @return
	 */
	public int getQuestionCount(int companyid) {
		int questionCount = 0;
		Session sesObj = null;

		try {
			// No transaction is opened here, so there is nothing to commit or roll back, and a
			// failed query leaves the count at 0.
			sesObj = HibernateUtil.getSession();
			String SQL_QUERY = "SELECT COUNT(questionid) FROM QuestionDTO WHERE companyid = ?";
			Query query = sesObj.createQuery(SQL_QUERY);
			query.setParameter(0, companyid);
			// The COUNT query yields one value, which the loop keeps. Going through toString and
			// parseInt turns whatever numeric type the count arrives as into an int, so a count of
			// 17 returned as a long becomes 17.
			for (Iterator<?> it = query.iterate(); it.hasNext();) {
				questionCount = Integer.parseInt(it.next().toString());
			}
		} catch (HibernateException e) {
			e.printStackTrace();
		} finally {
			sesObj.close();
		}
		return questionCount;
	}

	/**
	 * Get question based on subject
	 * @param subjectId
	 * @param companyId
	 * @return
	 */
	public List<?> getQuestionbySubject(int subjectId, int companyId) {
		Transaction trObj = null;
		Session sesObj = null;
		List<?> listObj = null;
		try {
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);
			// Subject and company must both match; topic and level are not filtered.
			Query query = sesObj.createQuery("from QuestionDTO questdto where questdto.subjectId=:subid"
					+ "  AND questdto.companyId=:companyId");
			query.setInteger("subid", subjectId);
			query.setInteger("companyId", companyId);
			listObj = query.list();
			trObj.commit();
		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
		} finally {
			sesObj.close();
		}
		return listObj;
	}

	/**
	 * List questions per subject
	 * @param pagingBean
	 * @param records
	 * @param subjectId
	 * @param companyid
	 * @param keyword
	 * @return
	 */
	public List<?> showQuestionbySubject(PagingBean pagingBean, int records, int subjectId,
			int companyid, String keyword) {
		Transaction trObj = null;
		Session sesObj = null;
		List<?> listObj = null;
		List<?> countlistObj = null;
		try {
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);
			Query query = sesObj.createQuery("from QuestionDTO questdto where"
					+ " questdto.subjectId=:subid and questdto.companyId=:companyId and questdto.question like :keyword");
			query.setInteger("subid", subjectId);
			query.setInteger("companyId", companyid);
			query.setParameter("keyword", "%" + keyword + "%");
			// The unpaged run gives the total for pagingBean; topic is not filtered, so the total
			// covers every topic of the subject.
			countlistObj = query.list();
			pagingBean.setCount(countlistObj.size());
			query.setFirstResult(pagingBean.getStartRec());
			query.setMaxResults(pagingBean.getViewperpage());
			listObj = query.list();
			trObj.commit();
		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
		} finally {
			sesObj.close();
		}
		return listObj;
	}
	
	/**
	 * Get question count by subject
	 * @param subjectid
	 * @param companyid
	 * @return
	 */
	public int getQuestionCountbySubject(int subjectid, int companyid) {
		int questionCount = 0;
		Session sesObj = null;
		try {
			sesObj = HibernateUtil.getSession();
			String SQL_QUERY = "SELECT COUNT(questionid) FROM QuestionDTO WHERE subjectid = ? AND companyid = ?";
			Query query = sesObj.createQuery(SQL_QUERY);
			// Positional indexes follow the order of the ? marks: 0 is subjectid, 1 is companyid.
			query.setParameter(0, subjectid);
			query.setParameter(1, companyid);
			for (Iterator<?> it=query.iterate();it.hasNext();){
				questionCount = Integer.parseInt(it.next().toString());
			}
		} catch (HibernateException e) {
			e.printStackTrace();
		}
		finally
		{
			sesObj.close();
		}
		return questionCount;
	}
	
	/**
	 * Get question count by Topic
	 * @param topicid
	 * @param companyid
	 * @return
	 */
	public int getQuestionCountbyTopic(int topicid, int companyid) {
		int questionCount = 0;
		Session sesObj = null;
		try {
			sesObj = HibernateUtil.getSession();
			String SQL_QUERY = "SELECT COUNT(questionid) FROM QuestionDTO WHERE topicid = ? AND companyid = ?";
			Query query = sesObj.createQuery(SQL_QUERY);
			// Same positional order as the subject count: 0 is topicid, 1 is companyid.
			query.setParameter(0, topicid);
			query.setParameter(1, companyid);
			for (Iterator<?> it=query.iterate();it.hasNext();){
				questionCount = Integer.parseInt(it.next().toString());
			}
		} catch (HibernateException e) {
			e.printStackTrace();
		}
		finally
		{
			sesObj.close();
		}
		return questionCount;
	}
	
	/**
	 * Get count of question by Level
	 * @param levelid
	 * @param companyid
	 * @return
	 */
	public int getQuestionCountbyLevel(int levelid, int companyid) {
		int questionCount = 0;
		// Like the other count readers, this opens no transaction and returns 0 when the query
		// fails.
		Session sesObj = null;
		try {
			sesObj = HibernateUtil.getSession();
			String SQL_QUERY = "SELECT COUNT(questionid) FROM QuestionDTO WHERE levelid = ? AND companyid = ?";
			Query query = sesObj.createQuery(SQL_QUERY);
			query.setParameter(0, levelid);
			query.setParameter(1, companyid);
			for (Iterator<?> it=query.iterate();it.hasNext();){
				questionCount = Integer.parseInt(it.next().toString());
			}
		} catch (HibernateException e) {
			e.printStackTrace();
		}
		finally
		{
			sesObj.close();
		}
		return questionCount;
	}

	/**
	 * This method will return list of Topics with count
	 */
	@SuppressWarnings("unchecked")
	public List<ListCounterDTO> getTopicsWithCount(int companyid) {
		Transaction trObj = null;
		Session sesObj = null;
		List<?> resultList = null;
		List<ListCounterDTO> listObj = new ArrayList<ListCounterDTO>();
		try {
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);
			// The join on topicId keeps only topics with at least one question of the company, so
			// a topic with no questions is absent rather than listed with 0. count(t.topicId)
			// counts joined rows, which is the number of that company's questions per topic.
			Query query = sesObj.createQuery("SELECT t.topicId, t.topicName, count(t.topicId) FROM"
					+ " QuestionDTO q, TopicDTO t where q.companyId = ? and t.topicId = q.topicid "
					+ "group by t.topicId");
			query.setInteger(0, companyid);
			resultList = query.list();
			for (Iterator<?> result = resultList.iterator(); result.hasNext();){
				ListCounterDTO listCounter = new ListCounterDTO();
				// Each row is an Object[] in SELECT order: id, name, count. For example, the row
				// 4, Algebra, 12 becomes id 4, name Algebra, count 12; reordering the SELECT means
				// changing these indexes.
				Object[] row = (Object[]) result.next();
				listCounter.setId(Integer.parseInt(row[0].toString()));
				listCounter.setName(row[1].toString());
				listCounter.setCount(Integer.parseInt(row[2].toString()));
				listObj.add(listCounter);
			}
			trObj.commit();
		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
		} finally {
			sesObj.close();
		}
		return listObj;
	}

	/**
	 * This method will return list of Subjects with count
	 */
	@SuppressWarnings("unchecked")
	public List<ListCounterDTO> getSubjectWithCount(int companyid) {
		Transaction trObj = null;
		Session sesObj = null;
		List<?> resultList = null;
		List<ListCounterDTO> listObj = new ArrayList<ListCounterDTO>();
		try {
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);
			// Same shape as the topic counter, joined to subjects: one entry per subject with at
			// least one question of the company, counting those questions.
			Query query = sesObj.createQuery("SELECT s.subjectId, s.subjectName, COUNT(s.subjectId) FROM"
					+ " QuestionDTO q, SubjectDTO s WHERE q.companyId = ? AND s.subjectId = q.subjectId "
					+ "GROUP BY s.subjectId");
			query.setInteger(0, companyid);
			resultList = query.list();
			for (Iterator<?> result = resultList.iterator(); result.hasNext();){
				ListCounterDTO listCounter = new ListCounterDTO();
				Object []row = (Object[]) result.next();
				listCounter.setId(Integer.parseInt(row[0].toString()));
				listCounter.setName(row[1].toString());
				listCounter.setCount(Integer.parseInt(row[2].toString()));;
				listObj.add(listCounter);
			}
			trObj.commit();
		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
		} finally {
			sesObj.close();
		}
		return listObj;
	}
	
	/**
	 * This method will return list of Levels with count
	 */
	@SuppressWarnings("unchecked")
	public List<ListCounterDTO> getLevelWithCount(int companyid) {
		Transaction trObj = null;
		Session sesObj = null;
		List<?> resultList = null;
		List<ListCounterDTO> listObj = new ArrayList<ListCounterDTO>();
		try {
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);
			// Level counter over the company's questions; l.level supplies the name column, so
			// row[1] holds that value's string form.
			Query query = sesObj.createQuery("SELECT l.levelid, l.level, COUNT(l.levelid) FROM"
					+ " QuestionDTO q, LevelDTO l WHERE q.companyId = ? AND l.levelid = q.levelid "
					+ "GROUP BY l.levelid");
			query.setInteger(0, companyid);
			resultList = query.list();
			for (Iterator<?> result = resultList.iterator(); result.hasNext();){
				ListCounterDTO listCounter = new ListCounterDTO();
				Object []row = (Object[]) result.next();
				listCounter.setId(Integer.parseInt(row[0].toString()));
				listCounter.setName(row[1].toString());
				listCounter.setCount(Integer.parseInt(row[2].toString()));;
				listObj.add(listCounter);
			}
			trObj.commit();
		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
		} finally {
			sesObj.close();
		}
		return listObj;
	}
	
	/**
	 * Get list of topics by using subject
	 * @param subjectid
	 * @param companyid
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public List<ListCounterDTO> getTopicsWithCount(int subjectid, int companyid) {
		Transaction trObj = null;
		Session sesObj = null;
		List<?> resultList = null;
		List<ListCounterDTO> listObj = new ArrayList<ListCounterDTO>();
		try {
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);
			// The three-way join keeps a question only when its subject is the requested one and
			// its topic belongs to that subject.
			Query query = sesObj.createQuery("SELECT t.topicId, t.topicName, count(t.topicId) FROM"
					+ " QuestionDTO q, TopicDTO t, SubjectDTO s where q.companyId = ? and s.subjectId = ? "
					+ "AND t.subjectId = s.subjectId and t.topicId = q.topicid AND s.subjectId = q.subjectId"
					+ " group by t.topicId");
			// Index 0 is companyid and index 1 is subjectid, following the ? order in the query
			// rather than the method's parameter order.
			query.setInteger(0, companyid);
			query.setInteger(1, subjectid);
			resultList = query.list();
			for (Iterator<?> result = resultList.iterator(); result.hasNext();){
				ListCounterDTO listCounter = new ListCounterDTO();
				Object []row = (Object[]) result.next();
				listCounter.setId(Integer.parseInt(row[0].toString()));
				listCounter.setName(row[1].toString());
				listCounter.setCount(Integer.parseInt(row[2].toString()));;
				listObj.add(listCounter);
			}
			trObj.commit();
		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
		} finally {
			sesObj.close();
		}
		return listObj;
	}

	/**
	 * Get list of levels with count based on subjectId and topicId
	 * @param topicid
	 * @param subjectid
	 * @param companyid
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public List<ListCounterDTO> getLevelWithCount(int topicid, int subjectid, int companyid) {
		Transaction trObj = null;
		Session sesObj = null;
		List<?> resultList = null;
		List<ListCounterDTO> listObj = new ArrayList<ListCounterDTO>();
		try {
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);
			// A question counts toward a level only when its topic and subject are the requested
			// ones and that topic belongs to that subject.
			Query query = sesObj.createQuery("SELECT l.levelid, l.level, COUNT(l.levelid) FROM QuestionDTO q, LevelDTO l, "
					+ "TopicDTO t, SubjectDTO s WHERE q.companyId = ? AND s.subjectId = ? AND t.topicId = ? AND t.topicId = q.topicid AND t.subjectId = s.subjectId"
					+ " AND s.subjectId = q.subjectId AND l.levelid = q.levelid GROUP BY l.levelid");
			// Bind order is company, subject, topic, following the ? marks; topicid comes first in
			// the signature but binds last, at index 2.
			query.setInteger(0, companyid);
			query.setInteger(1, subjectid);
			query.setInteger(2, topicid);
			resultList = query.list();
			for (Iterator<?> result = resultList.iterator(); result.hasNext();){
				ListCounterDTO listCounter = new ListCounterDTO();
				Object []row = (Object[]) result.next();
				listCounter.setId(Integer.parseInt(row[0].toString()));
				listCounter.setName(row[1].toString());
				listCounter.setCount(Integer.parseInt(row[2].toString()));;
				listObj.add(listCounter);
			}
			trObj.commit();
		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
		} finally {
			sesObj.close();
		}
		return listObj;
	}

	/**
	 * Get list of subjects with the count of their topics
	 * @param companyid
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public List<ListCounterDTO> getSubjectWiseTopicsCount(int companyid) {
		Transaction trObj = null;
		Session sesObj = null;
		List<?> resultList = null;
		List<ListCounterDTO> listObj = new ArrayList<ListCounterDTO>();
		try {
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);
			// Counts topics, not questions: each subject of the company gets the number of topics
			// that point at it, and subjects with no topics are absent because the join drops
			// them.
			Query query = sesObj.createQuery("SELECT s.subjectId, s.subjectName, COUNT(t.topicId) FROM TopicDTO t, "
					+ "SubjectDTO s WHERE s.companyId = ? AND t.subjectId = s.subjectId GROUP BY s.subjectId");
			query.setInteger(0, companyid);
			resultList = query.list();
			for (Iterator<?> result = resultList.iterator(); result.hasNext();){
				ListCounterDTO listCounter = new ListCounterDTO();
				Object []row = (Object[]) result.next();
				listCounter.setId(Integer.parseInt(row[0].toString()));
				listCounter.setName(row[1].toString());
				listCounter.setCount(Integer.parseInt(row[2].toString()));;
				listObj.add(listCounter);
			}
			trObj.commit();
		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
		} finally {
			sesObj.close();
		}
		return listObj;
	}

	/**
	 * This method fetches the QuestionDTO details based on question id
	 * @param questionid
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public QuestionDTO getQuestionDetails(int questionid) {
		List<QuestionDTO> listObj = null;
		Session sesObj = null;
		Transaction trObj = null;
		QuestionDTO questDTO = null;
		try{
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);
			Query query = sesObj.createQuery("from QuestionDTO qustDTO where qustDTO.questionid=:qid");
			query.setInteger("qid", questionid);
			listObj = query.list();
			// Returns the first row when questionid matches, and null when none does or the query
			// fails, so callers must handle null.
			if(listObj.size() != 0){
				Iterator<QuestionDTO> itr = listObj.iterator();
				questDTO = itr.next();
			}
			trObj.commit();
		}catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
		} finally {
			sesObj.close();
		}
		return questDTO;
	}
	
}
