<%@ page contentType="text/html; charset=UTF-8" errorPage="/error.jsp" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Online Test: User-wise results</title></head>
<body>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<h1>User-wise results <c:out value="${userEmail}"/></h1>
<form action="${ctx}/report.do" method="post">
  <input type="hidden" name="operation" value="user"/>
  Candidate: <select name="userId">
    <c:forEach var="u" items="${UserList}"><option value="${u.userId}"><c:out value="${u.email}"/></option></c:forEach>
  </select>
  <input type="submit" value="Show"/>
</form>
<p><c:out value="${unAttempted}"/></p>
<table border="1">
  <tr><th>Test</th><th>Date</th><th>Marks</th><th>Total</th><th>Result</th><th></th></tr>
  <c:forEach var="r" items="${UserWiseResult}">
  <tr><td><c:out value="${r.testName}"/></td><td><c:out value="${r.exmDate}"/></td><td><c:out value="${r.mark}"/></td><td><c:out value="${r.totalMark}"/></td><td><c:out value="${r.remark}"/></td><td><a href="${ctx}/detailResult.do?resultid=${r.resultId}">Details</a></td></tr>
  </c:forEach>
</table>
<p><a href="${ctx}/home/admin.jsp">Home</a></p>
</body></html>
