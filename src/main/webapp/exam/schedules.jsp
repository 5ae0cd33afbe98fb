<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<html><head><title>Online Test: Exam schedules</title></head>
<body>
<h1>Exam schedules</h1>
<form method="get" action="${ctx}/schdultestlist.do">
  Group <select name="groupBy"><option value="0">All groups</option>
    <c:forEach var="g" items="${groupList}"><option value="${g.groupid}" <c:if test="${param.groupBy == g.groupid}">selected="selected"</c:if>><c:out value="${g.groupname}"/></option></c:forEach>
  </select>
  Status <select name="statusBy">
    <c:forEach var="s" items="all,current,coming,completed"><option value="${s}" <c:if test="${param.statusBy == s}">selected="selected"</c:if>><c:out value="${s}"/></option></c:forEach>
  </select>
  <input type="submit" value="Filter"/>
</form>
<table border="1" id="exams">
  <tr><th>Exam</th><th>Question paper</th><th>From</th><th>To</th><th>Status</th><th>Invited</th><th>Public URL</th><th></th></tr>
  <c:forEach var="e" items="${SchduleTestList}">
  <tr id="exam${e.examId}"><td><c:out value="${e.examName}"/></td><td><c:out value="${e.questionPaperName}"/></td>
    <td><c:out value="${e.startDate}"/></td><td><c:out value="${e.endDate}"/></td><td class="status"><c:out value="${e.examStatus}"/></td>
    <td class="invited"><c:out value="${e.noOfInvitedCandidates}"/></td><td><c:out value="${e.examUrl}"/></td>
    <td><c:url var="viewUrl" value="/scheduleTest.do"><c:param name="operation" value="VIEW"/><c:param name="examID" value="${e.examId}"/><c:param name="testId" value="${e.testID}"/></c:url>
      <c:url var="detailUrl" value="/detailScheduleTest.do"><c:param name="testId" value="${e.testID}"/><c:param name="startDate" value="${e.startDate}"/><c:param name="endDate" value="${e.endDate}"/></c:url>
      <c:url var="mailUrl" value="/sendMail.do"><c:param name="operation" value="EDIT"/><c:param name="testdId" value="${e.examId}-${e.testID}"/></c:url>
      <a href="${viewUrl}">View</a> | <a href="${detailUrl}">Candidates</a> | <a href="${mailUrl}">Invite</a></td></tr>
  </c:forEach>
</table>
<p><a href="${ctx}/scheduleTest.do">Schedule an exam</a> | <a href="${ctx}/home/admin.jsp">Home</a></p>
</body></html>
