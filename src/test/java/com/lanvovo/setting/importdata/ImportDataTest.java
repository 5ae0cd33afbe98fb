/*
 * Builds a separate database on the same server with a user table, then posts its location and
 * credentials to importData.do as a company admin. It checks the candidates created, a repeated
 * import, a failing import and whether the imported rows can log in.
 */
package com.lanvovo.setting.importdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.Statement;

import org.junit.Test;

import com.lanvovo.WebAppTest;

/**
 * Importing candidates from the user table of another database into the admin's company.
 */
public class ImportDataTest extends WebAppTest {

	/** encryptBlowfish("superadmin"), as seed.sql stores it. */
	private static final String PASSWORD = "O3IOrB7dGI4NKVLEMLerUk==";

	@Test
	public void candidatesAreImportedFromAnotherDatabase() throws Exception {
		int company = sql("insert into exm_company (companyname) values ('Import Ltd')");
		sql("insert into exm_admin (username, password, role, companyid) values ('admin@import.example.com', ?, 1, ?)", PASSWORD, company);
		// The source name is the test database name plus "_import"; it is dropped and rebuilt on
		// each run, so no rows remain from earlier runs.
		String source = System.getProperty("test.db", "onlinetest_test") + "_import";
		try (Connection c = connect(); Statement st = c.createStatement()) {
			st.execute("DROP DATABASE IF EXISTS " + source);
			st.execute("CREATE DATABASE " + source);
			st.execute("CREATE TABLE " + source + ".user (email VARCHAR(255), password VARCHAR(255), is_deleted INT)");
			// One row with is_deleted 0 and one with 1; both become candidates of the company, but
			// only the first can log in.
			st.execute("INSERT INTO " + source + ".user VALUES ('a@import.example.com', '" + PASSWORD + "', 0), ('b@import.example.com', '" + PASSWORD + "', 1)");
		}
		loginAdmin("admin@import.example.com", "superadmin");
		// Field names and values alternate, so index 3 holds the database name changed below; the
		// credentials are those of the test connection.
		String[] form = { "connctionURL", "127.0.0.1", "dbName", source, "userName", dbUser.getProperty("user"), "password", dbUser.getProperty("password") };
		String page = post("/importData.do", form);
		assertTrue(page, page.contains("<span id=\"count\">2</span>"));
		assertEquals("2", value("select count(*) from exm_candidate where email like '%@import.example.com' and companyid = ?", company));
		// Importing the same rows again still reports 2 instead of failing.
		page = post("/importData.do", form);
		assertTrue(page, page.contains("<span id=\"count\">2</span>"));

		// A database that does not exist makes the import report an error.
		form[3] = source + "_missing";
		assertTrue(post("/importData.do", form).contains("Error occured while importing data"));

		newSession();
		assertTrue(post("/login.do", "operation", "user", "userName", "a@import.example.com", "password", "superadmin").contains("Welcome a@import.example.com"));
		newSession();
		assertTrue(post("/login.do", "operation", "user", "userName", "b@import.example.com", "password", "superadmin").contains("Invalid Login"));
	}
}
