/*
 * Sends registration links to email addresses for the company in the session and adds new
 * unregistered addresses. With sendEmail, each address from the form gets a link to
 * callusersignup.do carrying the company id and the address. After a successful send, its
 * unregistered-user status is changed. With addUser, the new address is saved unless it already
 * belongs to a user. Each request ends by putting the company's unregistered users into the
 * session, or null when there are none.
 */
package com.lanvovo.test.scheduletest.action;

import com.lanvovo.common.util.MailSend;
import com.lanvovo.user.register.dao.impl.CandidateImpl;
import com.lanvovo.user.register.dto.UnregisteredUsersDTO;
import com.lanvovo.user.register.form.RegistrationForm;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * The Class SendRegistrationMail is class handle Send registration mail
 *
 */
public class SendRegistrationMail extends Action {
	
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		String hostPath = request.getScheme() + "://" + request.getServerName();
		String result = "success"; 
		Integer companyid = null;
		List<UnregisteredUsersDTO> listObj = null;
		CandidateImpl candidateImpl = new CandidateImpl();
		// Without CompanyId in the session both operations are skipped, and companyid stays null
		// for the list lookup below.
		if(request.getSession().getAttribute("CompanyId")!=null){
		companyid = (Integer) request.getSession().getAttribute("CompanyId");
		
		RegistrationForm regiForm=(RegistrationForm)form;
		String emailid[] = regiForm.getEmail();
		
		if (regiForm.getOperation() != null && !regiForm.equals("")) {
			if (regiForm.getOperation().equals("sendEmail")) {
				String UserMails = null;
				String subject = "Registration Link";
				if (emailid != null) {
					for (int id = 0; id < emailid.length; id++) {
						UserMails = emailid[id];
						try {
							
							MailSend mailsend = new MailSend();
							// MailSentMessage is set on the first successful send and stays set
							// even if later sends fail. A failure is only printed.
							if(mailsend.sendMail(UserMails,subject, "To register click the below link  <a href='" + hostPath + request.getContextPath() + "/" + "callusersignup.do?CompanyId=" + companyid + "&email=" + UserMails + "'>Registration</a>")) {
								result = "success";
								request.setAttribute("MailSentMessage", "Mail sent successfully");
								candidateImpl.changeStatusForUnregisteredUser(UserMails, companyid);
							}
						} catch (Exception ee) {
							System.out.println("Excpetion in send mail"+ee.toString());
						}
					}
				}
			} else if (regiForm.getOperation().equals("addUser")) {
				CandidateImpl candImpl = new CandidateImpl();
				// Two checks guard the insert: isExistingUser and a non-empty getUser result each
				// give "User exists". The address is saved only when both are clear, and a failed
				// save sets no message.
				List userlist = candImpl.getUser(regiForm.getNewEmailId(),companyid);
				if(candidateImpl.isExistingUser(regiForm.getNewEmailId(),companyid)){
					request.setAttribute("MailSentMessage", "User exists");
				}
				else if (userlist.size() > 0) {
					request.setAttribute("MailSentMessage", "User exists");
				} else {
					if (candidateImpl.saveUnregisteredUser(regiForm.getNewEmailId(),companyid)) {
						request.setAttribute("MailSentMessage","New User Added");
					} 
				}
			}
			
		} 
	}
	  listObj = candidateImpl.getUnregisteredUserList(companyid,1);
		if (listObj.size() > 0) {
			request.getSession().setAttribute("UserList", listObj);
		}else{
			request.getSession().setAttribute("UserList", null);
		}
		return mapping.findForward(result);
	}
}
