<%@ page contentType="text/html; charset=UTF-8" errorPage="/error.jsp" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Online Test: Error log</title></head>
<body>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<h1>Error log</h1>
<table border="1">
  <tr><th>Id</th><th>Type</th><th>Where</th><th>Exception</th><th>User</th><th>When</th><th>Stack trace</th></tr>
  <c:forEach var="e" items="${errorsList}">
  <tr><td>${e.id}</td><td><c:out value="${e.intype}"/></td><td><c:out value="${e.actionname}"/></td><td><c:out value="${e.exceptiontype}"/></td><td>${e.userid}</td><td><c:out value="${e.updatedon}"/></td><td><pre><c:out value="${e.stacktrace}"/></pre></td></tr>
  </c:forEach>
</table>
<p><a href="${ctx}/home/superadmin.jsp">Home</a></p>
</body></html>
