<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<html><head><title>Online Test: thank you</title></head>
<body>
<h1>Thank you for taking the exam</h1>
<p><c:out value="${CompleteTest}"/><c:if test="${SettingForm.summaryDetails == '1'}">: <span id="correct"><c:out value="${CorrectQuestion}"/> of <c:out value="${TotalQuestion}"/></span> correct</c:if><c:if test="${SettingForm.showCandidateResult == '1'}">,
  result <span id="remark"><c:out value="${Result.remark}"/></span></c:if>.</p>
<p><c:out value="${MailSentMessage}"/></p>
<p><a href="${ctx}/practice-exam/logout.do">Logout</a></p>
</body></html>
