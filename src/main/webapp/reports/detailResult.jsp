<%@ page contentType="text/html; charset=UTF-8" errorPage="/error.jsp" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Online Test: Result in detail</title></head>
<body>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<h1>Result in detail: <c:out value="${examName}"/></h1>
<p>Date: <c:out value="${Date}"/></p>
<table border="1">
  <tr><th>Question</th><th>Given answer</th><th>Correct answer</th><th>Marks</th><th>Negative marks</th><th>Remark</th></tr>
  <c:forEach var="d" items="${DetailResult}">
  <tr><td><c:out value="${d.question}"/></td><td><c:out value="${d.givenAnswer}"/></td><td><c:out value="${d.correctAnswer}"/></td><td><c:out value="${d.markperquestion}"/></td><td><c:out value="${d.negativemark}"/></td><td><c:out value="${d.remark}"/></td></tr>
  </c:forEach>
</table>
<h2>Questions per sub-category</h2>
<table border="1">
  <tr><th>Sub-category</th><th>Questions</th></tr>
  <c:forEach var="t" items="${TopicList}">
  <tr><td><c:out value="${t.topicname}"/></td><td><c:out value="${t.questionCount}"/></td></tr>
  </c:forEach>
</table>
<p><a href="${ctx}/callUserWiseResult.do">User-wise results</a> | <a href="${ctx}/home/admin.jsp">Home</a></p>
</body></html>
