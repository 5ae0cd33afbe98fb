/*
 * Carries one display row of a paper listing. Most figures are held as Strings and only examCount
 * as an int. QuestionPaperImplementor.getQuestionPaperWithExameCount returns lists of these rows.
 */
package com.lanvovo.test.scheduletest.dto;

/**
 * One row of the question paper list, with the number of exams the paper is scheduled in.
 */
public class QuestionPaperListDTO {

	private String paperId;
	private String questionPaperName;
	/**
	 * questions, duration and totalMarks are text here although QuestionPaperDTO keeps the
	 * matching values as ints, so code filling a row must convert them.
	 */
	private String questions;
	private String duration;
	/**
	 * Reads 0 until set, the same value a paper with no exams would show.
	 */
	private int examCount;
	private String totalMarks;
	private String publicUrl;

	public String getPaperId() {
		return paperId;
	}
	public void setPaperId(String paperId) {
		this.paperId = paperId;
	}
	public String getQuestionPaperName() {
		return questionPaperName;
	}
	public void setQuestionPaperName(String questionPaperName) {
		this.questionPaperName = questionPaperName;
	}
	public String getQuestions() {
		return questions;
	}
	public void setQuestions(String questions) {
		this.questions = questions;
	}
	public String getDuration() {
		return duration;
	}
	public void setDuration(String duration) {
		this.duration = duration;
	}
	public int getExamCount() {
		return examCount;
	}
	public void setExamCount(int examCount) {
		this.examCount = examCount;
	}
	public String getTotalMarks() {
		return totalMarks;
	}
	public void setTotalMarks(String totalMarks) {
		this.totalMarks = totalMarks;
	}
	public String getPublicUrl() {
		return publicUrl;
	}
	public void setPublicUrl(String publicUrl) {
		this.publicUrl = publicUrl;
	}
}
