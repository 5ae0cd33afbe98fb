<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Online Test: Dashboard</title></head>
<body>
<h1>Dashboard</h1>
<table border="1">
  <tr><th></th><th>Today</th><th>This week</th><th>This month</th><th>Total</th></tr>
  <tr><td>Exams</td><td id="todayExams">${todayTotalExamCount}</td><td id="weekExams">${weekTotalExamCount}</td><td id="monthExams">${monthTotalExamCount}</td><td id="totalExams">${totalExamCount}</td></tr>
  <tr><td>Candidates scheduled</td><td id="todayScheduled">${todayTotalCandidateScheduleForExamCount}</td><td id="weekScheduled">${weekTotalCandidateScheduleForExamCount}</td><td id="monthScheduled">${monthTotalCandidateScheduleForExamCount}</td><td id="totalScheduled">${totalCandidateScheduleForExamCount}</td></tr>
  <tr><td>Candidates who took the exam</td><td id="todayGiven">${todayTotalCandidatesGiventheExamCount}</td><td id="weekGiven">${weekTotalCandidatesGiventheExamCount}</td><td id="monthGiven">${monthTotalCandidatesGiventheExamCount}</td><td id="totalGiven">${totalCandidatesGiventheExamCount}</td></tr>
  <tr><td>Candidates who passed</td><td id="todayPassed">${todayTotalCandidatesPassedtheExamCount}</td><td id="weekPassed">${weekTotalCandidatesPassedtheExamCount}</td><td id="monthPassed">${monthTotalCandidatesPassedtheExamCount}</td><td id="totalPassed">${totalCandidatesPassedtheExamCount}</td></tr>
</table>
<p><a href="${pageContext.request.contextPath}/login.do">Home</a></p>
</body></html>
