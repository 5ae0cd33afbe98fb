<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Online Test: Result settings</title></head>
<body>
<h1>Result settings</h1>
<form method="post" action="${pageContext.request.contextPath}/settings.do">
  <input type="hidden" name="operation" value="save"/>
  <label><input type="checkbox" name="showCandidateResult" value="1" ${SettingForm.showCandidateResult == '1' ? 'checked="checked"' : ''}/> Show the result to the candidate</label><br/>
  <label><input type="checkbox" name="summaryDetails" value="1" ${SettingForm.summaryDetails == '1' ? 'checked="checked"' : ''}/> Show summary details</label><br/>
  <input type="submit" value="Save"/>
</form>
<p><a href="${pageContext.request.contextPath}/login.do">Home</a></p>
</body></html>
