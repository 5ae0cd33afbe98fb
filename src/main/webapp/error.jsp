<%@ page contentType="text/html; charset=UTF-8" isErrorPage="true" %>
<html><head><title>Online Test: Error</title></head>
<body>
<h1>Error</h1>
<p>Sorry, something went wrong. The error has been recorded.</p>
<p><a href="${pageContext.request.contextPath}/login.do">Home</a></p>
</body></html>
