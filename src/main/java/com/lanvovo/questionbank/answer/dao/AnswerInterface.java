/*
 * Lists the answer operations: lookup by question id with or without a caller's Hibernate session,
 * edit, save, and JSON rendering.
 */
package com.lanvovo.questionbank.answer.dao;

import com.lanvovo.questionbank.answer.dto.AnswerDTO;

import org.hibernate.Session;
import org.hibernate.Transaction;

public interface AnswerInterface {
	AnswerDTO getAnswer(int questionid,Session sesObj,Transaction trObj);
	AnswerDTO getAnswer(int questionid);
	boolean editAnswer(AnswerDTO ansObj);
	boolean saveAnswer(AnswerDTO ansObj);
	String getJSONAnswer(AnswerDTO answerObj);
}
