/*
 * Checks exception handling in two ways. In the first, a logged-in candidate hits an action that
 * throws; the test then finds the exm_errorlog row, the one extra mail and the row on the admin's
 * error list. In the second, a plain servlet fails outside Struts, and only the mail is checked.
 * Mail counts are taken before each request, and the new mail is read at the old count's index, so
 * earlier mails do not matter.
 */
package com.lanvovo.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import com.lanvovo.WebAppTest;

/**
 * The error log: an action's exception is recorded, mailed and listed; one outside Struts is
 * mailed by ExceptionFilter (to the SMTP port 25 it always uses).
 */
public class ErrorLogTest extends WebAppTest {

	@Test
	public void actionErrorIsRecordedMailedAndListed() throws Exception {
		int company = sql("insert into exm_company (companyname) values ('Errors Ltd')");
		int candidate = sql("insert into exm_candidate (email, password, companyid, status) values ('oops@errors.test', 'O3SDdO0wON2XLSBKEDnsQw==', ?, 1)", company);
		// The error row is looked up by this candidate's id, so the failing request must run in
		// the candidate's logged-in session.
		post("/login.do", "operation", "user", "userName", "oops@errors.test", "password", "superadmin");
		int mails = mailsTo("errors@mailhost.example").size();

		assertTrue(get("/detailResult.do").contains("Sorry, something went wrong"));
		String id = value("select id from exm_errorlog where userid = ? and intype = 'JAVA' and actionname = 'com.lanvovo.reports.action.DetailResultAction'", candidate);
		List<String> sent = mailsTo("errors@mailhost.example");
		assertEquals(mails + 1, sent.size());
		// Index mails is the first mail past the count taken before, so it is the one this request
		// caused.
		assertTrue(sent.get(mails).contains("java.lang.NullPointerException") && sent.get(mails).contains("DetailResultAction.execute"));

		newSession();
		loginAdmin(SUPER_ADMIN, SUPER_ADMIN_PASSWORD);
		// The error list shows the row's id, type, action class and exception in that column
		// order, and the assertion matches them as one run of cells.
		assertTrue(get("/getErrors.do").contains("<tr><td>" + id + "</td><td>JAVA</td><td>com.lanvovo.reports.action.DetailResultAction</td><td>java.lang.NullPointerException"));
	}

	@Test
	public void errorOutsideStrutsIsMailed() throws Exception {
		int mails = mailsTo("errors@localhost").size();
		// Posting to /feedback with no data fails inside the servlet's doPost, which is outside
		// Struts.
		assertTrue(post("/feedback").contains("Sorry, something went wrong"));
		List<String> sent = mailsTo("errors@localhost");
		assertEquals(mails + 1, sent.size());
		assertTrue(sent.get(mails).startsWith("Online Test: exception"));
		assertTrue(sent.get(mails).contains("/feedback") && sent.get(mails).contains("FeedBackServlet.doPost"));
	}
}
