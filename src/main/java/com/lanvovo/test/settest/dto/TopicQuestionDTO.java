package com.lanvovo.test.settest.dto;

/**
 * How many questions a paper takes from a subject, topic and level (table exm_test_topic).
 * A topicid of 0 takes them from the whole subject and a levelid of 0 from any level.
 * subjectName, topicname and levelName are not columns: they are filled in for display.
 */
public class TopicQuestionDTO {

	private int id;
	private String testId;
	private int subjectid;
	private int topicid;
	private int levelid;
	private int questioncount;
	private String subjectName;
	private String topicname;
	private String levelName;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getTestId() {
		return testId;
	}
	public void setTestId(String testId) {
		this.testId = testId;
	}
	public int getSubjectid() {
		return subjectid;
	}
	public void setSubjectid(int subjectid) {
		this.subjectid = subjectid;
	}
	public int getTopicid() {
		return topicid;
	}
	public void setTopicid(int topicid) {
		this.topicid = topicid;
	}
	public int getLevelid() {
		return levelid;
	}
	public void setLevelid(int levelid) {
		this.levelid = levelid;
	}
	public int getQuestioncount() {
		return questioncount;
	}
	public void setQuestioncount(int questioncount) {
		this.questioncount = questioncount;
	}
	public String getSubjectName() {
		return subjectName;
	}
	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}
	public String getTopicname() {
		return topicname;
	}
	public void setTopicname(String topicname) {
		this.topicname = topicname;
	}
	public String getLevelName() {
		return levelName;
	}
	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}
}
