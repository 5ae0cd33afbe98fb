package com.lanvovo.group.dto;

/**
 * One candidate of a group as listed on the group and schedule pages.
 */
public class GroupUserListDTO {

	private String groupname;
	private int userId;
	private String email;

	public String getGroupname() {
		return groupname;
	}
	public void setGroupname(String groupname) {
		this.groupname = groupname;
	}
	public int getUserId() {
		return userId;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
}
