<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Online Test: Deactivate admins</title></head>
<body>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<h1>Deactivate admins</h1>
<p><c:out value="${AdminActivationMessage}"/></p>
<p>Activated: <c:out value="${activatedUsers}"/>, not activated: <c:out value="${deactivatedUsers}"/>
 | <a href="${ctx}/Activate.do?action=activation">Activate admins</a></p>
<c:choose>
<c:when test="${message == 'emptyList'}"><p>No admin is active.</p></c:when>
<c:otherwise>
<form method="post" action="${ctx}/Activate.do?action=deactivation">
  <input type="hidden" name="operation" value="deactivate"/>
  <table border="1">
    <tr><th></th><th>Id</th><th>E-mail</th><th>Company</th></tr>
    <c:forEach var="admin" items="${ActivatedAdminList}">
    <tr><td><input type="checkbox" name="userId" value="${admin.userId}"/></td>
        <td><c:out value="${admin.userId}"/></td><td><c:out value="${admin.email}"/></td><td><c:out value="${admin.companyId}"/></td></tr>
    </c:forEach>
  </table>
  <input type="submit" value="Deactivate"/>
</form>
</c:otherwise>
</c:choose>
<p><a href="${ctx}/login.do">Home</a></p>
</body></html>
