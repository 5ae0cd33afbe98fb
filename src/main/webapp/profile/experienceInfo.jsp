<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<%-- Dates in the dd-MMM-yyyy form the actions parse, with English month names. --%>
<fmt:setLocale value="en"/>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<html><head><title>Online Test: Experience</title></head>
<body>
<h1>Your profile, step 3: experience</h1>
<c:if test="${msg != 'success'}"><p id="msg"><c:out value="${msg}"/></p></c:if>
<c:if test="${not empty CandExpList}">
<table id="experience" border="1">
  <tr><th>Company</th><th>Description</th><th>From</th><th>To</th></tr>
  <c:forEach var="e" items="${CandExpList}">
    <tr><td><c:out value="${e.companyName}"/></td><td><c:out value="${e.description}"/></td>
      <td><fmt:formatDate value="${e.fromDate}" pattern="dd-MMM-yyyy"/></td><td><fmt:formatDate value="${e.toDate}" pattern="dd-MMM-yyyy"/></td></tr>
  </c:forEach>
</table>
</c:if>
<form method="post" action="${ctx}/experienceInfo.do">
  Company <input type="text" name="companyName"/><br/>
  Description <input type="text" name="description"/><br/>
  From (dd-MMM-yyyy) <input type="text" name="fromDate"/><br/>
  To (dd-MMM-yyyy) <input type="text" name="toDate"/><br/>
  <input type="submit" value="Add"/>
</form>
<p><a href="${ctx}/experienceInfo.do?operation=skip">Next</a></p>
</body></html>
