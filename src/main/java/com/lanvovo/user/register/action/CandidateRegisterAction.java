/*
 * Creates candidate accounts from one or more submitted email addresses and adds each new user to
 * the chosen group. The company id comes from the form, else from the session; the email field is
 * stripped of spaces and tabs and split on commas, newlines, semicolons or colons. Several
 * addresses are handled in a loop that validates each one, skips existing users and collects the
 * invalid or existing ones; a single new address also logs the user in through the session. Any
 * invalid or existing address makes the forward invalied and reloads the group list so the form
 * can be shown again.
 */
package com.lanvovo.user.register.action;

import com.lanvovo.common.security.EncryptionManager;
import com.lanvovo.common.stateCountry.country.action.CountryAction;
import com.lanvovo.group.dao.impl.GroupImplementor;
import com.lanvovo.group.dao.impl.UserGroupImplementor;
import com.lanvovo.group.dto.UserGroupDTO;
import com.lanvovo.openid.OauthUser;
import com.lanvovo.user.register.dao.impl.CandidateImpl;
import com.lanvovo.user.register.dto.CandidateDTO;
import com.lanvovo.user.register.form.CandidateForm;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.validator.routines.EmailValidator;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CandidateRegisterAction extends Action
{
	/**
	 *This Action class is responsible to create new user(candidate).
	 *the saved user id added to entered group by normal user(non-admin)
	 *
	 */

	public ActionForward execute(ActionMapping map,ActionForm form,HttpServletRequest req,HttpServletResponse res)throws Exception
	{
      Integer companyid=0;
		CandidateForm frmObj=(CandidateForm)form;
		
		if(frmObj.getCompanyId()!=null && !frmObj.getCompanyId().equals(""))
		companyid=Integer.valueOf(frmObj.getCompanyId());
		else if(req.getSession().getAttribute("CompanyId")!=null)
		companyid=(Integer)req.getSession().getAttribute("CompanyId");
		else
		companyid=(Integer)req.getSession().getAttribute("CompanyId");

		int groupid=frmObj.getGroupid();
		
		String result="error";

		String emailList=StringUtils.remove(frmObj.getEmail()," ");
		
		emailList=StringUtils.remove(emailList,"\t");
		
		String tokens[]=emailList.split(",|\n|;|:");
		// Only more than one token uses the loop; the single-token branch below validates and
		// saves frmObj.getEmail() itself.
		if(tokens.length>1)
		{
			String invalidEmails="";
			String currentEmail="";
			String existingEmails="";
			for (int i = 0; i < tokens.length; i++)
			{
				CandidateDTO candidatedto=new CandidateDTO();
				CandidateImpl candImpl=new CandidateImpl();

				EmailValidator validator = EmailValidator.getInstance();
				// Trimming also removes a carriage return left over from CRLF line breaks, because
				// only \n is a split character.
				currentEmail=StringUtils.trim(tokens[i]);
				if(validator.isValid(currentEmail))
				{
					List<?> userlist=candImpl.getUser(StringUtils.trim(tokens[i]),companyid);
					// An empty result means no user was found for this address and company id, so
					// a new account is created.
					if(userlist.isEmpty())
					{

						String autoPass=RegisterAction.generatePassword(9);
						//  Set the values in candidate DTO class
						if(StringUtils.isNotEmpty((String)req.getSession().getAttribute("isFromOpenId")))
						{
							candidatedto.setEmail(currentEmail);
							// Once any address has failed, result stays invalied: a mixed batch
							// still saves every valid new user but forwards to invalied.
							if(!result.equals("invalied"))
							result="success";
						}
						else
						{
							candidatedto.setEmail(currentEmail);
							if(!result.equals("invalied"))
							{
							result="success";
							req.setAttribute("msg","User Created Successfully");			
							}
						}

						// A question on the form means the user entered a password; otherwise the
						// one from RegisterAction.generatePassword(9) is used.
						if(frmObj.getQuestion()!=null && !frmObj.getQuestion().equals(""))
							candidatedto.setPassword(frmObj.getPassword());
						else
							candidatedto.setPassword(autoPass);



						// Whichever password was chosen is Blowfish-encrypted before saving, and
						// ActivateAction decrypts it again for the activation mail.
						candidatedto.setPassword(EncryptionManager.encryptBlowfish(candidatedto.getPassword()));
						candidatedto.setStatus(1);
						candidatedto.setQuestion(frmObj.getQuestion());
						candidatedto.setAnswer(frmObj.getAnswer());
						candidatedto.setCompanyId(companyid);
						candImpl.save(candidatedto);

						UserGroupDTO usergroupDTO =new UserGroupDTO();
						usergroupDTO.setGroupid(groupid);
						// The group row uses candidatedto.getUserId() read after save, so save has
						// to run first.
						usergroupDTO.setUserid(candidatedto.getUserId());

						UserGroupImplementor userGroupImpl=new UserGroupImplementor(); 
						userGroupImpl.saveUserGroup(usergroupDTO);
					}
					else
					{
						//Call To Group Action
						GroupImplementor groupImpl=new GroupImplementor();
						List<?> listObj1=groupImpl.showGroup(companyid.intValue());
						req.setAttribute("groupList", listObj1);
						// Existing and invalid addresses build up in separate strings, each
						// followed by " , ", and the attribute is rewritten with the running list
						// after every failure.
						existingEmails+=currentEmail+" , ";
						req.setAttribute("invalied","Existing User: "+existingEmails);
						result="invalied";

					}
				}
				else
				{
					//Call To Group Action
					GroupImplementor groupImpl=new GroupImplementor();
					List<?> listObj1=groupImpl.showGroup(companyid.intValue());
					req.setAttribute("groupList", listObj1);
					invalidEmails+=currentEmail+" , ";
					req.setAttribute("invalidEmails","Invalid Email: "+ invalidEmails);
					result="invalied";
				}
			}
		}
		else
		{
			EmailValidator validator = EmailValidator.getInstance();
			if(validator.isValid(frmObj.getEmail()))
			{
				CandidateDTO candidatedto=new CandidateDTO();
				CandidateImpl candImpl=new CandidateImpl();

				List<?> userlist=candImpl.getUser(frmObj.getEmail(),companyid);
				if(userlist.isEmpty()){

					String autoPass=RegisterAction.generatePassword(9);
					
					//  Set the values in candidate DTO class
					if(StringUtils.isNotEmpty((String)req.getSession().getAttribute("isFromOpenId")))
					{
						// For an OpenID sign-up the stored email comes from the session's
						// OauthUser, not from the form field that was validated.
						OauthUser oauthUser = (OauthUser) req.getSession().getAttribute("oauthUser");
						candidatedto.setEmail(oauthUser.getEmail());
						result="success";
					}
					else
					{
					candidatedto.setEmail(frmObj.getEmail());
					result="success";
					req.setAttribute("msg","User Created Successfully");			
					}

					if(frmObj.getQuestion()!=null && !frmObj.getQuestion().equals(""))
						candidatedto.setPassword(frmObj.getPassword());
					else
						candidatedto.setPassword(autoPass);



					candidatedto.setPassword(EncryptionManager.encryptBlowfish(candidatedto.getPassword()));
					candidatedto.setStatus(1);
					candidatedto.setQuestion(frmObj.getQuestion());
					candidatedto.setAnswer(frmObj.getAnswer());
					candidatedto.setCompanyId(companyid);
					candImpl.save(candidatedto);

					UserGroupDTO usergroupDTO =new UserGroupDTO();
					usergroupDTO.setGroupid(groupid);
					usergroupDTO.setUserid(candidatedto.getUserId());

					UserGroupImplementor userGroupImpl=new UserGroupImplementor(); 
					userGroupImpl.saveUserGroup(usergroupDTO);

					// Only the single-address path logs the new user in, by storing the DTO, user
					// id and email in the session.
					req.getSession().setAttribute("User",candidatedto);
					req.getSession().setAttribute("UserId",candidatedto.getUserId());
					req.getSession().setAttribute("LogedUser",candidatedto.getEmail());
				}
				else
				{
					//Call To Group Action
					GroupImplementor groupImpl=new GroupImplementor();
					List<?> listObj1=groupImpl.showGroup(companyid.intValue());
					req.setAttribute("groupList", listObj1);
					req.setAttribute("invalied", "User already added.");
					result="invalied";
				}
				// Runs for any valid address, new or existing, and writes the resolved company id
				// back into the session.
				CountryAction cuntry=new CountryAction();
				cuntry.execute(req);
				req.getSession().setAttribute("CompanyId", companyid);
				req.setAttribute("canemail", candidatedto.getEmail());

			}
			else
			{
				//Call To Group Action
				GroupImplementor groupImpl=new GroupImplementor();
				List<?> listObj1=groupImpl.showGroup(companyid.intValue());
				req.setAttribute("groupList", listObj1);
				req.setAttribute("invalied", "Following is invalid Email "+frmObj.getEmail());
				result="invalied";
			}

		}

		return map.findForward(result);
	}

}
