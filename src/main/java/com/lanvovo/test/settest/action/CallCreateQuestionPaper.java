/*
 * Builds the admin's paged list of question papers for the company stored in the session attribute
 * "CompanyId", and uses request parameters to pick one of three further paths. A "check" request
 * writes a plain-text answer about whether an exam URL is free. An "opr" request loads subject,
 * topic and level data for the paper editor. The list and paging bean are placed on the request
 * before any of these branches. For an edit, the paper's saved topics are appended to the
 * session-held TopicQuestionList, which QuestionPaperTopicAction and QuestionPaperAction later
 * read and change.
 */
package com.lanvovo.test.settest.action;

import com.lanvovo.common.util.PagingBean;
import com.lanvovo.questionbank.level.dao.impl.LevelImplementor;
import com.lanvovo.questionbank.question.dao.impl.QuestionImplementor;
import com.lanvovo.questionbank.question.dto.ListCounterDTO;
import com.lanvovo.questionbank.subject.dao.impl.SubjectImplementor;
import com.lanvovo.questionbank.topic.dao.impl.TopicImplementor;
import com.lanvovo.test.scheduletest.dto.QuestionPaperListDTO;
import com.lanvovo.test.settest.dao.TestDAO;
import com.lanvovo.test.settest.dao.impl.QuestionPaperImplementor;
import com.lanvovo.test.settest.dto.QuestionPaperDTO;
import com.lanvovo.test.settest.dto.TopicQuestionDTO;
import com.lanvovo.test.settest.dto.TopicQuestionList;
import com.lanvovo.test.settest.form.QuestionPaperForm;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This class prepares the question paper list 
 * and the data for creating or editing a question paper
 *
 */
public class CallCreateQuestionPaper extends Action {

	/**
	 *@param mapping: the ActionMapping used to select this instance
	 * @param form: the optional ActionForm bean for this request
	 * @param request: the HTTP Request we are processing
	 * @param response: the HTTP Response we are processing
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		String forwardName = "success";

		// Get current companyid on which Admin is working
		int companyid = (Integer) request.getSession().getAttribute("CompanyId");
		QuestionPaperForm qForm = (QuestionPaperForm) form;

		QuestionPaperImplementor questpaperImpl = new QuestionPaperImplementor();

		// A "click" request starts again at page 1, but a non-blank "spage" below still overrides
		// it.
		if (request.getParameter("click") != null) {
			qForm.setStartPage("1");
		}
		PagingBean pagingBean = null;
		// A non-blank "spage" wins over the page stored in the form, and a blank stored page
		// becomes "1". If parsing fails, for example on "abc", paging falls back to page 1 and the
		// form is reset to match.
		try {
			if (request.getParameter("spage") != null && !request.getParameter("spage").equals("")) {

				qForm.setStartPage(request.getParameter("spage"));
			} else if (null == qForm.getStartPage() || "".equals(qForm.getStartPage())) {
				qForm.setStartPage("1");
			}
			pagingBean = new PagingBean(Integer.parseInt(qForm.getStartPage()));
		} catch (Exception e) {
			pagingBean = new PagingBean(1);
			qForm.setStartPage("1");
		}
		String searchKeyword = qForm.getSearchKeyword();
		List<QuestionPaperListDTO> testlistAll = questpaperImpl.getQuestionPaperWithExameCount(pagingBean, companyid,
				searchKeyword);
		request.setAttribute("TestList", testlistAll);
		request.setAttribute("pagingBean", pagingBean);
		request.setAttribute("SearchCriteriaTypes", "LIST");

		// This is an AJAX probe: it writes "not available" when checkExamURL reports the URL for
		// this company, and "available" otherwise. It returns null so Struts forwards nowhere.
		if (request.getParameter("check") != null) {
			String strHtml = "";
			if (TestDAO.checkExamURL(qForm.getExmURL(), companyid)) {
				strHtml = "not available";
			} else {
				strHtml = "available";
			}
			response.getWriter().write(strHtml);
			return null;
		}

		// Check whether admin requested for saving question paper or not and check whether it is edit or not
		if (request.getParameter("opr") != null) {
			// Runs before the edit branch appends saved topics, so the session list that later
			// actions edit and save is prepared from this point.
			TopicQuestionList.Initialize(request.getSession());
			// Check whether request is for editing question paper
			if (request.getParameter("opr").equalsIgnoreCase("edit")) {

				// "qp" is the paper id, used both to load the paper's fields and to load its saved
				// topic rows.
				String qpid = request.getParameter("qp");
				QuestionPaperDTO dtoObj = new QuestionPaperDTO();
				QuestionPaperImplementor qpimpl = new QuestionPaperImplementor();
				dtoObj = qpimpl.getTest(qpid);
				request.setAttribute("dtoObj", dtoObj);

				ArrayList<TopicQuestionDTO> topicObj = qpimpl.getTopicList(qpid, companyid);
				request.setAttribute("topicObj", topicObj);
				List<TopicQuestionDTO> topicList = new ArrayList<TopicQuestionDTO>();
				topicList = TopicQuestionList.get(request.getSession());

				try {
					// Each saved topic row is appended to the session list so the editor's topic
					// table shows it. A failure here is only printed, and the page still renders.
					for (int i = 0; i < topicObj.size(); i++)
						TopicQuestionList.get(request.getSession()).add(topicObj.get(i));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			SubjectImplementor subObj = new SubjectImplementor();
			subObj.setSubjectList(request);

			TopicImplementor tpcImpl = new TopicImplementor();
			tpcImpl.setTopicList(request);

			LevelImplementor lvlImpl = new LevelImplementor();
			List<?> levelList = lvlImpl.showLevel(companyid);

			QuestionImplementor questionImpl = new QuestionImplementor();

			List<ListCounterDTO> subjectList = questionImpl.getSubjectWithCount(companyid);
			List<ListCounterDTO> topicList = questionImpl.getTopicsWithCount(companyid);
			List<ListCounterDTO> levelCntList = questionImpl.getLevelWithCount(companyid);

			request.setAttribute("subjectList", subjectList);
			request.setAttribute("topicList", topicList);
			request.setAttribute("levelCntList", levelCntList);
			request.setAttribute("LevelList", levelList);
			// "show" renders the editor. "opr=save" is the value QuestionPaperAction redirects
			// with after a successful save; it goes back to the list with a message instead.
			// Unlike the "edit" check, this comparison is case-sensitive.
			forwardName = "show";

			if (request.getParameter("opr").equals("save")) {
				request.setAttribute("TestMessage", "Question Paper saved successfully.");
				forwardName = "success";
			}
		}

		QuestionImplementor implQuest = new QuestionImplementor();
		// Set on every path that reaches the forward, including the plain list view.
		int questionCount = implQuest.getQuestionCount(companyid);

		request.setAttribute("questionCount", questionCount);
		return mapping.findForward(forwardName);

	}

}
