/*
 * Checks the analytics dashboard by reading its counters before and after a scripted set of
 * requests and asserting only the differences, so rows left by earlier tests do not matter. The
 * test seeds a company with two admins and an active candidate. It then makes logins and page
 * visits in separate sessions with two User-Agent headers, and triggers one JSP error and one Java
 * error. The open, cell and page helpers fetch raw responses and pull numbers out of the HTML by
 * element id.
 */
package com.lanvovo.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Scanner;

import org.junit.Test;

import com.lanvovo.WebAppTest;

/**
 * The analytics dashboard: browsers, pages of admins and candidates (written by
 * ActivityLogFilter), JSP errors (written by error.jsp) and Java errors, admins by state.
 */
public class AnalyticsTest extends WebAppTest {

	/**
	 * Stored as the password of every account this test inserts; the logins below send superadmin
	 * for these accounts.
	 */
	private static final String PASSWORD = "O3IOrB7dGI4NKVLEMLerUk==";
	/**
	 * Sent as User-Agent headers, so FIREFOX requests should raise only firefoxCount and IPHONE
	 * requests only iphoneCount, leaving chromeCount unchanged.
	 */
	private static final String FIREFOX = "Mozilla/5.0 (X11; Linux x86_64; rv:109.0) Gecko/20100101 Firefox/115.0";
	private static final String IPHONE = "Mozilla/5.0 (iPhone; CPU iPhone OS 16_0 like Mac OS X) AppleWebKit/605.1.15 Version/16.0 Mobile/15E148 Safari/604.1";

	@Test
	public void dashboardCountsRecordedRequestsAndErrors() throws Exception {
		loginAdmin(SUPER_ADMIN, SUPER_ADMIN_PASSWORD);
		// The snapshot is taken before any seeding, so each later assertion subtracts it; the
		// super admin's login at the top is already inside it.
		String before = get("/analytics.do");

		int company = sql("insert into exm_company (companyname) values ('Analytics Ltd')");
		sql("insert into exm_admin (username, password, role, companyid) values ('fox@analytics.test', ?, 1, ?)", PASSWORD, company);
		sql("insert into exm_admin (username, password, role, companyid) values ('idle@analytics.test', ?, 0, ?)", PASSWORD, company);
		int candidate = sql("insert into exm_candidate (email, password, companyid, status) values ('phone@analytics.test', ?, ?, 1)", PASSWORD, company);
		// A fresh session keeps the next user's requests apart from the super admin's, so each
		// visit below is recorded against one user.
		newSession();
		// The login goes through open rather than loginAdmin so that the request carries the
		// FIREFOX header.
		open(FIREFOX, "/login.do?operation=admin&userName=fox@analytics.test&password=superadmin");
		open(FIREFOX, "/sitemap.do");
		newSession();
		open(IPHONE, "/login.do?operation=user&userName=phone@analytics.test&password=superadmin");
		// For this candidate the action throws (see ErrorLogTest), which adds the Java error while
		// also counting as a candidate page.
		open(IPHONE, "/detailResult.do");
		// The nanoTime suffix gives the JSP a new name on each run, so the error row can be
		// matched by its exact path.
		Path broken = Paths.get("src/main/webapp/temp/broken-" + System.nanoTime() + ".jsp");
		Files.createDirectories(broken.getParent());
		// The page names /error.jsp as its error page and always throws, so error.jsp records the
		// JSP row and shows the apology text checked below.
		Files.write(broken, "<%@ page errorPage=\"/error.jsp\" %><% if (true) throw new IllegalStateException(\"broken page\"); %>".getBytes(StandardCharsets.UTF_8));
		try {
			assertTrue(open(IPHONE, "/temp/" + broken.getFileName()).contains("Sorry, something went wrong"));
		} finally {
			// Deleting in finally keeps a throwing page from staying in the webapp when the
			// assertion fails.
			Files.delete(broken);
		}
		// The JSP error row carries the candidate's id, so it was recorded for the user of the
		// current session, and its exception text ends with the thrown message.
		assertEquals(String.valueOf(candidate),
				value("select userid from exm_errorlog where intype = 'JSP' and actionname = ? and exceptiontype like '%broken page'", "/temp/" + broken.getFileName()));

		newSession();
		loginAdmin(SUPER_ADMIN, SUPER_ADMIN_PASSWORD);
		String after = get("/analytics.do");
		// Each check is after minus before: if firefoxCount read 4 before and 5 after, the
		// difference is 1.
		assertEquals(1, cell(after, "firefoxCount") - cell(before, "firefoxCount"));
		assertEquals(1, cell(after, "iphoneCount") - cell(before, "iphoneCount"));
		assertEquals(0, cell(after, "chromeCount") - cell(before, "chromeCount"));
		// the fox admin and the super admin logged in once each
		assertEquals(2, page(after, "adminPages", "/login.do") - page(before, "adminPages", "/login.do"));
		assertEquals(1, page(after, "adminPages", "/sitemap.do") - page(before, "adminPages", "/sitemap.do"));
		assertEquals(1, page(after, "candidatePages", "/login.do") - page(before, "candidatePages", "/login.do"));
		assertEquals(1, page(after, "candidatePages", "/detailResult.do") - page(before, "candidatePages", "/detailResult.do"));
		assertEquals(1, cell(after, "jspCount") - cell(before, "jspCount"));
		assertEquals(1, cell(after, "javaCount") - cell(before, "javaCount"));
		// The role 1 and role 0 admins inserted at the start are what raise activatedUsers and
		// inactivatedUsers by one each.
		assertEquals(1, cell(after, "activatedUsers") - cell(before, "activatedUsers"));
		assertEquals(1, cell(after, "inactivatedUsers") - cell(before, "inactivatedUsers"));
	}

	/** A GET in the current session with the given browser. */
	private static String open(String agent, String path) throws Exception {
		HttpURLConnection con = (HttpURLConnection) new URL(base + path).openConnection();
		con.setRequestProperty("User-Agent", agent);
		// For a status of 400 or above the error stream is read, so the broken page's error
		// response comes back as text instead of throwing.
		try (InputStream in = con.getResponseCode() < 400 ? con.getInputStream() : con.getErrorStream(); Scanner s = new Scanner(in, "UTF-8")) {
			// The \A delimiter makes next() return the whole body as one token; an empty body has
			// no token and gives "".
			return s.useDelimiter("\\A").hasNext() ? s.next() : "";
		}
	}

	/**
	 * Finds the element with the id, skips to the end of its opening tag and parses the text up to
	 * the next tag, so <td id="jspCount"> 3 </td> gives 3 after the trim.
	 */
	private static int cell(String page, String id) {
		int start = page.indexOf('>', page.indexOf("id=\"" + id + "\"")) + 1;
		return Integer.parseInt(page.substring(start, page.indexOf('<', start)).trim());
	}

	/** The count of a page in the table with the given id, 0 when the page is not listed. */
	private static int page(String html, String table, String name) {
		// The search is cut down to the table with this id, so a page name listed in the other
		// table cannot match.
		int from = html.indexOf("id=\"" + table + "\"");
		String rows = html.substring(from, html.indexOf("</table>", from));
		String cell = "<td>" + name + "</td><td>";
		// When the row is missing, indexOf gives -1 and at is cell.length() - 1: for /login.do the
		// cell text is 22 characters, at is 21, which is below 22, so 0 is returned.
		int at = rows.indexOf(cell) + cell.length();
		return at < cell.length() ? 0 : Integer.parseInt(rows.substring(at, rows.indexOf('<', at)));
	}
}
