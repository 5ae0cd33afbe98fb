<%@ page contentType="text/html; charset=UTF-8" errorPage="/error.jsp" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Online Test: Test result</title></head>
<body>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<h1>Result of <c:out value="${SelectedTest}"/></h1>
<p>Total marks: <c:out value="${TotalMark}"/> | Level: <c:out value="${Level}"/> | Date: <c:out value="${Date}"/></p>
<table border="1">
  <tr><th>Candidate</th><th>Date</th><th>Marks</th><th>Total</th><th>Result</th></tr>
  <c:forEach var="r" items="${TestWiseResult}">
  <tr><td><c:out value="${r.email}"/></td><td><c:out value="${r.exmDate}"/></td><td><c:out value="${r.mark}"/></td><td><c:out value="${r.totalMark}"/></td><td><c:out value="${r.remark}"/></td></tr>
  </c:forEach>
</table>
<p><a href="${ctx}/callTestWiseResult.do">Other test</a> | <a href="${ctx}/home/admin.jsp">Home</a></p>
</body></html>
