/*
 * Implements ReportInterface by forwarding every call unchanged to one ReportHibernate instance,
 * and adds three more delegating methods that are outside the interface.
 */
package com.lanvovo.reports.dao.impl;

import com.lanvovo.common.util.PagingBean;
import com.lanvovo.reports.Hibernate.ReportHibernate;
import com.lanvovo.reports.dao.ReportInterface;
import com.lanvovo.test.executetest.dto.TestQuestAnsDTO;
import com.lanvovo.test.settest.dto.QuestionPaperDTO;

import java.util.List;

public class ReportImplementor implements ReportInterface {
	/**
	 * Created with each ReportImplementor, so implementors do not share a ReportHibernate and any
	 * state it holds stays per instance.
	 */
	ReportHibernate hiber = new ReportHibernate();
	@Override
	public List<?> getGivenTest(int companyid) {
		return hiber.getGivenTest(companyid);
	}

	@Override
	public List<?> getTestDetails(String testId) {
		return hiber.getTestDetails(testId);
	}

	/**
	 * Not part of ReportInterface, so callers must hold a ReportImplementor rather than the
	 * interface type to reach it.
	 */
	public List<?> getResultbyTestId(String testId) {
		return hiber.getResultbyTestId(testId);
	}

	@Override
	public List<?> getResult(String testId) {
		return hiber.getResult(testId);
	}

	@Override
	public List<?> getUserTestList(PagingBean pagingBean, int userId) {
		return hiber.getUserTestList(pagingBean, userId);
	}

	@Override
	public List<?> getUserDetailResult(int resultid) {
		return hiber.getUserDetailResult(resultid);
	}

	@Override
	public QuestionPaperDTO getTestName(String testId) {
		return hiber.getTestName(testId);
	}

	public List<?> getQueAnsDtoByResultId(int sampleresultid) {
		return hiber.getQueAnsDtoByResultId(sampleresultid);
	}

	public boolean saveQueAnsDto(TestQuestAnsDTO queansdto) {
		return hiber.saveQueAnsDto(queansdto);
	}
}
