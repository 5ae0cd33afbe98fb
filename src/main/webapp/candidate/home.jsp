<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<%-- Dates in the dd-MMM-yyyy form the actions parse, with English month names. --%>
<fmt:setLocale value="en"/>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<html><head><title>Online Test: Candidate</title></head>
<body>
<h1>Welcome <c:out value="${sessionScope.LogedUser}"/></h1>
<c:if test="${TestSchduleFlag == 'yes'}"><p id="scheduledNotice">You have tests to take.</p></c:if>
<c:if test="${TestGivenFlag == 'yes'}"><p id="givenNotice">You have given tests: see your <a href="${ctx}/loadTestStatus.do">completed exams</a>.</p></c:if>
<c:choose>
  <c:when test="${empty TestList}"><p>No tests are scheduled for you.</p></c:when>
  <c:otherwise>
    <table id="tests" border="1">
      <tr><th>Test</th><th>From</th><th>To</th><th></th></tr>
      <c:forEach var="t" items="${TestList}">
        <tr>
          <td><c:out value="${t.testname}"/></td>
          <td><fmt:formatDate value="${t.startDate}" pattern="dd-MMM-yyyy"/></td>
          <td><fmt:formatDate value="${t.endDate}" pattern="dd-MMM-yyyy"/></td>
          <td><c:choose>
            <c:when test="${t.testGivenflag}">Given</c:when>
            <c:otherwise><a href="${ctx}/startTest.do?examId=${t.examId}&amp;testId=<c:out value="${t.testId}"/>">Start the test</a></c:otherwise>
          </c:choose></td>
        </tr>
      </c:forEach>
    </table>
  </c:otherwise>
</c:choose>
<ul>
  <li><a href="${ctx}/loadTestStatus.do">Completed exams</a></li>
  <li><a href="${ctx}/callCandidateProfile.do">Your profile</a></li>
  <li><a href="${ctx}/account/changePassword.jsp?userrole=User">Change password</a></li>
  <li><a href="${ctx}/logout.do">Logout</a></li>
</ul>
</body></html>
