package com.lanvovo.common.utility;

/**  path value.
 *
 */
public class Path {

	private String pathvalue;

	/** getPathvalue value.
	 * @return String
	 **/
	public String getPathvalue() {
		return this.pathvalue;
	}

	public void setPathvalue(String pathvalue) {
		this.pathvalue = pathvalue;
	}

}
