<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<html><head><title>Online Test: Scheduled candidates</title></head>
<body>
<h1>Candidates of <c:out value="${TestName}"/></h1>
<p>From <c:out value="${StartDate}"/> to <c:out value="${EndDate}"/>.</p>
<c:if test="${CandidateList == null}"><p id="error">The candidates could not be read.</p></c:if>
<ul id="candidates"><c:forEach var="u" items="${CandidateList}"><li><c:out value="${u.email}"/></li></c:forEach></ul>
<p><a href="${ctx}/schdultestlist.do">Exam schedules</a> | <a href="${ctx}/home/admin.jsp">Home</a></p>
</body></html>
