<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<html><head><title>Online Test: Technologies</title></head>
<body>
<h1>Your profile, step 4: technologies</h1>
<p id="msg"><c:out value="${message}"/></p>
<c:if test="${not empty CandTestList}">
<table id="technologies" border="1">
  <tr><th>Technology</th><th>Skills</th></tr>
  <c:forEach var="t" items="${CandTestList}">
    <tr><td><c:out value="${t.technology}"/></td><td><c:out value="${t.skills}"/></td></tr>
  </c:forEach>
</table>
</c:if>
<form method="post" action="${ctx}/techInfo.do">
  Technology
  <c:choose>
    <c:when test="${not empty sessionScope.TechList}">
      <select name="technology">
        <c:forEach var="t" items="${sessionScope.TechList}"><option><c:out value="${t.technology}"/></option></c:forEach>
      </select>
    </c:when>
    <c:otherwise><input type="text" name="technology"/></c:otherwise>
  </c:choose><br/>
  Skills <input type="text" name="skills"/><br/>
  <input type="submit" value="Add"/>
</form>
<form method="post" action="${ctx}/techInfo.do">
  <input type="hidden" name="operation" value="next"/>
  <input type="submit" value="Finish"/>
</form>
</body></html>
