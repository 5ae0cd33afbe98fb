<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<html><head><title>Online Test: Personal details</title></head>
<body>
<h1>Your profile, step 1: personal details</h1>
<c:if test="${msg != 'success'}"><p id="msg"><c:out value="${msg}"/></p></c:if>
<form method="post" action="${ctx}/personalInfo.do">
  <input type="hidden" name="operation" value="add"/>
  First name <input type="text" name="firstName"/><br/>
  Last name <input type="text" name="lastName"/><br/>
  E-mail <input type="text" name="emailId" value="<c:out value="${sessionScope.LogedUser}"/>"/><br/>
  Birth date (dd-MMM-yyyy) <input type="text" name="birthdate"/><br/>
  Address <input type="text" name="address1"/> <input type="text" name="address2"/><br/>
  City <input type="text" name="city"/><br/>
  State <select name="state">
    <c:forEach var="s" items="${stateList}"><option><c:out value="${s}"/></option></c:forEach>
  </select><br/>
  Country <select name="country">
    <c:forEach var="s" items="${countryList}"><option><c:out value="${s}"/></option></c:forEach>
  </select><br/>
  Mobile <input type="text" name="mobileNumber"/><br/>
  Phone <input type="text" name="phoneNumber"/><br/>
  <input type="submit" value="Next"/>
</form>
</body></html>
