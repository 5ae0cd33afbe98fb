<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Online Test: Super admin</title></head>
<body>
<h1>Super admin <c:out value="${sessionScope.SuperAdmin.userName}"/></h1>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<ul>
  <li><a href="${ctx}/Activate.do?action=activation">Activate admins</a> |
      <a href="${ctx}/Activate.do?action=deactivation">Deactivate admins</a></li>
  <li>Reports:
    <a href="${ctx}/callAdminWiseQuestion.do">Questions per company</a> |
    <a href="${ctx}/callAdminWiseTest.do">Papers per company</a> |
    <a href="${ctx}/callCompanyWiseUser.do">Users per company</a></li>
  <li><a href="${ctx}/analytics.do">Analytics</a> |
      <a href="${ctx}/getErrors.do">Error log</a> |
      <a href="${ctx}/feedBack.do">Feedback</a></li>
  <li><a href="${ctx}/account/changePassword.jsp?userrole=SuperAdmin">Change password</a></li>
  <li><a href="${ctx}/logout.do">Logout</a></li>
</ul>
</body></html>
