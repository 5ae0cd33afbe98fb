<%@ page contentType="text/html; charset=UTF-8" errorPage="/error.jsp" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Online Test: Test-wise results</title></head>
<body>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<h1>Test-wise results</h1>
<form action="${ctx}/report.do" method="get">
  <input type="hidden" name="op" value="test"/>
  Test: <select name="testId">
    <c:forEach var="t" items="${test}"><option value="<c:out value="${t.testId}"/>"><c:out value="${t.testName}"/></option></c:forEach>
  </select>
  Result: <select name="filterBy"><option value="0">All</option><option value="PASS">Pass</option><option value="FAIL">Fail</option></select>
  <input type="submit" value="Show"/>
</form>
<p><a href="${ctx}/testWisePassFail.do">Pass/fail per test</a> | <a href="${ctx}/home/admin.jsp">Home</a></p>
</body></html>
