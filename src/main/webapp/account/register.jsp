<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Online Test: Sign up</title></head>
<body>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<h1>Sign up your company</h1>
<p class="error"><c:out value="${message}"/></p>
<form method="post" action="${ctx}/register.do">
  <p>Company <input type="text" name="companyName"/></p>
  <p>First name <input type="text" name="firstName"/></p>
  <p>Last name <input type="text" name="lastName"/></p>
  <p>E-mail (your login) <input type="text" name="userName"/></p>
  <p>Contact number <input type="text" name="contactNumber"/></p>
  <input type="submit" value="Sign up"/>
</form>
<p><a href="${ctx}/login.jsp">Login</a></p>
</body></html>
