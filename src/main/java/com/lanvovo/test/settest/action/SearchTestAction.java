package com.lanvovo.test.settest.action;

import com.lanvovo.common.util.PagingBean;
import com.lanvovo.test.settest.dao.impl.QuestionPaperImplementor;
import com.lanvovo.test.settest.dto.QuestionPaperDTO;
import com.lanvovo.test.settest.form.TestSearchForm;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This class accept search text from admin for filtering question paper 
 * according to entered string
 *
 */
public class SearchTestAction extends Action {

	/**
	 * @param mapping: the ActionMapping used to select this instance
	 * @param form: the optional ActionForm bean for this request
	 * @param request: the HTTP Request we are processing
	 * @param response: the HTTP Response we are processing
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		TestSearchForm testForm = (TestSearchForm) form;

		PagingBean pagingBean = null;

		int companyid = (Integer) request.getSession().getAttribute("CompanyId");

		try {

			if (request.getParameter("spage") != null && !request.getParameter("spage").equals("")) {
				testForm.setStartPage(request.getParameter("spage"));
			} else if (null == testForm.getStartPage() || "".equals(testForm.getStartPage())) {

				testForm.setStartPage("1");
			}

			pagingBean = new PagingBean(Integer.parseInt(testForm.getStartPage()));
		} catch (Exception e) {
			pagingBean = new PagingBean(1);
			testForm.setStartPage("1");
		}

		QuestionPaperImplementor questImpl = new QuestionPaperImplementor();
		List<QuestionPaperDTO> filtertestList = questImpl.getTestFilter(testForm.getTestname(), companyid);

		pagingBean.setCount(filtertestList.size());

		List<QuestionPaperDTO> testList = new ArrayList<QuestionPaperDTO>();

		filtertestList.iterator();

		QuestionPaperDTO dtoObj2;
		for (int index = pagingBean.getStartRec(); index < (pagingBean.getPageSize() * Integer.parseInt(testForm
				.getStartPage())); index++) {
			if (index < filtertestList.size()) {
				dtoObj2 = filtertestList.get(index);
				testList.add(dtoObj2);
			}
		}

		request.setAttribute("search", "search");

		request.setAttribute("TestList", testList);
		request.setAttribute("pagingBean", pagingBean);
		request.setAttribute("SearchCriteriaTypes", "LIST");
		return mapping.findForward("success");

	}

}
