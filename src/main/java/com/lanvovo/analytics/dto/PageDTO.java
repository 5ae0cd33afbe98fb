package com.lanvovo.analytics.dto;

/**
 * Number of visits of one page in the activity log.
 */
public class PageDTO {

	private String pageName;
	private int count;

	public String getPageName() {
		return pageName;
	}
	public void setPageName(String pageName) {
		this.pageName = pageName;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
}
