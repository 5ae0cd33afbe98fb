package com.lanvovo.test.settest.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * Topic selections of the question paper being created or edited. The list is static, so it is
 * shared by the whole application.
 */
public class TopicQuestionList {

	public static List<TopicQuestionDTO> topicquestionlist = new ArrayList<TopicQuestionDTO>();

	/**
	 * Starts a new, empty list of selections.
	 */
	public static void Initialize() {
		topicquestionlist = new ArrayList<TopicQuestionDTO>();
	}
}
