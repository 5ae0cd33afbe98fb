<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<%-- Reached from the mailed link callusersignup.do?CompanyId=..&email=.., or after an OpenID sign-in of an unknown candidate. --%>
<c:set var="companyId" value="${not empty param.CompanyId ? param.CompanyId : param.companyId}"/>
<c:set var="email" value="${not empty sessionScope.oauthUser ? sessionScope.oauthUser.email : param.email}"/>
<html><head><title>Online Test: Candidate sign-up</title></head>
<body>
<h1>Candidate sign-up</h1>
<p class="error"><c:out value="${invalied}"/></p>
<form method="post" action="${ctx}/usersignup.do">
  <input type="hidden" name="companyId" value="<c:out value="${companyId}"/>"/>
  E-mail <input type="text" name="email" value="<c:out value="${email}"/>"/><br/>
  Password <input type="password" name="password" required/><br/>
  Security question <input type="text" name="question" required/><br/>
  Answer <input type="text" name="answer" required/><br/>
  <input type="submit" value="Sign up"/>
</form>
<c:if test="${empty sessionScope.oauthUser}">
<p><a href="${ctx}/stubs/openid/index.jsp?CompanyId=<c:out value="${companyId}"/>">Sign up with OpenID</a></p>
</c:if>
</body></html>
