/*
 * Seeds companies, admins, candidates, tests, exams, results and questions through direct SQL,
 * then fetches the report pages over HTTP and checks their HTML for exact rows and counts. Each
 * test calls adminOf first, so its requests run in that company admin's session. The last test
 * then switches to a fresh super-admin session to read the per-company reports. The helpers insert
 * rows in dependency order: a company before its admin and candidates, and a test_given row beside
 * each result. count measures how often a fragment appears, so tests can prove that rows are
 * neither missing nor repeated.
 */
package com.lanvovo.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.lanvovo.WebAppTest;

/**
 * Test-wise results, user-wise results, question counts, super-admin reports per company.
 */
public class ReportsTest extends WebAppTest {

	/**
	 * Written verbatim into password columns; the logins below pass "superadmin" against rows that
	 * hold it.
	 */
	private static final String PASSWORD = "O3IOrB7dGI4NKVLEMLerUk==";

	/** A company with an active admin, logged in; returns the company id. */
	private static int adminOf(String name) throws Exception {
		// sql returns the generated key of the insert, and that key is the company id for every
		// row seeded after it.
		int company = sql("insert into exm_company (companyname) values (?)", name);
		// Username and email are the same derived address; the super-admin dropdown later shows it
		// as the option label for this company.
		sql("insert into exm_admin (username, email, password, role, companyid) values (?, ?, ?, 1, ?)", name + "@rep.test", name + "@rep.test",
				PASSWORD, company);
		// Logs in at once, so the caller's later requests carry this admin's session.
		loginAdmin(name + "@rep.test", "superadmin");
		return company;
	}

	/**
	 * Status 1 rows are listed by the super-admin user report, while status 0 rows are left out
	 * there.
	 */
	private static int candidate(String email, int company) throws Exception {
		return sql("insert into exm_candidate (email, password, companyid, status) values (?, ?, ?, 1)", email, PASSWORD, company);
	}

	/** A given test and its result; returns the result id. */
	private static int result(int exam, String test, int user, int marks, String remark) throws Exception {
		// Each result gets a matching test_given row with the same exam, test and user; the report
		// rows show its testdate next to the marks.
		sql("insert into exm_test_given (testid, userid, examid, testdate) values (?, ?, ?, '2014-03-05')", test, user, exam);
		// The returned id is the value detailResult.do takes as resultid.
		return sql("insert into exm_result (examid, testid, userid, marks, remark) values (?, ?, ?, ?, ?)", exam, test, user, marks, remark);
	}

	/**
	 * Splits on the literal fragment with limit -1 so trailing empty pieces are kept; pieces minus
	 * one is the number of non-overlapping matches.
	 */
	private static int count(String page, String part) {
		// Pattern.quote makes characters such as '.' and '?' in the fragment match themselves.
		// Example: "x@y@" split on "@" gives ["x", "y", ""], so 3 - 1 = 2, whereas the default
		// limit drops the last empty piece and gives 1.
		return page.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	@Test
	public void testWiseResultsFilterAndDetail() throws Exception {
		int company = adminOf("TestWise");
		int level = sql("insert into exm_level (level, companyid) values ('Hard', ?)", company);
		// Total 3 at 1 mark per question with no negative marks; the report header echoes this
		// total and the level name.
		sql("insert into exm_test (testid, testname, companyid, totalmarks, perquestionmarks, negativemarks, levelid) values ('REP-T1', 'Java', ?, 3, 1, 0, ?)",
				company, level);
		int exam = sql("insert into exm_exam (examname, companyid) values ('Spring', ?)", company);
		// A second exam over the same test, so the pages must keep results apart by exam and not
		// only by test.
		int other = sql("insert into exm_exam (examname, companyid) values ('Autumn', ?)", company);
		int ann = candidate("ann@testwise.test", company);
		int bob = candidate("bob@testwise.test", company);
		int annResult = result(exam, "REP-T1", ann, 2, "PASS");
		// This candidate has a FAIL in the first exam and a PASS in the second; only the first may
		// appear in the per-exam pages below.
		result(exam, "REP-T1", bob, 1, "FAIL");
		result(other, "REP-T1", bob, 3, "PASS");

		String list = get("/callTestWiseResult.do");
		// Each option joins exam id and test id with '~' and is labelled "exam - test".
		assertTrue(list.contains("<option value=\"" + exam + "~REP-T1\">Spring - Java</option>"));
		assertTrue(list.contains("<option value=\"" + other + "~REP-T1\">Autumn - Java</option>"));

		// testId is the same "exam~test" value the dropdown submits; filterBy keeps only rows
		// whose remark matches it.
		String passed = get("/report.do?op=test&testId=" + exam + "~REP-T1&filterBy=PASS");
		assertTrue(passed.contains("Result of Java"));
		assertTrue(passed.contains("Total marks: 3 | Level: Hard"));
		// Row columns: email, test date, marks, the test's total marks, remark.
		assertTrue(passed.contains("<td>ann@testwise.test</td><td>05-Mar-2014</td><td>2</td><td>3</td><td>PASS</td>"));
		assertFalse(passed.contains("bob@"));
		String failed = get("/report.do?op=test&testId=" + exam + "~REP-T1&filterBy=FAIL");
		assertTrue(failed.contains("<td>bob@testwise.test</td><td>05-Mar-2014</td><td>1</td><td>3</td><td>FAIL</td>"));
		assertFalse(failed.contains("ann@"));
		// Without filterBy both remarks are listed, giving 2 rows, while the second exam's result
		// of the same candidate stays out.
		assertEquals(2, count(get("/report.do?op=test&testId=" + exam + "~REP-T1"), "@testwise.test</td>"));

		String passFail = get("/testWisePassFail.do");
		// Pass count then fail count per exam and test: Spring has one PASS and one FAIL, Autumn
		// one PASS and no FAIL.
		assertTrue(passFail.contains("<tr><td>Spring - Java</td><td>1</td><td>1</td></tr>"));
		assertTrue(passFail.contains("<tr><td>Autumn - Java</td><td>1</td><td>0</td></tr>"));

		int subject = sql("insert into exm_subject (subjectname, companyid) values ('Lang', ?)", company);
		int syntax = sql("insert into exm_topic (topicname, subjectid, companyid) values ('Syntax', ?, ?)", subject, company);
		int types = sql("insert into exm_topic (topicname, subjectid, companyid) values ('Types', ?, ?)", subject, company);
		// Parallel arrays where index i is question i: its topic, the answer given and the correct
		// answer; some values carry a leading comma, the form multi-choice answers are stored in.
		int[] topics = { syntax, syntax, types };
		String[] given = { "A", ",B", "C,D" };
		String[] correct = { "A", "C", ",C,D" };
		for (int i = 0; i < 3; i++) {
			int q = sql("insert into exm_question (question, topicid, levelid, subjectid, companyid) values (?, ?, ?, ?, ?)", "Question " + i, topics[i],
					level, subject, company);
			sql("insert into exm_answer (questionid, answer) values (?, ?)", q, correct[i]);
			// Each given answer is tied to the first candidate's result, so that result's detail
			// page lists all three.
			sql("insert into exm_test_question_answer (resultid, questid, answer) values (?, ?, ?)", annResult, q, given[i]);
		}
		String detail = get("/detailResult.do?resultid=" + annResult);
		assertTrue(detail.contains("Result in detail: Spring-Java"));
		assertTrue(detail.contains("<td>Question 0</td><td>A</td><td>A</td><td>1</td><td>0</td><td>Correct</td>"));
		// The stored ",B" is shown as B and compared with C, so the verdict is Wrong.
		assertTrue(detail.contains("<td>Question 1</td><td>B</td><td>C</td><td>1</td><td>0</td><td>Wrong</td>"));
		// Given C,D matches the stored ",C,D" once the leading comma is set aside, so this one is
		// Correct; the 1 and 0 are the test's per-question and negative marks.
		assertTrue(detail.contains("<td>Question 2</td><td>C,D</td><td>C,D</td><td>1</td><td>0</td><td>Correct</td>"));
		// Per-topic summary of the result's questions: questions 0 and 1 are Syntax, question 2 is
		// Types.
		assertTrue(detail.contains("<tr><td>Syntax</td><td>2</td></tr>"));
		assertTrue(detail.contains("<tr><td>Types</td><td>1</td></tr>"));
	}

	@Test
	public void userWiseResultsShowEachResultOnce() throws Exception {
		int company = adminOf("UserWise");
		// Two tests with different totals, so the total column shows which test each row belongs
		// to.
		sql("insert into exm_test (testid, testname, companyid, totalmarks) values ('REP-U1', 'SQL', ?, 10)", company);
		sql("insert into exm_test (testid, testname, companyid, totalmarks) values ('REP-U2', 'XML', ?, 20)", company);
		int exam = sql("insert into exm_exam (examname, companyid) values ('Entry', ?)", company);
		int cid = candidate("cid@userwise.test", company);
		// A candidate with no results, used both as a dropdown option and for the empty case.
		int idle = candidate("idle@userwise.test", company);
		int sqlResult = result(exam, "REP-U1", cid, 7, "PASS");
		int xmlResult = result(exam, "REP-U2", cid, 4, "FAIL");

		// userid picks the candidate whose results are listed; the page also offers other
		// candidates, including the idle one.
		String page = get("/callUserWiseResult.do?userid=" + cid);
		assertTrue(page.contains("User-wise results cid@userwise.test"));
		assertTrue(page.contains("<option value=\"" + idle + "\">idle@userwise.test</option>"));
		// Exactly two detail links, one per result; any repeated row would push this above 2.
		assertEquals(2, count(page, "detailResult.do?resultid="));
		assertTrue(page.contains("<td>Entry - SQL</td><td>05-Mar-2014</td><td>7</td><td>10</td><td>PASS</td><td><a href=\"/detailResult.do?resultid=" + sqlResult + "\">"));
		assertTrue(page.contains("<td>Entry - XML</td><td>05-Mar-2014</td><td>4</td><td>20</td><td>FAIL</td><td><a href=\"/detailResult.do?resultid=" + xmlResult + "\">"));

		// The same report reached by posting operation=user must list the same two results.
		String viaForm = post("/report.do", "operation", "user", "userId", String.valueOf(cid));
		assertEquals(2, count(viaForm, "detailResult.do?resultid="));
		// A candidate without results gets a message instead of rows.
		assertTrue(post("/report.do", "operation", "user", "userId", String.valueOf(idle)).contains("User has not attempted any test"));
	}

	@Test
	public void questionCountsPerCategorySubCategoryAndLevel() throws Exception {
		int company = adminOf("Counts");
		int easy = sql("insert into exm_level (level, companyid) values ('CountEasy', ?)", company);
		int hard = sql("insert into exm_level (level, companyid) values ('CountHard', ?)", company);
		int lang = sql("insert into exm_subject (subjectname, companyid) values ('CountLang', ?)", company);
		// A subject with no questions, which the subject report must still list with 0.
		sql("insert into exm_subject (subjectname, companyid) values ('CountEmpty', ?)", company);
		int loops = sql("insert into exm_topic (topicname, subjectid, companyid) values ('CountLoops', ?, ?)", lang, company);
		int io = sql("insert into exm_topic (topicname, subjectid, companyid) values ('CountIO', ?, ?)", lang, company);
		// Each pair is topic then level: two Loops questions at the easy level and one IO question
		// at the hard level, all under the Lang subject.
		int[][] questions = { { loops, easy }, { loops, easy }, { io, hard } };
		for (int[] q : questions) {
			sql("insert into exm_question (question, topicid, levelid, subjectid, companyid) values ('Q', ?, ?, ?, ?)", q[0], q[1], lang, company);
		}

		String subjects = get("/subjectWiseQuestionCount.do");
		// Lang holds all 3 questions through their subjectid.
		assertTrue(subjects.contains("<tr><td>CountLang</td><td>3</td></tr>"));
		assertTrue(subjects.contains("<tr><td>CountEmpty</td><td>0</td></tr>"));
		String topics = get("/topicWiseQuestion.do");
		// Topic and level rows split the same 3 questions into 2 and 1.
		assertTrue(topics.contains("<tr><td>CountLoops</td><td>2</td></tr>"));
		assertTrue(topics.contains("<tr><td>CountIO</td><td>1</td></tr>"));
		String levels = get("/levelWiseQuestion.do");
		assertTrue(levels.contains("<tr><td>CountEasy</td><td>2</td></tr>"));
		assertTrue(levels.contains("<tr><td>CountHard</td><td>1</td></tr>"));
	}

	@Test
	public void superAdminReportsPerCompany() throws Exception {
		int company = adminOf("PerCompany");
		int subject = sql("insert into exm_subject (subjectname, companyid) values ('PerCompanyLang', ?)", company);
		int topic = sql("insert into exm_topic (topicname, subjectid, companyid) values ('PerCompanyTopic', ?, ?)", subject, company);
		// A single question with no level, counted under its subject below.
		sql("insert into exm_question (question, topicid, subjectid, companyid) values ('Q', ?, ?, ?)", topic, subject, company);
		sql("insert into exm_test (testid, testname, companyid, noofquestions, totalmarks) values ('REP-C1', 'PerCompanyPaper', ?, 5, 50)", company);
		sql("insert into exm_candidate (email, companyid, status) values ('one@percompany.test', ?, 1)", company);
		// Statuses 1, 2 and 0; the user report counts 2 and leaves out the status 0 row.
		sql("insert into exm_candidate (email, companyid, status) values ('two@percompany.test', ?, 2)", company);
		sql("insert into exm_candidate (email, companyid, status) values ('off@percompany.test', ?, 0)", company);
		// A fresh session, so the next login acts as the super admin rather than as the admin
		// adminOf logged in.
		newSession();
		loginAdmin(SUPER_ADMIN, SUPER_ADMIN_PASSWORD);

		// Option value is the company id; the label is the company admin's username.
		String admins = "<option value=\"" + company + "\">PerCompany@rep.test</option>";
		assertTrue(get("/callAdminWiseQuestion.do").contains(admins));
		// After a company is posted, the page keeps the admin dropdown and adds that company's
		// subject counts.
		String questions = post("/adminWiseQuestionCount.do", "companyId", String.valueOf(company));
		assertTrue(questions.contains(admins));
		assertTrue(questions.contains("<tr><td>PerCompanyLang</td><td>1</td></tr>"));

		assertTrue(get("/callAdminWiseTest.do").contains(admins));
		// Columns: test id, test name, number of questions, total marks.
		assertTrue(post("/adminWiseTestCount.do", "companyId", String.valueOf(company))
				.contains("<tr><td>REP-C1</td><td>PerCompanyPaper</td><td>5</td><td>50</td></tr>"));

		// This dropdown labels each company by its name rather than by its admin.
		assertTrue(get("/callCompanyWiseUser.do").contains("<option value=\"" + company + "\">PerCompany</option>"));
		String users = post("/companyWiseUsers.do", "companyId", String.valueOf(company));
		// Counts the status 1 and status 2 candidates only.
		assertTrue(users.contains("<span id=\"userCount\">2</span>"));
		assertTrue(users.contains("<li>one@percompany.test</li>") && users.contains("<li>two@percompany.test</li>"));
		assertFalse(users.contains("off@percompany.test"));
	}
}
