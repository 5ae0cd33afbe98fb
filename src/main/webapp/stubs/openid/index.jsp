<%--
  STAND-IN for the OpenID provider, an outside sign-in service; it is not part of the application.
  A real provider would check who the visitor is and send back the e-mail it vouches for. This page
  only asks for that e-mail and posts it, as the provider's answer, to the application's
  /openIdLogin.do (com.lanvovo.openid.OpenIdAction). CompanyId (from the sign-up link) is passed through.
--%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>OpenID provider (stand-in)</title></head>
<body>
<h1>OpenID provider (stand-in)</h1>
<form method="post" action="${pageContext.request.contextPath}/openIdLogin.do">
  <input type="hidden" name="CompanyId" value="<c:out value="${param.CompanyId}"/>"/>
  E-mail <input type="text" name="email"/>
  <input type="submit" value="Sign in"/>
</form>
</body></html>
