<%@ page contentType="text/html; charset=UTF-8" errorPage="/error.jsp" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Online Test: Questions per sub-category</title></head>
<body>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<h1>Questions per sub-category</h1>
<table border="1">
  <tr><th>Sub-category</th><th>Questions</th></tr>
  <c:forEach var="t" items="${TopicList}">
  <tr><td><c:out value="${t.topicName}"/></td><td><c:out value="${t.questionCount}"/></td></tr>
  </c:forEach>
</table>
<p><a href="${ctx}/home/admin.jsp">Home</a></p>
</body></html>
