/*
 * Seeds a company, questions and scheduled papers through SQL, then walks a candidate through the
 * test pages with plain requests. For the timed-out case it uses an HtmlUnit browser that runs the
 * page's script. Answers posted with next, prev or preview come back on later pages, so each test
 * follows the order of login, start, one post per question, then finish. Results are checked in
 * the final page, in the result tables and in the mails sent to the candidate and the admin.
 */
package com.lanvovo.test.executetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlRadioButtonInput;
import org.junit.Test;

import com.lanvovo.WebAppTest;

/**
 * Taking a scheduled test and a public exam from the start to the result, a candidate's
 * completed exams; Home from them, from changing the password and from the error page.
 */
public class TakeTestTest extends WebAppTest {

	/**
	 * Stored verbatim; the candidate and admin logins here pass "superadmin" against it.
	 */
	private static final String PASSWORD = "O3IOrB7dGI4NKVLEMLerUk==";

	/** A company with its admin and a candidate; returns the company id. */
	private static int company(String name, String admin, String candidate) throws Exception {
		int company = sql("insert into exm_company (companyname, isprofile) values (?, 0)", name);
		// The admin address is both the username and the mail recipient whose result mails the
		// tests read back.
		sql("insert into exm_admin (username, password, email, firstname, lastname, role, companyid) values (?, ?, ?, 'Ada', 'Admin', 1, ?)",
				admin, PASSWORD, admin, company);
		sql("insert into exm_candidate (email, password, companyid, status) values (?, ?, ?, 1)", candidate, PASSWORD, company);
		return company;
	}

	private static int question(int company, int topic, String text, int showAsMCQ, String answer) throws Exception {
		// Level and subject are fixed at 1; as used here, showAsMCQ 0 is a single radio answer, 1
		// is multiAnswer checkboxes and 3 is a text answer.
		int id = sql("insert into exm_question (topicid, levelid, question, subjectid, showasmcq, companyid) values (?, 1, ?, 1, ?, ?)",
				topic, text, showAsMCQ, company);
		// Each question gets options a to c; answer holds the key, such as "b", ",a,c" or a word.
		sql("insert into exm_answer (questionid, answer, optiona, optionb, optionc) values (?, ?, 'alpha', 'beta', 'gamma')", id, answer);
		return id;
	}

	/** A paper of one topic with every question of it, 1 mark each, 2 to pass; returns the exam id. */
	private static int paper(int company, String testId, int topic, int questions, int candidate, String url) throws Exception {
		// Total marks equal the question count at 1 each, while passing marks stay 2, so a
		// one-question paper cannot pass: TK003 scores 1 and fails.
		sql("insert into exm_test (testid, testname, companyid, noofquestions, duration, passingmarks, totalmarks, perquestionmarks) values (?, ?, ?, ?, 10, 2, ?, 1)",
				testId, "Paper " + testId, company, questions, questions);
		sql("insert into exm_test_topic (testid, subjectid, topicid, levelid, countofquestion) values (?, 1, ?, 0, ?)", testId, topic, questions);
		int exam = sql("insert into exm_exam (examname, udid, createddate, companyid) values (?, ?, now(), ?)", "Exam " + testId, testId, company);
		// Valid today only; url, when given, is the public path under /practice-exam, and callers
		// pass -1 as the user in that case.
		sql("insert into exm_test_schedule (testid, userid, startdate, enddate, companyid, examid, exmurl, question_sequence) values (?, ?, curdate(), curdate(), ?, ?, ?, 0)",
				testId, candidate, company, exam, url);
		return exam;
	}

	/**
	 * Candidate login through the form; every seeded candidate uses the same password.
	 */
	private static String login(String email) throws Exception {
		return post("/login.do", "operation", "user", "userName", email, "password", "superadmin");
	}

	@Test
	public void candidateTakesAScheduledTest() throws Exception {
		int company = company("Take Ltd", "admin@take.example.com", "candidate@take.example.com");
		int user = Integer.parseInt(value("select userid from exm_candidate where email = 'candidate@take.example.com'"));
		int single = question(company, 901, "Which one is second?", 0, "b");
		int multi = question(company, 901, "Which ones are odd?", 1, ",a,c");
		int subjective = question(company, 901, "Name the keyword.", 3, "final");
		int exam = paper(company, "TK001", 901, 3, user, null);
		sql("insert into exm_settings (companyid, showcandidateresult, summary_details) values (?, '1', '1')", company);

		// The link carries &amp; because '&' is escaped in the HTML.
		assertTrue(login("candidate@take.example.com").contains("startTest.do?examId=" + exam + "&amp;testId=TK001"));
		String page = get("/startTest.do?examId=" + exam + "&testId=TK001");
		assertTrue(page.contains("Which one is second?"));
		// Reads the seconds left from the timer span; duration 10 gives 600, and the lower bound
		// allows up to 10 seconds to pass before the page is built.
		int left = Integer.parseInt(page.replaceAll("(?s).*<span id=\"timer\">(\\d+)</span>.*", "$1"));
		assertTrue(left > 590 && left <= 600);

		// next saves the single answer b and moves on to the multi-choice question.
		page = post("/testQuestion.do", "operation", "next", "questid", "" + single, "answer", "b", "position", "question");
		assertTrue(page.contains("Which ones are odd?") && page.contains("name=\"multiAnswer\" value=\"c\""));
		// multiselect=1 with repeated multiAnswer values submits a and c together.
		page = post("/testQuestion.do", "operation", "next", "questid", "" + multi, "multiselect", "1", "multiAnswer", "a", "multiAnswer", "c");
		assertTrue(page.contains("Name the keyword.") && page.contains("value=\"finish\""));
		// prev still saves the text, then returns to the multi question, which must keep a and c
		// checked and leave b unchecked.
		page = post("/testQuestion.do", "operation", "prev", "questid", "" + subjective, "answer", "Final ");
		assertTrue(page.contains("value=\"a\" checked") && page.contains("value=\"c\" checked") && !page.contains("value=\"b\" checked"));

		page = post("/testQuestion.do", "operation", "preview", "questid", "" + multi, "multiselect", "1", "multiAnswer", "a", "multiAnswer", "c");
		// Preview lists the answers as stored: the multi answer as ",a,c" and the text with its
		// trailing space.
		assertTrue(page.contains("Which one is second?") && page.contains(",a,c") && page.contains("Final "));
		// The time-up finish button and the script that submits the form when time runs out.
		assertTrue(page.contains("id=\"timeup\" name=\"operation\" value=\"finish\" disabled") && page.contains("getElementById('test').submit()"));
		// previewone reopens a single question for editing, with a previwsave button.
		page = get("/testQuestion.do?operation=previewone&questid=" + subjective);
		assertTrue(page.contains(">Final </textarea>") && page.contains("value=\"previwsave\""));

		page = post("/testQuestion.do", "operation", "finish", "position", "preview");
		assertTrue(page.contains("3 of 3") && page.contains(">PASS<") && page.contains("Mail sent successfully"));
		// Marks of 3 at 1 per question mean all three counted right, including "Final " against
		// the key "final", so the text comparison disregards case and the trailing space.
		String result = value("select resultid from exm_result where userid = ? and examid = ? and testid = 'TK001' and marks = 3 and remark = 'PASS'", user, exam);
		// One stored answer row per question, and below, one test_given row dated today.
		assertEquals("3", value("select count(*) from exm_test_question_answer where resultid = ?", result));
		assertEquals(",a,c", value("select answer from exm_test_question_answer where resultid = ? and questid = ?", result, multi));
		assertEquals("1", value("select count(*) from exm_test_given where userid = ? and examid = ? and testdate = curdate()", user, exam));
		List<String> mails = mailsTo("admin@take.example.com");
		// The admin mail opens with the paper name and remark and names the candidate with the
		// score.
		assertTrue(mails.get(0).startsWith("Result of Paper TK001: PASS") && mails.get(0).contains("candidate@take.example.com finished Paper TK001: 3 of 3"));
	}

	@Test
	public void wrongAnswersFailWithNegativeMarks() throws Exception {
		int company = company("Fail Ltd", "admin@fail.example.com", "candidate@fail.example.com");
		int user = Integer.parseInt(value("select userid from exm_candidate where email = 'candidate@fail.example.com'"));
		int first = question(company, 902, "First?", 0, "a");
		question(company, 902, "Second?", 0, "a");
		int exam = paper(company, "TK002", 902, 2, user, null);
		// Negative marking of 1, so each wrong answer takes a mark off.
		sql("update exm_test set negativemarks = 1 where testid = 'TK002'");
		sql("insert into exm_settings (companyid, showcandidateresult, summary_details) values (?, '1', '0')", company);

		login("candidate@fail.example.com");
		get("/startTest.do?examId=" + exam + "&testId=TK002");
		post("/testQuestion.do", "operation", "next", "questid", "" + first, "answer", "a", "position", "question");
		// The second question's id is taken as first + 1, which holds only for consecutive
		// generated ids; finish posts its answer b, which is wrong.
		String page = post("/testQuestion.do", "operation", "finish", "questid", "" + (first + 1), "answer", "b", "position", "question");
		// 1 mark for the right answer, 1 off for the wrong one; the number right is not shown
		assertTrue(!page.contains("1 of 2") && page.contains(">0 of 2<") && page.contains(">FAIL<"));
		assertTrue(mailsTo("admin@fail.example.com").get(0).startsWith("Result of Paper TK002: FAIL"));
	}

	@Test
	public void candidateTakesAPublicExam() throws Exception {
		int company = company("Public Ltd", "admin@public.example.com", "candidate@public.example.com");
		int user = Integer.parseInt(value("select userid from exm_candidate where email = 'candidate@public.example.com'"));
		question(company, 903, "Pick alpha.", 0, "a");
		// A url with user -1 makes the exam public, and duration 0 leaves no time to answer.
		int exam = paper(company, "TK003", 903, 1, -1, "take-public");
		sql("update exm_test set duration = 0 where testid = 'TK003'");

		// Without a login, the public start path asks the visitor to log in.
		assertTrue(get("/practice-exam/take-public/start-test").contains("Log in as a candidate"));
		login("candidate@public.example.com");
		assertTrue(get("/practice-exam/take-public/start-test").contains("/startTest.do?publicexam=take-public"));
		String page = get("/startTest.do?publicexam=take-public");
		assertTrue(page.contains("Pick alpha.") && page.contains("value=\"finish\""));
		// Opening the public exam schedules it for this candidate: one row with its userid and
		// url.
		assertEquals("1", value("select count(*) from exm_test_schedule where userid = ? and examid = ? and exmurl = 'take-public'", user, exam));

		// No time left: the page finishes the test itself, with the answer chosen
		try (WebClient browser = browser("user", "candidate@public.example.com", "superadmin")) {
			// The browser is already logged in as the candidate, so it loads the public exam
			// directly.
			HtmlPage question = browser.getPage(base + "/startTest.do?publicexam=take-public");
			((HtmlRadioButtonInput) question.getElementByName("answer")).setChecked(true);
			// Waits up to 5000 ms for the page's timer script to submit the form with the chosen
			// answer.
			browser.waitForBackgroundJavaScript(5000);
			page = ((HtmlPage) browser.getCurrentWindow().getEnclosedPage()).asXml();
		}
		// A company without saved settings shows neither the result nor the number right
		assertTrue(page.contains("Thank you") && !page.contains("1 of 1") && !page.contains("FAIL"));
		// The chosen alpha answer scores 1, below passing marks 2, so the candidate mail reports
		// FAIL.
		assertEquals("1", value("select count(*) from exm_result where userid = ? and examid = ? and marks = 1", user, exam));
		assertTrue(mailsTo("candidate@public.example.com").get(0).startsWith("Your result of Paper TK003: FAIL"));
		assertTrue(mailsTo("admin@public.example.com").get(0).contains("candidate@public.example.com"));
		// The public exam has its own logout path under /practice-exam.
		assertTrue(get("/practice-exam/logout.do").contains("Logout Successfully"));
	}

	@Test
	public void completedExamsAreListed() throws Exception {
		int company = company("Given Ltd", "admin@given.example.com", "candidate@given.example.com");
		int user = Integer.parseInt(value("select userid from exm_candidate where email = 'candidate@given.example.com'"));
		// Both papers use topic 904, which has no questions; only TK004 gets test_given and result
		// rows.
		int exam = paper(company, "TK004", 904, 1, user, null);
		int next = paper(company, "TK005", 904, 1, user, null);
		sql("insert into exm_test_given (testid, userid, examid, testdate) values ('TK004', ?, ?, curdate())", user, exam);
		sql("insert into exm_result (examid, testid, userid, marks, remark) values (?, 'TK004', ?, 1, 'PASS')", exam, user);

		login("candidate@given.example.com");
		String page = get("/loadTestStatus.do");
		// The status page lists the completed TK004 as Current and leaves out the pending TK005.
		assertTrue(page.contains("Exam TK004") && page.contains("Current") && !page.contains("TK005"));
		// The Home link from the status, candidate change-password and error pages must each lead
		// to the page that offers TK005.
		for (String from : new String[] { page, get("/account/changePassword.jsp?userrole=User"), get("/error.jsp") }) {
			assertTrue(get(home(from)).contains("startTest.do?examId=" + next + "&amp;testId=TK005"));
		}
		get("/logout.do");
		loginAdmin("admin@given.example.com", "superadmin");
		// For an admin, the change-password page's Home link is /login.do.
		assertEquals("/login.do", home(get("/account/changePassword.jsp?userrole=Admin")));
	}

	/** The address of a page's Home link. */
	private static String home(String page) {
		// The greedy leading .* makes the last Home link in the page win; a page without one comes
		// back whole.
		return page.replaceAll("(?s).*<a href=\"([^\"]*)\">Home</a>.*", "$1");
	}
}
