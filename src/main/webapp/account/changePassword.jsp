<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Online Test: Change password</title></head>
<body>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<h1>Change password</h1>
<p><c:out value="${result}"/></p>
<form method="post" action="${ctx}/changePassword.do">
  <input type="hidden" name="userrole" value="<c:out value="${param.userrole}"/>"/>
  <p>Current password <input type="password" name="currentPassword"/></p>
  <p>New password <input type="password" name="newPassword"/></p>
  <input type="submit" value="Change"/>
</form>
<p><a href="${ctx}/${empty sessionScope.Admin and empty sessionScope.SuperAdmin and not empty sessionScope.User ? 'techInfo.do?operation=next' : 'login.do'}">Home</a></p>
</body></html>
