/*
 * Handles the user-facing forgot-password request. It resolves the submitted email to a user id,
 * reads that user's stored password, decrypts it and mails it back through an email template. The
 * id is also stored in the session as UserId. Messages go to the password request attribute, and
 * the form's email, question and answer fields are blanked before forwarding.
 */
package com.lanvovo.setting.forgotpassword.action;

import com.lanvovo.common.security.EncryptionManager;
import com.lanvovo.common.util.MailSend;
import com.lanvovo.email.dao.impl.EmailTemplateImplementor;
import com.lanvovo.email.dto.EmailTemplateDTO;
import com.lanvovo.setting.forgotpassword.dao.impl.ForgotPasswordImpl;
import com.lanvovo.setting.forgotpassword.dto.forgotPasswordDTO;
import com.lanvovo.setting.forgotpassword.form.ForgotPassForm;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class forgotPasswordAction extends Action{
	
	/**
	 * This is the overridden execute method IN forgotPasswordAction class. In this function method is calling and providing user password to user.
	 * 
	 */
	
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		
		ForgotPassForm forgetObj =(ForgotPassForm)form;
		
		forgotPasswordDTO forgetpassDTO = new forgotPasswordDTO();
		ForgotPasswordImpl impl = new ForgotPasswordImpl();
			
		String result = "error";
		String email =  forgetObj.getEmail();
		
		// A return of 0 marks an email with no matching account in the check below.
		int userid = impl.getUserId(email);
		
		// A null or empty email sets no message and goes straight to clearing the form.
		if(email!=null && !email.equals(""))
	        {
	        	if(userid != 0)
	        	{
	        		// The id is kept in the session under UserId in addition to being placed on
	        		// the DTO for the password lookup.
	        		request.getSession().setAttribute("UserId", userid);
                	forgetpassDTO.setUserId(userid);
                	String password = impl.forgotUserPassword(forgetpassDTO);
                	// The stored value is Blowfish-encrypted and is decrypted so the mail carries
                	// the readable password; a null result is reported below as an invalid email.
                	password = EncryptionManager.decryptBlowfish(password);
        		       		
	        		if(password !=null)
	        		{
	        			
	        			EmailTemplateImplementor emailImpl = new EmailTemplateImplementor();
	        			EmailTemplateDTO emailTemplateDTO=emailImpl.getEmailTemplate(4);
	        			String mailBody=emailTemplateDTO.getMailcontent();
	        			// No full name is looked up on this path, so the fixed word Candidate
	        			// fills $$USERFULLNAME$$ and the submitted email fills $$USERNAME$$.
	        			mailBody=StringUtils.replace(mailBody, "$$USERFULLNAME$$", "Candidate");
	                                mailBody=StringUtils.replace(mailBody, "$$USERNAME$$", email);
	                                mailBody=StringUtils.replace(mailBody, "$$PASSWORD$$", password);
	        			MailSend mailsend = new MailSend();	        			
	        			if(mailsend.sendMail(emailTemplateDTO.getFromfield(),email, emailTemplateDTO.getMailsubject(), mailBody,emailTemplateDTO.getType()))
	        			{	        				
	        				request.setAttribute("password", "Your Password has been sent to your email address.");
	        			}
	        			else
	        			{
	        				request.setAttribute("password", "Error occurred please try after some time.");
	        			}
	        		}
	        		else
	        		{
	        			request.setAttribute("password", "Please enter valid email address");
	        		}
	        	}
	        	else
	        	{
	        		request.setAttribute("password", "Please enter valid email address");
	        	}
	        }
		
		// These three fields are cleared on every path, whether the lookup and mail succeeded or
		// not.
		forgetObj.setEmail("");
		forgetObj.setQuestion("");
		forgetObj.setAnswer("");
		
		return mapping.findForward(result);
	}
}
