<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Online Test: Sign up with Google</title></head>
<body>
<h1>Sign up your company</h1>
<p>Your Google account <c:out value="${sessionScope.googleInfo.email}"/> has no company yet.</p>
<form method="post" action="${pageContext.request.contextPath}/register.do">
  <input type="hidden" name="operation" value="GRegister"/>
  <input type="hidden" name="userName" value="<c:out value="${sessionScope.googleInfo.email}"/>"/>
  <p>Company <input type="text" name="companyName"/></p>
  <p>First name <input type="text" name="firstName" value="<c:out value="${sessionScope.googleInfo.fristName}"/>"/></p>
  <p>Last name <input type="text" name="lastName" value="<c:out value="${sessionScope.googleInfo.lastName}"/>"/></p>
  <p>Contact number <input type="text" name="contactNumber"/></p>
  <input type="submit" value="Sign up"/>
</form>
<p><a href="${pageContext.request.contextPath}/login.jsp">Login</a></p>
</body></html>
