<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<html><head><title>Online Test: Complexity levels</title>
<script type="text/javascript" src="${ctx}/js/checkName.js"></script>
<script type="text/javascript">
var nameCheckUrl = '${ctx}/level.do?check=1&levelname=';
</script>
</head>
<body>
<h1>Complexity levels</h1>
<p id="message"><span id="nameCheck"></span><c:out value="${TopicMessage}"/></p>
<table border="1">
  <tr><th>ID</th><th>Complexity</th><th>Questions</th><th>Delete</th></tr>
  <c:forEach var="l" items="${Level}">
  <c:set var="n" value="0"/>
  <c:forEach var="lc" items="${levelCntList}"><c:if test="${lc.id == l.levelid}"><c:set var="n" value="${lc.count}"/></c:if></c:forEach>
  <tr id="level${l.levelid}">
    <td><c:out value="${l.levelid}"/></td>
    <td><form method="post" action="${ctx}/level.do" onsubmit="return checkName(this.level.value, this)"><input type="hidden" name="operation" value="EDIT"/><input type="hidden" name="levelid" value="${l.levelid}"/>
      <input type="text" name="level" value="<c:out value='${l.level}'/>"/> <input type="submit" value="Rename"/></form></td>
    <td class="count"><c:out value="${n}"/></td>
    <td><form method="post" action="${ctx}/level.do"><input type="hidden" name="operation" value="DELETE"/><input type="hidden" name="levelid" value="${l.levelid}"/>
      <input type="submit" value="Delete"/></form></td>
  </tr>
  </c:forEach>
</table>
<h2>Add a complexity</h2>
<form method="post" action="${ctx}/level.do" onsubmit="return checkName(this.level.value, this)">
  <input type="hidden" name="operation" value="ADD"/>
  <input type="text" name="level" onblur="checkName(this.value)"/>
  <input type="submit" value="Add"/>
</form>
<p><a href="${ctx}/home/admin.jsp">Home</a></p>
</body></html>
