/*
 * Covers candidate sign-in by password and by the OpenID form, admins creating candidates in bulk
 * into a group, and sign-up through the mailed link. Every seeded candidate uses PASSWORD, and the
 * same value is used to check the stored form of a password set at sign-up.
 */
package com.lanvovo.user.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.lanvovo.WebAppTest;

/**
 * Candidate login (and its OpenID variant), creating candidates, users of a group.
 */
public class CandidateTest extends WebAppTest {

	/** encryptBlowfish("superadmin"), as seed.sql stores it. */
	static final String PASSWORD = "O3IOrB7dGI4NKVLEMLerUk==";

	@Test
	public void candidateHomeListsTheTests() throws Exception {
		int company = sql("insert into exm_company (companyname) values ('Candidate Home Ltd')");
		int user = sql("insert into exm_candidate (email, password, companyid, status) values ('home@candidate.example.com', ?, ?, 1)", PASSWORD, company);
		sql("insert into exm_test (testid, testname, companyid) values ('CH001', 'Java basics', ?), ('CH002', 'SQL basics', ?)", company, company);
		// CH001 is scheduled today and not yet taken. CH002 is scheduled, taken and passed, so the
		// home page names both tests but links only CH001 to startTest.
		sql("insert into exm_test_schedule (testid, userid, startdate, enddate, companyid, examid) values ('CH001', ?, curdate(), curdate(), ?, 11)", user, company);
		sql("insert into exm_test_schedule (testid, userid, startdate, enddate, companyid, examid) values ('CH002', ?, curdate(), curdate(), ?, 12)", user, company);
		sql("insert into exm_test_given (testid, userid, examid, testdate) values ('CH002', ?, 12, curdate())", user);
		sql("insert into exm_result (examid, testid, userid, marks, remark) values (12, 'CH002', ?, 3, 'PASS')", user);

		// A wrong password is refused before the successful login.
		assertTrue(post("/login.do", "operation", "user", "userName", "home@candidate.example.com", "password", "wrong").contains("Invalid Login"));
		String page = post("/login.do", "operation", "user", "userName", "home@candidate.example.com", "password", "superadmin");
		assertTrue(page.contains("Java basics") && page.contains("SQL basics"));
		assertTrue(page.contains("/startTest.do?examId=11&amp;testId=CH001"));
		assertFalse(page.contains("testId=CH002"));
		assertTrue(page.contains("scheduledNotice") && page.contains("givenNotice"));
	}

	@Test
	public void openIdSignsInKnownAndSignsUpUnknownCandidates() throws Exception {
		int company = sql("insert into exm_company (companyname) values ('OpenID Ltd')");
		sql("insert into exm_candidate (email, password, companyid, status) values ('known@openid.example.com', ?, ?, 1)", PASSWORD, company);
		// A candidate whose email is already known is signed in by address alone.
		assertTrue(post("/openIdLogin.do", "email", "known@openid.example.com").contains("Welcome known@openid.example.com"));

		// A fresh session keeps the first candidate's login out of the next request.
		newSession();
		// An unknown address, sent with a CompanyId, gets the sign-up form prefilled with that
		// address.
		String page = post("/openIdLogin.do", "email", "new@openid.example.com", "CompanyId", String.valueOf(company));
		assertTrue(page.contains("Candidate sign-up") && page.contains("value=\"new@openid.example.com\""));
		post("/usersignup.do", "companyId", String.valueOf(company), "email", "new@openid.example.com", "password", "secret", "question", "Pet?", "answer", "Rex");
		assertEquals(String.valueOf(company), value("select companyid from exm_candidate where email = 'new@openid.example.com'"));
	}

	@Test
	public void adminCreatesCandidatesInAGroup() throws Exception {
		int company = sql("insert into exm_company (companyname) values ('Create Users Ltd')");
		sql("insert into exm_admin (username, password, role, companyid) values ('admin@create.example.com', ?, 1, ?)", PASSWORD, company);
		int group = sql("insert into exm_group (groupname, companyid) values ('Testers', ?)", company);
		sql("insert into exm_candidate (email, password, companyid, status) values ('old@create.example.com', ?, ?, 1)", PASSWORD, company);
		loginAdmin("admin@create.example.com", "superadmin");
		assertTrue(get("/createUser.do").contains(">Testers</option>"));

		// The field mixes commas, a semicolon, a newline and a space after a comma. Both new
		// addresses are still stored, so splitting tolerates these separators and the surrounding
		// space. The existing and the malformed entries are each reported by name.
		String page = post("/candidateRegister.do", "groupid", String.valueOf(group), "email", "one@create.example.com, two@create.example.com;old@create.example.com\nnot-an-address");
		assertTrue(page.contains("Existing User: old@create.example.com"));
		assertTrue(page.contains("Invalid Email: not-an-address"));
		assertEquals("1", value("select status from exm_candidate where email = 'two@create.example.com' and companyid = ?", company));

		page = get("/getUsers.do?groupid=" + group);
		assertTrue(page.contains("one@create.example.com") && page.contains("two@create.example.com"));
		// The existing candidate is reported rather than added to the group, so the group lists
		// only the two new ones.
		assertFalse(page.contains("old@create.example.com"));
	}

	@Test
	public void mailedLinkSignsUpAndLogsIn() throws Exception {
		int company = sql("insert into exm_company (companyname) values ('Sign Up Ltd')");
		// The mailed link opens a sign-up form carrying the address and the company id, with
		// password, question and answer required.
		String page = get("/callusersignup.do?CompanyId=" + company + "&email=link@signup.example.com");
		assertTrue(page.contains("value=\"link@signup.example.com\"") && page.contains("value=\"" + company + "\""));
		assertTrue(page.contains("name=\"password\" required") && page.contains("name=\"question\" required") && page.contains("name=\"answer\" required"));

		page = post("/usersignup.do", "companyId", String.valueOf(company), "email", "link@signup.example.com", "password", "superadmin", "question", "Pet?", "answer", "Rex");
		assertTrue(page.contains("User Created Successfully") && page.contains("India"));
		// The password chosen at sign-up is stored in the same form as PASSWORD.
		assertEquals(PASSWORD, value("select password from exm_candidate where email = 'link@signup.example.com'"));
		// Sign-up leaves the candidate logged in, so finishing the tech step lands on the home
		// page.
		assertTrue(get("/techInfo.do?operation=next").contains("Welcome link@signup.example.com"));

		// A repeated sign-up for the same address and company is refused, even without the other
		// fields.
		assertTrue(post("/usersignup.do", "companyId", String.valueOf(company), "email", "link@signup.example.com").contains("User already added."));
	}
}
