/*
 * Handles an admin-side password reset. It looks up the account by the submitted user name,
 * creates a new password and mails it in readable form through an email template. The encrypted
 * form is saved only after the mail is sent. The outcome is reported through the msgtype and
 * password request attributes and through the success or error forward.
 */
package com.lanvovo.setting.forgotpassword.action;

import com.lanvovo.common.security.EncryptionManager;
import com.lanvovo.common.util.MailSend;
import com.lanvovo.email.dao.impl.EmailTemplateImplementor;
import com.lanvovo.email.dto.EmailTemplateDTO;
import com.lanvovo.setting.forgotpassword.form.ForgotPasswordAdminForm;
import com.lanvovo.user.login.dao.impl.LoginImplementor;
import com.lanvovo.user.register.action.RegisterAction;
import com.lanvovo.user.register.dao.impl.RegisterImplementor;
import com.lanvovo.user.register.dto.RegisterDTO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ForgotPasswordAdminAction extends Action{
	
	/**
	 * This is the overridden execute method IN ForgotPasswordAdminAction class. It generates a new password, mails it to the user and saves it.
	 * 
	 */
	
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		
		RegisterImplementor regImpl = new RegisterImplementor();
		LoginImplementor loginImpl = new LoginImplementor();
		ForgotPasswordAdminForm forgetObj =(ForgotPasswordAdminForm)form;		
		String result = "error";
		String email = forgetObj.getUserName();		
		RegisterDTO regdto = new RegisterDTO();
		regdto.setUserName(email);
		// The returned DTO replaces the local one, so it carries the stored name fields used in
		// the mail, and a null return is treated as an unknown user name.
		regdto = loginImpl.loginUser(regdto);
	
		if(regdto != null)
		{		
			// The plain password is kept for the mail body, while the DTO receives the
			// Blowfish-encrypted form that is later stored.
			String autoPass =RegisterAction.generatePassword(9);
			regdto.setPassword(EncryptionManager.encryptBlowfish(autoPass)) ; 
			EmailTemplateImplementor emailImpl = new EmailTemplateImplementor();
			EmailTemplateDTO emailTemplateDTO=emailImpl.getEmailTemplate(4);
			String mailBody=emailTemplateDTO.getMailcontent();
                        // Each $$...$$ placeholder in the template body is replaced in turn; for
                        // example, first name Ann and last name Lee fill $$USERFULLNAME$$ with
                        // "Ann Lee".
                        mailBody=StringUtils.replace(mailBody, "$$USERFULLNAME$$", regdto.getFirstName()+" "+ regdto.getLastName());
                        mailBody=StringUtils.replace(mailBody, "$$USERNAME$$", regdto.getUserName());
                        mailBody=StringUtils.replace(mailBody, "$$PASSWORD$$", autoPass);
			MailSend mailsend = new MailSend();
			if(mailsend.sendMail(emailTemplateDTO.getFromfield(),regdto.getUserName(), emailTemplateDTO.getMailsubject(), mailBody,emailTemplateDTO.getType()))
			{				
				result = "success";
				// Saving only after sendMail returns true means a failed mail leaves the account
				// with its old stored password instead of one the user never received.
				regImpl.updateUser(regdto);
				request.setAttribute("msgtype", "success");
				request.setAttribute("password", "Your Password has been sent to your email address.");
			}
			else
			{
				request.setAttribute("msgtype", "error");
				request.setAttribute("password", "Error occurred please try after some time.");
			}
			
		}
		else
		{
			request.setAttribute("msgtype", "error");
			request.setAttribute("password", "Please enter valid email address");
		}
	     
		return mapping.findForward(result);
	}
}
