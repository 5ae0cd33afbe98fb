<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<%-- Dates in the dd-MMM-yyyy form the actions parse, with English month names. --%>
<fmt:setLocale value="en"/>
<html><head><title>Online Test: Profile</title></head>
<body>
<h1>Profile</h1>
<p><c:out value="${message}"/></p>
<table id="profile" border="1">
  <c:forEach var="p" items="${PUsersDetail}">
    <tr><td><c:out value="${p.firstName}"/> <c:out value="${p.lastName}"/></td><td><c:out value="${p.emailId}"/></td>
      <td><fmt:formatDate value="${p.birthdate}" pattern="dd-MMM-yyyy"/></td>
      <td><c:out value="${p.address1}"/> <c:out value="${p.address2}"/>, <c:out value="${p.city}"/>, <c:out value="${p.state}"/>, <c:out value="${p.country}"/></td>
      <td><c:out value="${p.mobileNumber}"/> <c:out value="${p.phoneNumber}"/></td></tr>
  </c:forEach>
  <c:forEach var="a" items="${AUsersDetail}">
    <tr><td><c:out value="${a.qualification}"/></td><td><c:out value="${a.university}"/></td><td><c:out value="${a.passingYear}"/></td><td><c:out value="${a.percentage}"/></td></tr>
  </c:forEach>
  <c:forEach var="e" items="${EUsersDetail}">
    <tr><td><c:out value="${e.companyName}"/></td><td><c:out value="${e.description}"/></td>
      <td><fmt:formatDate value="${e.fromDate}" pattern="dd-MMM-yyyy"/></td><td><fmt:formatDate value="${e.toDate}" pattern="dd-MMM-yyyy"/></td></tr>
  </c:forEach>
  <c:forEach var="t" items="${TUsersDetail}">
    <tr><td><c:out value="${t.technology}"/></td><td><c:out value="${t.skills}"/></td></tr>
  </c:forEach>
</table>
</body></html>
