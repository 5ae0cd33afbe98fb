<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<html><head><title>Online Test: Academic details</title></head>
<body>
<h1>Your profile, step 2: academic details</h1>
<c:if test="${msg != 'success'}"><p id="msg"><c:out value="${msg}"/></p></c:if>
<form method="post" action="${ctx}/academicInfo.do">
  Qualification <input type="text" name="qualification"/><br/>
  University <input type="text" name="university"/><br/>
  Passing year <input type="text" name="passingYear"/><br/>
  Percentage <input type="text" name="percentage"/><br/>
  <input type="submit" value="Next"/>
</form>
</body></html>
