<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<html><head><title>Online Test: Registration mail</title></head>
<body>
<h1>Registration links</h1>
<p id="message"><c:out value="${MailSentMessage}"/></p>
<form method="post" action="${ctx}/sendRegistrationMail.do">
  <input type="hidden" name="operation" value="sendEmail"/>
  <ul id="users">
  <c:forEach var="u" items="${sessionScope.UserList}">
    <c:set var="address" value="${u['class'].simpleName == 'UnregisteredUsersDTO' ? u.emailId : u.email}"/>
    <li><label><input type="checkbox" name="email" value="<c:out value='${address}'/>"/> <c:out value="${address}"/></label></li>
  </c:forEach>
  </ul>
  <input type="submit" value="Send registration links"/>
</form>
<h2>Add an address</h2>
<form method="post" action="${ctx}/sendRegistrationMail.do">
  <input type="hidden" name="operation" value="addUser"/>
  <input type="text" name="newEmailId"/> <input type="submit" value="Add"/>
</form>
<p><a href="${ctx}/home/admin.jsp">Home</a></p>
</body></html>
