/*
 * Carries one qualification to AcademicInfoImplementor. AcademicInfoAction copies the form fields
 * in and sets candidateDTO from the session User before calling save, edit or delete.
 */
package com.lanvovo.user.register.dto;

/**
 * One qualification of a candidate, tied to its owner by candidateDTO.
 */
public class AcademicInfoDTO {

	/**
	 * Stays 0 unless set, which is what a new record carries before it is saved.
	 */
	private int academicId;
	private CandidateDTO candidateDTO;
	private String qualification;
	private String university;
	/**
	 * Kept as text exactly as posted; neither year nor percentage is parsed into a number.
	 */
	private String passingYear;
	private String percentage;

	public int getAcademicId() {
		return academicId;
	}

	public void setAcademicId(int academicId) {
		this.academicId = academicId;
	}

	public CandidateDTO getCandidateDTO() {
		return candidateDTO;
	}

	public void setCandidateDTO(CandidateDTO candidateDTO) {
		this.candidateDTO = candidateDTO;
	}

	public String getQualification() {
		return qualification;
	}

	public void setQualification(String qualification) {
		this.qualification = qualification;
	}

	public String getUniversity() {
		return university;
	}

	public void setUniversity(String university) {
		this.university = university;
	}

	public String getPassingYear() {
		return passingYear;
	}

	public void setPassingYear(String passingYear) {
		this.passingYear = passingYear;
	}

	public String getPercentage() {
		return percentage;
	}

	public void setPercentage(String percentage) {
		this.percentage = percentage;
	}
}
