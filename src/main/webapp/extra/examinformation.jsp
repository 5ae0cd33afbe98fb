<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<c:set var="e" value="${examdetails}"/>
<html><head><title>Online Test: <c:out value="${e.examName}"/></title></head>
<body>
<h1 id="examname"><c:out value="${e.examName}"/></h1>
<p><c:out value="${e.examDescription}"/></p>
<table border="1">
  <tr><td>Test</td><td id="testname"><c:out value="${e.questionPaperName}"/></td></tr>
  <tr><td>From</td><td><c:out value="${e.startDate}"/></td></tr>
  <tr><td>To</td><td><c:out value="${e.endDate}"/></td></tr>
</table>
<p><a id="practice" href="${ctx}/practice-exam/<c:out value="${e.examUrl}"/>">Practise the questions</a></p>
<c:choose>
  <c:when test="${not empty sessionScope.User}">
    <p><a id="start" href="<c:url value="/startTest.do"><c:param name="publicexam" value="${e.examUrl}"/></c:url>">Take the exam</a></p>
    <p><a href="${ctx}/practice-exam/logout.do">Logout</a></p>
  </c:when>
  <c:otherwise><p><a href="${ctx}/login.jsp">Log in as a candidate</a> to take the exam.</p></c:otherwise>
</c:choose>
</body></html>
