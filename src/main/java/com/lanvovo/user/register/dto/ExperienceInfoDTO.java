/*
 * Holds one job of a candidate as typed values. Its dates are java.util.Date objects, while
 * ExperienceInfoForm carries the same dates as text.
 */
package com.lanvovo.user.register.dto;

import java.util.Date;

/**
 * One job of a candidate, tied to its owner by candidateDTO.
 */
public class ExperienceInfoDTO {

	/**
	 * Stays 0 for a record not yet stored.
	 */
	private int experienceId;
	private CandidateDTO candidateDTO;
	private String companyName;
	private String description;
	/**
	 * The getters and setters pass the same mutable Date object, so changing a returned Date
	 * changes this record too.
	 */
	private Date fromDate;
	private Date toDate;

	public int getExperienceId() {
		return experienceId;
	}

	public void setExperienceId(int experienceId) {
		this.experienceId = experienceId;
	}

	public CandidateDTO getCandidateDTO() {
		return candidateDTO;
	}

	public void setCandidateDTO(CandidateDTO candidateDTO) {
		this.candidateDTO = candidateDTO;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Date getFromDate() {
		return fromDate;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public Date getToDate() {
		return toDate;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}
}
