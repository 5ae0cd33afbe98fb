<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Online Test: Forgot password</title></head>
<body>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<h1>Forgot password (candidate)</h1>
<p><c:out value="${password}"/></p>
<form method="post" action="${ctx}/forgotPassword.do">
  E-mail <input type="text" name="email"/>
  <input type="submit" value="Send my password"/>
</form>
<p><a href="${ctx}/login.jsp">Login</a></p>
</body></html>
