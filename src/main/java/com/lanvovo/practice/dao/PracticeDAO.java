/*
 * Builds a practice-exam session and serves its questions one page at a time. getUtilTestDetails
 * collects each test topic's question ids, optionally shuffles them, fetches the questions and
 * indexes them in a UtilTest by id string. forwardToFirstQuestion stores that UtilTest in the HTTP
 * session under utilTestObj, together with the test id, exam id and test name, then redirects to a
 * readable URL for the first question. ForwardToQuestion must come after it in the same session:
 * it reads the stored UtilTest, moves it to the requested question, adds navigation links and
 * forwards to the JSP view.
 */
package com.lanvovo.practice.dao;

import com.lanvovo.common.util.RandomUtil;
import com.lanvovo.common.util.StateInfo;
import com.lanvovo.test.executetest.common.UtilTest;
import com.lanvovo.test.executetest.dao.impl.ExecuteTestImplementor;
import com.lanvovo.test.executetest.dto.QuestAnsDTO;
import com.lanvovo.test.scheduletest.dao.ExamDAO;
import com.lanvovo.test.settest.dao.impl.QuestionPaperImplementor;
import com.lanvovo.test.settest.dto.QuestionPaperDTO;
import com.lanvovo.test.settest.dto.TopicQuestionDTO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class PracticeDAO {

	/**
	 * View that ForwardToQuestion forwards to once the question and its navigation attributes are
	 * set on the request.
	 */
	public static final String REQUEST_EXECUTE_PUBLIC_EXAM = "/extra/executepublictest.jsp";


	/**
	 * Returns a fresh UtilTest with three parts. listQuestions holds, for each topic, at most that
	 * topic's question count. mapAns maps each question id string to its DTO. idArray lists those
	 * ids in mapAns iteration order. A questionId above zero is moved to the front of every topic
	 * list that contains it, so it is picked even when the count is smaller than the pool.
	 */
	public UtilTest getUtilTestDetails(String examId, String testId,
			int questionId) {
		UtilTest utTest = new UtilTest();
		utTest.initialize();

		ExamDAO examDAO = new ExamDAO();

		ExecuteTestImplementor extImpl = new ExecuteTestImplementor();
		List<?> TestTpcList = extImpl.getTestTopic(testId);
		Iterator<?> itr = TestTpcList.iterator();
		int questionSequence = examDAO.getQuestionSequenceFromExamId(examId);
		while (itr.hasNext()) {

			TopicQuestionDTO tsttopic = (TopicQuestionDTO) itr.next();
			int countofquest = tsttopic.getQuestioncount();
			int[] questids;
			// A topic id of 0 means the row covers a whole subject, so ids are fetched by subject
			// and level instead of by topic.
			if (tsttopic.getTopicid() == 0) {
				questids = (int[]) extImpl.getQuestionIdsbySubject(
						tsttopic.getSubjectid(), tsttopic.getLevelid());
			} else {
				questids = (int[]) extImpl.getQuestionIds(tsttopic.getTopicid(),
						tsttopic.getLevelid());
			}

			/**
			 * Random Question Ids
			 */
			RandomUtil ru = new RandomUtil();
			int[] randomquestids ;
			// Only a sequence value of 1 shuffles; any other value keeps the order in which the
			// ids were returned.
			if(questionSequence==1){
				randomquestids =  ru.getRandomQuestionIds(questids,
						questids.length);
			}
			else{
				randomquestids = questids;
			}
			
			/**
			 * Bring Question in First Position On first request based on
			 * question id
			 */
			if (questionId > 0) {
				// Scans the whole array, so with repeated ids the last match wins; position 0 or
				// -1 (absent) leaves the array as is. Example: [5, 9, 7] with questionId 7 becomes
				// [7, 9, 5].
				int position = -1;
				for (int i = 0; i < randomquestids.length; i++) {
					if (randomquestids[i] == questionId) {
						position = i;
					}
				}

				if (position > 0) {
					int tmp = randomquestids[0];
					randomquestids[0] = questionId;
					randomquestids[position] = tmp;
				}
			}

			// Stops at the pool size when the topic has fewer ids than its question count.
			for (int i = 0; i < countofquest && i < randomquestids.length; i++) {
				if (tsttopic.getTopicid() == 0) {
					QuestAnsDTO dtoObj = extImpl.getQuestionbySubject(
							tsttopic.getSubjectid(), randomquestids[i]);
					utTest.listQuestions.add(dtoObj);
				} else {
					QuestAnsDTO dtoObj = extImpl.getQuestion(
							tsttopic.getTopicid(), randomquestids[i]);
					utTest.listQuestions.add(dtoObj);
				}
			}
		}
		// Points at the first slot of idArray, which forwardToFirstQuestion reads.
		utTest.questionIndexCount = 0;
		QuestAnsDTO obj;
		Iterator<QuestAnsDTO> iterator = utTest.listQuestions.iterator();

		// Sized from the list, not the map: a question id fetched twice collapses to one map
		// entry, leaving the trailing slots at 0.
		utTest.idArray = new int[utTest.listQuestions.size()];
		while (iterator.hasNext()) {

			obj = iterator.next();
			String key = String.valueOf(obj.getQuestionid());
			utTest.mapAns.put(key, obj);
		}
		Set<Map.Entry<Object, Object>> ansSet = utTest.mapAns
				.entrySet();
		Iterator<?> tstansitr = ansSet.iterator();
		int index = 0;
		while (tstansitr.hasNext()) {

			Map.Entry tstans = (Map.Entry) tstansitr.next();
			obj = (QuestAnsDTO) tstans.getValue();
			utTest.idArray[index] = obj.getQuestionid();
			index++;
		}
		return utTest;
	}

	public void forwardToFirstQuestion(String examId, String testId,
			int questionId, HttpServletRequest request,
			HttpServletResponse response) throws IOException, ServletException {

		UtilTest utTest = new UtilTest();
		utTest.initialize();

		ExamDAO examDAO = new ExamDAO();

		ExecuteTestImplementor extImpl = new ExecuteTestImplementor();
		request.getSession().setAttribute("TestId", testId);
		request.getSession().setAttribute("ExamId", examId);

		QuestionPaperImplementor qpImplemontor = new QuestionPaperImplementor();

		QuestionPaperDTO questpaperDTO = qpImplemontor.getTest(testId);

		String strTest = questpaperDTO.getTestName();

		examDAO.getQuestionSequenceFromExamId(examId);
		request.getSession().setAttribute("TestName", strTest);

		// Replaces the UtilTest built above; only this one is stored in the session.
		utTest = getUtilTestDetails(examId, testId, questionId);

		String poskey = String.valueOf(utTest.idArray[utTest.questionIndexCount]);
		QuestAnsDTO questAns = utTest.mapAns.get(poskey);
		request.setAttribute("Question", utTest.mapAns.get(poskey));
		// Clears any earlier answer and marks the question viewed before the UtilTest is stored in
		// the session.
		questAns.setGivenAnswer("");
		questAns.setView(true);
		StateInfo stateInfo = new StateInfo();
		request.getSession(false).setAttribute("utilTestObj", utTest);
		stateInfo.setStatus(request);
		request.getSession(false).setAttribute("testStarted", "true");

		String question = stripHTMLTags(questAns.getQuestion());
		// Caps the slug text: an 80-character question keeps 73 characters and gains "...", giving
		// 76; 75 or fewer are kept whole.
		if (question.length() > 75) {
			question = question.substring(0, 73) + "...";
		}
		// The path is examId/testId/questionId/slug.htm with spaces turned into hyphens. It is
		// appended to the current request URI and sent as a redirect rather than a forward.
		String questionURL = "/" + examId + "/" + testId + "/"
				+ questAns.getQuestionid() + "/"
				+ question.replace(" ", "-") + ".htm";

		response.sendRedirect(request.getRequestURI() + questionURL);
	}

	public void ForwardToQuestion(String examId, String testId, String testurl,
			int questionId, HttpServletRequest request,
			HttpServletResponse response) throws IOException, ServletException {

		// Expects the UtilTest that forwardToFirstQuestion put in the session; nothing happens
		// when questionId is 0 or less.
		UtilTest utilTest = (UtilTest) request.getSession(false).getAttribute(
				"utilTestObj");

		if (questionId > 0) {
			int id = utilTest.questionIndexCount;
			int indexCount = 0;
			// indexCount becomes the slot after the match and questionIndexCount the match itself;
			// an id not in idArray leaves indexCount at 0 and keeps the earlier index.
			for (int i = 0; i < utilTest.idArray.length; i++) {
				if (utilTest.idArray[i] == questionId) {
					indexCount = i + 1;
					utilTest.questionIndexCount = i;
					break;
				}
			}
			request.setAttribute("nextstatus", "next");
			request.setAttribute("prevstatus", "prev");
			request.setAttribute("index", (utilTest.questionIndexCount + 1));

			// Drops the next marker on the last question and the prev marker on the first.
			if ((utilTest.questionIndexCount + 1) == utilTest.mapAns.size()) {
				request.removeAttribute("nextstatus");
			}

			if (utilTest.questionIndexCount == 0) {
				request.removeAttribute("prevstatus");
			}
			String link = "/practice-exam/" + testurl + "/" + examId + "/"
					+ testId + "/";

			// Collects up to five neighbour titles and links: first the questions after the
			// current one, then, if fewer than five, those before it, walking backwards. Example:
			// with 10 questions at index 8, index 9 is added, then 7, 6, 5 and 4.
			int count = 0;
			QuestAnsDTO questAns = null;
			ArrayList<String> question = new ArrayList<String>();
			ArrayList<String> questionLink = new ArrayList<String>();
			int quesId;
			for (; indexCount != (utilTest.mapAns.size())
					&& count < 5; indexCount++) {
				count++;
				quesId = utilTest.idArray[indexCount];
				questAns = utilTest.mapAns.get(String
						.valueOf(quesId));
				String ques = stripHTMLTags(questAns.getQuestion());
				question.add(ques);
				// Unlike getQuestionLink, these links keep the full stripped text without
				// truncation.
				questionLink.add(link + quesId + "/" + ques.replaceAll(" ", "-"));
			}

			if (count < 5) {

				for (indexCount = (utilTest.questionIndexCount - 1); indexCount >= 0
						&& count < 5; indexCount--) {
					count++;
					quesId = utilTest.idArray[indexCount];
					questAns = utilTest.mapAns.get(String
							.valueOf(quesId));
					String ques = stripHTMLTags(questAns.getQuestion());
					question.add(ques);
					questionLink.add(link + quesId + "/" + ques.replaceAll(" ", "-"));
				}
			}

			request.setAttribute("nextprequestion", question);
			request.setAttribute("nextprelinks", questionLink);

			if ((utilTest.questionIndexCount + 1) != utilTest.mapAns.size()) {

				link = getQuestionLink(examId, testId, testurl, utilTest,
						utilTest.questionIndexCount + 1);
				request.setAttribute("nextLink", link);

			}

			if ((utilTest.questionIndexCount - 1) > -1) {

				link = getQuestionLink(examId, testId, testurl, utilTest,
						utilTest.questionIndexCount - 1);
				request.setAttribute("preLink", link);
			}

			// The question shown is looked up by the requested id itself, not by the idArray
			// position.
			questAns = utilTest.mapAns.get(String
					.valueOf(questionId));
			// Joins all seven options, A to G, in order with ", " into one string for the view.
			String currentOption = questAns.getOptionA() + ", ";
			currentOption = currentOption + questAns.getOptionB() + ", ";
			currentOption = currentOption + questAns.getOptionC() + ", ";
			currentOption = currentOption + questAns.getOptionD() + ", ";
			currentOption = currentOption + questAns.getOptionE() + ", ";
			currentOption = currentOption + questAns.getOptionF() + ", ";
			currentOption = currentOption + questAns.getOptionG();
			request.setAttribute("questionoption", currentOption);

			request.setAttribute("Question", questAns);
			request.getRequestDispatcher(REQUEST_EXECUTE_PUBLIC_EXAM).forward(
					request, response);

		}
	}

	/**
	 * Builds the navigation link for idArray[index] with the same 75-character cap as the
	 * first-question URL, but without the .htm suffix; index must lie within idArray.
	 */
	private String getQuestionLink(String examId, String testId,
			String testurl, UtilTest utilTest, int index) {
		String link = "/practice-exam/" + testurl + "/" + examId + "/" + testId
				+ "/";
		int quesId = utilTest.idArray[index];
		QuestAnsDTO questAns = utilTest.mapAns.get(String
				.valueOf(quesId));
		String question = stripHTMLTags(questAns.getQuestion());
		if (question.length() > 75) {
			question = question.substring(0, 73) + "...";
		}
		link = link + quesId + "/" + question.replaceAll(" ", "-");

		return link;
	}

	/**
	 * Removes each <...> span, then the characters < > " * ? | { }, then the entities &nbsp;, &gt;
	 * and &lt;. A lone '<' with no later '>' ends the loop and is then dropped by the pattern.
	 */
	private static String stripHTMLTags(String message) {
		StringBuffer returnMessage = new StringBuffer(message);
		int startPosition = message.indexOf("<");
		// Searching for '>' from the '<' onward skips a stray '>' that comes before it; such a '>'
		// is removed later by the pattern.
		int endPosition = message.indexOf(">", Math.max(startPosition, 0));
		while (startPosition != -1 && endPosition != -1) {
			// Deletes each span from '<' through the next '>'. For example, "<b>2</b> &lt; 3"
			// becomes "2 &lt; 3" here, and "2  3" after the entity removal below.
			returnMessage.delete(startPosition, endPosition + 1);

			startPosition = returnMessage.indexOf("<");
			endPosition = returnMessage.indexOf(">", Math.max(startPosition, 0));
		}
		
		// removing other html chars
		
		Pattern escaper = Pattern.compile("[\\<>\"*?|{}]");
		  
		String str = escaper.matcher(returnMessage.toString()).replaceAll("");
		str = str.replaceAll("&nbsp;", "");
		str = str.replaceAll("&gt;", "");
		str = str.replaceAll("&lt;", "");

		return str;
	}

}
