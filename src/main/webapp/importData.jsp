<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<html><head><title>Online Test: Import candidates</title></head>
<body>
<h1>Import candidates</h1>
<p>Reads the e-mail, password and is_deleted columns of the table <code>user</code> of a MySQL database (port 3306).</p>
<c:if test="${not empty success}"><p><c:out value="${success}"/>. Candidates imported: <span id="count"><c:out value="${count}"/></span></p></c:if>
<p class="error"><c:out value="${error}"/></p>
<form method="post" action="${ctx}/importData.do">
  Host <input type="text" name="connctionURL"/><br/>
  Database <input type="text" name="dbName"/><br/>
  User <input type="text" name="userName"/><br/>
  Password <input type="password" name="password"/><br/>
  <input type="submit" value="Import"/>
</form>
<p><a href="${ctx}/login.do">Home</a></p>
</body></html>
