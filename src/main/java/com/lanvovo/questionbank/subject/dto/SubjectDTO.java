/*
 * A plain holder for one subject of a company, with an id and a name. It has no logic.
 */
package com.lanvovo.questionbank.subject.dto;

/**
 * One question category (subject) of a company.
 */
public class SubjectDTO {
	/**
	 * subjectId and companyId are ints and read 0 until they are set. TopicDTO refers to subjects
	 * by this id.
	 */
	private int subjectId;
	private String subjectName;
	private int companyId;

	public int getSubjectId() {
		return subjectId;
	}
	public void setSubjectId(int subjectId) {
		this.subjectId = subjectId;
	}
	public String getSubjectName() {
		return subjectName;
	}
	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}
	public int getCompanyId() {
		return companyId;
	}
	public void setCompanyId(int companyId) {
		this.companyId = companyId;
	}
}
