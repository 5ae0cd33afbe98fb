package com.lanvovo.openid;

import java.net.URLEncoder;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Takes the answer of the OpenID provider (the e-mail it vouches for), keeps it in the session
 * as isFromOpenId and oauthUser, and continues to the candidate login.
 */
public class OpenIdAction extends Action {

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		OauthUser oauthUser = new OauthUser();
		oauthUser.setEmail(request.getParameter("email"));
		request.getSession().setAttribute("isFromOpenId", "true");
		request.getSession().setAttribute("oauthUser", oauthUser);
		return new ActionForward("/login.do?operation=user&userName=" + URLEncoder.encode(oauthUser.getEmail(), "UTF-8"));
	}
}
