/*
 * Holds a candidate's personal details as typed values. Every field matches a PersonalInfoForm
 * property except birthdate, which is a Date here but text in the form. candidateDTO links the
 * details to the account.
 */
package com.lanvovo.user.register.dto;

import java.util.Date;

/**
 * Personal details of a candidate, tied to its owner by candidateDTO.
 */
public class PersonalInfoDTO {

	/**
	 * Stays 0 for details not yet stored.
	 */
	private int personalId;
	private CandidateDTO candidateDTO;
	private String firstName;
	private String lastName;
	/**
	 * A contact address of its own, held separately from the email of the linked CandidateDTO.
	 */
	private String emailId;
	/**
	 * The getter returns the stored mutable Date itself, so a caller that changes it changes this
	 * record.
	 */
	private Date birthdate;
	/**
	 * Two address lines; either may be empty.
	 */
	private String address1;
	private String address2;
	private String city;
	private String state;
	private String country;
	/**
	 * Held as text, so leading zeros, plus signs and spaces survive; nothing checks the format.
	 */
	private String mobileNumber;
	private String phoneNumber;

	public int getPersonalId() {
		return personalId;
	}

	public void setPersonalId(int personalId) {
		this.personalId = personalId;
	}

	public CandidateDTO getCandidateDTO() {
		return candidateDTO;
	}

	public void setCandidateDTO(CandidateDTO candidateDTO) {
		this.candidateDTO = candidateDTO;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getEmailId() {
		return emailId;
	}

	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}

	public Date getBirthdate() {
		return birthdate;
	}

	public void setBirthdate(Date birthdate) {
		this.birthdate = birthdate;
	}

	public String getAddress1() {
		return address1;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	public String getAddress2() {
		return address2;
	}

	public void setAddress2(String address2) {
		this.address2 = address2;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
}
