<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Online Test: Candidate profile setting</title></head>
<body>
<h1>Candidate profile setting</h1>
<p id="msg">The setting is saved.</p>
<p><a href="${pageContext.request.contextPath}/login.do">Home</a></p>
</body></html>
