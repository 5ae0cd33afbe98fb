/*
 * Registers a new account by first rejecting a username that already exists. It then creates an
 * inactive company for the request's server name and saves a user with a generated 9-character
 * password tied to that company. The sample data is seeded for the new company next. A normal
 * sign-up gets an activation mail containing the password and a link. A Google sign-up, allowed
 * only when the session's Google details carry the same email, is logged in as role 1 admin and
 * gets a separate mail.
 */
package com.lanvovo.user.register.action;

import com.lanvovo.common.security.EncryptionManager;
import com.lanvovo.common.util.MailSend;
import com.lanvovo.company.register.dao.impl.CompanyImplementor;
import com.lanvovo.company.register.dto.CompanyDTO;
import com.lanvovo.email.dao.impl.EmailTemplateImplementor;
import com.lanvovo.email.dto.EmailTemplateDTO;
import com.lanvovo.user.googleLogin.GoogleinfoForm;
import com.lanvovo.user.login.dao.impl.LoginImplementor;
import com.lanvovo.user.register.dao.impl.CandidateImpl;
import com.lanvovo.user.register.dao.impl.RegisterImplementor;
import com.lanvovo.user.register.dto.RegisterDTO;
import com.lanvovo.user.register.form.RegisterForm;

import java.security.SecureRandom;
import java.util.List;
import java.util.Random;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class RegisterAction extends Action {
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// The scheme and host are used without the port or context path. The context path is
		// appended when the activation link is built.
		String hostPath = request.getScheme() + "://" + request.getServerName();
		String result = "error";
		
		LoginImplementor loginObj = new LoginImplementor();
		RegisterForm regObj = (RegisterForm) form;
		RegisterDTO dtoObj = new RegisterDTO();
		RegisterDTO dtoObjcheck = new RegisterDTO();
		dtoObj.setUserName(regObj.getUserName());
		// A non-null result means the username is already stored, so registration stops with
		// "error" and a message.
		dtoObjcheck = loginObj.loginUser(dtoObj);
		if (dtoObjcheck != null) {
			result = "error";
			request.setAttribute("message", "Sorry, username is already registered! Sign up using another username.");
			System.out.println("Error Message for username.");
		} 
		
		else {
			// a Google sign-up only for the address whose Google sign-in left its details in the session
			GoogleinfoForm googleInfo = (GoogleinfoForm) request.getSession().getAttribute("googleInfo");
			// "GRegister" is honoured only when the session's googleInfo email equals the username
			// exactly, case-sensitively and null-safely. Otherwise the operation is cleared and
			// the request continues as a normal sign-up with role 0 and an activation mail.
			if ("GRegister".equals(regObj.getOperation()) && (googleInfo == null || !StringUtils.equals(googleInfo.getEmail(), regObj.getUserName()))) {
				regObj.setOperation(null);
			}
			// The plain password is kept in memory only so it can be put into the activation mail.
			// The stored copy is the encrypted one.
			String autoPass = generatePassword(9);
			CompanyDTO cdtoObj = new CompanyDTO();
			RegisterImplementor regImpl = new RegisterImplementor();
			CompanyImplementor compImpl = new CompanyImplementor();
			cdtoObj.setCompanyName(regObj.getCompanyName());
			// The company URL is the request's server name, and the company starts inactive and
			// not deleted.
			cdtoObj.setCompanyUrl(request.getServerName());
			cdtoObj.setIsActive(0);
			cdtoObj.setIsDeleted(0);
				// Save company object into database and get saved company details

			if (compImpl.save(cdtoObj)) {
				// The user DTO is filled only if the company save returned true.
				dtoObj.setFirstName(regObj.getFirstName());
				dtoObj.setLastName(regObj.getLastName());
				dtoObj.setUserName(regObj.getUserName());
				// check whether candidate is coming fron google apps / not
				//set flag values and role according to the candidate
				if (regObj.getOperation() != null && regObj.getOperation().equals("GRegister")) {
					// Role 1 marks a Google sign-up. The GRegister branch later grants the admin
					// session only when the reloaded user has role 1.
					dtoObj.setRole(1);
				} else {
					dtoObj.setRole(0);
				}
				dtoObj.setContactNumber(regObj.getContactNumber());
				dtoObj.setEmail(regObj.getUserName());
				// The company id is read from cdtoObj after its save. If the company save failed,
				// this line never runs and the user DTO has no company id.
				dtoObj.setCompanyId(cdtoObj.getCompanyId());
				// Encrypt the password
				dtoObj.setPassword(EncryptionManager.encryptBlowfish(autoPass));
			}
			// A null company id skips the user save, so a failed company save or user save leaves
			// the result "error" with no message.
			if (dtoObj.getCompanyId() != null && regImpl.save(dtoObj)) {
		    //Fill the sample data in table for new Company
		 	long starttime = System.currentTimeMillis();	
		    SampleData.assignData(dtoObj.getCompanyId());
		    long endtime = System.currentTimeMillis();
               // check for candidate coming from google apps or not
			if (regObj.getOperation() == null) {
			
							// "success" is set before the mail attempt, so a mail failure does not
							// change where the request is forwarded.
							result = "success";
							// send activation link to email id
		    try {
                        Integer userId = dtoObj.getUserId();
                        // The link carries the user id read from dtoObj after save and is inserted
                        // as an HTML anchor into the mail body.
                        String URL = "<a href='" + hostPath + request.getContextPath()+ "/Activate.do?action=USERACTIVATION&id=" + userId + "'>Here</a>";
                        // get the email template and replace all email variables to
                        // constant values

                        EmailTemplateImplementor emailImpl = new EmailTemplateImplementor();
                        // Template 1 has its $$URL$$, $$USERNAME$$ and $$PASSWORD$$ placeholders
                        // replaced. The username is the registered email.
                        EmailTemplateDTO emailTemplateDTO = emailImpl.getEmailTemplate(1);
                        String mailBody = emailTemplateDTO.getMailcontent();
                        mailBody = StringUtils.replace(mailBody, "$$URL$$", URL);
                        mailBody = StringUtils.replace(mailBody, "$$USERNAME$$",dtoObj.getEmail());
                        mailBody = StringUtils.replace(mailBody, "$$PASSWORD$$",autoPass);

                        // function for sending mail on registering
                        MailSend mailsend = new MailSend();
                        // "MailSentMessage" is set only when sendMail returns true. A thrown
                        // exception is caught below and leaves it unset.
                        if (mailsend.sendMail(emailTemplateDTO.getFromfield(), regObj.getUserName(),emailTemplateDTO.getMailsubject(), mailBody,emailTemplateDTO.getType())) {
                                //On Send Mail Success
                                request.setAttribute("MailSentMessage","Mail sent successfully");
                                System.out.println("Mail sent successfully");
                        }

		            }

		    catch (Exception e) {
		    	//On Error in sending Mail
				  e.printStackTrace();
					}
					// The attribute set above decides which of the two messages the user sees.
					if (request.getAttribute("MailSentMessage") != null) {
						request.setAttribute("message","Registration Complete! Your account has been created and "+ "activation link has been sent to the e-mail address you entered. Note that before login you"+ " must activate the account by clicking on the activation link when you get the e-mail.");
					} else {
						request.setAttribute("message","Your account has been created, but the activation link could not be sent to the e-mail address you entered.");
					}
				}

				else if (regObj.getOperation() != null && regObj.getOperation().equals("GRegister")) {

					
					dtoObj.setUserName(regObj.getUserName());

					// The user is reloaded by username to read the stored role and company id, and
					// the result replaces dtoObj.
					dtoObj = loginObj.loginUser(dtoObj);

					// check login
					if (dtoObj != null && dtoObj.getRole() == 1) {

						// Only this check moves the result to "googleReg". The signed-in user
						// becomes "Admin" in the session along with its company id.
						result = "googleReg";
						request.getSession().setAttribute("Admin", dtoObj);
						Integer companyid = dtoObj.getCompanyId();
						request.getSession().setAttribute("CompanyId", companyid);						
						CandidateImpl candidateImpl = new CandidateImpl();
						// get list of user of all roles
						List<?> listObj = null;
						listObj = candidateImpl.getUserList(companyid,1);
		 				// Each list is put in the session only when it is non-empty. Otherwise any
		 				// earlier session value stays.
		 				if (listObj.size() > 0)
							request.getSession().setAttribute("UserList", listObj);
		 				
		 				// get list of all users for particular company
						listObj = candidateImpl.getCompanyUsers(companyid);
		 				if(listObj.size() > 0)
		 					request.getSession().setAttribute("companyUsers", listObj);
						
					}
		 				
					//sending email to candidate regarding login
					try {
						
	            		EmailTemplateImplementor emailImpl = new EmailTemplateImplementor();
	            		// Template 3 has only $$USERNAME$$ replaced. No password is sent on this
	            		// path.
	            		EmailTemplateDTO emailTemplateDTO = emailImpl.getEmailTemplate(3);
	            		String mailBody = emailTemplateDTO.getMailcontent();
	        			
	            		mailBody = StringUtils.replace(mailBody, "$$USERNAME$$",dtoObj.getEmail());

			            MailSend mailsend = new MailSend();
			            if (mailsend.sendMail(emailTemplateDTO.getFromfield(), regObj.getUserName(),emailTemplateDTO.getMailsubject(), mailBody,emailTemplateDTO.getType())) {
			               request.setAttribute("MailSentMessage","Mail sent successfully");
			               System.out.println("Mail sent successfully");
			            }
					} catch (Exception e) {
						// Mail errors are only printed and leave the result unchanged.
						e.printStackTrace();
					}
				} 
				}
		} 	

		System.out.println("return result = " + result);

		return mapping.findForward(result);
	} 

	/**
	 * This method generate a random password for autentication
	 */

	public static String generatePassword(int length) {
		// Each iteration adds one character, so exactly length characters are returned, and a
		// length of 0 or less gives an empty string. A coin flip picks between a digit 0 to 9 and
		// a letter from nextInt(25) + 65, which covers 'A' (65) to 'Y' (89). The digit and the
		// letter are both drawn on every iteration.
		Random rgen = new SecureRandom(); // Random number generator
		StringBuilder sb = new StringBuilder();
		while (sb.length() < length) { // length of the random string.
			byte decision = (byte) rgen.nextInt(2); // 0- alphabet, 1-number
			byte numValue = (byte) rgen.nextInt(10);
			char charValue = (char) (rgen.nextInt(25) + 65);
			sb.append((decision % 2 == 0 ? charValue + "" : numValue + ""));
		}
		return sb.toString();
	}
}
