package com.lanvovo.group.dto;

/**
 * Entity for one candidate group of a company (table exm_group).
 */
public class GroupDTO {

	/**
	 * An int, so GroupAction can compare it with != against the last deleted id.
	 */
	private int groupid;
	private String groupname;
	private int companyid;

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
	public int getCompanyid() {
		return companyid;
	}
	public void setCompanyid(int companyid) {
		this.companyid = companyid;
	}
}
