package com.lanvovo.common.utility;

/**
 * String helpers.
 */
public class StringUtility {

	/**
	 * Returns "" for null, otherwise the value itself.
	 */
	public static String removeNull(String value) {
		return value == null ? "" : value;
	}
}
