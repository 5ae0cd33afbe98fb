<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<c:set var="f" value="${ScheduleTestForm}"/>
<c:set var="editing" value="${f.operation == 'VIEW'}"/>
<html><head><title>Online Test: Schedule an exam</title></head>
<body>
<h1><c:out value="${editing ? 'Exam schedule' : 'Schedule an exam'}"/></h1>
<p id="error"><c:out value="${error}"/></p>
<form method="post" action="${ctx}/scheduleTest.do">
  <input type="hidden" name="examID" value="${f.examID}"/>
  <table>
    <tr><td>Question paper</td><td><select name="testId"><option value="0">Select</option>
      <c:forEach var="t" items="${testList}"><option value="${t.testId}" <c:if test="${f.testId == t.testId}">selected="selected"</c:if>><c:out value="${t.testName}"/></option></c:forEach>
    </select></td></tr>
    <tr><td>Group</td><td><select name="groupid"><option value="0">All groups</option>
      <c:forEach var="g" items="${groupList}"><option value="${g.groupid}" <c:if test="${f.groupid == g.groupid}">selected="selected"</c:if>><c:out value="${g.groupname}"/></option></c:forEach>
    </select> <button type="submit" name="operation" value="SEARCH">Show users</button></td></tr>
    <tr><td>Exam name</td><td><input type="text" name="examName" value="<c:out value='${f.examName}'/>"/></td></tr>
    <tr><td>From (dd-MMM-yyyy)</td><td><input type="text" name="startDate" value="<c:out value='${f.startDate}'/>"/></td></tr>
    <tr><td>To (dd-MMM-yyyy)</td><td><input type="text" name="endDate" value="<c:out value='${f.endDate}'/>"/></td></tr>
    <tr><td>Public URL</td><td><input type="text" name="publicURL" value="<c:out value='${f.publicURL}'/>"/></td></tr>
    <tr><td>Question order</td><td><select name="quesSequence"><option value="1">Random</option>
      <option value="0" <c:if test="${f.quesSequence == '0'}">selected="selected"</c:if>>As in the paper</option></select></td></tr>
  </table>
  <h2>Scheduled candidates</h2>
  <ul id="scheduled"><c:forEach var="u" items="${SchUserList}"><li><c:out value="${u.email}"/></li></c:forEach></ul>
  <h2>Candidates to add</h2>
  <ul id="unscheduled"><c:forEach var="u" items="${userList}"><li><label><input type="checkbox" name="userId" value="${u.userId}"/> <c:out value="${u.email}"/></label></li></c:forEach></ul>
  <button type="submit" name="operation" value="${editing ? 'EDIT' : 'ADD'}">Save</button>
</form>
<p><a href="${ctx}/schdultestlist.do">Exam schedules</a> | <a href="${ctx}/home/admin.jsp">Home</a></p>
</body></html>
