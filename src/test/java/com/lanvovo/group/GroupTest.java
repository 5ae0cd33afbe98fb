/*
 * Tests group management as a company admin, first through direct posts and then through an
 * HtmlUnit browser that runs the page scripts. The group is added, looked up with the name-check
 * endpoint and renamed. The list then shows its member count, and its member list is read. Delete
 * is refused while a candidate_group row links a user and succeeds once that row is gone. The
 * browser part shows that the Add form's name check blocks a duplicate and lets a new name
 * through, and the table counts confirm one row for each name.
 */
package com.lanvovo.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlForm;
import org.htmlunit.html.HtmlPage;

import com.lanvovo.WebAppTest;

/**
 * Groups and the users of a group, for a logged-in company admin.
 */
public class GroupTest extends WebAppTest {

	@Test
	public void groupsAreAddedRenamedAndDeletedOnlyWhenEmpty() throws Exception {
		int company = sql("insert into exm_company (companyname) values ('GroupCo')");
		sql("insert into exm_admin (username, email, password, role, companyid) values ('admin@group.test', 'admin@group.test', ?, 1, ?)",
				"O3SDdO0wON2XLSBKEDnsQw==", company);
		loginAdmin("admin@group.test", "superadmin");

		assertTrue(post("/group.do", "operation", "ADD", "groupname", "Testers").contains("Group saved successfully."));
		String group = value("select groupid from exm_group where companyid = ? and groupname = 'Testers'", company);
		// With check=1 the response body is just Found or notFound instead of a page.
		assertEquals("Found", get("/group.do?check=1&groupname=Testers"));
		assertEquals("notFound", get("/group.do?check=1&groupname=Others"));
		assertTrue(post("/group.do", "operation", "EDIT", "groupid", group, "groupname", "QA").contains("Group edited successfully."));
		assertEquals("QA", value("select groupname from exm_group where groupid = ?", group));

		int user = sql("insert into exm_candidate (email, companyid, status) values ('member@group.test', ?, 1)", company);
		int member = sql("insert into exm_candidate_group (groupid, userid) values (?, ?)", group, user);
		String page = get("/group.do");
		// The member count is rendered as a link carrying the groupid, and it shows 1 for the one
		// membership row inserted above.
		assertTrue(page.contains("QA") && page.contains("groupid=" + group + "\">1</a>"));
		assertTrue(get("/groupUser.do?operation=getUsers&groupid=" + group).contains("member@group.test"));

		assertTrue(post("/group.do", "operation", "DELETE", "groupid", group).contains("Group Contains Users. Delete Users before deleting Group."));
		// The refused delete leaves the row in place under its new name.
		assertEquals("QA", value("select groupname from exm_group where groupid = ?", group));
		sql("delete from exm_candidate_group where id = ?", member);
		assertTrue(post("/group.do", "operation", "DELETE", "groupid", group).contains("Group deleted successfully."));
		assertNull(value("select groupname from exm_group where groupid = ?", group));

		// The add form submits only a name that the name check finds free.
		sql("insert into exm_group (groupname, companyid) values ('Testers', ?)", company);
		try (WebClient browser = browser("admin", "admin@group.test", "superadmin")) {
			HtmlPage groups = browser.getPage(base + "/group.do");
			// The add form is the last form on the list page.
			HtmlForm add = groups.getForms().get(groups.getForms().size() - 1);
			add.getInputByName("groupname").setValue("Testers");
			// With a taken name, the click leaves the list page in place with Found in nameCheck,
			// so no second Testers row is posted.
			assertEquals("Found", ((HtmlPage) add.getInputByValue("Add").click()).getElementById("nameCheck").getTextContent());
			add.getInputByName("groupname").setValue("Writers");
			assertTrue(((HtmlPage) add.getInputByValue("Add").click()).asNormalizedText().contains("Group saved successfully."));
		}
		// Each sum over a comparison counts the rows with that name; "1 1" means the duplicate
		// Testers was not inserted and Writers was added once.
		assertEquals("1 1", value("select concat(sum(groupname = 'Testers'), ' ', sum(groupname = 'Writers')) from exm_group where companyid = ?", company));
	}
}
