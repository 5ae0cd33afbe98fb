/*
 * Covers scheduling an exam for a question paper through the form: listing the group's users,
 * refused dates, saving, filtering the list, viewing, editing and the date-window detail page. All
 * dates come from day(), which is relative to the current clock, so "Current" and the window
 * checks hold on any run date. The ids of the seeded rows are passed as request parameters and SQL
 * arguments.
 */
package com.lanvovo.test.scheduletest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

import com.lanvovo.WebAppTest;

/**
 * Exam schedules: the list with its filters, the schedule form (users of a group, save, view,
 * update) and the candidates scheduled in a date window.
 */
public class ScheduleTestTest extends WebAppTest {

	/**
	 * Milliseconds in one day. It is declared long, so offset * DAY multiplies as long.
	 */
	private static final long DAY = 24L * 3600 * 1000;

	/**
	 * Formats the current time shifted by offset days in dd-MMM-yyyy, for example day(-1) for
	 * yesterday. It uses the JVM default locale and time zone.
	 */
	private static String day(int offset) {
		return new SimpleDateFormat("dd-MMM-yyyy").format(new Date(System.currentTimeMillis() + offset * DAY));
	}

	@Test
	public void examIsScheduledListedViewedAndUpdated() throws Exception {
		int company = sql("insert into exm_company (companyname) values ('ScheduleCo')");
		sql("insert into exm_admin (username, email, password, role, companyid) values ('admin@schedule.test', 'admin@schedule.test', ?, 1, ?)",
				"O3SDdO0wON2XLSBKEDnsQw==", company);
		loginAdmin("admin@schedule.test", "superadmin");
		sql("insert into exm_test (testid, testname, companyid) values ('T7101', 'Schedule quiz', ?)", company);
		int group = sql("insert into exm_group (groupname, companyid) values ('Batch', ?)", company);
		int other = sql("insert into exm_group (groupname, companyid) values ('Other batch', ?)", company);
		int ann = sql("insert into exm_candidate (email, companyid, status) values ('ann@schedule.test', ?, 1)", company);
		int bob = sql("insert into exm_candidate (email, companyid, status) values ('bob@schedule.test', ?, 1)", company);
		sql("insert into exm_candidate_group (groupid, userid) values (?, ?), (?, ?)", group, ann, group, bob);

		assertTrue(get("/scheduleTest.do").contains("Schedule quiz"));
		String users = post("/scheduleTest.do", "operation", "SEARCH", "testId", "T7101", "groupid", "" + group);
		assertTrue(users.contains("value=\"" + ann + "\"/> ann@schedule.test") && users.contains("value=\"" + bob + "\"/> bob@schedule.test"));

		// The start date of day(2) lies after the end date of day(1), so the form is refused with
		// the escaped apostrophe message.
		String refused = post("/scheduleTest.do", "operation", "ADD", "testId", "T7101", "examName", "Spring exam", "startDate", day(2), "endDate", day(1));
		assertTrue(refused.contains("Start Date can&#039;t be greater than End Date"));
		// An empty end date gets the format message. Neither refusal creates an exm_exam row,
		// which the count below confirms.
		String undated = post("/scheduleTest.do", "operation", "ADD", "testId", "T7101", "examName", "Spring exam", "startDate", day(-1), "endDate", "");
		assertTrue(undated.contains("<p id=\"error\">Start Date and End Date must be dates (dd-MMM-yyyy)</p>"));
		assertEquals("0", value("select count(*) from exm_exam where companyid = ?", company));
		// Only ann is ticked. The window runs from yesterday to tomorrow and so contains today,
		// which is why the list shows the status Current.
		String list = post("/scheduleTest.do", "operation", "ADD", "testId", "T7101", "groupid", "" + group, "examName", "Spring exam", "startDate",
				day(-1), "endDate", day(1), "publicURL", "spring", "quesSequence", "0", "userId", "" + ann);
		String exam = value("select examid from exm_exam where companyid = ? and examname = 'Spring exam'", company);
		assertEquals("1", value("select count(*) from exm_exam where companyid = ?", company));
		assertTrue(list.contains("<td>Spring exam</td><td>Schedule quiz</td>") && list.contains("<td class=\"status\">Current</td>"));
		assertEquals("0 spring", value("select concat(question_sequence, ' ', exmurl) from exm_test_schedule where examid = ? and userid = ?", exam, ann));
		// The current-status and group filters both keep the exam. The coming filter and the other
		// group each drop it.
		assertTrue(get("/schdultestlist.do?statusBy=current&groupBy=" + group).contains("Spring exam"));
		assertFalse(get("/schdultestlist.do?statusBy=coming").contains("Spring exam"));
		assertFalse(get("/schdultestlist.do?groupBy=" + other).contains("Spring exam"));

		String view = get("/scheduleTest.do?operation=VIEW&examID=" + exam + "&testId=T7101&groupid=" + group);
		// The view lists the already scheduled ann as text and offers the unscheduled bob as a
		// checkbox.
		assertTrue(view.contains("value=\"Spring exam\"") && view.contains("<li>ann@schedule.test</li>") && view.contains("/> bob@schedule.test"));
		// EDIT renames the exam, moves the end date to day(3) and ticks bob. The count of 2 shows
		// that ann's existing row and bob's new row both carry the new URL.
		post("/scheduleTest.do", "operation", "EDIT", "examID", exam, "testId", "T7101", "examName", "Summer exam", "startDate", day(-1), "endDate",
				day(3), "publicURL", "summer", "userId", "" + bob);
		assertEquals("Summer exam", value("select examname from exm_exam where examid = ?", exam));
		assertEquals("2", value("select count(*) from exm_test_schedule where examid = ? and exmurl = 'summer'", exam));

		// The window day(-1) to day(3) matches the edited schedule for both candidates. Ending the
		// window at day(1) finds nobody, since the schedule now ends at day(3).
		String detail = get("/detailScheduleTest.do?testId=T7101&startDate=" + day(-1) + "&endDate=" + day(3));
		assertTrue(detail.contains("Schedule quiz") && detail.contains("<li>ann@schedule.test</li>") && detail.contains("<li>bob@schedule.test</li>"));
		assertFalse(get("/detailScheduleTest.do?testId=T7101&startDate=" + day(-1) + "&endDate=" + day(1)).contains("@schedule.test"));
	}
}
