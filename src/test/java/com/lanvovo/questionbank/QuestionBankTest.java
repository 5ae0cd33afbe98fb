/*
 * Tests the question bank screens for a company admin: complexity levels, categories (subjects),
 * sub-categories (topics), technologies, and questions with their answers. Each test starts with
 * adminOf and then runs add, name check, search, rename and delete, mostly as direct posts.
 * Deletes are refused while dependent rows exist, and every result is confirmed by reading the
 * tables. Rows inserted with companyid -5 belong to a company other than the logged-in one, and
 * edits and deletes aimed at them must leave them unchanged. The browser parts run the page
 * scripts through HtmlUnit, where submit fills one field and clicks one button.
 */
package com.lanvovo.questionbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlForm;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlSelect;
import org.junit.Test;

import com.lanvovo.WebAppTest;

/**
 * Complexity levels, question categories, sub-categories, technologies, questions and answers,
 * each for a logged-in company admin.
 */
public class QuestionBankTest extends WebAppTest {

	/**
	 * Stored as the password of each inserted admin; the logins send superadmin for it.
	 */
	private static final String PASSWORD = "O3IOrB7dGI4NKVLEMLerUk==";

	/** A company with an active admin, logged in; returns the company id. */
	private static int adminOf(String name) throws Exception {
		// The name becomes the company name and, with @qb.test, the admin's user name and email,
		// so each test has its own admin and can later log a browser in as that address.
		int company = sql("insert into exm_company (companyname) values (?)", name);
		sql("insert into exm_admin (username, email, password, role, companyid) values (?, ?, ?, 1, ?)", name + "@qb.test", name + "@qb.test",
				PASSWORD, company);
		loginAdmin(name + "@qb.test", "superadmin");
		return company;
	}

	/** Types the name into the field of the form and clicks its button; returns the page shown then. */
	private static HtmlPage submit(HtmlForm form, String field, String name, String button) throws Exception {
		form.getInputByName(field).setValue(name);
		// The click returns the page the window holds afterwards, which stays the form page with
		// nameCheck filled when the script stops the submit.
		return form.getInputByValue(button).click();
	}

	/**
	 * Inserts a bare question with text 'Q' and no answer row, enough to mark a level, topic or
	 * subject as used; callers pass 0 for the parts not under test.
	 */
	private static int question(int company, int subject, int topic, int level) throws Exception {
		return sql("insert into exm_question (companyid, subjectid, topicid, levelid, question) values (?, ?, ?, ?, 'Q')", company, subject, topic, level);
	}

	@Test
	public void levelsAreCountedAddedRenamedAndDeletedWhenUnused() throws Exception {
		int company = adminOf("LevelCo");
		assertTrue(post("/level.do", "operation", "ADD", "level", "Easy").contains("Complexity saved successfully."));
		String level = value("select levelid from exm_level where companyid = ? and level = 'Easy'", company);
		assertEquals("Found", get("/level.do?check=1&levelname=Easy"));
		assertEquals("notFound", get("/level.do?check=1&levelname=Hard"));

		int used = question(company, 0, 0, Integer.parseInt(level));
		// The count column shows 1 once the question uses the level.
		assertTrue(get("/level.do").contains("<td class=\"count\">1</td>"));
		// The delete is refused while a question uses the level, but the rename that follows is
		// still allowed.
		assertTrue(post("/level.do", "operation", "DELETE", "levelid", level).contains("Complexity Contains Questions."));
		assertTrue(post("/level.do", "operation", "EDIT", "levelid", level, "level", "Medium").contains("Complexity edited successfully."));
		assertEquals("Medium", value("select level from exm_level where levelid = ?", level));

		sql("delete from exm_question where questionid = ?", used);
		// With its only question removed, the level can be deleted.
		assertTrue(post("/level.do", "operation", "DELETE", "levelid", level).contains("Complexity deleted successfully."));
		assertNull(value("select level from exm_level where levelid = ?", level));
		// The add form submits only a name that the name check finds free.
		try (WebClient browser = browser("admin", "LevelCo@qb.test", "superadmin")) {
			HtmlPage levels = browser.getPage(base + "/level.do");
			// The add form is the last form on the list page, and the page it returns has the same
			// layout, so the second add below uses the last form again.
			levels = submit(levels.getForms().get(levels.getForms().size() - 1), "level", "Hard", "Add");
			assertTrue(levels.asNormalizedText().contains("Complexity saved successfully."));
			// Adding Hard again stops at the name check with Found in nameCheck, and the count
			// below confirms there is still one Hard row.
			assertEquals("Found", submit(levels.getForms().get(levels.getForms().size() - 1), "level", "Hard", "Add").getElementById("nameCheck").getTextContent());
		}
		assertEquals("1", value("select count(*) from exm_level where companyid = ? and level = 'Hard'", company));
		// A level of another company is neither renamed nor deleted; the levels are listed again.
		int foreign = sql("insert into exm_level (level, companyid) values ('Other', -5)");
		String page = post("/level.do", "operation", "EDIT", "levelid", "" + foreign, "level", "Mine");
		// The response is still the level list, but with no success message, and the row keeps its
		// name as checked below.
		assertTrue(page.contains("Complexity levels") && !page.contains("edited successfully"));
		page = post("/level.do", "operation", "DELETE", "levelid", "" + foreign);
		assertTrue(page.contains("Complexity levels") && !page.contains("deleted successfully"));
		assertEquals("Other", value("select level from exm_level where levelid = ?", foreign));
	}

	@Test
	public void categoriesAreSearchedAddedRenamedAndDeletedWithoutSubCategories() throws Exception {
		int company = adminOf("SubjectCo");
		// Python is inserted directly so the searches below have a second category to exclude.
		sql("insert into exm_subject (subjectname, companyid) values ('Python', ?)", company);
		assertTrue(post("/subject.do", "operation", "ADD", "subjectName", "Java").contains("Question Category saved successfully."));
		String java = value("select subjectid from exm_subject where companyid = ? and subjectname = 'Java'", company);
		assertEquals("Found", get("/subject.do?check=1&subname=Java"));
		// The category name check answers with an empty body for a free name, unlike the notFound
		// of the level check.
		assertEquals("", get("/subject.do?check=1&subname=Ruby"));

		// The keyword matches part of a name: av finds Java but not Python.
		String found = post("/subject.do", "spage", "1", "searchKeyword", "av");
		assertTrue(found.contains("value=\"Java\""));
		assertFalse(found.contains("value=\"Python\""));
		// The separate search endpoint takes the text as subjectName: yth finds Python but not
		// Java.
		found = post("/searchSubject.do", "subjectName", "yth");
		assertTrue(found.contains("value=\"Python\""));
		assertFalse(found.contains("value=\"Java\""));
		post("/subject.do", "searchKeyword", "");

		assertTrue(post("/subject.do", "operation", "EDIT", "subjectId", java, "subjectName", "Java SE").contains("Question Category edited successfully."));
		assertEquals("Java SE", value("select subjectname from exm_subject where subjectid = ?", java));
		int topic = sql("insert into exm_topic (topicname, subjectid, companyid) values ('Syntax', ?, ?)", java, company);
		// The delete is refused while a sub-category points at the category, and it goes through
		// once that row is removed.
		assertTrue(post("/subject.do", "operation", "DELETE", "subjectId", java).contains("Category has sub-categories."));
		sql("delete from exm_topic where topicid = ?", topic);
		assertTrue(post("/subject.do", "operation", "DELETE", "subjectId", java).contains("Question Category deleted successfully."));
		assertNull(value("select subjectname from exm_subject where subjectid = ?", java));

		// With topicRedirect the add goes on to the sub-category page, where the new category is
		// preselected in the option list.
		String topicPage = post("/subject.do", "operation", "ADD", "subjectName", "Go", "topicRedirect", "true");
		String go = value("select subjectid from exm_subject where companyid = ? and subjectname = 'Go'", company);
		assertTrue(topicPage.contains("<option value=\"" + go + "\" selected=\"selected\">Go</option>"));
		// The rename form submits only a name that the name check finds free (it answers "" then).
		try (WebClient browser = browser("admin", "SubjectCo@qb.test", "superadmin")) {
			// The rename form is the third form on the page.
			HtmlForm rename = ((HtmlPage) browser.getPage(base + "/subject.do")).getForms().get(2);
			// Python already exists, so the name check shows Found and the rename is not
			// submitted.
			assertEquals("Found", submit(rename, "subjectName", "Python", "Rename").getElementById("nameCheck").getTextContent());
			assertTrue(submit(rename, "subjectName", "Rust", "Rename").asNormalizedText().contains("Question Category edited successfully."));
		}
		// The company ends with exactly Python and Rust, so the rename changed that form's row,
		// and the refused Python rename changed nothing.
		assertEquals("Python Rust", value("select group_concat(subjectname order by subjectname separator ' ') from exm_subject where companyid = ?", company));
	}

	@Test
	public void subCategoriesAreSearchedAddedRenamedAndDeletedWhenUnused() throws Exception {
		int company = adminOf("TopicCo");
		int subject = sql("insert into exm_subject (subjectname, companyid) values ('Java', ?)", company);
		sql("insert into exm_topic (topicname, subjectid, companyid) values ('Streams', ?, ?)", subject, company);
		assertTrue(post("/Topic.do", "operation", "ADD", "subjectId", "" + subject, "topicName", "Core Java").contains("Question Sub-Category saved successfully."));
		String topic = value("select topicid from exm_topic where companyid = ? and topicname = 'Core Java'", company);
		// The + in the query is a space, so the check looks for Core Java.
		assertEquals("Found", get("/Topic.do?check=1&topicname=Core+Java"));
		assertEquals("notFound", get("/Topic.do?check=1&topicname=Lambdas"));

		// The click and searchKeyword posts filter the list by part of the name: Core finds Core
		// Java but not Streams.
		String found = post("/Topic.do", "click", "1", "searchKeyword", "Core");
		assertTrue(found.contains("value=\"Core Java\""));
		assertFalse(found.contains("value=\"Streams\""));
		post("/Topic.do", "searchKeyword", "");

		// op=getTopic returns an HTML fragment listing one category's sub-categories; the category
		// has two here, Streams and Core Java.
		String fragment = get("/Topic.do?op=getTopic&subjectId=" + subject);
		assertTrue(fragment.contains("Results : <b>1 - 2</b> of <b>2</b>"));
		// The fragment is expected to hold the table, then @, then the q_bank div.
		assertTrue(fragment.contains("</table>@<div id=\"q_bank\">"));
		// The name in the edit call is URL-encoded, so its space appears as +.
		assertTrue(fragment.contains("showEditDialog(" + topic + ",'Core+Java');"));
		assertTrue(fragment.contains("doTopicDelete(" + topic + ");"));

		assertTrue(post("/Topic.do", "operation", "EDIT", "topicId", topic, "topicName", "Java Core").contains("Question Sub-Category edited successfully."));
		assertEquals("Java Core", value("select topicname from exm_topic where topicid = ?", topic));
		int used = question(company, subject, Integer.parseInt(topic), 0);
		// The delete is refused while a question uses the sub-category, and it goes through after
		// that question is removed.
		assertTrue(post("/Topic.do", "operation", "DELETE", "topicId", topic).contains("Question Sub-Category contains questions."));
		sql("delete from exm_question where questionid = ?", used);
		assertTrue(post("/Topic.do", "operation", "DELETE", "topicId", topic).contains("Question Sub-Category deleted successfully."));
		assertNull(value("select topicname from exm_topic where topicid = ?", topic));

		// With questionRedirect the add goes on to the question page, which carries the category
		// and the new sub-category in its subjectId and topicid fields.
		String questionPage = post("/Topic.do", "operation", "ADD", "subjectId", "" + subject, "topicName", "Generics", "questionRedirect", "true");
		String generics = value("select topicid from exm_topic where companyid = ? and topicname = 'Generics'", company);
		assertTrue(questionPage.contains("name=\"subjectId\" value=\"" + subject + "\""));
		assertTrue(questionPage.contains("name=\"topicid\" value=\"" + generics + "\""));
		// After an add that went on to the questions, the one-category form adds free names and stays.
		try (WebClient browser = browser("admin", "TopicCo@qb.test", "superadmin")) {
			HtmlPage topics = browser.getPage(base + "/Topic.do");
			// The one-category add form is the second-to-last form on the list page.
			HtmlForm add = topics.getForms().get(topics.getForms().size() - 2);
			add.getInputByName("questionRedirect").setChecked(true);
			// Checking questionRedirect sends the Lambdas add on to the Questions page.
			assertTrue(submit(add, "topicName", "Lambdas", "Add").getTitleText().contains("Questions"));
			String[] names = { "Generics", "Records" };
			// The handler answers every prompt with names[0]; because it reads the array, the
			// change from Generics to Records below reaches the next click.
			browser.setPromptHandler((page, message, defaultValue) -> names[0]);
			topics = browser.getPage(base + "/Topic.do");
			((HtmlSelect) topics.getHtmlElementById("pickSubject")).setSelectedAttribute("" + subject, true);
			// Generics was added above, so the prompt's name is refused with Found and nothing is
			// saved.
			assertEquals("Found", ((HtmlPage) topics.getHtmlElementById("btn_corner").click()).getElementById("nameCheck").getTextContent());
			names[0] = names[1];
			// With Records the add goes through, and the page stays on the sub-category list.
			HtmlPage saved = topics.getHtmlElementById("btn_corner").click();
			assertTrue(saved.getTitleText().contains("sub-categories") && saved.asNormalizedText().contains("Question Sub-Category saved successfully."));
		}
		// One Generics row and one Records row show that the refused name was not inserted a
		// second time.
		assertEquals("1 1", value("select concat(sum(topicname = 'Generics'), ' ', sum(topicname = 'Records')) from exm_topic where companyid = ?", company));
		// A sub-category of another company is neither renamed nor deleted; the list is shown again.
		int foreign = sql("insert into exm_topic (topicname, subjectid, companyid) values ('Other', 0, -5)");
		String page = post("/Topic.do", "operation", "EDIT", "topicId", "" + foreign, "topicName", "Mine");
		// The response is the sub-category list with no success message, and the foreign row keeps
		// its name as checked below.
		assertTrue(page.contains("Question sub-categories") && !page.contains("edited successfully"));
		page = post("/Topic.do", "operation", "DELETE", "topicId", "" + foreign);
		assertTrue(page.contains("Question sub-categories") && !page.contains("deleted successfully"));
		assertEquals("Other", value("select topicname from exm_topic where topicid = ?", foreign));
	}

	@Test
	public void technologiesAreAddedRenamedAndDeletedOnlyInTheirCompany() throws Exception {
		int company = adminOf("TechCo");
		// The foreign technology is inserted first, so edits and deletes aimed at another
		// company's row can be checked.
		int foreign = sql("insert into exm_comp_technology (technology, companyid) values ('Cobol', -5)");
		assertTrue(post("/technology.do", "operation", "ADD", "technology", "Java").contains("Techonology added successfully."));
		String java = value("select ctechid from exm_comp_technology where companyid = ? and technology = 'Java'", company);
		assertTrue(post("/technology.do", "operation", "EDIT", "ctechId", java, "technology", "Kotlin").contains("Techonology edited successfully."));
		assertEquals("Kotlin", value("select technology from exm_comp_technology where ctechid = ?", java));
		// Neither the rename nor the delete of the foreign row reports success, and the check that
		// follows shows its name unchanged.
		assertFalse(post("/technology.do", "operation", "EDIT", "ctechId", "" + foreign, "technology", "X").contains("edited successfully"));
		assertFalse(post("/technology.do", "operation", "DELETE", "ctechId", "" + foreign).contains("deleted successfully"));
		assertEquals("Cobol", value("select technology from exm_comp_technology where ctechid = ?", foreign));
		assertTrue(post("/technology.do", "operation", "DELETE", "ctechId", java).contains("Techonology deleted successfully."));
		assertNull(value("select technology from exm_comp_technology where ctechid = ?", java));
		// The list shows ten technologies a page.
		for (int i = 1; i <= 11; i++) {
			sql("insert into exm_comp_technology (technology, companyid) values (?, ?)", String.format("Tech%02d", i), company);
		}
		String first = get("/technology.do?spage=1");
		// The first page holds ten rows, including Tech10 but not Tech11, and the second page
		// holds Tech11 but not Tech10.
		assertTrue(first.contains("value=\"Tech10\"") && !first.contains("value=\"Tech11\"") && first.contains("Results: 1 - 10 of 11"));
		String second = get("/technology.do?spage=2");
		assertTrue(second.contains("value=\"Tech11\"") && !second.contains("value=\"Tech10\""));
	}

	@Test
	public void questionsAreAddedListedEditedAndDeletedWithTheirAnswers() throws Exception {
		int company = adminOf("QuestionCo");
		int level = sql("insert into exm_level (level, companyid) values ('Easy', ?)", company);
		int subject = sql("insert into exm_subject (subjectname, companyid) values ('Java', ?)", company);
		int topic = sql("insert into exm_topic (topicname, subjectid, companyid) values ('Basics', ?, ?)", subject, company);
		// op=getTopicShow returns option elements for the category's sub-categories.
		assertTrue(get("/showQuestion.do?op=getTopicShow&ex=N&subjectId=" + subject).contains("<option value='" + topic + "'>Basics</option>"));

		// showAsMCQ 1 with two options and answer A stores a multiple-choice question together
		// with its answer row.
		String page = post("/showQuestion.do", "operation", "ADD", "subjectId", "" + subject, "topicid", "" + topic, "levelid", "" + level,
				"question", "What is a JVM?", "questionHint", "runtime", "showAsMCQ", "1", "optionA", "A machine", "optionB", "A compiler", "answer", "A");
		assertTrue(page.contains("Question saved successfully"));
		assertTrue(page.contains("What is a JVM?"));
		String question = value("select questionid from exm_question where companyid = ? and question = 'What is a JVM?'", company);
		// The answer row is written in the same add, under the new question's id.
		assertEquals("A machine", value("select optiona from exm_answer where questionid = ?", question));
		// op=getTopic labels each sub-category with its question count, so Basics shows (1).
		assertTrue(get("/showQuestion.do?op=getTopic&ex=N&subjectId=" + subject).contains("Basics (1)"));
		// op=getAnswer returns optionA to optionG, with empty strings for the options not sent,
		// then the MCQ flag and the correct answer.
		assertEquals("{\"optionA\":\"A machine\",\"optionB\":\"A compiler\",\"optionC\":\"\",\"optionD\":\"\",\"optionE\":\"\",\"optionF\":\"\",\"optionG\":\"\","
				+ "\"MCQ\":1,\"CorrectAnswer\":\"A\"}", get("/showQuestion.do?op=getAnswer&questionid=" + question));

		page = post("/showQuestion.do", "operation", "EDIT", "questionid", question, "subjectId", "" + subject, "topicid", "" + topic, "levelid",
				"" + level, "question", "What runs bytecode?", "showAsMCQ", "1", "optionA", "The JVM", "optionB", "javac", "answer", "A");
		assertTrue(page.contains("Question Edited successfully"));
		assertTrue(page.contains("What runs bytecode?"));
		// The edit keeps the sub-category it was sent and replaces the answer's options.
		assertEquals("" + topic, value("select topicid from exm_question where questionid = ?", question));
		assertEquals("The JVM", value("select optiona from exm_answer where questionid = ?", question));

		assertTrue(post("/showQuestion.do", "operation", "GETSUBJECTQUESTION", "subjectId", "" + subject).contains("What runs bytecode?"));
		// CLOSE brings back the list holding the question.
		assertTrue(post("/showQuestion.do", "operation", "CLOSE").contains("What runs bytecode?"));
		page = post("/showQuestion.do", "operation", "DELETE", "questionid", question, "subjectId", "" + subject, "topicid", "" + topic);
		assertTrue(page.contains("Question deleted successfully"));
		assertFalse(page.contains("What runs bytecode?"));
		assertNull(value("select questionid from exm_question where questionid = ?", question));
		// The delete removes the answer row along with the question.
		assertNull(value("select answerid from exm_answer where questionid = ?", question));
		// The editor of a question deleted meanwhile gets empty options; editing a question of another
		// company changes nothing.
		assertEquals("{\"optionA\":\"\",\"optionB\":\"\",\"optionC\":\"\",\"optionD\":\"\",\"optionE\":\"\",\"optionF\":\"\",\"optionG\":\"\","
				+ "\"MCQ\":0,\"CorrectAnswer\":\"\"}", get("/showQuestion.do?op=getAnswer&questionid=" + question));
		// The question is stored under companyid -5 with this company's category, sub-category and
		// level.
		int foreign = question(-5, subject, topic, level);
		page = post("/showQuestion.do", "operation", "EDIT", "questionid", "" + foreign, "subjectId", "" + subject, "topicid", "" + topic, "levelid",
				"" + level, "question", "Mine", "answer", "A");
		// The edit of the foreign question returns the Questions page, and the question keeps its
		// text, as checked next.
		assertTrue(page.contains("Online Test: Questions"));
		assertEquals("Q", value("select question from exm_question where questionid = ?", foreign));
		// A link to one sub-category lists its questions, also after another list in the session; the
		// whole category's list offers no add form and comes back after a delete.
		int advanced = sql("insert into exm_topic (topicname, subjectid, companyid) values ('Advanced', ?, ?)", subject, company);
		// Adds three questions with answer rows: one in Basics and two in Advanced.
		for (Object[] q : new Object[][] { { topic, "Basic one" }, { advanced, "Advanced 0" }, { advanced, "Advanced 1" } }) {
			int id = sql("insert into exm_question (companyid, subjectid, topicid, levelid, question) values (?, ?, ?, ?, ?)", company, subject, q[0], level, q[1]);
			sql("insert into exm_answer (questionid, answer) values (?, 'A')", id);
		}
		try (WebClient browser = browser("admin", "QuestionCo@qb.test", "superadmin")) {
			// The result is read from the current window rather than from getPage's return value,
			// so the page the window ends on is the one checked.
			browser.getPage(base + "/callshowQuestion.do?sub=" + subject + "&top=" + topic);
			assertTrue(((HtmlPage) browser.getCurrentWindow().getEnclosedPage()).asNormalizedText().contains("Basic one"));
			// A second link in the same session lists only the Advanced questions, not the Basics
			// list opened before.
			browser.getPage(base + "/callshowQuestion.do?sub=" + subject + "&top=" + advanced);
			HtmlPage list = (HtmlPage) browser.getCurrentWindow().getEnclosedPage();
			assertTrue(list.asNormalizedText().contains("Advanced 0") && !list.asNormalizedText().contains("Basic one"));

			// The filter form's Whole category button lists the questions of every sub-category of
			// the category, and that page has no element named add.
			HtmlPage whole = list.getFormByName("filter").getInputByValue("Whole category").click();
			assertTrue(whole.asNormalizedText().contains("Basic one") && whole.getElementsByName("add").isEmpty());
			String gone = value("select questionid from exm_question where question = 'Advanced 1'");
			// Finds the form holding an input whose value is the question's id and clicks that
			// form's Delete.
			HtmlPage deleted = whole.getForms().stream().filter(f -> !f.getInputsByValue(gone).isEmpty()).findFirst().get().getInputByValue("Delete").click();
			// After the delete the whole-category list comes back with the two remaining questions
			// of this company.
			assertTrue(deleted.asNormalizedText().contains("Question deleted successfully") && deleted.asNormalizedText().contains("Results: 1 - 2 of 2"));
		}
	}
}
