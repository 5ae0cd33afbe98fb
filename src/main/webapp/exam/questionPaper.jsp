<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<html><head><title>Online Test: Question paper</title>
<script type="text/javascript">
function call(query, done) {
	var x = new XMLHttpRequest();
	x.open('GET', '${ctx}/questionPaperTopic.do?' + query, true);
	x.onload = function() { done(x.responseText); };
	x.send();
}
/* The answer is "<total>:<table>:<flag>"; flag 0 means the row was already there (or, on removal, found).
   A refused add counts its questions into the total, so a total above the paper's number tells of it. */
function showTopics(text, adding) {
	var first = text.indexOf(':'), last = text.lastIndexOf(':'), total = parseInt(text.substring(0, first));
	var wanted = parseInt(document.getElementById('noofquestions').value || '0');
	document.getElementById('totalSelected').innerHTML = total;
	document.getElementById('topics').innerHTML = text.substring(first + 1, last);
	document.getElementById('topicMessage').innerHTML = !adding ? '' : text.substring(last + 1) == '0' ? 'This sub-category and complexity are already in the paper.'
		: total > wanted ? 'More questions than the paper has: not added.' : '';
}
function subjectChanged() {
	var subject = document.getElementById('subject').value, topic = document.getElementById('topic');
	for (var i = 1; i < topic.options.length; i++) {
		topic.options[i].style.display = topic.options[i].getAttribute('data-subject') == subject ? '' : 'none';
	}
	topic.value = '0';
	topicChanged();
}
function topicChanged() {
	call('op=getLevelQuestion&topicId=' + document.getElementById('topic').value + '&subjectid=' + document.getElementById('subject').value,
		function(html) { document.getElementById('levelBox').innerHTML = html; document.getElementById('testlevel').onchange = levelChanged; });
}
function levelChanged() {
	call('op=getTotalQuestion&topicId=' + document.getElementById('topic').value + '&levelId=' + document.getElementById('testlevel').value,
		function(html) { document.getElementById('available').innerHTML = html; });
}
function addTopic() {
	call('op=addquestion&totalcount=' + (document.getElementById('noofquestions').value || 0) + '&topicid=' + document.getElementById('topic').value
		+ '&subjectid=' + document.getElementById('subject').value + '&levelid=' + (document.getElementById('testlevel') ? document.getElementById('testlevel').value : 0)
		+ '&quecount=' + (document.getElementById('quecount').value || 0), function(text) { showTopics(text, true); });
}
function deleteTopic(topicid) {
	call('op=deletequestion&topicid=' + topicid, function(text) { showTopics(text, false); });
}
function checkURL(url) {
	var x = new XMLHttpRequest();
	x.open('GET', '${ctx}/callCreateQuestionPaper.do?check=1&exmURL=' + encodeURIComponent(url), true);
	x.onload = function() { document.getElementById('urlCheck').innerHTML = x.responseText; };
	x.send();
}
window.onload = function() { call('', function(text) { showTopics(text, false); }); };
</script>
</head>
<body>
<c:set var="editing" value="${dtoObj != null}"/>
<h1><c:out value="${editing ? 'Edit question paper' : 'New question paper'}"/> <c:out value="${dtoObj.testId}"/></h1>
<p>Questions in the bank: <c:out value="${questionCount}"/>.</p>
<form method="post" action="${ctx}/questionPaper.do" id="paper">
  <input type="hidden" name="opr" value="${editing ? 'EDIT' : 'ADD'}"/>
  <input type="hidden" name="edittestid" value="<c:out value='${dtoObj.testId}'/>"/>
  <table>
    <tr><td>Name</td><td><input type="text" name="testname" value="<c:out value='${dtoObj.testName}'/>"/></td></tr>
    <tr><td>Duration (minutes)</td><td><input type="text" name="duration" value="<c:out value='${dtoObj.duration}'/>"/></td></tr>
    <tr><td>Number of questions</td><td><input type="text" name="noofquestions" id="noofquestions" value="<c:out value='${dtoObj.noOfQuestions}'/>"/></td></tr>
    <tr><td>Marks per question</td><td><input type="text" name="perquestionmarks" value="<c:out value='${dtoObj.perQuestionMarks}'/>"/></td></tr>
    <tr><td>Negative marks</td><td><input type="text" name="negativemarks" value="<c:out value='${dtoObj.negativeMarks}'/>"/></td></tr>
    <tr><td>Total marks</td><td><input type="text" name="totalmarks" value="<c:out value='${dtoObj.totalMarks}'/>"/></td></tr>
    <tr><td>Passing marks</td><td><input type="text" name="passingmarks" value="<c:out value='${dtoObj.passingMarks}'/>"/></td></tr>
    <tr><td>Complexity</td><td><select name="levelid" id="paperlevel"><option value="0">Any</option>
      <c:forEach var="l" items="${LevelList}"><option value="${l.levelid}" <c:if test="${dtoObj.levelid == l.levelid}">selected="selected"</c:if>><c:out value="${l.level}"/></option></c:forEach>
    </select></td></tr>
    <tr><td>Comments</td><td><textarea name="comments"><c:out value="${dtoObj.comments}"/></textarea></td></tr>
    <tr><td>Public URL</td><td><input type="text" name="exmURL" value="<c:out value='${dtoObj.exmURL}'/>" onblur="checkURL(this.value)"/> <span id="urlCheck"></span></td></tr>
  </table>
  <input type="submit" value="Save"/>
</form>
<h2>Questions from sub-categories</h2>
<p>Selected: <span id="totalSelected">0</span> questions.</p>
<div id="topics"></div>
<p id="topicMessage"></p>
<p>Category <select id="subject" onchange="subjectChanged()"><option value="0">Select</option>
  <c:forEach var="s" items="${subjectList}"><option value="${s.id}"><c:out value="${s.name}"/> (<c:out value="${s.count}"/>)</option></c:forEach>
</select>
Sub-category <select id="topic" onchange="topicChanged()"><option value="0">All of the category</option>
  <c:forEach var="t" items="${Topic}"><c:set var="n" value="0"/><c:forEach var="tc" items="${topicList}"><c:if test="${tc.id == t.topicId}"><c:set var="n" value="${tc.count}"/></c:if></c:forEach>
  <option value="${t.topicId}" data-subject="${t.subjectId}"><c:out value="${t.topicName}"/> (<c:out value="${n}"/>)</option></c:forEach>
</select>
<span id="levelBox"></span> <span id="available"></span>
Questions <input type="text" id="quecount" size="4"/> <input type="button" value="Add" onclick="addTopic()"/></p>
<p><a href="${ctx}/callCreateQuestionPaper.do">Question papers</a> | <a href="${ctx}/home/admin.jsp">Home</a></p>
</body></html>
