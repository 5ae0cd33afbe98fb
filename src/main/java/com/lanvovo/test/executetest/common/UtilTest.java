package com.lanvovo.test.executetest.common;

import com.lanvovo.test.executetest.dto.QuestAnsDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * State of one running test, kept in the session under "utilTestObj": the questions served,
 * their ids in navigation order, the answers given so far and the position of the current
 * question.
 */
public class UtilTest implements Serializable {

	private static final long serialVersionUID = 1L;

	/* position of the current question in idArray */
	public int questionIndexCount;
	/* question ids in the order they are shown */
	public int[] idArray;
	/* questions as they were picked from the topics of the test */
	public List<QuestAnsDTO> listQuestions;
	/* question id (as a String) to question and given answer, in insertion order */
	public AnswerMap mapAns;

	/**
	 * Empties the question list and the answer map and goes back to the first question.
	 */
	public void initialize() {
		questionIndexCount = 0;
		listQuestions = new ArrayList<QuestAnsDTO>();
		mapAns = new AnswerMap();
	}

	/**
	 * Keeps its entries in insertion order, and get returns the entry as a QuestAnsDTO.
	 */
	public static class AnswerMap extends LinkedHashMap<Object, Object> {

		private static final long serialVersionUID = 1L;

		@Override
		public QuestAnsDTO get(Object key) {
			return (QuestAnsDTO) super.get(key);
		}
	}
}
