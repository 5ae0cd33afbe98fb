package com.lanvovo.analytics.filter;

import com.lanvovo.common.db.QueryHelper;
import com.lanvovo.user.register.dto.RegisterDTO;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Records each page request in exm_activity_log (session, browser, page and the user as
 * a-&lt;id&gt; for an admin or c-&lt;id&gt; for a candidate), which AnalyticsDAO reads.
 */
public class ActivityLogFilter implements Filter {

	public void init(FilterConfig filterConfig) throws ServletException {
	}

	/**
	 * Serves the request, then writes one row with the session as the request left it.
	 */
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
		chain.doFilter(request, response);
		HttpServletRequest httpRequest = (HttpServletRequest) request;
		HttpSession session = httpRequest.getSession(false);
		String userid = null;
		if (session != null && session.getAttribute("Admin") != null) {
			userid = "a-" + ((RegisterDTO) session.getAttribute("Admin")).getUserId();
		} else if (session != null && session.getAttribute("UserId") != null) {
			userid = "c-" + session.getAttribute("UserId");
		}
		QueryHelper qh = new QueryHelper();
		try {
			qh.addParam(session == null ? null : session.getId());
			qh.addParam(httpRequest.getHeader("User-Agent"));
			qh.addParam(httpRequest.getServletPath());
			qh.addParam(userid);
			qh.runQuery("insert into exm_activity_log (session, browser, page, userid) values (?,?,?,?)");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			qh.releaseConnection();
		}
	}

	public void destroy() {
	}
}
