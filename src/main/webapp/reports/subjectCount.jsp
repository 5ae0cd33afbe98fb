<%@ page contentType="text/html; charset=UTF-8" errorPage="/error.jsp" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Online Test: Questions per category</title></head>
<body>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<h1>Questions per category</h1>
<table border="1">
  <tr><th>Category</th><th>Questions</th></tr>
  <c:forEach var="s" items="${SubjectList}">
  <tr><td><c:out value="${s.subjectName}"/></td><td><c:out value="${s.quetionCount}"/></td></tr>
  </c:forEach>
</table>
<p><a href="${ctx}/home/admin.jsp">Home</a></p>
</body></html>
