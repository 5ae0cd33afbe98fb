<%@ page contentType="text/html; charset=UTF-8" isErrorPage="true" import="com.lanvovo.exception.ErrorLogDAO,org.apache.commons.lang.exception.ExceptionUtils" %>
<%-- A JSP that names this page as its errorPage arrives here with its exception: record it as a JSP error. --%>
<% if (exception != null) {
	new ErrorLogDAO().insertErrorLog("JSP", (String) request.getAttribute("javax.servlet.error.request_uri"), exception.toString(),
			ExceptionUtils.getStackTrace(exception), session.getAttribute("UserId") == null ? 0 : (Integer) session.getAttribute("UserId"));
} %>
<html><head><title>Online Test: Error</title></head>
<body>
<h1>Error</h1>
<p>Sorry, something went wrong. The error has been recorded.</p>
<p><a href="${pageContext.request.contextPath}/${empty sessionScope.Admin and empty sessionScope.SuperAdmin and not empty sessionScope.User ? 'techInfo.do?operation=next' : 'login.do'}">Home</a></p>
</body></html>
