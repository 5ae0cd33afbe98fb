<%@ page contentType="text/html; charset=UTF-8" errorPage="/error.jsp" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Online Test: Questions per level</title></head>
<body>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<h1>Questions per level</h1>
<table border="1">
  <tr><th>Level</th><th>Questions</th></tr>
  <c:forEach var="l" items="${LevelList}">
  <tr><td><c:out value="${l.level}"/></td><td><c:out value="${l.levelCount}"/></td></tr>
  </c:forEach>
</table>
<p><a href="${ctx}/home/admin.jsp">Home</a></p>
</body></html>
