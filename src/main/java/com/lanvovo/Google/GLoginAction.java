/*
 * Empty Struts action that adds no request handling beyond Action's.
 */
package com.lanvovo.Google;

import org.apache.struts.action.Action;

public class GLoginAction extends Action {
	
}
