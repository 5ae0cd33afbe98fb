<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<html><head><title>Online Test: Question papers</title></head>
<body>
<h1>Question papers</h1>
<p id="message"><c:out value="${TestMessage}"/></p>
<p>Questions in the bank: <span id="questionCount"><c:out value="${questionCount}"/></span>.
  <a href="${ctx}/callCreateQuestionPaper.do?opr=new">Create a question paper</a></p>
<form method="post" action="${ctx}/searchTest.do">
  <input type="text" name="testname" value="<c:out value='${param.testname}'/>"/> <input type="submit" value="Search by name"/>
</form>
<table border="1" id="papers">
<c:choose>
<c:when test="${search == 'search'}">
  <tr><th>ID</th><th>Question paper</th><th>Questions</th><th>Duration</th><th>Total marks</th><th>Public URL</th><th>Edit</th></tr>
  <c:forEach var="t" items="${TestList}">
  <tr id="paper${t.testId}"><td><c:out value="${t.testId}"/></td><td><c:out value="${t.testName}"/></td><td><c:out value="${t.noOfQuestions}"/></td>
    <td><c:out value="${t.duration}"/></td><td><c:out value="${t.totalMarks}"/></td><td><c:out value="${t.exmURL}"/></td>
    <td><a href="${ctx}/callCreateQuestionPaper.do?opr=edit&amp;qp=${t.testId}">Edit</a></td></tr>
  </c:forEach>
</c:when>
<c:otherwise>
  <tr><th>ID</th><th>Question paper</th><th>Questions</th><th>Duration</th><th>Total marks</th><th>Public URL</th><th>Exams</th><th>Edit</th></tr>
  <c:forEach var="t" items="${TestList}">
  <tr id="paper${t.paperId}"><td><c:out value="${t.paperId}"/></td><td><c:out value="${t.questionPaperName}"/></td><td><c:out value="${t.questions}"/></td>
    <td><c:out value="${t.duration}"/></td><td><c:out value="${t.totalMarks}"/></td><td><c:out value="${t.publicUrl}"/></td>
    <td class="exams"><c:out value="${t.examCount}"/></td>
    <td><a href="${ctx}/callCreateQuestionPaper.do?opr=edit&amp;qp=${t.paperId}">Edit</a></td></tr>
  </c:forEach>
</c:otherwise>
</c:choose>
</table>
<p>Results: <c:out value="${pagingBean.currentRecordRange}"/> of <c:out value="${pagingBean.count}"/>. Page:
  <c:forEach var="p" items="${pagingBean.collPages}"><c:url var="pageUrl" value="${search == 'search' ? '/searchTest.do' : '/callCreateQuestionPaper.do'}"><c:param name="spage" value="${p}"/><c:if test="${search == 'search'}"><c:param name="testname" value="${param.testname}"/></c:if></c:url><a href="${pageUrl}"><c:out value="${p}"/></a> </c:forEach></p>
<p><a href="${ctx}/home/admin.jsp">Home</a></p>
</body></html>
