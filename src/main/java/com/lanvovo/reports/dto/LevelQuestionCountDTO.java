/*
 * A plain holder for a level's id, name and question total. It has no logic.
 */
package com.lanvovo.reports.dto;

/**
 * Number of questions of one complexity level.
 */
public class LevelQuestionCountDTO {

	/**
	 * levelid and levelCount are ints, so a missing count reads 0 rather than null.
	 */
	private int levelid;
	private String level;
	private int levelCount;

	public int getLevelid() {
		return levelid;
	}
	public void setLevelid(int levelid) {
		this.levelid = levelid;
	}
	public String getLevel() {
		return level;
	}
	public void setLevel(String level) {
		this.level = level;
	}
	public int getLevelCount() {
		return levelCount;
	}
	public void setLevelCount(int levelCount) {
		this.levelCount = levelCount;
	}
}
