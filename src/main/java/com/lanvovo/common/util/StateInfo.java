package com.lanvovo.common.util;

import javax.servlet.http.HttpServletRequest;

/**
 * Keeps the state of a running test in the session.
 */
public class StateInfo {

	/**
	 * Marks the session as being in a test; finishing the test removes the mark.
	 */
	public void setStatus(HttpServletRequest request) {
		request.getSession().setAttribute("testStarted", "true");
	}
}
