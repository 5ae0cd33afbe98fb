<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<html><head><title>Online Test: Mail templates</title></head>
<body>
<h1>Mail templates</h1>
<p id="message"><c:out value="${TopicMessage}"/></p>
<table border="1">
  <tr><th>ID</th><th>Mail type</th><th>Subject</th><th>Content type</th><th>From</th><th>Edit</th><th>Delete</th></tr>
  <c:forEach var="t" items="${Level}">
  <tr>
    <td><c:out value="${t.id}"/></td>
    <td><c:out value="${t.mailtype}"/></td>
    <td><c:out value="${t.mailsubject}"/></td>
    <td><c:out value="${t.type}"/></td>
    <td><c:out value="${t.fromfield}"/></td>
    <td><a href="${ctx}/newEmailTemplate.do?eid=${t.id}">Edit</a></td>
    <td><form method="post" action="${ctx}/emailTemplate.do"><input type="hidden" name="operation" value="DELETE"/><input type="hidden" name="id" value="${t.id}"/>
      <input type="submit" value="Delete"/></form></td>
  </tr>
  </c:forEach>
</table>
<p><a href="${ctx}/newEmailTemplate.do">Add a mail template</a></p>
<p><a href="${ctx}/home/admin.jsp">Home</a></p>
</body></html>
