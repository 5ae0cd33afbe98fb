/*
 * Gives callers a facade over QuestionPaperHibernate for question papers and their topic
 * selections: new id generation, saving, loading, listing, filtering, paged counting and updating.
 * No method adds logic of its own. Each implementor creates its own delegate when it is
 * constructed, and every call goes through that delegate.
 */
package com.lanvovo.test.settest.dao.impl;

import com.lanvovo.common.util.PagingBean;
import com.lanvovo.test.scheduletest.dto.QuestionPaperListDTO;
import com.lanvovo.test.settest.Hibernate.QuestionPaperHibernate;
import com.lanvovo.test.settest.dto.QuestionPaperDTO;
import com.lanvovo.test.settest.dto.TopicQuestionDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method forwards its arguments unchanged to QuestionPaperHibernate and returns its result.
 */
public class QuestionPaperImplementor {

	/**
	 * Created together with the implementor, so each implementor instance works through a separate
	 * QuestionPaperHibernate. The field is package-private and not final.
	 */
	QuestionPaperHibernate qpHibernate = new QuestionPaperHibernate();

	public boolean saveData(QuestionPaperDTO qpDTO)
	{
		return qpHibernate.saveData(qpDTO);
	}

	public String getNewTestId()
	{
		return qpHibernate.getNewTestId();
	}

	public boolean saveSelectedTopic(TopicQuestionDTO tpDTO)
	{
		return qpHibernate.saveSelectedTopic(tpDTO);
	}

	public QuestionPaperDTO getTest(String testId)
	{
		return qpHibernate.getTest(testId);
	}

	public List<QuestionPaperDTO> getTestList(int companyid)
	{
		return qpHibernate.getTestList(companyid);
	}

	public List<QuestionPaperDTO> getTestFilter(String filtertest, int companyid)
	{
		return qpHibernate.getTestFilter(filtertest, companyid);
	}

	/**
	 * The same PagingBean object reaches the delegate, so any paging values the delegate sets on
	 * it are visible to the caller afterwards.
	 */
	public List<QuestionPaperListDTO> getQuestionPaperWithExameCount(PagingBean pagingBean, int companyid, String keyword)
	{
		return qpHibernate.getQuestionPaperWithExameCount(pagingBean, companyid, keyword);
	}

	/**
	 * Declared to return a concrete ArrayList, unlike the List results of the listing methods
	 * above.
	 */
	public ArrayList<TopicQuestionDTO> getTopicList(String testid, int companyid)
	{
		return qpHibernate.getTopicList(testid, companyid);
	}

	public boolean updateData(QuestionPaperDTO qpDTO)
	{
		return qpHibernate.updateData(qpDTO);
	}

	public boolean deleteExistingTopic(String testId)
	{
		return qpHibernate.deleteExistingTopic(testId);
	}
}
