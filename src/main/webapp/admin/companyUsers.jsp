<%@ page contentType="text/html; charset=UTF-8" errorPage="/error.jsp" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Online Test: Users per company</title></head>
<body>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<h1>Users of a company</h1>
<form action="${ctx}/companyWiseUsers.do" method="post">
  Company: <select name="companyId">
    <c:forEach var="co" items="${sessionScope.companylist}"><option value="${co.companyId}"><c:out value="${co.companyName}"/></option></c:forEach>
  </select>
  <input type="submit" value="Show"/>
</form>
<c:if test="${userCount != null}"><p>Users: <span id="userCount"><c:out value="${userCount}"/></span></p></c:if>
<ul>
  <c:forEach var="u" items="${compUsersList}"><li><c:out value="${u.email}"/></li></c:forEach>
</ul>
<p><a href="${ctx}/home/superadmin.jsp">Home</a></p>
</body></html>
