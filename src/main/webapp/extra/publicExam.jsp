<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<html><head><title>Online Test: practice exams</title></head>
<body>
<h1>Practice exams</h1>
<p>Enter the URL name of the exam you were given.</p>
<form onsubmit="location = '${ctx}/practice-exam/' + encodeURIComponent(this.url.value) + '/start-test'; return false;">
  Exam <input type="text" name="url"/> <input type="submit" value="Open"/>
</form>
<p><a href="${ctx}/login.jsp">Login</a></p>
</body></html>
