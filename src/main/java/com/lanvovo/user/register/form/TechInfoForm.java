package com.lanvovo.user.register.form;

import org.apache.struts.action.ActionForm;

/**
 * Struts form bean of the technology page. operation starts as empty, so a request that leaves it
 * out saves a technology.
 */
public class TechInfoForm extends ActionForm {

	private static final long serialVersionUID = 1L;

	private String operation = "";
	private String technology;
	private String skills;
	private int techId;

	public String getOperation() {
		return operation;
	}

	public void setOperation(String operation) {
		this.operation = operation;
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

	public int getTechId() {
		return techId;
	}

	public void setTechId(int techId) {
		this.techId = techId;
	}
}
