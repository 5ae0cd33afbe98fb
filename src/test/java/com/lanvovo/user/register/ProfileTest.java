/*
 * Covers the candidate profile: the required steps that come before the home page, later edits
 * from the profile page, the admin's views of a profile, and the company settings that switch the
 * steps on. Candidates are seeded through candidate and signed in through login with the shared
 * password. The edit test also posts another candidate's record ids to prove that edits touch only
 * the logged-in candidate's rows.
 */
package com.lanvovo.user.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.lanvovo.WebAppTest;

/**
 * Profile steps, profile views, company settings.
 */
public class ProfileTest extends WebAppTest {

	/**
	 * Inserts an active candidate with CandidateTest.PASSWORD and returns its id.
	 */
	private static int candidate(String email, int company) throws Exception {
		return sql("insert into exm_candidate (email, password, companyid, status) values (?, ?, ?, 1)", email, CandidateTest.PASSWORD, company);
	}

	/**
	 * Candidate login with the password that goes with CandidateTest.PASSWORD. Returns the page
	 * shown after login.
	 */
	private static String login(String email) throws Exception {
		return post("/login.do", "operation", "user", "userName", email, "password", "superadmin");
	}

	@Test
	public void requiredProfileIsFilledInStepsBeforeTheHome() throws Exception {
		// isprofile 1 makes login route a candidate without a profile into the steps. The one
		// company technology is what the tech step accepts.
		int company = sql("insert into exm_company (companyname, isprofile) values ('Steps Ltd', 1)");
		sql("insert into exm_comp_technology (technology, companyid) values ('Java', ?)", company);
		int user = candidate("steps@profile.example.com", company);

		String page = login("steps@profile.example.com");
		// Step 1 comes prefilled with the login address.
		assertTrue(page.contains("step 1") && page.contains("India") && page.contains("value=\"steps@profile.example.com\""));
		// The birthdate is posted as dd-MMM-yyyy and stored as an ISO date, so 05-Jan-1990 is
		// checked as 1990-01-05 below.
		page = post("/personalInfo.do", "operation", "add", "firstName", "Ann", "lastName", "Lee", "emailId", "steps@profile.example.com",
				"birthdate", "05-Jan-1990", "city", "Pune", "state", "Goa", "country", "India");
		assertTrue(page.contains("step 2"));
		assertTrue(post("/academicInfo.do", "qualification", "BSc", "university", "Pune", "passingYear", "2011", "percentage", "70").contains("step 3"));
		// Adding an experience stays on step 3 and lists it. Only skip moves on to step 4.
		page = post("/experienceInfo.do", "companyName", "Acme", "description", "Dev", "fromDate", "01-Jan-2012", "toDate", "01-Jan-2014");
		assertTrue(page.contains("step 3") && page.contains("Acme"));
		page = get("/experienceInfo.do?operation=skip");
		assertTrue(page.contains("step 4"));
		assertTrue(post("/techInfo.do", "technology", "Java", "skills", "Spring").contains("Spring"));
		// A second entry for the same technology is refused.
		assertTrue(post("/techInfo.do", "technology", "Java", "skills", "again").contains("You have already added this technology"));
		assertTrue(post("/techInfo.do", "operation", "next").contains("Welcome steps@profile.example.com"));
		assertEquals("1990-01-05", value("select birthdate from exm_personal_info where userid = ?", user));
		assertEquals("BSc", value("select qualification from exm_academic_info where userid = ?", user));

		// With the profile complete, a new login goes straight to the home page.
		newSession();
		assertTrue(login("steps@profile.example.com").contains("Welcome steps@profile.example.com"));
	}

	@Test
	public void candidateEditsTheProfile() throws Exception {
		int company = sql("insert into exm_company (companyname) values ('Edit Profile Ltd')");
		int user = candidate("edit@profile.example.com", company);
		int personal = sql("insert into exm_personal_info (userid, firstname, emailid, birthdate, country) values (?, 'Bob', 'edit@profile.example.com', '1990-01-05', 'India')", user);
		int academic = sql("insert into exm_academic_info (userid, qualification) values (?, 'BSc')", user);
		// A second academic row, which is deleted later so that its disappearance can be seen.
		int second = sql("insert into exm_academic_info (userid, qualification) values (?, 'MSc')", user);
		login("edit@profile.example.com");
		String page = get("/callCandidateProfile.do");
		// The profile page shows the stored birthdate back in dd-MMM-yyyy.
		assertTrue(page.contains("value=\"Bob\"") && page.contains("value=\"05-Jan-1990\"") && page.contains("value=\"MSc\""));

		page = post("/personalInfo.do", "operation", "edit", "personalId", String.valueOf(personal), "firstName", "Rob", "emailId", "edit@profile.example.com",
				"birthdate", "06-Jan-1990", "country", "India");
		assertTrue(page.contains("value=\"Rob\""));
		page = post("/academicInfo.do", "operation", "edit", "academicId", String.valueOf(academic), "qualification", "BA");
		assertTrue(page.contains("value=\"BA\""));
		page = post("/academicInfo.do", "operation", "delete", "academicId", String.valueOf(second));
		assertFalse(page.contains("value=\"MSc\""));
		page = post("/academicInfo.do", "operation", "add", "qualification", "PhD");
		assertTrue(page.contains("value=\"PhD\""));
		page = post("/profileExperience.do", "operation", "add", "companyName", "Initech", "fromDate", "01-Jan-2012", "toDate", "01-Jan-2013");
		assertTrue(page.contains("value=\"Initech\""));
		page = post("/profileTech.do", "operation", "add", "technology", "SQL", "skills", "joins");
		assertTrue(page.contains("value=\"joins\""));
		// This experience is inserted directly so that its id is known, then edited through the
		// form.
		int experience = sql("insert into exm_experience_info (userid, companyname, fromdate, todate) values (?, 'Acme', '2010-01-01', '2011-01-01')", user);
		page = post("/profileExperience.do", "operation", "edit", "experienceId", String.valueOf(experience), "companyName", "Hooli", "fromDate", "01-Jan-2010", "toDate", "01-Jan-2011");
		assertTrue(page.contains("value=\"Hooli\""));

		// The records of another candidate stay as they are.
		int other = candidate("other@profile.example.com", company);
		int otherPersonal = sql("insert into exm_personal_info (userid, firstname, emailid, country) values (?, 'Eve', 'other@profile.example.com', 'India')", other);
		int otherAcademic = sql("insert into exm_academic_info (userid, qualification) values (?, 'BEd')", other);
		int otherExperience = sql("insert into exm_experience_info (userid, companyname) values (?, 'Globex')", other);
		int otherTech = sql("insert into exm_tech_info (userid, technology, skills) values (?, 'Go', 'channels')", other);
		post("/personalInfo.do", "operation", "edit", "personalId", String.valueOf(otherPersonal), "firstName", "Rob", "emailId", "edit@profile.example.com",
				"birthdate", "06-Jan-1990", "country", "India");
		post("/academicInfo.do", "operation", "edit", "academicId", String.valueOf(otherAcademic), "qualification", "BA");
		post("/profileExperience.do", "operation", "edit", "experienceId", String.valueOf(otherExperience), "companyName", "Hooli", "fromDate", "01-Jan-2010", "toDate", "01-Jan-2011");
		post("/profileTech.do", "operation", "edit", "techId", String.valueOf(otherTech), "technology", "SQL", "skills", "joins");
		// Joins the four records by their ids into one row. The original values show that none of
		// the four edits above took effect.
		assertEquals("Eve|BEd|Globex|channels", value("select concat(p.firstname, '|', a.qualification, '|', e.companyname, '|', t.skills) from exm_personal_info p, exm_academic_info a, exm_experience_info e, exm_tech_info t"
				+ " where p.personalid = ? and a.academicid = ? and e.experienceid = ? and t.techid = ?", otherPersonal, otherAcademic, otherExperience, otherTech));
	}

	@Test
	public void adminViewsACandidatesProfile() throws Exception {
		int company = sql("insert into exm_company (companyname) values ('View Profile Ltd')");
		int user = candidate("view@profile.example.com", company);
		sql("insert into exm_academic_info (userid, qualification, university) values (?, 'BSc', 'Delhi')", user);
		sql("insert into exm_tech_info (userid, technology, skills) values (?, 'Java', 'Spring')", user);

		// The profile parameter picks the record kind to show. An unknown kind gives "No Record
		// Present".
		String page = get("/viewProfile.do?profile=AcademicInfoDTO&userId=" + user);
		assertTrue(page.contains("BSc") && page.contains("Delhi"));
		assertTrue(get("/viewProfile.do?profile=Other&userId=" + user).contains("No Record Present"));
		// getRecord returns four JSON objects joined by '$': personal, academic, experience and
		// tech. Kinds with no row come back with null fields, as firstname and companyname show.
		String[] parts = get("/callUserProfile.do?op=getRecord&userId=" + user).split("\\$");
		assertEquals(4, parts.length);
		assertTrue(parts[0].startsWith("{\"firstname\":null"));
		assertTrue(parts[1].contains("\"qualification\":\"BSc\""));
		assertTrue(parts[2].startsWith("{\"companyname\":null"));
		assertTrue(parts[3].contains("\"skills\":\"Spring\""));
	}

	@Test
	public void adminSetsTheCompanySettings() throws Exception {
		int company = sql("insert into exm_company (companyname) values ('Settings Ltd')");
		sql("insert into exm_admin (username, password, role, companyid) values ('admin@settings.example.com', ?, 1, ?)", CandidateTest.PASSWORD, company);
		candidate("plain@settings.example.com", company);
		loginAdmin("admin@settings.example.com", "superadmin");

		// Turning isprofile on from the admin side is stored on the company row.
		assertTrue(post("/userProfileRequired.do", "isprofile", "1").contains("The setting is saved."));
		assertEquals("1", value("select isprofile from exm_company where companyid = ?", company));
		assertFalse(get("/settings.do").contains("checked"));
		// Each save posts only one checkbox. So the second save clears showCandidateResult and
		// sets summary_details, giving "0|1".
		post("/settings.do", "operation", "save", "showCandidateResult", "1");
		String page = post("/settings.do", "operation", "save", "summaryDetails", "1");
		assertEquals("0|1", value("select concat(showcandidateresult, '|', summary_details) from exm_settings where companyid = ?", company));
		assertTrue(page.contains("name=\"summaryDetails\" value=\"1\" checked"));

		newSession();
		// With isprofile now on, a candidate with no profile is sent to step 1 at login.
		assertTrue(login("plain@settings.example.com").contains("step 1"));
	}
}
