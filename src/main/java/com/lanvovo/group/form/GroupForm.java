package com.lanvovo.group.form;

import org.apache.struts.action.ActionForm;

/**
 * Form of the group pages (list, add, edit, delete, users of a group).
 */
public class GroupForm extends ActionForm {

	private static final long serialVersionUID = 1L;

	private String operation;
	private String groupname;
	/**
	 * groupid stays 0 when the request does not carry it.
	 */
	private int groupid;

	public String getOperation() {
		return operation;
	}
	public void setOperation(String operation) {
		this.operation = operation;
	}
	public String getGroupname() {
		return groupname;
	}
	public void setGroupname(String groupname) {
		this.groupname = groupname;
	}
	public int getGroupid() {
		return groupid;
	}
	public void setGroupid(int groupid) {
		this.groupid = groupid;
	}
}
