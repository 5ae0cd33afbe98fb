<%@ page contentType="text/html; charset=UTF-8" errorPage="/error.jsp" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Online Test: Feedback</title></head>
<body>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<h1>Feedback</h1>
<table border="1">
  <tr><th>Date</th><th>Message</th><th>Browser</th><th>OS</th><th>Page</th><th>IP</th><th>Screenshot</th></tr>
  <c:forEach var="f" items="${feedbacklist}">
  <tr><td><c:out value="${f.fbTimeStamp}"/></td><td><c:out value="${f.fbText}"/></td><td><c:out value="${f.fbBrowserName}"/> <c:out value="${f.fbBrowserVersion}"/></td><td><c:out value="${f.fbOsName}"/></td><td><c:out value="${f.fbRefrer}"/></td><td><c:out value="${f.fbUserIP}"/></td><td><img src="${ctx}/<c:out value="${f.imagePath}"/>" alt="screenshot"/></td></tr>
  </c:forEach>
</table>
<p><a href="${ctx}/home/superadmin.jsp">Home</a></p>
</body></html>
