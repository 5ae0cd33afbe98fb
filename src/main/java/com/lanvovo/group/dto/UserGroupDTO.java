/*
 * Holds three int ids with plain accessors; id identifies the link row itself, apart from groupid
 * and userid. All are 0 until set.
 */
package com.lanvovo.group.dto;

/**
 * Entity linking one candidate to one group (table exm_candidate_group).
 */
public class UserGroupDTO {

	private int id;
	private int groupid;
	private int userid;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getGroupid() {
		return groupid;
	}
	public void setGroupid(int groupid) {
		this.groupid = groupid;
	}
	public int getUserid() {
		return userid;
	}
	public void setUserid(int userid) {
		this.userid = userid;
	}
}
