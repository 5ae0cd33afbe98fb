package com.lanvovo.test.settest.action;

import com.lanvovo.test.settest.dao.impl.QuestionPaperImplementor;
import com.lanvovo.test.settest.dto.QuestionPaperDTO;
import com.lanvovo.test.settest.dto.TopicQuestionDTO;
import com.lanvovo.test.settest.dto.TopicQuestionList;
import com.lanvovo.test.settest.form.QuestionPaperForm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This class perform operation for 
 *      Add new question paper
 *      Set list of questions to added into Question Paper
 *      and Extended this class to update Question Paper and question list to be added to question paper
 * Also give option to set configuration to Question paper like passing marks, per question marks etc
 */
public class QuestionPaperAction extends Action {

	enum OPTIONS {
		ADD, EDIT, DELETE;

		public static OPTIONS get(String name) {

			try {
				return valueOf(name.toUpperCase());
			} catch (Exception ex) {
				return null;
			}
		}
	}

	/**
	 * @param mapping: the ActionMapping used to select this instance
	 * @param form: the optional ActionForm bean for this request
	 * @param request: the HTTP Request we are processing
	 * @param response: the HTTP Response we are processing
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		QuestionPaperForm qusForm = (QuestionPaperForm) form;

		// Get Selected mode Add or Update
		OPTIONS option = OPTIONS.get(qusForm.getOpr());
		String result = "error";

		// get current copmaniyid on which admin is working
		int companyid = (Integer) request.getSession().getAttribute("CompanyId");

		List<TopicQuestionDTO> topicList = new ArrayList<TopicQuestionDTO>();
		topicList = TopicQuestionList.get(request.getSession());
		QuestionPaperDTO dtoObj = new QuestionPaperDTO();

		QuestionPaperImplementor qpimpl = new QuestionPaperImplementor();
		dtoObj.setTestName(qusForm.getTestname());

		dtoObj.setDuration(qusForm.getDuration());
		dtoObj.setNoOfQuestions(qusForm.getNoofquestions());
		dtoObj.setPassingMarks(qusForm.getPassingmarks());
		dtoObj.setTotalMarks(qusForm.getTotalmarks());
		dtoObj.setNegativeMarks(qusForm.getNegativemarks());

		dtoObj.setPerQuestionMarks(qusForm.getPerquestionmarks());
		dtoObj.setLevelid(qusForm.getLevelid());
		dtoObj.setCompanyId(companyid);
		dtoObj.setComments(qusForm.getComments());

		dtoObj.setExmURL(qusForm.getExmURL());

		if (option == OPTIONS.ADD) {
			String newTestId = qpimpl.getNewTestId();
			dtoObj.setTestId(newTestId);

			if (qpimpl.saveData(dtoObj)) {
				result = "show";
			}

			Iterator<TopicQuestionDTO> itr = topicList.iterator();
			while (result.equals("show") && itr.hasNext()) {
				TopicQuestionDTO tpcqDTO = itr.next();

				tpcqDTO.setTestId(newTestId);
				qpimpl.saveSelectedTopic(tpcqDTO);

			}
		}

		if (option == OPTIONS.EDIT) {

			dtoObj.setTestId(qusForm.getEdittestid());
			dtoObj.setCompanyId(companyid);
			if (qpimpl.updateData(dtoObj)) {
				result = "show";

			}
			if (result.equals("show"))
				qpimpl.deleteExistingTopic(qusForm.getEdittestid());
			Iterator<TopicQuestionDTO> itr = topicList.iterator();
			while (result.equals("show") && itr.hasNext()) {
				TopicQuestionDTO tpcqDTO = itr.next();
				tpcqDTO.setTestId(qusForm.getEdittestid());

				qpimpl.saveSelectedTopic(tpcqDTO);

			}
		}

		// Only a saved paper is reported saved; a failed save, or no operation, goes back to the list.
		response.sendRedirect(result.equals("show") ? "callCreateQuestionPaper.do?opr=save" : "callCreateQuestionPaper.do");
		return null;

	}
}
