<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<html><head><title>Online Test: Technologies</title></head>
<body>
<h1>Technologies</h1>
<p id="message"><c:out value="${TopicMessage}"/></p>
<table border="1">
  <tr><th>ID</th><th>Technology</th><th>Delete</th></tr>
  <c:forEach var="t" items="${Technology}">
  <tr>
    <td><c:out value="${t.ctechId}"/></td>
    <td><form method="post" action="${ctx}/technology.do"><input type="hidden" name="operation" value="EDIT"/><input type="hidden" name="ctechId" value="${t.ctechId}"/>
      <input type="text" name="technology" value="<c:out value='${t.technology}'/>"/> <input type="submit" value="Rename"/></form></td>
    <td><form method="post" action="${ctx}/technology.do"><input type="hidden" name="operation" value="DELETE"/><input type="hidden" name="ctechId" value="${t.ctechId}"/>
      <input type="submit" value="Delete"/></form></td>
  </tr>
  </c:forEach>
</table>
<p>Results: <c:out value="${pagingBean.currentRecordRange}"/> of <c:out value="${pagingBean.count}"/>. Page:
  <c:forEach var="p" items="${pagingBean.collPages}"><a href="${ctx}/technology.do?spage=${p}"><c:out value="${p}"/></a> </c:forEach></p>
<h2>Add a technology</h2>
<form method="post" action="${ctx}/technology.do">
  <input type="hidden" name="operation" value="ADD"/>
  <input type="text" name="technology"/> <input type="submit" value="Add"/>
</form>
<p><a href="${ctx}/home/admin.jsp">Home</a></p>
</body></html>
