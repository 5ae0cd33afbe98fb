<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Online Test: Candidate profile</title></head>
<body>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<h1>Candidate profile</h1>
<form method="post" action="${ctx}/userProfileRequired.do">
  <p><label><input type="radio" name="isprofile" value="1"/> Candidates must complete their profile</label></p>
  <p><label><input type="radio" name="isprofile" value="0" checked="checked"/> The profile is optional</label></p>
  <input type="submit" value="Save"/>
</form>
<p><a href="${ctx}/login.do">Home</a></p>
</body></html>
