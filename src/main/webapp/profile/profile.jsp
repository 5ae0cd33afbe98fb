<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<%-- Dates in the dd-MMM-yyyy form the actions parse, with English month names. --%>
<fmt:setLocale value="en"/>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<html><head><title>Online Test: Your profile</title></head>
<body>
<h1>Your profile</h1>

<h2>Personal details</h2>
<c:if test="${empty PUsersDetail}"><p><a href="${ctx}/personalInfo.do">Add your personal details</a></p></c:if>
<c:forEach var="p" items="${PUsersDetail}">
<form method="post" action="${ctx}/personalInfo.do" id="personal">
  <input type="hidden" name="operation" value="edit"/>
  <input type="hidden" name="personalId" value="${p.personalId}"/>
  First name <input type="text" name="firstName" value="<c:out value="${p.firstName}"/>"/>
  Last name <input type="text" name="lastName" value="<c:out value="${p.lastName}"/>"/><br/>
  E-mail <input type="text" name="emailId" value="<c:out value="${p.emailId}"/>"/>
  Birth date <input type="text" name="birthdate" value="<fmt:formatDate value="${p.birthdate}" pattern="dd-MMM-yyyy"/>"/><br/>
  Address <input type="text" name="address1" value="<c:out value="${p.address1}"/>"/> <input type="text" name="address2" value="<c:out value="${p.address2}"/>"/>
  City <input type="text" name="city" value="<c:out value="${p.city}"/>"/><br/>
  State <select name="state"><c:forEach var="s" items="${stateList}"><option ${s == p.state ? 'selected="selected"' : ''}><c:out value="${s}"/></option></c:forEach></select>
  Country <select name="country"><c:forEach var="s" items="${countryList}"><option ${s == p.country ? 'selected="selected"' : ''}><c:out value="${s}"/></option></c:forEach></select><br/>
  Mobile <input type="text" name="mobileNumber" value="<c:out value="${p.mobileNumber}"/>"/>
  Phone <input type="text" name="phoneNumber" value="<c:out value="${p.phoneNumber}"/>"/>
  <input type="submit" value="Save"/>
</form>
</c:forEach>

<h2>Academic details</h2>
<c:forEach var="a" items="${AUsersDetail}">
<form method="post" action="${ctx}/academicInfo.do" class="academic">
  <input type="hidden" name="academicId" value="${a.academicId}"/>
  <input type="text" name="qualification" value="<c:out value="${a.qualification}"/>"/>
  <input type="text" name="university" value="<c:out value="${a.university}"/>"/>
  <input type="text" name="passingYear" value="<c:out value="${a.passingYear}"/>"/>
  <input type="text" name="percentage" value="<c:out value="${a.percentage}"/>"/>
  <button type="submit" name="operation" value="edit">Save</button>
  <button type="submit" name="operation" value="delete">Delete</button>
</form>
</c:forEach>
<form method="post" action="${ctx}/academicInfo.do">
  <input type="hidden" name="operation" value="add"/>
  Qualification <input type="text" name="qualification"/> University <input type="text" name="university"/>
  Passing year <input type="text" name="passingYear"/> Percentage <input type="text" name="percentage"/>
  <input type="submit" value="Add"/>
</form>

<h2>Experience</h2>
<c:forEach var="e" items="${EUsersDetail}">
<form method="post" action="${ctx}/profileExperience.do" class="experience">
  <input type="hidden" name="experienceId" value="${e.experienceId}"/>
  <input type="text" name="companyName" value="<c:out value="${e.companyName}"/>"/>
  <input type="text" name="description" value="<c:out value="${e.description}"/>"/>
  <input type="text" name="fromDate" value="<fmt:formatDate value="${e.fromDate}" pattern="dd-MMM-yyyy"/>"/>
  <input type="text" name="toDate" value="<fmt:formatDate value="${e.toDate}" pattern="dd-MMM-yyyy"/>"/>
  <button type="submit" name="operation" value="edit">Save</button>
  <button type="submit" name="operation" value="delete">Delete</button>
</form>
</c:forEach>
<form method="post" action="${ctx}/profileExperience.do">
  <input type="hidden" name="operation" value="add"/>
  Company <input type="text" name="companyName"/> Description <input type="text" name="description"/>
  From (dd-MMM-yyyy) <input type="text" name="fromDate"/> To <input type="text" name="toDate"/>
  <input type="submit" value="Add"/>
</form>

<h2>Technologies</h2>
<c:forEach var="t" items="${TUsersDetail}">
<form method="post" action="${ctx}/profileTech.do" class="technology">
  <input type="hidden" name="techId" value="${t.techId}"/>
  <input type="text" name="technology" value="<c:out value="${t.technology}"/>"/>
  <input type="text" name="skills" value="<c:out value="${t.skills}"/>"/>
  <button type="submit" name="operation" value="edit">Save</button>
  <button type="submit" name="operation" value="delete">Delete</button>
</form>
</c:forEach>
<form method="post" action="${ctx}/profileTech.do">
  <input type="hidden" name="operation" value="add"/>
  Technology <select name="technology">
    <c:forEach var="t" items="${sessionScope.TechList}"><option><c:out value="${t.technology}"/></option></c:forEach>
  </select>
  Skills <input type="text" name="skills"/>
  <input type="submit" value="Add"/>
</form>

<p><a href="${ctx}/techInfo.do?operation=next">Home</a></p>
</body></html>
