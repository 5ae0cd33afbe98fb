<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<html><head><title>Online Test: Create candidates</title></head>
<body>
<h1>Create candidates</h1>
<p id="msg"><c:out value="${msg}"/></p>
<p class="error"><c:out value="${invalied}"/> <c:out value="${invalidEmails}"/></p>
<form method="post" action="${ctx}/candidateRegister.do">
  Group <select name="groupid">
    <c:forEach var="g" items="${groupList}"><option value="${g.groupid}"><c:out value="${g.groupname}"/></option></c:forEach>
  </select><br/>
  E-mail addresses (separated by commas, semicolons or lines)<br/>
  <textarea name="email" rows="6" cols="60"></textarea><br/>
  <input type="submit" value="Create"/>
</form>
<p><a href="${ctx}/login.do">Home</a></p>
</body></html>
