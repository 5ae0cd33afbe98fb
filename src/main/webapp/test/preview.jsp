<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<html><head><title>Online Test: preview of your answers</title></head>
<body>
<p>Time left: <span id="timer"><c:out value="${TestTime}"/></span> seconds</p>
<script>
var left = parseInt(document.getElementById('timer').innerHTML, 10);
<%-- At 0 the test is finished with the answers given, as the Finish button does. --%>
var timer = setInterval(function () {
  if (left > 0) { document.getElementById('timer').innerHTML = --left; }
  if (left <= 0) { clearInterval(timer); document.getElementById('timeup').disabled = false; document.getElementById('test').submit(); }
}, 1000);
</script>
<h2>Your answers</h2>
<table id="answers" border="1">
  <tr><th>No.</th><th>Question</th><th>Answer</th><th></th></tr>
  <c:forEach var="q" items="${QuestAnsList}">
    <tr>
      <td><c:out value="${q.index}"/></td>
      <td><c:out value="${q.question}"/></td>
      <td><c:out value="${q.givenAnswer}"/></td>
      <td><a href="${ctx}/testQuestion.do?operation=previewone&amp;questid=${q.questionid}">Change</a></td>
    </tr>
  </c:forEach>
</table>
<c:if test="${pagingBean.pages > 1}"><p>Pages:
  <c:forEach var="p" begin="1" end="${pagingBean.pages}"> <a href="${ctx}/testQuestion.do?operation=preview&amp;spage=${p}">${p}</a></c:forEach></p>
</c:if>
<form id="test" method="post" action="${ctx}/testQuestion.do">
  <input type="hidden" id="timeup" name="operation" value="finish" disabled/>
  <input type="hidden" name="position" value="preview"/>
  <button type="submit" name="operation" value="resumetest">Back to the test</button>
  <button type="submit" name="operation" value="finish">Finish</button>
</form>
</body></html>
