package com.lanvovo.common.util;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Paging of a list: pages of ten rows, page numbers shown in sets of ten. startPage is 1-based;
 * startRec is the 0-based first row of that page and does not depend on the count.
 */
public class PagingBean {

	private static final int PAGE_SIZE = 10;
	private static final int PAGES_PER_SET = 10;

	private final int startPage;
	private int count;

	public PagingBean(int startPage) {
		this.startPage = startPage;
	}

	public int getStartPage() {
		return startPage;
	}

	public int getPageSize() {
		return PAGE_SIZE;
	}

	public int getViewperpage() {
		return PAGE_SIZE;
	}

	public int getStartRec() {
		return (startPage - 1) * PAGE_SIZE;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * Total number of pages.
	 */
	public int getPages() {
		return (count + PAGE_SIZE - 1) / PAGE_SIZE;
	}

	private int getFirstPageOfSet() {
		return (startPage - 1) / PAGES_PER_SET * PAGES_PER_SET + 1;
	}

	/**
	 * The page numbers of the set that holds the current page.
	 */
	public Collection<String> getCollPages() {
		Collection<String> pages = new ArrayList<String>();
		for (int page = getFirstPageOfSet(); page <= getPages() && page < getFirstPageOfSet() + PAGES_PER_SET; page++) {
			pages.add(String.valueOf(page));
		}
		return pages;
	}

	/**
	 * The last page of the previous set, or null in the first set.
	 */
	public String getStrStartOfSet() {
		return getFirstPageOfSet() > 1 ? String.valueOf(getFirstPageOfSet() - 1) : null;
	}

	/**
	 * The first page of the next set, or null in the last set.
	 */
	public String getStrStopOfSet() {
		int next = getFirstPageOfSet() + PAGES_PER_SET;
		return next <= getPages() ? String.valueOf(next) : null;
	}

	/**
	 * The rows shown on this page, such as "11 - 20".
	 */
	public String getCurrentRecordRange() {
		return count == 0 ? "0" : (getStartRec() + 1) + " - " + Math.min(getStartRec() + PAGE_SIZE, count);
	}
}
