/*
 * Plain bean holding one company's id, name, URL and three int flags, read and written only
 * through its getters and setters.
 */
package com.lanvovo.company.register.dto;

/**
 * A company. isProfile 1 means its candidates must complete their profile.
 */
public class CompanyDTO {

	/**
	 * Integer rather than int, so it stays null until set, while the int fields below start at 0.
	 */
	private Integer companyId;
	private String companyName;
	private String companyUrl;
	/**
	 * The flags are plain ints with no range check; the setters keep any value they are given.
	 */
	private int isActive;
	private int isDeleted;
	private int isProfile;

	public Integer getCompanyId() {
		return companyId;
	}

	public void setCompanyId(Integer companyId) {
		this.companyId = companyId;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getCompanyUrl() {
		return companyUrl;
	}

	public void setCompanyUrl(String companyUrl) {
		this.companyUrl = companyUrl;
	}

	public int getIsActive() {
		return isActive;
	}

	public void setIsActive(int isActive) {
		this.isActive = isActive;
	}

	public int getIsDeleted() {
		return isDeleted;
	}

	public void setIsDeleted(int isDeleted) {
		this.isDeleted = isDeleted;
	}

	public int getIsProfile() {
		return isProfile;
	}

	public void setIsProfile(int isProfile) {
		this.isProfile = isProfile;
	}
}
