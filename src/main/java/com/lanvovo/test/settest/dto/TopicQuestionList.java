package com.lanvovo.test.settest.dto;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpSession;

/**
 * Topic selections of the question paper being created or edited. The list is kept in the
 * admin's session, so each admin builds their own paper.
 */
public class TopicQuestionList {

	/**
	 * The selections of this session, started empty when there are none yet.
	 */
	@SuppressWarnings("unchecked")
	public static List<TopicQuestionDTO> get(HttpSession session) {
		if (session.getAttribute("topicquestionlist") == null) {
			Initialize(session);
		}
		return (List<TopicQuestionDTO>) session.getAttribute("topicquestionlist");
	}

	/**
	 * Starts a new, empty list of selections.
	 */
	public static void Initialize(HttpSession session) {
		session.setAttribute("topicquestionlist", new ArrayList<TopicQuestionDTO>());
	}
}
