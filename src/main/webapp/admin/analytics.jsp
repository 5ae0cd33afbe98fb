<%@ page contentType="text/html; charset=UTF-8" errorPage="/error.jsp" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Online Test: Analytics</title></head>
<body>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<h1>Analytics</h1>
<h2>Sessions per browser</h2>
<table border="1">
  <tr><td>IE 7</td><td id="ie7Count">${ie7Count}</td></tr>
  <tr><td>IE 8</td><td id="ie8Count">${ie8Count}</td></tr>
  <tr><td>IE 9</td><td id="ie9Count">${ie9Count}</td></tr>
  <tr><td>IE 10</td><td id="ie10Count">${ie10Count}</td></tr>
  <tr><td>Firefox</td><td id="firefoxCount">${firefoxCount}</td></tr>
  <tr><td>Chrome</td><td id="chromeCount">${chromeCount}</td></tr>
  <tr><td>Safari</td><td id="safariCount">${safariCount}</td></tr>
  <tr><td>Opera</td><td id="operaCount">${operaCount}</td></tr>
  <tr><td>iPhone</td><td id="iphoneCount">${iphoneCount}</td></tr>
  <tr><td>iPad</td><td id="ipadCount">${ipadCount}</td></tr>
  <tr><td>iPod</td><td id="ipodCount">${ipodCount}</td></tr>
  <tr><td>Android</td><td id="androidCount">${androidCount}</td></tr>
</table>
<h2>Admin page requests</h2>
<table border="1" id="adminPages">
  <c:forEach var="p" items="${adminPageCountList}"><tr><td><c:out value="${p.pageName}"/></td><td>${p.count}</td></tr></c:forEach>
</table>
<h2>Candidate page requests</h2>
<table border="1" id="candidatePages">
  <c:forEach var="p" items="${candPageCountList}"><tr><td><c:out value="${p.pageName}"/></td><td>${p.count}</td></tr></c:forEach>
</table>
<h2>Errors</h2>
<table border="1">
  <tr><td>JSP</td><td id="jspCount">${jspCount}</td></tr>
  <tr><td>Java</td><td id="javaCount">${javaCount}</td></tr>
</table>
<h2>Admins</h2>
<table border="1">
  <tr><td>Activated</td><td id="activatedUsers">${activatedUsers}</td></tr>
  <tr><td>Inactivated</td><td id="inactivatedUsers">${inactivatedUsers}</td></tr>
  <tr><td>Deleted</td><td id="deletedUsers">${deletedUsers}</td></tr>
</table>
<p><a href="${ctx}/home/superadmin.jsp">Home</a></p>
</body></html>
