<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Online Test: Login</title></head>
<body>
<h1>Online Test</h1>
<p><c:out value="${logout}"/></p>
<h2>Company admin</h2>
<p class="error"><c:out value="${erroradmin1}"/></p>
<form method="post" action="${pageContext.request.contextPath}/login.do">
  <input type="hidden" name="operation" value="admin"/>
  E-mail <input type="text" name="userName"/>
  Password <input type="password" name="password"/>
  <input type="submit" value="Login"/>
</form>
<p><a href="${pageContext.request.contextPath}/account/register.jsp">Sign up your company</a> |
   <a href="${pageContext.request.contextPath}/account/forgotPasswordAdmin.jsp">Forgot password</a> |
   <a href="${pageContext.request.contextPath}/stubs/google-signin.html">Sign in with Google</a></p>
<h2>Candidate</h2>
<p class="error"><c:out value="${error1}"/></p>
<form method="post" action="${pageContext.request.contextPath}/login.do">
  <input type="hidden" name="operation" value="user"/>
  E-mail <input type="text" name="userName"/>
  Password <input type="password" name="password"/>
  <input type="submit" value="Login"/>
</form>
<p><a href="${pageContext.request.contextPath}/account/forgotPassword.jsp">Forgot password</a> |
   <a href="${pageContext.request.contextPath}/stubs/openid/index.jsp">Sign in with OpenID</a> |
   <a href="${pageContext.request.contextPath}/practice-exam/">Practice exams</a></p>
</body></html>
