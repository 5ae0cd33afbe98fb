<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Online Test: Admin</title></head>
<body>
<h1>Welcome <c:out value="${sessionScope.Admin.firstName}"/> <c:out value="${sessionScope.Admin.lastName}"/></h1>
<p><c:out value="${message}"/></p>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<ul>
  <li><a href="${ctx}/sitemap.do">Dashboard</a></li>
  <li>Question bank:
    <a href="${ctx}/level.do">Complexity levels</a> |
    <a href="${ctx}/subject.do">Question categories</a> |
    <a href="${ctx}/Topic.do">Question sub-categories</a> |
    <a href="${ctx}/technology.do">Technologies</a> |
    <a href="${ctx}/callshowQuestion.do">Questions</a> |
    <a href="${ctx}/emailTemplate.do">Mail templates</a></li>
  <li>Candidates:
    <a href="${ctx}/createUser.do">Create candidates</a> |
    <a href="${ctx}/group.do">Groups</a> |
    <a href="${ctx}/getUsers.do">Users of a group</a> |
    <a href="${ctx}/importData.jsp">Import candidates</a> |
    <a href="${ctx}/registrationMail.do">Registration mail</a></li>
  <li>Exams:
    <a href="${ctx}/callCreateQuestionPaper.do">Question papers</a> |
    <a href="${ctx}/schdultestlist.do">Exam schedules</a> |
    <a href="${ctx}/sendMail.do">Send invitations</a></li>
  <li>Reports:
    <a href="${ctx}/callTestWiseResult.do">Test-wise results</a> |
    <a href="${ctx}/callUserWiseResult.do">User-wise results</a> |
    <a href="${ctx}/testWisePassFail.do">Pass/fail per test</a> |
    <a href="${ctx}/subjectWiseQuestionCount.do">Questions per category</a> |
    <a href="${ctx}/topicWiseQuestion.do">Questions per sub-category</a> |
    <a href="${ctx}/levelWiseQuestion.do">Questions per level</a></li>
  <li>Settings:
    <a href="${ctx}/settings.do">Result settings</a> |
    <a href="${ctx}/account/profileRequired.jsp">Candidate profile required</a> |
    <a href="${ctx}/account/changePassword.jsp?userrole=Admin">Change password</a></li>
  <li><a href="${ctx}/logout.do">Logout</a></li>
</ul>
</body></html>
