/*
 * Plain data holder for one technology entry of a candidate: a numeric id, a technology name and a
 * free-text skills string, plus a reference to the owning CandidateDTO, all read and set through
 * accessors.
 */
package com.lanvovo.user.register.dto;

public class TechInfoDTO {

	private CandidateDTO candidateDTO;

	private int techId;
	private String technology;
	private String skills;
	
	public int getTechId() {
		return techId;
	}
	
	public void setTechId(int techId) {
		this.techId = techId;
	}

	public CandidateDTO getCandidateDTO() {
		return candidateDTO;
	}

	public void setCandidateDTO(CandidateDTO candidateDTO) {
		this.candidateDTO = candidateDTO;
	}

	

	public String getTechnology() {
		return technology;
	}

	public void setTechnology(String technology) {
		this.technology = technology;
	}

	public String getSkills() {
		return skills;
	}
	public void setSkills(String skills) {
		this.skills = skills;
	}
}
