<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<html><head><title>Online Test: thank you</title></head>
<body>
<h1>Thank you for taking the exam</h1>
<p><c:out value="${CompleteTest}"/>: <span id="correct"><c:out value="${CorrectQuestion}"/> of <c:out value="${TotalQuestion}"/></span> correct,
  result <span id="remark"><c:out value="${Result.remark}"/></span>.</p>
<p><c:out value="${MailSentMessage}"/></p>
<p><a href="${ctx}/practice-exam/logout.do">Logout</a></p>
</body></html>
