<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<html><head><title>Online Test: Users of a group</title></head>
<body>
<h1>Users of a group</h1>
<form method="get" action="${ctx}/groupUser.do">
  <input type="hidden" name="operation" value="getUsers"/>
  <select name="groupid">
    <c:forEach var="g" items="${groupList}">
    <option value="${g.groupid}" <c:if test="${param.groupid == g.groupid}">selected="selected"</c:if>><c:out value="${g.groupname}"/></option>
    </c:forEach>
  </select>
  <input type="submit" value="Show"/>
</form>
<c:if test="${groupuserList != null}">
<table border="1" id="users">
  <tr><th>User</th><th>Email</th><th>Group</th></tr>
  <c:forEach var="u" items="${groupuserList}">
  <tr><td><c:out value="${u.userId}"/></td><td><c:out value="${u.email}"/></td><td><c:out value="${u.groupname}"/></td></tr>
  </c:forEach>
</table>
</c:if>
<p><a href="${ctx}/group.do">Groups</a> | <a href="${ctx}/home/admin.jsp">Home</a></p>
</body></html>
