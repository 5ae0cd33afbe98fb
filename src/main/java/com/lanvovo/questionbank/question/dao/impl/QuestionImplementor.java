/*
 * Implements the question data-access interface and adds counting and per-group count queries.
 * Each method except updateQuestion hands its arguments unchanged to a single QuestionHibernate
 * object and returns that object's result as it comes. The hibernate object is created in the
 * constructor and is the class's only state, so every call on one implementor goes through the
 * same instance. Methods not in the interface, such as the counts and getQuestionDetails, can only
 * be reached through a QuestionImplementor reference, not through QuestionInterface.
 */
package com.lanvovo.questionbank.question.dao.impl;

import com.lanvovo.common.util.PagingBean;
import com.lanvovo.questionbank.question.dao.QuestionInterface;
import com.lanvovo.questionbank.question.dto.ListCounterDTO;
import com.lanvovo.questionbank.question.dto.QuestionDTO;
import com.lanvovo.questionbank.question.hibernate.QuestionHibernate;

import java.util.List;

public class QuestionImplementor implements QuestionInterface {
	/**
	 * Package-private and shared by all methods, so code in this package can swap it after
	 * construction; it is set only once, in the constructor.
	 */
	QuestionHibernate hiber;

	public QuestionImplementor() {
		hiber = new QuestionHibernate();
	}

	@Override
	public boolean saveQuestion(QuestionDTO quesDTO) {
		// The boolean from the hibernate layer is returned as is: true when it reports a save,
		// false otherwise.
		if (hiber.saveQuestion(quesDTO)) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public List<?> showQuestion(int companyid) {
		// Unpaged listing of a company's questions, unlike the overloads below that take a
		// PagingBean.
		return hiber.showQuestion(companyid);
	}

	@Override
	public boolean deleteQuestion(QuestionDTO dtoObj, int answerid) {
		return hiber.deleteQuestion(dtoObj, answerid);
	}

	@Override
	public List<?> showQuestion(PagingBean pagingBean, int totalrecord, int topicId, int subjectId, int companyid,
			String keyword) {
		return hiber.showQuestion(pagingBean, totalrecord, topicId, subjectId, companyid, keyword);
	}

	@Override
	public List<?> showQuestion(PagingBean pagingBean, int records, int companyid, String keyword) {
		return hiber.showQuestion(pagingBean, records, companyid, keyword);
	}

	@Override
	public boolean updateQuestion(int Questionid, String getQuestion) {
		return false;
	}

	@Override
	public int getMaxQuestionid() {
		return hiber.getMaxQuestionid();
	}

	@Override
	public boolean editQuestion(QuestionDTO quesObj) {
		return hiber.editQuestion(quesObj);
	}

	@Override
	public int getMCQstatus(QuestionDTO dtoObj) {
		return hiber.getMCQstatus(dtoObj);
	}

	@Override
	public List<?> getQuestion(int topicId, int levelId) {
		return hiber.getQuestion(topicId, levelId);
	}

	@Override
	public List<?> getQuestion(int topicId) {
		return hiber.getQuestion(topicId);
	}

	@Override
	public List<?> getQuestionbytopic(int topicId, int userCompanyId) {
		return hiber.getQuestionbytopic(topicId, userCompanyId);
	}

	@Override
	public List<?> getQuestionbylevel(int levelId, int userCompanyId) {
		return hiber.getQuestionbylevel(levelId, userCompanyId);
	}
	
	/**
	 * A single count for a company, where the grouped methods below return one ListCounterDTO per
	 * topic, subject or level.
	 */
	public int getQuestionCount(int companyid){
		return hiber.getQuestionCount(companyid);
	}
	
	public List<?> getQuestionbySubject(int subject, int userCompanyId)
	{
		return hiber.getQuestionbySubject(subject, userCompanyId);
		
	}
	/**
	 * Paged listing narrowed by subject only, where the interface's six-argument showQuestion also
	 * takes a topic id.
	 */
	public List<?> showQuestionbySubject(PagingBean pagingBean, int totalrecord, int subjectId, int companyid,
			String keyword)
	{
		return hiber.showQuestionbySubject(pagingBean, totalrecord, subjectId, companyid, keyword);
	}
	
	public int getQuestionCountbySubject(int subjectid,int companyid){
		return hiber.getQuestionCountbySubject(subjectid, companyid);
	}
	
	
	public int getQuestionCountbyTopic(int topicid,int companyid){
		return hiber.getQuestionCountbyTopic(topicid, companyid);
	}
	
	public int getQuestionCountbyLevel(int levelid,int companyid){
		return hiber.getQuestionCountbyLevel(levelid, companyid);
	}
	
	/**
	 * Two overloads: this one groups a company's topics, and the one taking a subject id limits
	 * the grouping to that subject.
	 */
	public List<ListCounterDTO> getTopicsWithCount(int companyid){
		return hiber.getTopicsWithCount(companyid);
	}
	
	public List<ListCounterDTO> getSubjectWithCount(int companyid){
		return hiber.getSubjectWithCount(companyid);
	}
	public List<ListCounterDTO> getLevelWithCount(int companyid){
		return hiber.getLevelWithCount( companyid);
	}
	
	public List<ListCounterDTO> getTopicsWithCount(int subjectid,int companyid){
		return hiber.getTopicsWithCount(subjectid,companyid);
	}
	/**
	 * Level counts narrowed by both topic and subject, compared with the single-argument overload
	 * that spans the whole company.
	 */
	public List<ListCounterDTO> getLevelWithCount(int topicid,int subjectid,int companyid){
		return hiber.getLevelWithCount( topicid,subjectid,companyid);
	}
	
	public List<ListCounterDTO> getSubjectWiseTopicsCount(int companyid){
		return hiber.getSubjectWiseTopicsCount(companyid);
	}
	
	/**
	 * Returns one QuestionDTO for the id rather than a list, unlike the other lookups.
	 */
	public QuestionDTO getQuestionDetails(int questionid){
		return hiber.getQuestionDetails(questionid);
	}

}
