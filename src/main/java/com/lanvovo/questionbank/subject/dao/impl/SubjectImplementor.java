/*
 * Implements the subject operations by passing each call, with its arguments unchanged, to a
 * SubjectHibernate object and returning its result. Each implementor builds its own
 * SubjectHibernate when it is created, and the actions create a new implementor per request. Two
 * extra methods, a name lookup and a name check, are not part of the interface, so callers must
 * hold the concrete type to use them.
 */
package com.lanvovo.questionbank.subject.dao.impl;

import com.lanvovo.common.util.PagingBean;
import com.lanvovo.questionbank.subject.dao.SubjectInterface;
import com.lanvovo.questionbank.subject.dto.SubjectDTO;
import com.lanvovo.questionbank.subject.hibernate.SubjectHibernate;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

public class SubjectImplementor implements SubjectInterface {
	
	/**
	 * Created together with each implementor, and the target of every call below.
	 */
	SubjectHibernate hiber=new SubjectHibernate();

	@Override
	public boolean saveSubject(SubjectDTO dtoObj) {
		// Returns the same boolean the save returned.
		if(hiber.saveSubject(dtoObj))
			return true;
		else
			return false;
	}

	@Override
	public boolean editSubject(SubjectDTO dtoObj) {
		return hiber.editSubject(dtoObj);
	}

	@Override
	public List<?> showSubject(PagingBean pagingBeanObj,int totalrecord, int companyid, String searchKeyword) {
		return hiber.showSubject(pagingBeanObj,totalrecord, companyid, searchKeyword);
	}

	@Override
	public String setSubjectList(HttpServletRequest request) {
		return hiber.setSubjectList(request);
	}

	@Override
	public List<?> showSubject(int companyid) {
		return hiber.showSubject(companyid);
	}

	@Override
	public boolean deleteSubject(SubjectDTO subObj) {
		return hiber.deleteSubject(subObj);
	}

	@Override
	public List<?> getSubjectName(int subid) {
		return hiber.getSubjectName(subid);
	}

	@Override
	public int getLatestSavedSubjectId(int companyid) {
		return hiber.getLatestSavedSubjectId(companyid);
	}

	@Override
	public List<?> getSubjects(String filtersub, int companyid) {
		return hiber.getSubjects(filtersub, companyid);
	}

	@Override
	public List<?> showFilteredSubjects(PagingBean pagingBean, int records, String subjectName, int companyid) {
		return hiber.showFilteredSubjects(pagingBean, records, subjectName, companyid);
	}

	@Override
	public int getTopicQuestionCount(int subId) {
		return hiber.getTopicQuestionCount(subId);
	}
	
	/**
	 * Not declared in SubjectInterface, so it is reachable only through a SubjectImplementor
	 * reference.
	 */
	public String getSubName(int subid) {
		return hiber.getSubName(subid);
	}
	
	/**
	 * SubjectAction calls this with the "subname" parameter and replies "Found" when it returns
	 * false.
	 */
	public boolean checkSubject(String subjectname,int companyId)
	{
		return hiber.checkSubject(subjectname, companyId);
	}

	
}
