<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<html><head><title>Online Test: Question categories</title>
<script type="text/javascript" src="${ctx}/js/checkName.js"></script>
<script type="text/javascript">
var nameCheckUrl = '${ctx}/subject.do?check=1&subname=';
</script>
</head>
<body>
<h1>Question categories</h1>
<p id="message"><span id="nameCheck"></span><c:out value="${TopicMessage}"/><c:out value="${ErrTopicMessage}"/></p>
<form method="post" action="${ctx}/subject.do">
  <input type="hidden" name="spage" value="1"/>
  Search: <input type="text" name="searchKeyword" value="<c:out value='${sessionScope.SubjectForm.searchKeyword}'/>"/> <input type="submit" value="Search"/>
</form>
<form method="post" action="${ctx}/searchSubject.do">
  All matches of: <input type="text" name="subjectName"/> <input type="submit" value="Find"/>
</form>
<c:if test="${search == 'search'}"><h2>Search results</h2></c:if>
<table border="1">
  <tr><th>ID</th><th>Category</th><th>Sub-categories</th><th>Questions</th><th>Delete</th></tr>
  <c:forEach var="s" items="${subject}">
  <c:set var="topics" value="0"/><c:set var="questions" value="0"/>
  <c:forEach var="sc" items="${subjectTopicList}"><c:if test="${sc.id == s.subjectId}"><c:set var="topics" value="${sc.count}"/></c:if></c:forEach>
  <c:forEach var="sc" items="${subjectList}"><c:if test="${sc.id == s.subjectId}"><c:set var="questions" value="${sc.count}"/></c:if></c:forEach>
  <tr>
    <td><c:out value="${s.subjectId}"/></td>
    <td><form method="post" action="${ctx}/subject.do" onsubmit="return checkName(this.subjectName.value, this)"><input type="hidden" name="operation" value="EDIT"/><input type="hidden" name="subjectId" value="${s.subjectId}"/>
      <input type="text" name="subjectName" value="<c:out value='${s.subjectName}'/>"/> <input type="submit" value="Rename"/></form></td>
    <td><a href="${ctx}/Topic.do?subIdNo=${s.subjectId}"><c:out value="${topics}"/></a></td>
    <td><c:out value="${questions}"/></td>
    <td><form method="post" action="${ctx}/subject.do"><input type="hidden" name="operation" value="DELETE"/><input type="hidden" name="subjectId" value="${s.subjectId}"/>
      <input type="submit" value="Delete"/></form></td>
  </tr>
  </c:forEach>
</table>
<c:if test="${search != 'search'}">
<p>Results: <c:out value="${pagingBean.currentRecordRange}"/> of <c:out value="${pagingBean.count}"/>. Page:
  <c:forEach var="p" items="${pagingBean.collPages}"><a href="${ctx}/subject.do?spage=${p}"><c:out value="${p}"/></a> </c:forEach></p>
</c:if>
<h2>Add a category</h2>
<form method="post" action="${ctx}/subject.do" onsubmit="return checkName(this.subjectName.value, this)">
  <input type="hidden" name="operation" value="ADD"/>
  <input type="text" name="subjectName" onblur="checkName(this.value)"/>
  <label><input type="checkbox" name="topicRedirect" value="true"/> then add its sub-categories</label><input type="hidden" name="topicRedirect" value="false"/>
  <input type="submit" value="Add"/>
</form>
<p><a href="${ctx}/home/admin.jsp">Home</a></p>
</body></html>
