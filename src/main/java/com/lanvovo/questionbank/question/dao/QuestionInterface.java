/*
 * Declares the data-access operations for questions: saving, editing and deleting them, paged
 * listing filtered by company and keyword (optionally also by topic and subject), and lookups by
 * topic or level, with lists returned as untyped List results.
 */
package com.lanvovo.questionbank.question.dao;

import com.lanvovo.common.util.PagingBean;
import com.lanvovo.questionbank.question.dto.QuestionDTO;

import java.util.List;

public interface QuestionInterface {
	public boolean saveQuestion(QuestionDTO quesDTO);

	public boolean updateQuestion(int Questionid, String getQuestion);

	public boolean editQuestion(QuestionDTO quesObj);

	public boolean deleteQuestion(QuestionDTO dtoObj, int answerid);

	/**
	 * The paged overloads take a PagingBean together with a record count, and the most specific
	 * one also narrows by topic and subject.
	 */
	public List<?> showQuestion(PagingBean pagingBean, int totalrecord, int topicId, int subjectId, int companyid,
			String keyword);

	public List<?> showQuestion(PagingBean pagingBean, int records, int companyid, String keyword);

	public List<?> showQuestion(int companyid);

	public List<?> getQuestion(int topicId, int levelId);

	public List<?> getQuestionbytopic(int topicId, int userCompanyId);

	public List<?> getQuestionbylevel(int levelId, int userCompanyId);

	public List<?> getQuestion(int topicId);

	public int getMaxQuestionid();

	public int getMCQstatus(QuestionDTO dtoObj);
}
