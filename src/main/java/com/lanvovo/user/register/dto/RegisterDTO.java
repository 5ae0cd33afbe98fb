/*
 * An administrator account, from company admins to the super admin, told apart by role. It carries
 * the sign-in fields, the person's name and contact number, the company link and a postal address.
 * It has no company name, so RegisterForm's companyName is not stored here.
 */
package com.lanvovo.user.register.dto;

/**
 * A company admin (role 1), a not yet activated admin (role 0) or the super admin (role 2).
 * userName is the login name; the password is stored Blowfish-encrypted.
 */
public class RegisterDTO {

	/**
	 * Null until assigned, since it is an Integer.
	 */
	private Integer userId;
	private String userName;
	private String password;
	private String email;
	private String firstName;
	private String lastName;
	/**
	 * Text, so leading zeros and plus signs are kept; nothing validates it.
	 */
	private String contactNumber;
	/**
	 * Defaults to 0, so a new instance reads as not yet activated until role is set.
	 */
	private int role;
	/**
	 * An Integer, so an admin may have no company at all.
	 */
	private Integer companyId;
	/**
	 * The postal address. country, state and city follow as separate fields, all as plain text.
	 */
	private String address;
	private String country;
	private String state;
	private String city;

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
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

	public String getContactNumber() {
		return contactNumber;
	}

	public void setContactNumber(String contactNumber) {
		this.contactNumber = contactNumber;
	}

	public int getRole() {
		return role;
	}

	public void setRole(int role) {
		this.role = role;
	}

	public Integer getCompanyId() {
		return companyId;
	}

	public void setCompanyId(Integer companyId) {
		this.companyId = companyId;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}
}
