<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<html><head><title>Online Test: Groups</title>
<script type="text/javascript" src="${ctx}/js/checkName.js"></script>
<script type="text/javascript">
var nameCheckUrl = '${ctx}/group.do?check=1&groupname=';
</script>
</head>
<body>
<h1>Groups</h1>
<p id="message"><span id="nameCheck"></span><c:out value="${TopicMessage}"/></p>
<table border="1">
  <tr><th>ID</th><th>Group</th><th>Users</th><th>Delete</th></tr>
  <c:forEach var="g" items="${groupList}">
  <tr id="group${g.groupid}">
    <td><c:out value="${g.groupid}"/></td>
    <td><form method="post" action="${ctx}/group.do" onsubmit="return checkName(this.groupname.value, this)"><input type="hidden" name="operation" value="EDIT"/><input type="hidden" name="groupid" value="${g.groupid}"/>
      <input type="text" name="groupname" value="<c:out value='${g.groupname}'/>"/> <input type="submit" value="Rename"/></form></td>
    <td class="count"><a href="${ctx}/groupUser.do?operation=getUsers&amp;groupid=${g.groupid}"><c:out value="${g.userCount}"/></a></td>
    <td><form method="post" action="${ctx}/group.do"><input type="hidden" name="operation" value="DELETE"/><input type="hidden" name="groupid" value="${g.groupid}"/>
      <input type="submit" value="Delete"/></form></td>
  </tr>
  </c:forEach>
</table>
<h2>Add a group</h2>
<form method="post" action="${ctx}/group.do" onsubmit="return checkName(this.groupname.value, this)">
  <input type="hidden" name="operation" value="ADD"/>
  <input type="text" name="groupname" onblur="checkName(this.value)"/>
  <input type="submit" value="Add"/>
</form>
<p><a href="${ctx}/home/admin.jsp">Home</a></p>
</body></html>
