<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<html><head><title><c:out value="${examname}"/>: <c:out value="${Question.question}"/></title>
<meta name="description" content="<c:out value="${questionoption}"/>"/></head>
<body>
<h1><c:out value="${examname}"/></h1>
<p><c:out value="${examdescription}"/></p>
<h2>Question <span id="index"><c:out value="${index}"/></span></h2>
<p id="question"><c:out value="${Question.question}"/></p>
<ol type="a">
  <c:forEach var="l" items="A,B,C,D,E,F,G">
    <c:set var="key" value="option${l}"/>
    <c:if test="${not empty Question[key]}"><li><c:out value="${Question[key]}"/></li></c:if>
  </c:forEach>
</ol>
<form method="post" action="${ctx}/practice-exam/<c:out value="${testurl}"/>">
  <input type="hidden" name="questid" value="${Question.questionid}"/>
  <c:if test="${prevstatus == 'prev'}"><button type="submit" name="operation" value="prev">Previous</button></c:if>
  <c:if test="${nextstatus == 'next'}"><button type="submit" name="operation" value="next">Next</button></c:if>
</form>
<p>
  <c:if test="${not empty preLink}"><a id="preLink" href="${ctx}<c:out value="${preLink}"/>">Previous question</a></c:if>
  <c:if test="${not empty nextLink}"><a id="nextLink" href="${ctx}<c:out value="${nextLink}"/>">Next question</a></c:if>
</p>
<h3>More questions</h3>
<ul>
  <c:forEach var="q" items="${nextprequestion}" varStatus="s">
    <li><a href="${ctx}<c:out value="${nextprelinks[s.index]}"/>"><c:out value="${q}"/></a></li>
  </c:forEach>
</ul>
<p><a href="${ctx}/practice-exam/<c:out value="${testurl}"/>/start-test">About this exam</a> |
   <a href="${ctx}/practice-exam/logout.do">Logout</a></p>
</body></html>
