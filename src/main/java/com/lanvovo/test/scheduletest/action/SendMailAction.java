/*
 * Mails exam invitations to chosen users and lists each exam's scheduled users. The form's testdId
 * holds an exam id and a test id joined by a hyphen. SEND splits it, fills email template 6 for
 * each selected user id, sends the mail, marks the user as mailed and forwards to schedule. EDIT
 * splits it the same way and loads one page of that exam's scheduled users. Every request also
 * loads the company's exam list and the paging bean for the view.
 */
package com.lanvovo.test.scheduletest.action;

import com.lanvovo.common.security.EncryptionManager;
import com.lanvovo.common.util.MailSend;
import com.lanvovo.common.util.PagingBean;
import com.lanvovo.email.dao.impl.EmailTemplateImplementor;
import com.lanvovo.email.dto.EmailTemplateDTO;
import com.lanvovo.test.scheduletest.dao.ExamDAO;
import com.lanvovo.test.scheduletest.dto.ExamListDTO;
import com.lanvovo.test.scheduletest.dto.TestScheduleDTO;
import com.lanvovo.test.scheduletest.form.SendMailForm;
import com.lanvovo.user.register.dao.impl.CandidateImpl;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class SendMailAction extends Action {

	enum OPTIONS {
		SEND, REGISTRATION, EDIT; 

		public static OPTIONS get(String str) {
			try {
				return OPTIONS.valueOf(str.toUpperCase());
			} catch (Exception ex) {
				return null;
			}
		}
	}

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {

		String hostPath = request.getScheme() + "://" + request.getServerName();
		String result = "success";
		SendMailForm mailForm = (SendMailForm) form;
		OPTIONS option = OPTIONS.get(mailForm.getOperation());

		PagingBean pagingBean = null;
		ExamDAO examDAO = new ExamDAO();
		int companyid = (Integer) request.getSession().getAttribute("CompanyId");

		// The page comes from spage, else the form, else 1. If it is not a number, the exception
		// is swallowed and pagingBean stays null, which is what the view and the EDIT query then
		// receive.
		try {
			if (request.getParameter("spage") != null
					&& !request.getParameter("spage").equals(""))
				mailForm.setStartPage(request
						.getParameter("spage"));
			else if (null == mailForm.getStartPage()
					|| "".equals(mailForm.getStartPage()))
				mailForm.setStartPage("1");

			pagingBean = new PagingBean(
					Integer.parseInt(mailForm.getStartPage()));

		} catch (Exception e) {

		}

		// The text "Select Test" means no test was chosen, so nothing is sent. A value such as
		// 12-7 gives exam id 12 and test id 7, while a value with no hyphen makes indexOf return
		// -1 and substring throw.
		if (option == OPTIONS.SEND && !mailForm.getTestdId().equals("Select Test")) {
			String examId = mailForm.getTestdId().substring(0,mailForm.getTestdId().indexOf("-"));
			String testId = mailForm.getTestdId().substring(mailForm.getTestdId().indexOf("-") + 1, mailForm.getTestdId().length());

			int userids[] = mailForm.getUserId();
			CandidateImpl candImpl = new CandidateImpl();
			ExamListDTO qpDTO = examDAO.getExamDetails(examId, testId);
			EmailTemplateImplementor emailImpl = new EmailTemplateImplementor();
			EmailTemplateDTO emailTemplateDTO = emailImpl.getEmailTemplate(6);
			String mailBody = "";
			if (userids != null) {
				for (int id : userids) {
					String UserMails = candImpl.getEmail(id);
					String passwords = candImpl.getUserPassword(id);

					// Template 6 is read once, and each user starts again from its raw content, so
					// no earlier user's values carry over.
					mailBody = emailTemplateDTO.getMailcontent();
					mailBody = StringUtils.replace(mailBody, "$$EXAMENAME$$", qpDTO.getExamName() + " - " + qpDTO.getQuestionPaperName());
					mailBody = StringUtils.replace(mailBody, "$$URL$$", "<a href='"+ hostPath + request.getContextPath() + "'>here</a>");
					mailBody = StringUtils.replace(mailBody, "$$STARTDATE$$", qpDTO.getStartDate() + "");
					mailBody = StringUtils.replace(mailBody, "$$ENDDATE$$", qpDTO.getEndDate() + "");
					mailBody = StringUtils.replace(mailBody, "$$USERNAME$$", UserMails);
					// The stored password is decrypted with Blowfish for the mail, and null
					// comments become an empty string.
					mailBody = StringUtils.replace(mailBody, "$$PASSWORD$$", EncryptionManager.decryptBlowfish(passwords));
					mailBody = StringUtils.replace(mailBody, "$$COMMENTS$$", (mailForm.getComments() == null) ? "" : mailForm.getComments());
					// A failing send is swallowed so the loop goes on to the next user. The mailed
					// status is recorded only when sendMail returns true.
					try {
						MailSend mailsend = new MailSend();
						if (mailsend.sendMail(emailTemplateDTO.getFromfield(),
								UserMails, emailTemplateDTO.getMailsubject(),
								mailBody, emailTemplateDTO.getType())) {
							System.out.println("Message send successfully");
							examDAO.updateMailSendStatus(examId, testId, id);

						}

					} catch (Exception ee) {
					}

				}
			}
			// After a send the operation is cleared and the forward goes to schedule, with
			// SearchCriteriaTypes still set from the option read earlier.
			result = "schedule";
			mailForm.setOperation(null);
		}
		// Passes "0" in the two filter places that ShowScheduleTest fills from groupBy and
		// statusBy.
		ArrayList<ExamListDTO> testList = examDAO.getExamList(companyid, "0", "0");

		request.setAttribute("testList", testList);
		if (option == OPTIONS.EDIT && !mailForm.getTestdId().equals("Select Test")) {
			String examId = mailForm.getTestdId().substring(0,mailForm.getTestdId().indexOf("-"));
			String testId = mailForm.getTestdId().substring(mailForm.getTestdId().indexOf("-") + 1, mailForm.getTestdId().length());
			// Only EDIT loads the user list, using the paging bean built above.
			List<TestScheduleDTO> userList = examDAO.getSchduleTestUserList(pagingBean, examId, testId);
			request.setAttribute("userList", userList);
		}
		request.setAttribute("pagingBean", pagingBean);

		if (option != null) {
			request.setAttribute("SearchCriteriaTypes", option);
		} else {
			request.setAttribute("SearchCriteriaTypes","LIST");
		}
		return mapping.findForward(result);
	}
}
