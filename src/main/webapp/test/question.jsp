<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<c:set var="f" value="${requestScope.TestQuestionForm}"/>
<html><head><title>Online Test: <c:out value="${sessionScope.TestName}"/> question <c:out value="${index}"/></title></head>
<body>
<p>Time left: <span id="timer"><c:out value="${TestTime}"/></span> seconds</p>
<script>
var left = parseInt(document.getElementById('timer').innerHTML, 10);
<%-- At 0 the test is finished with the answer shown, as the Finish button does. --%>
var timer = setInterval(function () {
  if (left > 0) { document.getElementById('timer').innerHTML = --left; }
  if (left <= 0) { clearInterval(timer); document.getElementById('timeup').disabled = false; document.getElementById('test').submit(); }
}, 1000);
</script>
<form id="test" method="post" action="${ctx}/testQuestion.do">
  <input type="hidden" id="timeup" name="operation" value="finish" disabled/>
  <input type="hidden" name="questid" value="${Question.questionid}"/>
  <input type="hidden" name="position" value="question"/>
  <input type="hidden" name="multiselect" value="${MultiSelect == 'MultiSelect' ? 1 : 0}"/>
  <h2>Question <span id="index"><c:out value="${index}"/></span></h2>
  <p id="question"><c:out value="${Question.question}"/></p>
  <c:if test="${not empty Question.questionHint}"><p>Hint: <c:out value="${Question.questionHint}"/></p></c:if>
  <c:choose>
    <c:when test="${Subjective == 'Yes'}">
      <textarea name="answer" rows="5" cols="60"><c:out value="${f.answer}"/></textarea>
    </c:when>
    <c:otherwise>
      <c:forEach var="l" items="A,B,C,D,E,F,G">
        <c:set var="key" value="option${l}"/>
        <c:set var="v" value="${fn:toLowerCase(l)}"/>
        <c:if test="${not empty Question[key]}">
          <c:choose>
            <c:when test="${MultiSelect == 'MultiSelect'}">
              <c:set var="chk" value=""/>
              <c:forEach var="m" items="${f.multiAnswer}"><c:if test="${m == v}"><c:set var="chk" value="checked"/></c:if></c:forEach>
              <label><input type="checkbox" name="multiAnswer" value="${v}" ${chk}/> <c:out value="${Question[key]}"/></label><br/>
            </c:when>
            <c:otherwise>
              <label><input type="radio" name="answer" value="${v}" ${f.answer == v ? 'checked' : ''}/> <c:out value="${Question[key]}"/></label><br/>
            </c:otherwise>
          </c:choose>
        </c:if>
      </c:forEach>
    </c:otherwise>
  </c:choose>
  <p>
    <c:if test="${prevstatus == 'prev'}"><button type="submit" name="operation" value="prev">Previous</button></c:if>
    <c:if test="${nextstatus == 'next'}"><button type="submit" name="operation" value="next">Next</button></c:if>
    <c:if test="${Back == 'Save'}"><button type="submit" name="operation" value="previwsave">Save</button></c:if>
    <button type="submit" name="operation" value="preview">Preview</button>
    <c:if test="${nextstatus == 'finish'}"><button type="submit" name="operation" value="finish">Finish</button></c:if>
  </p>
</form>
</body></html>
