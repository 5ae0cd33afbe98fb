/*
 * Reads and writes answer rows through Hibernate and renders an answer as JSON. One lookup runs
 * inside a session and transaction the caller owns and leaves them open. The other lookup, the
 * edit and the save each open a session from HibernateUtil, commit, and close it in finally.
 */
package com.lanvovo.questionbank.answer.hibernate;

import com.lanvovo.common.util.HibernateUtil;
import com.lanvovo.questionbank.answer.dto.AnswerDTO;
import com.lanvovo.questionbank.question.dao.impl.QuestionImplementor;
import com.lanvovo.questionbank.question.dto.QuestionDTO;

import java.util.Iterator;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.json.JSONStringer;

public class AnswerHibernate {
	/**
	 * The first lookup keeps its query result in listObj, and saveAnswer uses sesObj and trObj;
	 * the other methods declare locals of the same names.
	 */
	List listObj=null;
	Session sesObj=null;
	Transaction trObj=null;
	AnswerDTO ansDTO=null;
	/**
	 * Returns the first answer whose questionId matches, or null; it neither commits nor closes,
	 * and a HibernateException rolls back the caller's transaction.
	 */
	public AnswerDTO getAnswer(int questionid,Session sesObj, Transaction trObj) {
		AnswerDTO ansDTO=null;
		try {
			Query query=sesObj.createQuery("from AnswerDTO ansdto where ansdto.questionId=:qid");
			query.setInteger("qid", questionid);
			listObj=query.list();
			if(listObj.size()!=0)
			{
				Iterator itr=listObj.iterator();
				ansDTO=(AnswerDTO) itr.next();
				
			}
		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
		}
		return ansDTO;
	}

	public AnswerDTO getAnswer(int questionid){
		List listObj=null;
		Session sesObj=null;
		Transaction trObj=null;
		AnswerDTO ansDTO=null;
		try {
			sesObj=HibernateUtil.getSession();
			trObj=HibernateUtil.getTrascation(sesObj);
			Query query=sesObj.createQuery("from AnswerDTO ansdto where ansdto.questionId=:qid");
			query.setInteger("qid", questionid);
			listObj=query.list();
			if(listObj.size()!=0)
			{
				Iterator itr=listObj.iterator();
				ansDTO=(AnswerDTO) itr.next();
				
			}
			trObj.commit();
		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
		}
		finally
		{
			sesObj.close();
		}
		return ansDTO;
	}
	
	
	/**
	 * Writes keys optionA to optionG, MCQ and CorrectAnswer into one object. Any exception is
	 * caught and ignored; JSONStringer's toString then returns null when the object was not
	 * completed.
	 */
	public String getJSONAnswer(AnswerDTO answerObj)
	{
		JSONStringer jjAnswerObj=new JSONStringer();
		try {
			jjAnswerObj.object();
			jjAnswerObj.key("optionA").value(answerObj.getOptionA());
			jjAnswerObj.key("optionB").value(answerObj.getOptionB());
			jjAnswerObj.key("optionC").value(answerObj.getOptionC());
			jjAnswerObj.key("optionD").value(answerObj.getOptionD());
			jjAnswerObj.key("optionE").value(answerObj.getOptionE());
			jjAnswerObj.key("optionF").value(answerObj.getOptionF());
			jjAnswerObj.key("optionG").value(answerObj.getOptionG());
			QuestionImplementor questImpl=new QuestionImplementor();
			QuestionDTO questObj=new QuestionDTO();
			questObj.setQuestionid(answerObj.getQuestionId());
			// The MCQ flag comes from a question lookup keyed only by this answer's question id.
			jjAnswerObj.key("MCQ").value(questImpl.getMCQstatus(questObj));
			jjAnswerObj.key("CorrectAnswer").value(answerObj.getAnswer());
			jjAnswerObj.endObject();
			} catch (Exception e) {
			}
		return jjAnswerObj.toString();
	}
	
	
	/**
	 * Loads the managed entity by answer id and copies the option and answer fields onto it;
	 * commit writes the changes without an explicit update call. Returns false on
	 * HibernateException.
	 */
	public boolean editAnswer(AnswerDTO ansObj)
	{
		Session sesObj=null;
		Transaction trObj=null;
		try {
			sesObj=HibernateUtil.getSession();
			trObj=HibernateUtil.getTrascation(sesObj);
			AnswerDTO dtoObj=(AnswerDTO) sesObj.get(AnswerDTO.class,ansObj.getAnswerId());
			dtoObj.setOptionA(ansObj.getOptionA());
			dtoObj.setOptionB(ansObj.getOptionB());
			dtoObj.setOptionC(ansObj.getOptionC());
			dtoObj.setOptionD(ansObj.getOptionD());
			dtoObj.setOptionE(ansObj.getOptionE());
			dtoObj.setOptionF(ansObj.getOptionF());
			dtoObj.setOptionG(ansObj.getOptionG());
			dtoObj.setAnswer(ansObj.getAnswer());
			trObj.commit();
		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
			return false;
		}
		finally
		{
			sesObj.close();
		}
		return true;
	}
	
	
	/**
	 * Inserts the given answer as a new row and returns false on HibernateException.
	 */
	public boolean saveAnswer(AnswerDTO ansObj)
	{
		try {
			sesObj=HibernateUtil.getSession();
			trObj=HibernateUtil.getTrascation(sesObj);
			sesObj.save(ansObj);
			trObj.commit();
		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
			return false;
		}
		finally
		{
			sesObj.close();
		}
		return true;
	}
}
