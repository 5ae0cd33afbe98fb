/*
 * Takes a company admin through the mail template screens: the list and the blank form, then add,
 * reopening the edit form, edit and delete. Each step is confirmed both by the page message and by
 * reading exm_email_template. It then checks that editing or deleting a template that is already
 * gone falls back to the list without a success message, also from a new session. It also checks
 * that deleting a group with the same id in the same session does not stop the template delete.
 */
package com.lanvovo.email;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.lanvovo.WebAppTest;

/**
 * Mail templates: list, the add/edit form, add, edit, delete.
 */
public class EmailTemplateTest extends WebAppTest {

	@Test
	public void templatesAreAddedEditedAndDeleted() throws Exception {
		int company = sql("insert into exm_company (companyname) values ('MailCo')");
		sql("insert into exm_admin (username, email, password, role, companyid) values ('admin@mailco.test', 'admin@mailco.test', ?, 1, ?)",
				"O3SDdO0wON2XLSBKEDnsQw==", company);
		loginAdmin("admin@mailco.test", "superadmin");
		// The Forgot password row is listed for a company that has added no template yet, so the
		// list is recognised by a row present before any add.
		assertTrue(get("/emailTemplate.do").contains("<td>Forgot password</td>"));
		assertTrue(get("/newEmailTemplate.do").contains("name=\"operation\" value=\"ADD\""));

		assertTrue(post("/emailTemplate.do", "operation", "ADD", "mailtype", "Reminder", "mailsubject", "Exam soon", "mailcontent", "Dear $$USERNAME$$",
				"type", "text/html", "fromfield", "noreply@localhost").contains("Email Template saved successfully."));
		String id = value("select id from exm_email_template where mailtype = 'Reminder'");
		// Passing eid switches the form to edit mode and fills it from that row, as the operation
		// and subject fields checked next show.
		String form = get("/newEmailTemplate.do?eid=" + id);
		assertTrue(form.contains("name=\"operation\" value=\"EDIT\""));
		assertTrue(form.contains("name=\"mailsubject\" value=\"Exam soon\""));

		assertTrue(post("/emailTemplate.do", "operation", "EDIT", "id", id, "mailtype", "Reminder", "mailsubject", "Exam tomorrow", "mailcontent",
				"Dear $$USERNAME$$", "type", "text/html", "fromfield", "noreply@localhost").contains("Email Template edited successfully."));
		assertEquals("Exam tomorrow", value("select mailsubject from exm_email_template where id = ?", id));
		assertTrue(post("/emailTemplate.do", "operation", "DELETE", "id", id).contains("Email Template deleted successfully."));
		// value gives null when the query returns no row, which is how the delete is confirmed.
		assertNull(value("select id from exm_email_template where id = ?", id));

		// the template is gone: editing it or deleting it from another session keeps the list
		String page = post("/emailTemplate.do", "operation", "EDIT", "id", id, "mailtype", "Reminder", "mailsubject", "Exam today", "mailcontent",
				"Dear $$USERNAME$$", "type", "text/html", "fromfield", "noreply@localhost");
		// The response is the list page with no success message, so the edit of a missing id was
		// not reported as done.
		assertTrue(page.contains("<td>Forgot password</td>") && !page.contains("edited successfully"));
		newSession();
		loginAdmin("admin@mailco.test", "superadmin");
		page = post("/emailTemplate.do", "operation", "DELETE", "id", id);
		assertTrue(page.contains("<td>Forgot password</td>") && !page.contains("deleted successfully"));

		// a group deleted in this session does not stop the delete of the template of the same id
		String same = value("select greatest(max(t.id), (select coalesce(max(groupid), 0) from exm_group)) + 1 from exm_email_template t");
		sql("insert into exm_email_template (id, mailtype) values (?, 'Same id')", same);
		sql("insert into exm_group (groupid, groupname, companyid) values (?, 'Same id', ?)", same, company);
		// The group is deleted first in this session; the template delete with the same number
		// must still succeed after it.
		assertTrue(post("/group.do", "operation", "DELETE", "groupid", same).contains("Group deleted successfully."));
		assertTrue(post("/emailTemplate.do", "operation", "DELETE", "id", same).contains("Email Template deleted successfully."));
	}
}
