package com.lanvovo.group.dto;

/**
 * One row of the group list returned by GroupDAO.getGroupList: a group and its number of users.
 */
public class GroupListDTO {

	private int groupid;
	private String groupname;
	private int userCount;

	public int getGroupid() {
		return groupid;
	}
	public void setGroupid(int groupid) {
		this.groupid = groupid;
	}
	public String getGroupname() {
		return groupname;
	}
	public void setGroupname(String groupname) {
		this.groupname = groupname;
	}
	public int getUserCount() {
		return userCount;
	}
	public void setUserCount(int userCount) {
		this.userCount = userCount;
	}
}
