/*
 * Holds one post of the academic info page. AcademicInfoAction copies every field except operation
 * into an AcademicInfoDTO and uses operation to choose between save, add, edit and delete.
 */
package com.lanvovo.user.register.form;

import org.apache.struts.action.ActionForm;

/**
 * Struts form bean of the academic info page.
 */
public class AcademicInfoForm extends ActionForm {

	private static final long serialVersionUID = 1L;

	/**
	 * add, edit or delete, matched case-insensitively; any other value, or none, saves.
	 */
	private String operation;
	/**
	 * Names the record to edit or delete. It stays 0 when the request doesn't send it.
	 */
	private int academicId;
	private String qualification;
	private String university;
	/**
	 * Text as typed; no year or number check happens here.
	 */
	private String passingYear;
	private String percentage;

	public String getOperation() {
		return operation;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

	public int getAcademicId() {
		return academicId;
	}

	public void setAcademicId(int academicId) {
		this.academicId = academicId;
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
