/*
 * Builds a practice exam from scratch and walks through it without logging in. The setup has three
 * questions in topic 905, a test TK101 that draws three questions from that topic, an exam, and a
 * schedule published under the take-practice slug. The test covers the landing page, the exam
 * information page, the first question, next and previous posts, and the direct question links. It
 * then checks that a next posted after a session reset restarts at question 1. Last, it checks
 * that a question link of a second practice exam opens while the first practice is under way.
 */
package com.lanvovo.practice;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.lanvovo.WebAppTest;

/**
 * The practice pages: landing, exam information, the first question and next/previous.
 */
public class PracticeExamTest extends WebAppTest {

	@Test
	public void visitorPractisesAnExam() throws Exception {
		int company = sql("insert into exm_company (companyname) values ('Practice Ltd')");
		int[] ids = new int[3];
		for (int i = 0; i < 3; i++) {
			// Each question gets one answer row with two options, so every question the pages show
			// has both parts.
			ids[i] = sql("insert into exm_question (topicid, levelid, question, subjectid, showasmcq, companyid) values (905, 1, ?, 1, 0, ?)",
					"Practice question " + (i + 1), company);
			sql("insert into exm_answer (questionid, answer, optiona, optionb) values (?, 'a', 'yes', 'no')", ids[i]);
		}
		sql("insert into exm_test (testid, testname, companyid, noofquestions, duration) values ('TK101', 'Practice paper', ?, 3, 10)", company);
		sql("insert into exm_test_topic (testid, subjectid, topicid, levelid, countofquestion) values ('TK101', 1, 905, 0, 3)");
		int exam = sql("insert into exm_exam (examname, udid, createddate, companyid, description) values ('Practice exam', 'TK101', now(), ?, 'Try it')", company);
		// exmurl is the slug in the practice URLs below, and both dates are today, so the schedule
		// covers the day the test runs.
		sql("insert into exm_test_schedule (testid, userid, startdate, enddate, companyid, examid, exmurl, question_sequence) values ('TK101', -1, curdate(), curdate(), ?, ?, 'take-practice', 0)",
				company, exam);

		assertTrue(get("/practice-exam/").contains("Practice exams"));
		String page = get("/practice-exam/take-practice/start-test");
		assertTrue(page.contains("Practice exam") && page.contains("Practice paper") && page.contains("/practice-exam/take-practice\""));

		page = get("/practice-exam/take-practice");
		// Question links are slug, exam id, test id, question id and title with hyphens for
		// spaces: for exam 7 and question 42 that is
		// /practice-exam/take-practice/7/TK101/42/Practice-question-2.
		String link = "/practice-exam/take-practice/" + exam + "/TK101/";
		assertTrue(page.contains("<span id=\"index\">1</span>") && page.contains("Practice question 1") && page.contains("Try it"));
		// The first question links to the second, and it has no previous button.
		assertTrue(page.contains(link + ids[1] + "/Practice-question-2") && !page.contains("value=\"prev\""));
		// A next post carries the id of the question being left, and the page moves to index 2.
		page = post("/practice-exam/take-practice", "operation", "next", "questid", "" + ids[0]);
		assertTrue(page.contains("<span id=\"index\">2</span>") && page.contains("<p id=\"question\">Practice question 2"));
		page = post("/practice-exam/take-practice", "operation", "next", "questid", "" + ids[1]);
		// The last question has no next button.
		assertTrue(page.contains("<p id=\"question\">Practice question 3") && !page.contains("value=\"next\""));
		page = post("/practice-exam/take-practice", "operation", "prev", "questid", "" + ids[2]);
		// the other questions are listed, the first one too
		assertTrue(page.contains("<p id=\"question\">Practice question 2") && page.contains(">Practice question 1</a></li>"));
		// A direct link opens its question whatever position the practice has reached.
		assertTrue(get(link + ids[2] + "/Practice-question-3").contains("<p id=\"question\">Practice question 3"));

		// a next posted after the session ended starts the practice again
		newSession();
		// The new session holds no practice state, so the next post starts again at index 1.
		assertTrue(post("/practice-exam/take-practice", "operation", "next", "questid", "" + ids[0]).contains("<span id=\"index\">1</span>"));

		// with that practice started, a question link of another practice exam opens that question
		int other = sql("insert into exm_question (topicid, levelid, question, subjectid, showasmcq, companyid) values (906, 1, 'Other question', 1, 0, ?)", company);
		sql("insert into exm_answer (questionid, answer, optiona, optionb) values (?, 'a', 'yes', 'no')", other);
		sql("insert into exm_test (testid, testname, companyid, noofquestions, duration) values ('TK102', 'Other paper', ?, 1, 10)", company);
		sql("insert into exm_test_topic (testid, subjectid, topicid, levelid, countofquestion) values ('TK102', 1, 906, 0, 1)");
		int exam2 = sql("insert into exm_exam (examname, udid, createddate, companyid, description) values ('Other exam', 'TK102', now(), ?, 'More')", company);
		sql("insert into exm_test_schedule (testid, userid, startdate, enddate, companyid, examid, exmurl, question_sequence) values ('TK102', -1, curdate(), curdate(), ?, ?, 'other-practice', 0)",
				company, exam2);
		// The link names other-practice, its own exam and TK102 while TK101's practice is held in
		// the session, and the page still shows the linked question.
		assertTrue(get("/practice-exam/other-practice/" + exam2 + "/TK102/" + other + "/Other-question").contains("<p id=\"question\">Other question"));
	}
}
