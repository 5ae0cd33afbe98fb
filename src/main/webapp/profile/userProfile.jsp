<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Online Test: Candidate profile</title></head>
<body>
<h1>Candidate profile</h1>
<p>The profile is given as text: personal, academic, experience and technology records, each as JSON, separated by $.</p>
<form method="get" action="${pageContext.request.contextPath}/callUserProfile.do">
  <input type="hidden" name="op" value="getRecord"/>
  User id <input type="text" name="userId"/>
  <input type="submit" value="Show"/>
</form>
</body></html>
