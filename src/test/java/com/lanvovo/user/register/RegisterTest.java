/*
 * Drives company sign-up, admin activation and Google-flagged sign-in end to end through the
 * inherited request and query helpers, checking the returned pages, the database rows and the
 * mails each step leaves. Each test posts forms to the register, login and activation actions,
 * then queries tables directly to confirm roles and copied demo data. Role 0 marks an admin
 * awaiting activation and role 1 an active one, as the activation and deactivation steps show. One
 * test adds extra demo rows under company -1 and deletes them in a finally block, so the shared
 * demo data is left as it was.
 */
package com.lanvovo.user.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import com.lanvovo.WebAppTest;

/**
 * Company sign-up with the demo data copy, activation (mailed link, super admin's lists),
 * Google sign-in and sign-up.
 */
public class RegisterTest extends WebAppTest {

	/**
	 * Used only as the password column of rows these tests insert directly, bound as a parameter
	 * and never compared or read back.
	 */
	private static final String SUPERADMIN_CIPHER = "O3SDdO0wON2XLSBKEDnsQw==";

	@Test
	public void companySignsUpGetsDemoDataAndActivatesByMail() throws Exception {
		String page = post("/register.do", "companyName", "Signup Ltd", "firstName", "Sig", "lastName", "Nup",
				"userName", "admin@signup.test", "contactNumber", "123");
		has(page, "Registration Complete!");
		String company = value("select companyid from exm_company where companyname = 'Signup Ltd'");
		// Role 0 means the fresh admin cannot log in until the mailed link is followed.
		assertEquals("0", value("select role from exm_admin where username = 'admin@signup.test' and companyid = ?", company));

		// Every demo row of company -1 has a copy under the new company, linked to the other copies.
		assertEquals("1", value("select count(*) from exm_candidate c"
				+ " join exm_personal_info p on p.userid = c.userid join exm_academic_info a on a.userid = c.userid"
				+ " join exm_experience_info e on e.userid = c.userid join exm_tech_info ti on ti.userid = c.userid"
				+ " join exm_candidate_group cg on cg.userid = c.userid join exm_group g on g.groupid = cg.groupid and g.companyid = c.companyid"
				+ " join exm_comp_technology ct on ct.companyid = c.companyid"
				+ " join exm_test_schedule s on s.userid = c.userid and s.companyid = c.companyid"
				+ " join exm_exam ex on ex.examid = s.examid and ex.companyid = c.companyid"
				+ " join exm_test t on t.testid = s.testid and t.companyid = c.companyid"
				+ " join exm_level l on l.levelid = t.levelid and l.companyid = c.companyid"
				+ " join exm_test_topic tt on tt.testid = t.testid and tt.levelid = l.levelid"
				+ " join exm_topic tp on tp.topicid = tt.topicid and tp.companyid = c.companyid"
				+ " join exm_subject sb on sb.subjectid = tp.subjectid and sb.subjectid = tt.subjectid and sb.companyid = c.companyid"
				+ " join exm_test_given tg on tg.testid = t.testid and tg.userid = c.userid and tg.examid = s.examid"
				+ " join exm_result r on r.testid = t.testid and r.userid = c.userid and r.examid = s.examid"
				+ " join exm_test_question_answer qa on qa.resultid = r.resultid"
				+ " join exm_question q on q.questionid = qa.questid and q.topicid = tp.topicid and q.levelid = l.levelid"
				+ " and q.subjectid = sb.subjectid and q.companyid = c.companyid"
				+ " join exm_answer an on an.questionid = q.questionid"
				+ " where c.companyid = ? and c.email = ?", company, "demo.candidate" + company + "@example.com"));

		// Exactly one mail, the activation mail, exists before activation; the second one arrives
		// only after the link is opened.
		List<String> mails = mailsTo("admin@signup.test");
		assertEquals(1, mails.size());
		String password = find(mails.get(0), "password is (\\w+)");
		String link = find(mails.get(0), "href='([^']+)'");
		// The link carries the admin's own userid, so opening it activates that admin and no
		// other.
		assertEquals(base + "/Activate.do?action=USERACTIVATION&id="
				+ value("select userid from exm_admin where username = 'admin@signup.test'"), link);
		// The mailed password is correct, yet login is refused while role is still 0.
		has(loginAdmin("admin@signup.test", password), "Your account is not activated yet.");

		has(get(link), "Admin account is activated");
		// The confirmation mail, index 1, repeats the same generated password ending with a full
		// stop.
		has(mailsTo("admin@signup.test").get(1), "password: " + password + ".");
		has(loginAdmin("admin@signup.test", password), "Welcome Sig Nup");

		get("/logout.do");
		// Logging out first shows that reopening the link needs no session and is idempotent: it
		// reports the existing activation rather than failing.
		has(get(link), "Admin already activated");
		// A taken username is refused even though the other fields are missing or different.
		has(post("/register.do", "companyName", "Again", "userName", "admin@signup.test"), "already registered");

		// The address contains a space, so the mail cannot be delivered; registration still
		// answers with a page naming that failure.
		page = post("/register.do", "companyName", "Typo Ltd", "firstName", "Ty", "lastName", "Po", "userName", "admin@typo test", "contactNumber", "1");
		has(page, "the activation link could not be sent");
	}

	@Test
	public void demoDataOfTwoCandidatesIsCopiedOnce() throws Exception {
		// A second demo candidate scheduled for the demo paper, and a demo question whose sub-category is not in the demo data.
		int second = sql("insert into exm_candidate (email, password, companyid, status) values ('second.candidate@example.com', ?, -1, 1)", SUPERADMIN_CIPHER);
		int schedule = sql("insert into exm_test_schedule (testid, userid, startdate, enddate, companyid, examid, mailsendstatus) values ('T0900', ?, '2024-01-01', '2024-01-31', -1, 0, 1)", second);
		// Company 88 is not the demo company, so a question under this topic has no demo topic to
		// map to.
		int topic = sql("insert into exm_topic (topicname, subjectid, companyid) values ('Elsewhere', 0, 88)");
		int question = sql("insert into exm_question (occurrance, questiontype, topicid, levelid, question, subjectid, showasmcq, companyid, uid)"
				+ " select 0, 0, ?, levelid, 'Unmapped?', subjectid, 0, -1, 'demo-2' from exm_question where uid = 'demo-1'", topic);
		sql("insert into exm_answer (questionid, answer, optiona, optionb) values (?, 'a', 'yes', 'no')", question);
		try {
			has(post("/register.do", "companyName", "Two Demo Ltd", "firstName", "Two", "lastName", "Demo", "userName", "admin@twodemo.test", "contactNumber", "1"),
					"Registration Complete!");
			String company = value("select companyid from exm_company where companyname = 'Two Demo Ltd'");
			// "2|1" means both demo candidates, the original and the inserted one, were copied
			// once each and placed in the same single Default Group.
			assertEquals("2|1", value("select concat(count(*), '|', count(distinct g.groupid)) from exm_candidate_group cg join exm_group g on g.groupid = cg.groupid"
					+ " where g.companyid = ? and g.groupname = 'Default Group'", company));
			// No second group was created for the extra candidate.
			assertEquals("1", value("select count(*) from exm_group where companyid = ?", company));
			// "1|1": only the original candidate has a given test and a result; the added schedule
			// brings no extra rows, and nothing was copied twice.
			assertEquals("1|1", value("select concat((select count(*) from exm_test_given g join exm_candidate c on c.userid = g.userid where c.companyid = ?),"
					+ " '|', (select count(*) from exm_result r join exm_candidate c on c.userid = r.userid where c.companyid = ?))", company, company));
			// Only the inserted answer row remains, so the question with an unmapped topic was not
			// copied along with its answer.
			assertEquals("1", value("select count(*) from exm_answer where questionid = ?", question));
		} finally {
			// Answer before question before topic, so each delete runs before the rows it points
			// at are gone.
			sql("delete from exm_answer where questionid = ?", question);
			sql("delete from exm_question where questionid = ?", question);
			sql("delete from exm_topic where topicid = ?", topic);
			sql("delete from exm_test_schedule where dummyid = ?", schedule);
			sql("delete from exm_candidate where userid = ?", second);
		}
	}

	@Test
	public void superAdminActivatesAndDeactivatesAdmins() throws Exception {
		int admin = sql("insert into exm_admin (username, email, password, role, companyid) values ('wait@activate.test', 'wait@activate.test', ?, 0, 88)", SUPERADMIN_CIPHER);
		loginAdmin(SUPER_ADMIN, SUPER_ADMIN_PASSWORD);
		// The waiting admin appears in the super admin's activation list while its role is 0.
		has(get("/Activate.do?action=activation"), "wait@activate.test");

		String page = post("/Activate.do?action=activation", "operation", "activate", "userId", String.valueOf(admin));
		has(page, "Admin Activated Successfully.");
		// After activation the admin drops off the activation list shown in the response.
		assertTrue(!page.contains("wait@activate.test"));
		assertEquals("1", value("select role from exm_admin where userid = ?", admin));

		has(get("/Activate.do?action=deactivation"), "wait@activate.test");
		page = post("/Activate.do?action=deactivation", "operation", "deactivate", "userId", String.valueOf(admin));
		has(page, "Admin Dectivated Successfully.");
		assertEquals("0", value("select role from exm_admin where userid = ?", admin));
	}

	@Test
	public void googleAccountSignsUpThenSignsIn() throws Exception {
		// A Google address with no account yet gets the sign-up form pre-filled with the posted
		// email and names.
		String page = post("/login.do", "operation", "glogin", "userName", "boss@gmail.test", "fname", "Goo", "lname", "Gle", "gid", "42");
		has(page, "value=\"boss@gmail.test\"");
		has(page, "value=\"Goo\"");
		has(page, "value=\"Gle\"");

		// Following that sign-in, the Google sign-up activates at once and logs in, skipping the
		// mailed link.
		page = post("/register.do", "operation", "GRegister", "userName", "boss@gmail.test", "companyName", "Google Ltd",
				"firstName", "Goo", "lastName", "Gle", "contactNumber", "1");
		has(page, "Welcome Goo Gle");
		assertEquals("1", value("select role from exm_admin where username = 'boss@gmail.test'"));
		has(mailsTo("boss@gmail.test").get(0), "Google account boss@gmail.test");

		// A fresh session proves the later sign-in works from the stored account alone.
		newSession();
		has(post("/login.do", "operation", "glogin", "userName", "boss@gmail.test"), "Welcome Goo Gle");

		// The Google sign-up flag without a Google sign-in of that address signs up as usual.
		newSession();
		has(post("/register.do", "operation", "GRegister", "userName", "plain@gmail.test", "companyName", "Plain Ltd",
				"firstName", "Pl", "lastName", "Ain", "contactNumber", "1"), "Registration Complete!");
		// Without the earlier Google sign-in the flag is ignored: role 0 and an activation link
		// mail, as in a normal sign-up.
		assertEquals("0", value("select role from exm_admin where username = 'plain@gmail.test'"));
		has(mailsTo("plain@gmail.test").get(0), "Activate.do?action=USERACTIVATION");
	}

	private static void has(String page, String text) {
		// The failure message holds the whole page so a missing text can be diagnosed.
		assertTrue(text + " in " + page, page.contains(text));
	}

	/**
	 * Returns capture group 1 of the first match, so every regex passed in needs one group; no
	 * match fails the test.
	 */
	private static String find(String text, String regex) {
		Matcher m = Pattern.compile(regex).matcher(text);
		assertTrue(regex + " in " + text, m.find());
		return m.group(1);
	}
}
