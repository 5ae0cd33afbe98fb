/*
 * Drives the change-password and forgot-password pages over HTTP for each role and checks both the
 * messages and the stored outcome. A change is verified either by logging in again in a new
 * session or by comparing the stored column with EncryptionManager.encryptBlowfish of the new
 * value. That comparison needs the encryption to give the same output for the same input.
 * Forgot-password mails are read back through mailsTo.
 */
package com.lanvovo.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.lanvovo.WebAppTest;
import com.lanvovo.common.security.EncryptionManager;

/**
 * Change password (candidate, admin, super admin), admin forgot password, candidate forgot
 * password.
 */
public class PasswordTest extends WebAppTest {

	/**
	 * Stored verbatim; each login below passes "superadmin" against rows that hold it.
	 */
	private static final String SUPERADMIN_CIPHER = "O3SDdO0wON2XLSBKEDnsQw==";

	@Test
	public void eachRoleChangesItsPassword() throws Exception {
		int company = sql("insert into exm_company (companyname) values ('Password Ltd')");
		sql("insert into exm_admin (username, password, firstname, lastname, role, companyid) values ('admin@password.test', ?, 'Pass', 'Word', 1, ?)",
				SUPERADMIN_CIPHER, company);
		loginAdmin("admin@password.test", "superadmin");
		// userrole selects the account kind; the next request still accepts superadmin as the
		// current password, so this failed attempt changed nothing.
		has(post("/changePassword.do", "userrole", "Admin", "currentPassword", "wrong", "newPassword", "secret1"),
				"Error: Password Could not be Changed");
		has(post("/changePassword.do", "userrole", "Admin", "currentPassword", "superadmin", "newPassword", "secret1"),
				"Password Changed Successfully");
		// The login runs in a new session, and the welcome text is the admin's first and last
		// name.
		newSession();
		has(loginAdmin("admin@password.test", "secret1"), "Welcome Pass Word");

		// Role 2 with no company; its row is read back by this userid.
		int superAdmin = sql("insert into exm_admin (username, password, role) values ('super@password.test', ?, 2)", SUPERADMIN_CIPHER);
		newSession();
		loginAdmin("super@password.test", "superadmin");
		has(post("/changePassword.do", "userrole", "SuperAdmin", "currentPassword", "superadmin", "newPassword", "secret2"),
				"Password Changed Successfully");
		assertEquals(EncryptionManager.encryptBlowfish("secret2"), value("select password from exm_admin where userid = ?", superAdmin));

		int candidate = sql("insert into exm_candidate (email, password, companyid, status) values ('cand@password.test', ?, ?, 1)", SUPERADMIN_CIPHER, company);
		newSession();
		// Candidates log in through /login.do with operation=user instead of loginAdmin.
		post("/login.do", "operation", "user", "userName", "cand@password.test", "password", "superadmin");
		has(post("/changePassword.do", "userrole", "User", "currentPassword", "superadmin", "newPassword", "secret3"),
				"Password Changed Successfully");
		assertEquals(EncryptionManager.encryptBlowfish("secret3"), value("select password from exm_candidate where userid = ?", candidate));
	}

	@Test
	public void adminGetsANewPasswordByMail() throws Exception {
		sql("insert into exm_admin (username, password, firstname, lastname, role, companyid) values ('forgot@admin.test', ?, 'For', 'Got', 1, 0)",
				SUPERADMIN_CIPHER);
		has(post("/forgotPasswordAdmin.do", "userName", "nobody@admin.test"), "Please enter valid email address");
		has(post("/forgotPasswordAdmin.do", "userName", "forgot@admin.test"), "Your Password has been sent to your email address.");
		String mail = mailsTo("forgot@admin.test").get(0);
		has(mail, "Dear For Got, your login is forgot@admin.test and your password is ");
		// (?s) lets .* cross line breaks, and the group takes the word characters up to the full
		// stop after "your password is"; if that text is absent, replaceFirst returns the whole
		// mail and the next login fails.
		String password = mail.replaceFirst("(?s).*your password is (\\w+)\\..*", "$1");
		has(loginAdmin("forgot@admin.test", password), "Welcome For Got");
	}

	@Test
	public void candidateGetsThePasswordByMail() throws Exception {
		sql("insert into exm_candidate (email, password, companyid, status) values ('forgot@cand.test', ?, 0, 1)", SUPERADMIN_CIPHER);
		has(post("/forgotPassword.do", "email", "forgot@cand.test"), "Your Password has been sent to your email address.");
		// Unlike the admin case, the exact text is expected: the candidate's current password,
		// superadmin.
		has(mailsTo("forgot@cand.test").get(0), "Dear Candidate, your login is forgot@cand.test and your password is superadmin.");
		has(post("/forgotPassword.do", "email", "nobody@cand.test"), "Please enter valid email address");
	}

	/**
	 * A failed check reports both the expected text and the whole page.
	 */
	private static void has(String page, String text) {
		assertTrue(text + " in " + page, page.contains(text));
	}
}
