<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<html><head><title>Online Test: Question sub-categories</title>
<script type="text/javascript" src="${ctx}/js/checkName.js"></script>
<script type="text/javascript">
var nameCheckUrl = '${ctx}/Topic.do?check=1&topicname=';
/* The sub-categories of one category, as the HTML fragment of Topic.do?op=getTopic: pager '@' table. */
function loadTopics(page) {
	var subjectId = document.getElementById('pickSubject').value;
	document.getElementById('categoryForm').subjectId.value = subjectId;
	if (subjectId == '0') { return; }
	var x = new XMLHttpRequest();
	x.open('GET', '${ctx}/Topic.do?op=getTopic&subjectId=' + subjectId + '&spage=' + page, true);
	x.onload = function() {
		var at = x.responseText.indexOf('@');
		document.getElementById('categoryPager').innerHTML = x.responseText.substring(0, at);
		document.getElementById('categoryTopics').innerHTML = x.responseText.substring(at + 1);
	};
	x.send();
}
function dopageOne(page, criteria) { loadTopics(page); return false; }
function sendCategoryForm(operation, topicId, topicName) {
	var f = document.getElementById('categoryForm');
	f.operation.value = operation;
	f.topicId.value = topicId;
	f.topicName.value = topicName;
	if (operation == 'DELETE') { f.submit(); } else { checkName(topicName, f); }
}
function showEditDialog(topicId, topicName) {
	var name = prompt('Rename the sub-category', topicName.replace(/\+/g, ' '));
	if (name) { sendCategoryForm('EDIT', topicId, name); }
	return false;
}
function doTopicDelete(topicId) {
	if (confirm('Delete this sub-category?')) { sendCategoryForm('DELETE', topicId, ''); }
	return false;
}
function showDialog(mode) {
	var name = prompt('Name of the new sub-category', '');
	if (name) { sendCategoryForm('ADD', '', name); }
	return false;
}
</script>
</head>
<body>
<h1>Question sub-categories</h1>
<p id="message"><span id="nameCheck"></span><c:out value="${TopicMessage}"/></p>
<form method="post" action="${ctx}/Topic.do">
  <input type="hidden" name="click" value="1"/>
  Search: <input type="text" name="searchKeyword" value="<c:out value='${sessionScope.TopicForm.searchKeyword}'/>"/> <input type="submit" value="Search"/>
</form>
<table border="1">
  <tr><th>ID</th><th>Category</th><th>Sub-category</th><th>Questions</th><th>Delete</th></tr>
  <c:forEach var="t" items="${Topic}">
  <c:set var="n" value="0"/>
  <c:forEach var="tc" items="${topicList}"><c:if test="${tc.id == t.topicId}"><c:set var="n" value="${tc.count}"/></c:if></c:forEach>
  <tr>
    <td><c:out value="${t.topicId}"/></td>
    <td><c:forEach var="s" items="${subject}"><c:if test="${s.subjectId == t.subjectId}"><c:out value="${s.subjectName}"/></c:if></c:forEach></td>
    <td><form method="post" action="${ctx}/Topic.do" onsubmit="return checkName(this.topicName.value, this)"><input type="hidden" name="operation" value="EDIT"/><input type="hidden" name="topicId" value="${t.topicId}"/>
      <input type="text" name="topicName" value="<c:out value='${t.topicName}'/>"/> <input type="submit" value="Rename"/></form></td>
    <td><a href="${ctx}/callshowQuestion.do?sub=${t.subjectId}&amp;top=${t.topicId}"><c:out value="${n}"/></a></td>
    <td><form method="post" action="${ctx}/Topic.do"><input type="hidden" name="operation" value="DELETE"/><input type="hidden" name="topicId" value="${t.topicId}"/>
      <input type="submit" value="Delete"/></form></td>
  </tr>
  </c:forEach>
</table>
<p>Results: <c:out value="${pagingBean.currentRecordRange}"/> of <c:out value="${pagingBean.count}"/>. Page:
  <c:forEach var="p" items="${pagingBean.collPages}"><a href="${ctx}/Topic.do?spage=${p}"><c:out value="${p}"/></a> </c:forEach></p>
<h2>Add a sub-category</h2>
<form method="post" action="${ctx}/Topic.do" onsubmit="return checkName(this.topicName.value, this)">
  <input type="hidden" name="operation" value="ADD"/>
  <select name="subjectId">
    <c:forEach var="s" items="${subject}"><option value="${s.subjectId}"<c:if test="${s.subjectId == subIdNo}"> selected="selected"</c:if>><c:out value="${s.subjectName}"/></option></c:forEach>
  </select>
  <input type="text" name="topicName" onblur="checkName(this.value)"/>
  <label><input type="checkbox" name="questionRedirect" value="true"/> then add its questions</label><input type="hidden" name="questionRedirect" value="false"/>
  <input type="submit" value="Add"/>
</form>
<h2>Sub-categories of one category</h2>
<select id="pickSubject" onchange="loadTopics(1)">
  <option value="0">Select a category</option>
  <c:forEach var="s" items="${subject}"><option value="${s.subjectId}"><c:out value="${s.subjectName}"/></option></c:forEach>
</select>
<div id="categoryPager"></div>
<form id="categoryForm" method="post" action="${ctx}/Topic.do">
  <input type="hidden" name="subjectId" value=""/>
  <input type="hidden" name="questionRedirect" value="false"/>
  <div id="categoryTopics"></div>
</form>
<p><a href="${ctx}/home/admin.jsp">Home</a></p>
</body></html>
