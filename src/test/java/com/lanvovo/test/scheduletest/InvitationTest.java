/*
 * Drives the exam-invitation and registration-mail pages over HTTP against a seeded database, then
 * checks the rendered HTML, the captured mails and the table rows. Each test builds its own
 * company and admin through adminOf and logs in first. Later requests rely on the session and the
 * rows that earlier requests left, so the steps must run in the order written.
 */
package com.lanvovo.test.scheduletest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import com.lanvovo.WebAppTest;

/**
 * Invitations: the exam invitation (template 6) to scheduled candidates, and registration links
 * to addresses, with unregistered users added.
 */
public class InvitationTest extends WebAppTest {

	private static int adminOf(String name) throws Exception {
		int company = sql("insert into exm_company (companyname) values (?)", name);
		sql("insert into exm_admin (username, email, password, role, companyid) values (?, ?, ?, 1, ?)", name + "@invite.test", name + "@invite.test",
				"O3SDdO0wON2XLSBKEDnsQw==", company);
		loginAdmin(name + "@invite.test", "superadmin");
		return company;
	}

	@Test
	public void tickedCandidatesAreInvitedToTheExam() throws Exception {
		int company = adminOf("InviteCo");
		sql("insert into exm_test (testid, testname, companyid) values ('T7201', 'Invite quiz', ?)", company);
		int exam = sql("insert into exm_exam (examname, udid, createddate, companyid) values ('Autumn exam', 'inv1', now(), ?)", company);
		int carl = sql("insert into exm_candidate (email, password, companyid, status) values ('carl@invite.test', 'O3SDdO0wON2XLSBKEDnsQw==', ?, 1)", company);
		int dora = sql("insert into exm_candidate (email, password, companyid, status) values ('dora@invite.test', 'O3SDdO0wON2XLSBKEDnsQw==', ?, 1)", company);
		// Two schedule rows share one exam and test. Only carl is ticked when sending, so dora's
		// row is the control that must stay unmailed and unmarked.
		sql("insert into exm_test_schedule (testid, userid, startdate, enddate, companyid, examid) values ('T7201', ?, '2030-05-01', '2030-05-09', ?, ?), "
				+ "('T7201', ?, '2030-05-01', '2030-05-09', ?, ?)", carl, company, exam, dora, company, exam);

		// Posting the placeholder "Select Test" instead of an exam-test pair still renders the
		// invitation page rather than an error.
		assertTrue(post("/sendMail.do", "operation", "EDIT", "testdId", "Select Test").contains("<h1>Send exam invitations</h1>"));
		// testdId joins the exam id and the test id with a hyphen. For example, exam 15 gives
		// "15-T7201", the same form that SEND takes below.
		String page = get("/sendMail.do?operation=EDIT&testdId=" + exam + "-T7201");
		assertTrue(page.contains("Autumn exam - Invite quiz") && page.contains("value=\"" + carl + "\"/></td><td>carl@invite.test</td><td>no</td>"));
		String list = post("/sendMail.do", "operation", "SEND", "testdId", exam + "-T7201", "userId", "" + carl, "comments", "Bring your ID.");
		assertTrue(list.contains("<td>Autumn exam</td><td>Invite quiz</td>") && list.contains("<td class=\"invited\">1</td>"));

		List<String> mails = mailsTo("carl@invite.test");
		assertEquals(1, mails.size());
		// The schedule dates are mailed in dd-MMM-yyyy form, so 2030-05-01 to 2030-05-09 reads
		// 01-May-2030 to 09-May-2030.
		assertTrue(mails.get(0).startsWith("Exam invitation\nDear carl@invite.test, you are invited to the exam Autumn exam - Invite quiz from 01-May-2030 to 09-May-2030."));
		assertTrue(mails.get(0).contains("password superadmin. Bring your ID."));
		assertEquals(0, mailsTo("dora@invite.test").size());
		// group_concat orders the flags by userid, and carl was inserted before dora. So "1 0"
		// means only carl's row is marked sent.
		assertEquals("1 0", value("select group_concat(mailsendstatus order by userid separator ' ') from exm_test_schedule where examid = ?", exam));
	}

	@Test
	public void registrationLinksGoToAddedAddresses() throws Exception {
		int company = adminOf("RegisterLinkCo");
		sql("insert into exm_candidate (email, companyid, status) values ('eve@invite.test', ?, 1)", company);
		assertTrue(get("/registrationMail.do").contains("eve@invite.test"));

		String added = post("/sendRegistrationMail.do", "operation", "addUser", "newEmailId", "finn@invite.test");
		assertTrue(added.contains("New User Added") && added.contains("value=\"finn@invite.test\""));
		// A second add of the same address is refused.
		assertTrue(post("/sendRegistrationMail.do", "operation", "addUser", "newEmailId", "finn@invite.test").contains("User exists"));
		// An address that already belongs to a candidate of the company is refused as well.
		assertTrue(post("/sendRegistrationMail.do", "operation", "addUser", "newEmailId", "eve@invite.test").contains("User exists"));
		String page = post("/sendRegistrationMail.do", "operation", "sendEmail", "email", "finn@invite.test");
		assertTrue(page.contains("Mail sent successfully"));
		// The mailed anchor must match this exact URL, built from base, the company id and the
		// address. Opening it shows the sign-up form prefilled with that address.
		String link = base + "/callusersignup.do?CompanyId=" + company + "&email=finn@invite.test";
		assertTrue(mailsTo("finn@invite.test").get(0).contains("<a href='" + link + "'>Registration</a>"));
		assertTrue(get(link).contains("value=\"finn@invite.test\""));
		// Sending the mail leaves the added address in exm_unregistered_users with status 0.
		assertEquals("0", value("select status from exm_unregistered_users where companyid = ? and emailid = 'finn@invite.test'", company));
	}
}
