<%@ page contentType="text/html; charset=UTF-8" errorPage="/error.jsp" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Online Test: Questions per company</title></head>
<body>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<h1>Questions per category of a company</h1>
<form action="${ctx}/adminWiseQuestionCount.do" method="post">
  Admin: <select name="companyId">
    <c:forEach var="a" items="${adminlist}"><option value="${a.companyId}"><c:out value="${a.email}"/></option></c:forEach>
  </select>
  <input type="submit" value="Show"/>
</form>
<table border="1">
  <tr><th>Category</th><th>Questions</th></tr>
  <c:forEach var="s" items="${SubjectList}">
  <tr><td><c:out value="${s.subjectName}"/></td><td><c:out value="${s.quetionCount}"/></td></tr>
  </c:forEach>
</table>
<p><a href="${ctx}/home/superadmin.jsp">Home</a></p>
</body></html>
