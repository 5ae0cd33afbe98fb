<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<html><head><title>Online Test: Users of a group</title></head>
<body>
<h1>Users of a group</h1>
<form method="get" action="${ctx}/getUsers.do">
  Group <select name="groupid">
    <c:forEach var="g" items="${groupList}"><option value="${g.groupid}" ${g.groupid == grp ? 'selected="selected"' : ''}><c:out value="${g.groupname}"/></option></c:forEach>
  </select>
  <input type="submit" value="Show"/>
</form>
<table id="users" border="1">
  <tr><th>E-mail</th><th>Group</th><th>Profile</th></tr>
  <c:forEach var="u" items="${companyUsers}">
    <tr>
      <td><c:out value="${u.email}"/></td>
      <td><c:out value="${u.groupname}"/></td>
      <td><a href="${ctx}/viewProfile.do?profile=PersonalInfoDTO&amp;userId=${u.userId}">Personal</a> |
        <a href="${ctx}/viewProfile.do?profile=AcademicInfoDTO&amp;userId=${u.userId}">Academic</a> |
        <a href="${ctx}/viewProfile.do?profile=ExperienceInfoDTO&amp;userId=${u.userId}">Experience</a> |
        <a href="${ctx}/viewProfile.do?profile=TechInfoDTO&amp;userId=${u.userId}">Technology</a> |
        <a href="${ctx}/callUserProfile.do?op=getRecord&amp;userId=${u.userId}">Full profile (text)</a></td>
    </tr>
  </c:forEach>
</table>
<p><a href="${ctx}/login.do">Home</a></p>
</body></html>
