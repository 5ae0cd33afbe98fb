/*
 * Answers AJAX calls from the question-paper editor, chosen by the "op" parameter.
 * "getTotalQuestion" and "getLevelQuestion" write an HTML fragment and return at once.
 * "deletequestion" and "addquestion" change the session's TopicQuestionList, then fall through, as
 * any other or missing op does, to a reply of the form "total:table:flag". Here total is the
 * summed question count, table is an HTML table of the selected rows, and flag is the status set
 * below. getTotalQuestionCount sums the same session list, and addquestion uses it to keep
 * additions within the requested total.
 */
package com.lanvovo.test.settest.action;

import com.lanvovo.questionbank.level.dao.impl.LevelImplementor;
import com.lanvovo.questionbank.question.dao.impl.QuestionImplementor;
import com.lanvovo.questionbank.question.dto.ListCounterDTO;
import com.lanvovo.questionbank.subject.dao.impl.SubjectImplementor;
import com.lanvovo.questionbank.topic.dao.impl.TopicImplementor;
import com.lanvovo.test.settest.dto.TopicQuestionDTO;
import com.lanvovo.test.settest.dto.TopicQuestionList;

import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This class adds and removes topics in the selected topic list 
 * held by TopicQuestionList 
 *
 */
public class QuestionPaperTopicAction extends Action {

	/**
	 * @param mapping: the ActionMapping used to select this instance
	 * @param form: the optional ActionForm bean for this request
	 * @param request: the HTTP Request we are processing
	 * @param response: the HTTP Response we are processing
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		QuestionImplementor questionImpl = new QuestionImplementor();
		TopicImplementor tpcimpl = new TopicImplementor();

		String resp = "";
		// Stays 1 unless delete finds the topic or add finds a duplicate row; the client receives
		// it as the last field of the reply.
		int flag = 1;
		int totalquestiontopic = 0;
		String subjectName = "";
		String levelName = "";
		if (request.getParameter("op") != null) {
			if (request.getParameter("op").equalsIgnoreCase("getTotalQuestion")) {
				String strHtml = "";

				// levelId and topicId must be integers, otherwise parseInt throws out of execute.
				// The count is the size of the returned question list.
				int levelid = Integer.parseInt(request.getParameter("levelId"));
				int totalquestions = questionImpl
						.getQuestion(Integer.parseInt(request.getParameter("topicId")), levelid).size();
				strHtml = "<font color='Red'>Total Available Questions: <b>" + totalquestions + "</b></font>";
				request.setAttribute("totalQ", totalquestions);
				request.setCharacterEncoding("UTF-8");
				response.setContentType("text/html;");
				response.getWriter().write(strHtml);
				return null;
			}

			if (request.getParameter("op").equalsIgnoreCase("getLevelQuestion")) {

				int topicid = Integer.parseInt(request.getParameter("topicId"));
				int subjectid = Integer.parseInt(request.getParameter("subjectid"));
				int companyid = (Integer) request.getSession().getAttribute("CompanyId");

				String selectString = "";
				selectString = "<select name='levelid' id='testlevel'>";
				// The first option, value 0, is the unselected prompt; one option follows for each
				// level that has questions counted for this topic, subject and company.
				selectString += "<div id='sourceLevel'><option value='0'>Select Complexity</option>";

				List<ListCounterDTO> levelCntList = questionImpl.getLevelWithCount(topicid,
						subjectid, companyid);

				Iterator<?> itr = levelCntList.iterator();

				while (itr.hasNext()) {
					ListCounterDTO listCounter = (ListCounterDTO) itr.next();
					// For example, id 3, name X and count 12 give "<option value='3'>X
					// (12)</option>".
					selectString += "<option value='" + listCounter.getId() + "'>" + listCounter.getName() + " ("
							+ listCounter.getCount() + ")" + "</option>";
				}

				selectString += "</div></select><span class='mandatory'>*</span>";

				request.setCharacterEncoding("UTF-8");
				response.setContentType("text/html;");
				response.getWriter().write(selectString);
				return null;
			}

			if (request.getParameter("op").equalsIgnoreCase("deletequestion")) {

				int tpcid = Integer.parseInt(request.getParameter("topicid"));

				// Matches the first row with this topic id, whatever its subject or level. If
				// nothing matches, indx ends equal to the list size.
				Iterator<TopicQuestionDTO> itr1 = TopicQuestionList.get(request.getSession()).iterator();
				int indx = 0;
				while (itr1.hasNext()) {
					TopicQuestionDTO tpcqueDTO1 = itr1.next();
					if (tpcid == tpcqueDTO1.getTopicid()) {
						flag = 0;
						break;
					}
					indx++;
				}
				// Remove only when the topic was found in the list
				if (indx < TopicQuestionList.get(request.getSession()).size()) {
					TopicQuestionList.get(request.getSession()).remove(indx);
				}

			}

			if (request.getParameter("op").equalsIgnoreCase("addquestion")) {
				// totalcount is the paper's target number of questions; totalSetCount is the
				// number already assigned in the session list.
				int totalCount = Integer.parseInt(request.getParameter("totalcount"));

				int totalSetCount = getTotalQuestionCount(request);
				int topicid = Integer.parseInt(request.getParameter("topicid"));
				int subjectid = Integer.parseInt(request.getParameter("subjectid"));
				int levelid = Integer.parseInt(request.getParameter("levelid"));

				SubjectImplementor subImpl = new SubjectImplementor();
				subjectName = subImpl.getSubName(subjectid);

				LevelImplementor lvlImpl = new LevelImplementor();
				levelName = lvlImpl.getLevelName(levelid);

				int quecount = Integer.parseInt(request.getParameter("quecount"));
				Iterator<TopicQuestionDTO> itr1 = TopicQuestionList.get(request.getSession()).iterator();

				// A duplicate is a row with the same topic, level and subject. Every row is
				// checked, because there is no break.
				while (itr1.hasNext()) {
					TopicQuestionDTO tpcqueDTO1 = itr1.next();
					if (topicid == tpcqueDTO1.getTopicid() && levelid == tpcqueDTO1.getLevelid()
							&& subjectid == tpcqueDTO1.getSubjectid()) {

						flag = 0;
					}
				}

				if (flag == 1) {
					// Adds the row only if it fits the target. For example, with a target of 10
					// and 6 already set, 4 fits (10 >= 10) but 5 does not.
					if (totalCount >= (totalSetCount + quecount)) {
						TopicQuestionDTO tpcqueDTO = new TopicQuestionDTO();
						tpcqueDTO.setTopicid(topicid);
						tpcqueDTO.setQuestioncount(quecount);

						tpcqueDTO.setLevelid(levelid);
						tpcqueDTO.setSubjectid(subjectid);

						tpcqueDTO.setSubjectName(subjectName);
						tpcqueDTO.setLevelName(levelName);
						TopicQuestionList.get(request.getSession()).add(tpcqueDTO);
					} else {
						// A rejected count is added before the loop below adds the list total. For
						// example, with 8 set and 5 rejected, the reply reports 13, which is over
						// the target of 10.
						totalquestiontopic += quecount;
					}
				}

			}
		}
		String topictable = "<center><table border='1' width='400' class=\"display\">";
		topictable += "<tr><th>Category</th><th>Sub Category</th><th>Complexity</th><th>Questions</th><th>Option</th></tr>";
		Iterator<TopicQuestionDTO> itr = TopicQuestionList.get(request.getSession()).iterator();
		while (itr.hasNext()) {
			TopicQuestionDTO tpcqueDTO1 = itr.next();

			totalquestiontopic += tpcqueDTO1.getQuestioncount();

			// The delete link passes only the topic id, matching how deletequestion looks rows up.
			topictable += "<tr><td>" + tpcqueDTO1.getSubjectName() + "</td><td>"
					+ tpcimpl.getTopicName(tpcqueDTO1.getTopicid()) + "<td>" + tpcqueDTO1.getLevelName() + "</td>"
					+ "</td><td align='center'>" + tpcqueDTO1.getQuestioncount()
					+ "</td><td><a href='#' onclick='deleteTopic(" + tpcqueDTO1.getTopicid()
					+ ")'> <img title=\"Delete\" src=\"" + request.getContextPath()
					+ "/images/delete.png\"> </a></td></tr>";
		}
		topictable += "</table></center>";

		// Fields are joined with ":" in the fixed order total, table, flag, which the client
		// splits.
		resp = resp + totalquestiontopic;
		resp = resp + ":";
		resp = resp + topictable;
		resp = resp + ":";
		resp = resp + flag;

		response.setCharacterEncoding("UTF-8");
		response.setContentType("text/html;");
		response.getWriter().print(resp);
		return null;
	}

	/**
	 * Sums questioncount over the session list; an empty list gives 0.
	 */
	public int getTotalQuestionCount(HttpServletRequest request) {
		int totalCount = 0;
		Iterator<TopicQuestionDTO> itr = TopicQuestionList.get(request.getSession()).iterator();

		while (itr.hasNext()) {
			TopicQuestionDTO tpcqueDTO1 = itr.next();
			totalCount += tpcqueDTO1.getQuestioncount();
		}
		return totalCount;
	}

}
