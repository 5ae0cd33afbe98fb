/*
 * A plain holder for one level name, tied to a company by companyId. It has no logic of its own.
 */
package com.lanvovo.questionbank.level.dto;

/**
 * One complexity level of a company.
 */
public class LevelDTO {
	/**
	 * As an int, this reads 0 until it is set.
	 */
	private int levelid;
	private String level;
	private int companyId;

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
	public int getCompanyId() {
		return companyId;
	}
	public void setCompanyId(int companyId) {
		this.companyId = companyId;
	}
}
