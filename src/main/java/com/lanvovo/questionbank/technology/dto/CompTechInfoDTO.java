/*
 * A plain holder for one technology name, tied to a company by companyId. It has no logic.
 */
package com.lanvovo.questionbank.technology.dto;

/**
 * One technology in a company's technology list.
 */
public class CompTechInfoDTO {
	/**
	 * ctechId and companyId read 0 until they are set, being ints.
	 */
	private int ctechId;
	private String technology;
	private int companyId;

	public int getCtechId() {
		return ctechId;
	}
	public void setCtechId(int ctechId) {
		this.ctechId = ctechId;
	}
	public String getTechnology() {
		return technology;
	}
	public void setTechnology(String technology) {
		this.technology = technology;
	}
	public int getCompanyId() {
		return companyId;
	}
	public void setCompanyId(int companyId) {
		this.companyId = companyId;
	}
}
