/*
 * Exercises building a question paper: picking sub-categories and levels into a selection held in
 * the admin's session, saving or updating it, checking its public URL and searching by name.
 * questionBank must run first in each test, because it fills the shared id fields that addTopic
 * and the assertions read. The topic endpoints return plain colon-separated text rather than
 * pages.
 */
package com.lanvovo.test.settest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.htmlunit.WebClient;
import org.junit.Test;

import com.lanvovo.WebAppTest;

/**
 * Question papers: the list, the public URL check, the create/edit page with its topic builder,
 * saving, updating and the search by name.
 */
public class QuestionPaperTest extends WebAppTest {

	/**
	 * Ids of the current test's seeded rows. They stay 0 until questionBank sets them.
	 */
	private int company, subject, topic, level;

	/** A company with an admin logged in, and a sub-category with three questions of one level. */
	private void questionBank(String name) throws Exception {
		company = sql("insert into exm_company (companyname) values (?)", name);
		sql("insert into exm_admin (username, email, password, role, companyid) values (?, ?, ?, 1, ?)", name + "@paper.test",
				name + "@paper.test", "O3SDdO0wON2XLSBKEDnsQw==", company);
		loginAdmin(name + "@paper.test", "superadmin");
		level = sql("insert into exm_level (level, companyid) values ('Easy', ?)", company);
		subject = sql("insert into exm_subject (subjectname, companyid) values ('Java', ?)", company);
		topic = sql("insert into exm_topic (topicname, subjectid, companyid) values ('Collections', ?, ?)", subject, company);
		// Three questions share the same subject, topic and level, so the pages report the counts
		// as 3.
		for (int i = 0; i < 3; i++) {
			sql("insert into exm_question (companyid, subjectid, topicid, levelid, question) values (?, ?, ?, ?, 'Q')", company, subject, topic, level);
		}
	}

	/**
	 * Adds count questions of the seeded topic and level to the session's selection, against a
	 * paper total of total. The reply is raw text. Its first field is the number of questions
	 * selected so far, and its last field is 1 when the topic was added and 0 when it was already
	 * in the selection.
	 */
	private String addTopic(int total, int count) throws Exception {
		return get("/questionPaperTopic.do?op=addquestion&totalcount=" + total + "&topicid=" + topic + "&subjectid=" + subject + "&levelid=" + level
				+ "&quecount=" + count);
	}

	@Test
	public void newPaperIsBuiltFromSubCategoriesAndSaved() throws Exception {
		questionBank("PaperCo");
		assertTrue(get("/callCreateQuestionPaper.do?opr=new").contains("Collections (3)"));
		assertTrue(get("/questionPaperTopic.do?op=getLevelQuestion&topicId=" + topic + "&subjectid=" + subject)
				.contains("<option value='" + level + "'>Easy (3)</option>"));
		assertTrue(get("/questionPaperTopic.do?op=getTotalQuestion&levelId=" + level + "&topicId=" + topic).contains("<b>3</b>"));

		String added = addTopic(5, 2);
		// A first add of 2 questions gives "2:…:1".
		assertTrue(added.startsWith("2:") && added.contains("Collections") && added.endsWith(":1"));
		// Repeating the same add is refused with a trailing 0.
		assertTrue(addTopic(5, 2).endsWith(":0"));
		// Deleting the topic brings the count back to 0. The next add restores it so that the save
		// has one topic.
		assertTrue(get("/questionPaperTopic.do?op=deletequestion&topicid=" + topic).startsWith("0:"));
		addTopic(5, 2);
		// Another company's admin starts a paper of their own meanwhile; the first admin's selection stays.
		sql("insert into exm_admin (username, email, password, role, companyid) values ('other@paper.test', 'other@paper.test', ?, 1, ?)",
				"O3SDdO0wON2XLSBKEDnsQw==", sql("insert into exm_company (companyname) values ('OtherPaperCo')"));
		// The other admin runs in its own browser session. Its new-paper page must not reset the
		// first session's selection, which the exm_test_topic check below relies on.
		try (WebClient other = browser("admin", "other@paper.test", "superadmin")) {
			other.getPage(base + "/callCreateQuestionPaper.do?opr=new");
		}

		// Predicts the id the save will assign: it strips the leading T, takes the numeric
		// maximum, adds one and pads to four digits. For example, a maximum of T7201 gives T7202.
		String next = value("select concat('T', lpad(max(convert(substring(testid, 2), unsigned)) + 1, 4, '0')) from exm_test");
		String page = post("/questionPaper.do", "opr", "ADD", "testname", "Java quiz", "duration", "30", "noofquestions", "5", "passingmarks", "3",
				"totalmarks", "5", "negativemarks", "0", "perquestionmarks", "1", "levelid", "0", "exmURL", "java-quiz");
		assertTrue(page.contains("Question Paper saved successfully."));
		assertTrue(page.contains("<tr id=\"paper" + next + "\"><td>" + next + "</td><td>Java quiz</td><td>5</td>"));
		assertEquals(company + " 30", value("select concat(companyid, ' ', duration) from exm_test where testid = ?", next));
		// The saved paper holds exactly the one topic row from the last addTopic(5, 2), with a
		// count of 2.
		assertEquals(topic + " " + level + " 2", value("select concat(topicid, ' ', levelid, ' ', countofquestion) from exm_test_topic where testid = ?", next));
		// check=1 answers with bare text telling whether a public URL is already used.
		assertEquals("not available", get("/callCreateQuestionPaper.do?check=1&exmURL=java-quiz"));
		assertEquals("available", get("/callCreateQuestionPaper.do?check=1&exmURL=java-quiz-2"));
	}

	@Test
	public void paperIsEditedAndFoundByName() throws Exception {
		questionBank("EditPaperCo");
		sql("insert into exm_test (testid, testname, companyid, noofquestions, duration) values ('T7001', 'Old quiz', ?, 4, 20)", company);
		sql("insert into exm_test_topic (testid, subjectid, topicid, levelid, countofquestion) values ('T7001', ?, ?, ?, 4)", subject, topic, level);
		// Three schedule rows cover exams 11 and 12. The list's exams cell expects 2, the number
		// of distinct exams rather than of rows.
		sql("insert into exm_test_schedule (testid, userid, companyid, examid) values ('T7001', 1, ?, 11), ('T7001', 2, ?, 11), ('T7001', 1, ?, 12)",
				company, company, company);
		assertTrue(get("/callCreateQuestionPaper.do").contains("<td class=\"exams\">2</td>"));

		assertTrue(get("/callCreateQuestionPaper.do?opr=edit&qp=T7001").contains("value=\"Old quiz\""));
		// Opening the edit form loads the paper's topics into the session, so the bare topic call
		// reports 4 selected questions.
		assertTrue(get("/questionPaperTopic.do").startsWith("4:"));
		get("/questionPaperTopic.do?op=deletequestion&topicid=" + topic);
		// The topic's 4 questions are replaced by 3, matching the 3 that the update then posts.
		addTopic(3, 3);
		assertTrue(post("/questionPaper.do", "opr", "EDIT", "edittestid", "T7001", "testname", "New quiz", "duration", "25", "noofquestions", "3")
				.contains("Question Paper saved successfully."));
		assertEquals("New quiz 25 3", value("select concat(testname, ' ', duration, ' ', noofquestions) from exm_test where testid = 'T7001'"));
		assertEquals("3", value("select group_concat(countofquestion) from exm_test_topic where testid = 'T7001'"));

		// The search matches part of the name regardless of case, so "new q" finds "New quiz". The
		// old name no longer matches.
		String found = post("/searchTest.do", "testname", "new q");
		assertTrue(found.contains("<td>T7001</td><td>New quiz</td>"));
		assertFalse(post("/searchTest.do", "testname", "Old").contains("T7001"));

		sql("insert into exm_test (testid, testname, companyid) values ('T7002', 'Other quiz', ?)", company);
		// searchKeyword filters the list page in the same way, leaving out T7002.
		String listed = get("/callCreateQuestionPaper.do?searchKeyword=New");
		assertTrue(listed.contains("<td>T7001</td><td>New quiz</td>") && !listed.contains("T7002"));

		// A paper gone between opening and saving its edit form is not reported saved, and gets no topics.
		get("/callCreateQuestionPaper.do?opr=edit&qp=T7002");
		sql("delete from exm_test where testid = 'T7002'");
		String failed = post("/questionPaper.do", "opr", "EDIT", "edittestid", "T7002", "testname", "Other quiz", "noofquestions", "3");
		// The reply falls back to the paper list instead of the saved message.
		assertTrue(failed.contains("<h1>Question papers</h1>") && !failed.contains("saved successfully"));
		assertEquals("0", value("select count(*) from exm_test_topic where testid = 'T7002'"));
	}
}
