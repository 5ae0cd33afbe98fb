package com.lanvovo.reports.dto;

/**
 * Number of questions of one subject (the count's name is spelt quetionCount).
 */
public class SubjectQuestionCountDTO {

	private int subjectId;
	private String subjectName;
	private int quetionCount;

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
	public int getQuetionCount() {
		return quetionCount;
	}
	public void setQuetionCount(int quetionCount) {
		this.quetionCount = quetionCount;
	}
}
