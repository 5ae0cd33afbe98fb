<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<html><head><title>Online Test: Mail template</title></head>
<body>
<h1><c:choose><c:when test="${operation == 'EDIT'}">Edit the mail template <c:out value="${edto.id}"/></c:when><c:otherwise>Add a mail template</c:otherwise></c:choose></h1>
<form method="post" action="${ctx}/emailTemplate.do">
  <input type="hidden" name="operation" value="<c:out value='${operation}'/>"/>
  <input type="hidden" name="id" value="${operation == 'EDIT' ? edto.id : 0}"/>
  Mail type: <input type="text" name="mailtype" value="<c:out value='${edto.mailtype}'/>"/><br/>
  Subject: <input type="text" name="mailsubject" value="<c:out value='${edto.mailsubject}'/>"/><br/>
  Content: <textarea name="mailcontent" rows="8" cols="80"><c:out value="${edto.mailcontent}"/></textarea><br/>
  Content type: <input type="text" name="type" value="<c:out value='${empty edto.type ? "text/html" : edto.type}'/>"/><br/>
  From: <input type="text" name="fromfield" value="<c:out value='${edto.fromfield}'/>"/><br/>
  Cc: <input type="text" name="ccfield" value="<c:out value='${edto.ccfield}'/>"/><br/>
  Bcc: <input type="text" name="bccfield" value="<c:out value='${edto.bccfield}'/>"/><br/>
  Header: <textarea name="header" rows="3" cols="80"><c:out value="${edto.header}"/></textarea><br/>
  Footer: <textarea name="footer" rows="3" cols="80"><c:out value="${edto.footer}"/></textarea><br/>
  <input type="submit" value="Save"/>
</form>
<p><a href="${ctx}/emailTemplate.do">Mail templates</a> | <a href="${ctx}/home/admin.jsp">Home</a></p>
</body></html>
