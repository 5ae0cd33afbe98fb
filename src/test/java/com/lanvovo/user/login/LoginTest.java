/*
 * Covers admin and super-admin login, logout and the company dashboard counters. The counters are
 * read from the dashboard HTML by their element ids through cell.
 */
package com.lanvovo.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.lanvovo.WebAppTest;

/**
 * Admin and super-admin login, logout, the dashboard counts.
 */
public class LoginTest extends WebAppTest {

	@Test
	public void superAdminLogsInAndOut() throws Exception {
		assertTrue(loginAdmin(SUPER_ADMIN, SUPER_ADMIN_PASSWORD).contains("Super admin superadmin@localhost"));
		// A bare POST to login.do, sent while still logged in, shows the super-admin page again
		// from the session.
		assertTrue(post("/login.do").contains("Super admin"));
		assertTrue(get("/logout.do").contains("Logout Successfully"));
		// After logout, empty credentials are refused.
		assertTrue(post("/login.do", "operation", "admin", "userName", "", "password", "").contains("Invalid Login"));
	}

	@Test
	public void wrongPasswordIsRefused() throws Exception {
		String page = loginAdmin(SUPER_ADMIN, "wrong");
		assertTrue(page.contains("Invalid Login"));
		assertTrue(!page.contains("Super admin"));
	}

	@Test
	public void inactiveAdminIsToldSo() throws Exception {
		// A role-0 admin counts as not yet activated, and login reports that instead of the home
		// page.
		sql("insert into exm_admin (username, password, role, companyid) values ('new@login.test', ?, 0, 77)", "O3IOrB7dGI4NKVLEMLerUk==");
		assertTrue(loginAdmin("new@login.test", "superadmin").contains("Your account is not activated yet."));
	}

	@Test
	public void dashboardCountsTheCompanysRows() throws Exception {
		int company = sql("insert into exm_company (companyname) values ('Dashboard Ltd')");
		sql("insert into exm_admin (username, password, firstname, lastname, role, companyid) values ('admin@dashboard.test', ?, 'Dash', 'Board', 1, ?)",
				"O3IOrB7dGI4NKVLEMLerUk==", company);
		sql("insert into exm_test (testid, testname, companyid) values ('TD001', 'Java basics', ?)", company);
		int exam = sql("insert into exm_exam (examname, udid, createddate, companyid) values ('Java', 'd1', now(), ?)", company);
		// An exam created long ago counts toward totalExams but not toward todayExams.
		sql("insert into exm_exam (examname, udid, createddate, companyid) values ('Old', 'd2', '2001-01-01', ?)", company);
		// Two schedule rows for the same exam give totalScheduled 2. Of these, only user 5 has a
		// test_given row and a PASS result.
		sql("insert into exm_test_schedule (testid, userid, startdate, enddate, companyid, examid) values ('TD001', 5, curdate(), curdate(), ?, ?)", company, exam);
		sql("insert into exm_test_schedule (testid, userid, startdate, enddate, companyid, examid) values ('TD001', 6, curdate(), curdate(), ?, ?)", company, exam);
		sql("insert into exm_test_given (testid, userid, examid, testdate) values ('TD001', 5, ?, curdate())", exam);
		sql("insert into exm_result (examid, testid, userid, marks, remark) values (?, 'TD001', 5, 3, 'PASS')", exam);

		assertTrue(loginAdmin("admin@dashboard.test", "superadmin").contains("Welcome Dash Board"));
		String page = get("/sitemap.do");
		assertEquals("1", cell(page, "todayExams"));
		assertEquals("2", cell(page, "totalExams"));
		assertEquals("2", cell(page, "totalScheduled"));
		assertEquals("1", cell(page, "totalGiven"));
		assertEquals("1", cell(page, "totalPassed"));
	}

	/**
	 * Finds the element carrying id="…", skips to the end of its opening tag, and returns the
	 * trimmed text up to the next '<'. For example, <td id="totalExams"> 2 </td> yields "2".
	 */
	private static String cell(String page, String id) {
		int start = page.indexOf('>', page.indexOf("id=\"" + id + "\"")) + 1;
		return page.substring(start, page.indexOf('<', start)).trim();
	}
}
