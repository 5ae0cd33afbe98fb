<%@ page contentType="text/html; charset=UTF-8" errorPage="/error.jsp" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Online Test: Pass and fail per test</title></head>
<body>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<h1>Pass and fail per test</h1>
<table border="1">
  <tr><th>Test</th><th>Passed</th><th>Failed</th></tr>
  <c:forEach var="t" items="${UserResult}">
  <tr><td><c:out value="${t.testName}"/></td><td><c:out value="${t.passCount}"/></td><td><c:out value="${t.failCount}"/></td></tr>
  </c:forEach>
</table>
<p><a href="${ctx}/home/admin.jsp">Home</a></p>
</body></html>
