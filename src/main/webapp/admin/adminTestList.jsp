<%@ page contentType="text/html; charset=UTF-8" errorPage="/error.jsp" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Online Test: Papers per company</title></head>
<body>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<h1>Question papers of a company</h1>
<form action="${ctx}/adminWiseTestCount.do" method="post">
  Admin: <select name="companyId">
    <c:forEach var="a" items="${adminlist}"><option value="${a.companyId}"><c:out value="${a.email}"/></option></c:forEach>
  </select>
  <input type="submit" value="Show"/>
</form>
<table border="1">
  <tr><th>Paper</th><th>Name</th><th>Questions</th><th>Total marks</th></tr>
  <c:forEach var="t" items="${TestList}">
  <tr><td><c:out value="${t.testId}"/></td><td><c:out value="${t.testName}"/></td><td><c:out value="${t.noOfQuestions}"/></td><td><c:out value="${t.totalMarks}"/></td></tr>
  </c:forEach>
</table>
<p><a href="${ctx}/home/superadmin.jsp">Home</a></p>
</body></html>
