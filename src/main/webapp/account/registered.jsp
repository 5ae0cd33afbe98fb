<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Online Test: Signed up</title></head>
<body>
<h1>Sign up</h1>
<p><c:out value="${message}"/></p>
<p><c:out value="${MailSentMessage}"/></p>
<p><a href="${pageContext.request.contextPath}/login.jsp">Login</a></p>
</body></html>
