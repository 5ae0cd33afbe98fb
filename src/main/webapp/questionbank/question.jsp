<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<html><head><title>Online Test: Questions</title>
<script type="text/javascript">
/* The sub-category drop-down of a category, as showQuestion.do?op=getTopicShow writes it. */
function loadTopics(subjectId) {
	var x = new XMLHttpRequest();
	x.open('GET', '${ctx}/showQuestion.do?op=getTopicShow&ex=N&subjectId=' + subjectId, true);
	x.onload = function() { document.getElementById('filterTopics').innerHTML = x.responseText; };
	x.send();
}
/* Lists the questions of the chosen sub-category (-1: of the whole category). */
function getQuestion(x) {
	var f = document.forms['filter'];
	f.topicid.value = document.getElementById('topicidresponse').value;
	f.submit();
	return false;
}
/* Opens the edit form of a question with its answer as showQuestion.do?op=getAnswer gives it. */
function editQuestion(questionid, levelid, topicid) {
	var x = new XMLHttpRequest();
	x.open('GET', '${ctx}/showQuestion.do?op=getAnswer&questionid=' + questionid, true);
	x.onload = function() {
		var a = JSON.parse(x.responseText), f = document.forms['edit'];
		f.questionid.value = questionid;
		f.levelid.value = levelid;
		f.topicid.value = topicid;
		f.question.value = document.getElementById('question' + questionid).textContent;
		f.questionHint.value = document.getElementById('hint' + questionid).textContent;
		f.showAsMCQ.value = a.MCQ;
		f.answer.value = a.CorrectAnswer;
		var options = ['A', 'B', 'C', 'D', 'E', 'F', 'G'];
		for (var i = 0; i < options.length; i++) { f['option' + options[i]].value = a['option' + options[i]]; }
		document.getElementById('editor').style.display = 'block';
	};
	x.send();
	return false;
}
function openList() {
	if (document.forms['open']) { document.forms['open'].submit(); }
}
</script>
</head>
<body onload="openList()">
<h1>Questions</h1>
<p id="message"><c:out value="${TopicMessage}"/></p>
<c:choose>
<%-- Also for a link to one sub-category (?sub=S&top=T), as the session's form may still hold another list. --%>
<c:when test="${requestScope.subject == null or not empty param.top}">
<form name="open" method="post" action="${ctx}/showQuestion.do">
  <input type="hidden" name="operation" value="GETQUESTION"/>
  <input type="hidden" name="spage" value="1"/>
  <input type="hidden" name="subjectId" value="${empty param.sub ? sessionScope.QuestionForm.subjectId : param.sub}"/>
  <input type="hidden" name="topicid" value="${empty param.top ? sessionScope.QuestionForm.topicid : param.top}"/>
  <input type="submit" value="Open the question bank"/>
</form>
</c:when>
<c:otherwise>
<form name="filter" method="post" action="${ctx}/showQuestion.do" onsubmit="return getQuestion('')">
  <input type="hidden" name="operation" value="GETQUESTION"/>
  <input type="hidden" name="spage" value="1"/>
  <input type="hidden" name="topicid" value="${topicid}"/>
  Category: <select name="subjectId" onchange="loadTopics(this.value)">
    <option value="0">Select a category</option>
    <c:forEach var="s" items="${subject}"><option value="${s.subjectId}"<c:if test="${s.subjectId == subid}"> selected="selected"</c:if>><c:out value="${s.subjectName}"/></option></c:forEach>
  </select>
  Sub-category: <span id="filterTopics"><select name="topic" id="topicidresponse" onchange="return getQuestion('')">
    <option value="-1">All sub-categories</option>
    <c:forEach var="t" items="${topicList}"><option value="${t.topicId}"<c:if test="${t.topicId == topicid}"> selected="selected"</c:if>><c:out value="${t.topicName}"/></option></c:forEach>
  </select></span>
  <input type="submit" value="Show"/>
  <input type="button" value="Whole category" onclick="this.form.operation.value='GETSUBJECTQUESTION'; this.form.submit();"/>
</form>
<table border="1">
  <tr><th>ID</th><th>Question</th><th>Hint</th><th>Complexity</th><th>Edit</th><th>Delete</th></tr>
  <c:forEach var="q" items="${question}">
  <tr>
    <td><c:out value="${q.questionid}"/></td>
    <td id="question${q.questionid}"><c:out value="${q.question}"/></td>
    <td id="hint${q.questionid}"><c:out value="${q.questionHint}"/></td>
    <td><c:forEach var="l" items="${level}"><c:if test="${l.levelid == q.levelid}"><c:out value="${l.level}"/></c:if></c:forEach></td>
    <td><a href="#" onclick="return editQuestion(${q.questionid}, ${q.levelid}, ${q.topicid});">Edit</a></td>
    <td><form method="post" action="${ctx}/showQuestion.do"><input type="hidden" name="operation" value="DELETE"/><input type="hidden" name="questionid" value="${q.questionid}"/>
      <input type="hidden" name="subjectId" value="${q.subjectId}"/><input type="hidden" name="topicid" value="${empty topicid ? -1 : topicid}"/><input type="submit" value="Delete"/></form></td>
  </tr>
  </c:forEach>
</table>
<p>Results: <c:out value="${pagingBean.currentRecordRange}"/> of <c:out value="${pagingBean.count}"/>. Page:
  <c:forEach var="p" items="${pagingBean.collPages}"><a href="${ctx}/showQuestion.do?spage=${p}"><c:out value="${p}"/></a> </c:forEach></p>
<div id="editor" style="display: none">
<h2>Edit the question</h2>
<form name="edit" method="post" action="${ctx}/showQuestion.do">
  <input type="hidden" name="operation" value="EDIT"/>
  <input type="hidden" name="questionid" value=""/>
  <input type="hidden" name="subjectId" value="${subid}"/>
  <input type="hidden" name="topicid" value="${topicid}"/>
  Question: <textarea name="question"></textarea><br/>
  Hint: <input type="text" name="questionHint"/><br/>
  Complexity: <select name="levelid"><c:forEach var="l" items="${level}"><option value="${l.levelid}"><c:out value="${l.level}"/></option></c:forEach></select>
  Multiple choice: <select name="showAsMCQ"><option value="1">yes</option><option value="0">no</option></select><br/>
  <c:forEach var="o" items="A,B,C,D,E,F,G">Option <c:out value="${o}"/>: <input type="text" name="option${o}"/><br/></c:forEach>
  Answer: <input type="text" name="answer"/><br/>
  <input type="submit" value="Save"/>
  <input type="button" value="Close" onclick="this.form.operation.value='CLOSE'; this.form.submit();"/>
</form>
</div>
<c:if test="${subid != 0 and not empty topicList}">
<h2>Add a question</h2>
<form name="add" method="post" action="${ctx}/showQuestion.do">
  <input type="hidden" name="operation" value="ADD"/>
  <input type="hidden" name="subjectId" value="${subid}"/>
  Sub-category: <select name="topicid">
    <c:forEach var="t" items="${topicList}"><option value="${t.topicId}"<c:if test="${t.topicId == topicid}"> selected="selected"</c:if>><c:out value="${t.topicName}"/></option></c:forEach>
  </select><br/>
  Question: <textarea name="question"></textarea><br/>
  Hint: <input type="text" name="questionHint"/><br/>
  Complexity: <select name="levelid"><c:forEach var="l" items="${level}"><option value="${l.levelid}"><c:out value="${l.level}"/></option></c:forEach></select>
  Multiple choice: <select name="showAsMCQ"><option value="1">yes</option><option value="0">no</option></select><br/>
  <c:forEach var="o" items="A,B,C,D,E,F,G">Option <c:out value="${o}"/>: <input type="text" name="option${o}"/><br/></c:forEach>
  Answer: <input type="text" name="answer"/><br/>
  <input type="submit" value="Add"/>
</form>
</c:if>
</c:otherwise>
</c:choose>
<p><a href="${ctx}/home/admin.jsp">Home</a></p>
</body></html>
