/*
 * Declares report lookups by company, test, user and result, including a paged user test list;
 * ReportImplementor implements it by delegation.
 */
package com.lanvovo.reports.dao;

import com.lanvovo.common.util.PagingBean;
import com.lanvovo.test.settest.dto.QuestionPaperDTO;

import java.util.List;

public interface ReportInterface {
	List<?> getGivenTest(int companyId);
	List<?> getTestDetails(String testId);
	List<?> getResult(String testId);
	List<?> getUserTestList(PagingBean pagingBean, int userId);
	List<?> getUserDetailResult(int resultid);
	QuestionPaperDTO getTestName(String testId);
}
