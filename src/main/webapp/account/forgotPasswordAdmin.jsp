<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Online Test: Forgot password</title></head>
<body>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<h1>Forgot password (company admin)</h1>
<p class="<c:out value="${msgtype}"/>"><c:out value="${password}"/></p>
<form method="post" action="${ctx}/forgotPasswordAdmin.do">
  E-mail <input type="text" name="userName"/>
  <input type="submit" value="Send a new password"/>
</form>
<p><a href="${ctx}/login.jsp">Login</a></p>
</body></html>
