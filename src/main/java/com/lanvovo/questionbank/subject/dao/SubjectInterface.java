/*
 * Declares the subject data operations the actions use. These are listing, either for the whole
 * company or paged with a keyword, and save, edit and delete from a SubjectDTO, each reporting
 * success as a boolean. It also declares lookups by subject id, topic-question counts and name
 * filtering.
 */
package com.lanvovo.questionbank.subject.dao;

import com.lanvovo.common.util.PagingBean;
import com.lanvovo.questionbank.subject.dto.SubjectDTO;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

public interface SubjectInterface {
	public List<?> showSubject(int companyid);
	/**
	 * The paged form takes the paging bean, a record count, the company and the search keyword.
	 */
	public List<?> showSubject(PagingBean pagingBeanObj,int totalrecord, int companyid, String searchKeyword);
	public boolean saveSubject(SubjectDTO dtoObj);
	public boolean editSubject(SubjectDTO dtoObj);
	public boolean deleteSubject(SubjectDTO dtoObj);
	public List<?> getSubjectName(int subid);
	public String setSubjectList(HttpServletRequest request);
	public int getLatestSavedSubjectId(int companyid);
	public int getTopicQuestionCount(int subId);
	public List<?> getSubjects(String filtersub, int companyid);
	public List<?> showFilteredSubjects(PagingBean pagingBean, int records, String subjectName, int companyid);

}
