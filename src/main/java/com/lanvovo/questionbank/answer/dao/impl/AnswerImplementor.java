/*
 * Implements the answer operations by handing each call unchanged to one AnswerHibernate instance
 * per object.
 */
package com.lanvovo.questionbank.answer.dao.impl;

import com.lanvovo.questionbank.answer.dao.AnswerInterface;
import com.lanvovo.questionbank.answer.dto.AnswerDTO;
import com.lanvovo.questionbank.answer.hibernate.AnswerHibernate;

import org.hibernate.Session;
import org.hibernate.Transaction;

public class AnswerImplementor implements AnswerInterface {
/**
 * Created with this object and shared by all its calls, so state kept in AnswerHibernate fields
 * carries from one call to the next.
 */
AnswerHibernate ansHiber=new AnswerHibernate();
	@Override
	public boolean editAnswer(AnswerDTO ansObj) {
		return ansHiber.editAnswer(ansObj);
	}

	@Override
	public AnswerDTO getAnswer(int questionid,Session sesObj, Transaction trObj) {
		return ansHiber.getAnswer(questionid,sesObj,trObj);
	}

	@Override
	public AnswerDTO getAnswer(int questionid) {
		return ansHiber.getAnswer(questionid);
			}
	@Override
	public boolean saveAnswer(AnswerDTO ansObj) {
		return ansHiber.saveAnswer(ansObj);
	}
	@Override
	public String getJSONAnswer(AnswerDTO answerObj) {
		return ansHiber.getJSONAnswer(answerObj);
	}

}
