/*
 * Gives callers such as StartTestAction one object for test, topic and question lookups and saves.
 * One ExecuteTestHibernate is created per instance and used by every call. Results, nulls and
 * exceptions are whatever that class produces, untouched.
 */
package com.lanvovo.test.executetest.dao.impl;

import com.lanvovo.test.executetest.dto.QuestAnsDTO;
import com.lanvovo.test.executetest.dto.TestGivenDTO;
import com.lanvovo.test.executetest.dto.TestQuestAnsDTO;
import com.lanvovo.test.executetest.dto.TestResultDTO;
import com.lanvovo.test.executetest.hibernate.ExecuteTestHibernate;
import com.lanvovo.test.settest.dto.QuestionPaperDTO;

import java.util.List;

/**
 * Every method forwards its arguments unchanged to ExecuteTestHibernate and returns its result.
 */
public class ExecuteTestImplementor {

	/**
	 * Created once per instance and shared by all methods, so nothing is looked up or opened per
	 * call here.
	 */
	ExecuteTestHibernate executeTestHibernate = new ExecuteTestHibernate();

	public List<?> getTestTopic(String testid)
	{
		return executeTestHibernate.getTestTopic(testid);
	}

	public QuestAnsDTO getQuestion(int topicid, int questid)
	{
		return executeTestHibernate.getQuestion(topicid, questid);
	}

	/**
	 * This is returned as Object, so callers must cast to the type ExecuteTestHibernate produces.
	 * getQuestionIdsbySubject does the same.
	 */
	public Object getQuestionIds(int topicid, int levelid)
	{
		return executeTestHibernate.getQuestionIds(topicid, levelid);
	}

	/**
	 * StartTestAction reads getCompanyId from this result when scheduling a public exam.
	 */
	public QuestionPaperDTO getTestInfo(String testid)
	{
		return executeTestHibernate.getTestInfo(testid);
	}

	public boolean saveResult(TestResultDTO testresultDTO)
	{
		return executeTestHibernate.saveResult(testresultDTO);
	}

	public boolean saveGivenTestInfo(TestGivenDTO testGivenDTO)
	{
		return executeTestHibernate.saveGivenTestInfo(testGivenDTO);
	}

	public List<?> getGivenTest(String sampleTest)
	{
		return executeTestHibernate.getGivenTest(sampleTest);
	}

	/**
	 * StartTestAction multiplies this value by 60 to store TotalTime in seconds, so it is read as
	 * minutes: 30 becomes 1800.
	 */
	public int getTime(String testid)
	{
		return executeTestHibernate.getTime(testid);
	}

	public int getLastResultId()
	{
		return executeTestHibernate.getLastResultId();
	}

	public boolean saveSolvedTest(TestQuestAnsDTO testquestansDTO)
	{
		return executeTestHibernate.saveSolvedTest(testquestansDTO);
	}

	public Object getQuestionIdsbySubject(int subject, int levelid)
	{
		return executeTestHibernate.getQuestionIdsbySubject(subject, levelid);
	}

	public QuestAnsDTO getQuestionbySubject(int subjectid, int questid)
	{
		return executeTestHibernate.getQuestionbySubject(subjectid, questid);
	}
}
