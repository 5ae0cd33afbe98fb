<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<html><head><title>Online Test: Send invitations</title></head>
<body>
<h1>Send exam invitations</h1>
<form method="post" action="${ctx}/sendMail.do">
  Exam <select name="testdId"><option value="Select Test">Select Test</option>
    <c:forEach var="e" items="${testList}"><c:set var="id" value="${e.examId}-${e.testID}"/>
    <option value="${id}" <c:if test="${param.testdId == id}">selected="selected"</c:if>><c:out value="${e.examName}"/> - <c:out value="${e.questionPaperName}"/></option></c:forEach>
  </select>
  <button type="submit" name="operation" value="EDIT">Show candidates</button>
  <c:if test="${userList != null}">
  <table border="1" id="candidates">
    <tr><th></th><th>Candidate</th><th>Invited</th></tr>
    <c:forEach var="u" items="${userList}">
    <tr><td><input type="checkbox" name="userId" value="${u.userId}"/></td><td><c:out value="${u.email}"/></td><td><c:out value="${u.mailSendStatus == 1 ? 'yes' : 'no'}"/></td></tr>
    </c:forEach>
  </table>
  <p>Comments <textarea name="comments"></textarea></p>
  <button type="submit" name="operation" value="SEND">Send</button>
  </c:if>
</form>
<p><a href="${ctx}/schdultestlist.do">Exam schedules</a> | <a href="${ctx}/home/admin.jsp">Home</a></p>
</body></html>
