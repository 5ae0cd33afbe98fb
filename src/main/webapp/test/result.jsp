<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<html><head><title>Online Test: result</title></head>
<body>
<h1><c:out value="${CompleteTest}"/></h1>
<table id="result" border="1">
  <c:if test="${SettingForm.summaryDetails == '1'}">
  <tr><td>Correct answers</td><td id="correct"><c:out value="${CorrectQuestion}"/> of <c:out value="${TotalQuestion}"/></td></tr>
  </c:if>
  <c:if test="${SettingForm.showCandidateResult == '1'}">
  <tr><td>Marks</td><td id="marks"><c:out value="${Result.mark}"/> of <c:out value="${TotalMark}"/></td></tr>
  <tr><td>Result</td><td id="remark"><c:out value="${Result.remark}"/></td></tr>
  </c:if>
</table>
<p><c:out value="${MailSentMessage}"/></p>
<p><a href="${ctx}/loadTestStatus.do">Completed exams</a> | <a href="${ctx}/logout.do">Logout</a></p>
</body></html>
