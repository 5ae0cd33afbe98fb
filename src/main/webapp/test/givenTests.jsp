<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<html><head><title>Online Test: completed exams</title></head>
<body>
<h1>Completed exams</h1>
<c:choose>
  <c:when test="${empty TestList}"><p>You have not completed any exam yet.</p></c:when>
  <c:otherwise>
    <table id="given" border="1">
      <tr><th>Exam</th><th>Test</th><th>From</th><th>To</th><th>Status</th></tr>
      <c:forEach var="t" items="${TestList}">
        <tr>
          <td><c:out value="${t.examName}"/></td>
          <td><c:out value="${t.questionPaperName}"/></td>
          <td><c:out value="${t.startDate}"/></td>
          <td><c:out value="${t.endDate}"/></td>
          <td><c:out value="${t.examStatus}"/></td>
        </tr>
      </c:forEach>
    </table>
  </c:otherwise>
</c:choose>
<p><a href="${ctx}/techInfo.do?operation=next">Home</a> | <a href="${ctx}/logout.do">Logout</a></p>
</body></html>
