/*
 * Grants or removes the admin role on selected users, lists activated and deactivated admins, or
 * activates one account from an emailed link. The operation comes from the form's operation field,
 * then from the action request parameter, and otherwise defaults to search. Activate and
 * deactivate process each selected id in its own Hibernate session and transaction, then fall
 * through to the listing step so the page shows the new roles. Each branch leaves its messages as
 * request attributes and sets the forward name that execute returns.
 */
package com.lanvovo.user.register.action;

import com.lanvovo.common.security.EncryptionManager;
import com.lanvovo.common.util.HibernateUtil;
import com.lanvovo.common.util.MailSend;
import com.lanvovo.email.dao.impl.EmailTemplateImplementor;
import com.lanvovo.email.dto.EmailTemplateDTO;
import com.lanvovo.user.register.dao.impl.ActivationImplementor;
import com.lanvovo.user.register.dto.RegisterDTO;
import com.lanvovo.user.register.form.ActivationForm;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class ActivateAction extends Action
{
	enum OPTIONS
	{
		ACTIVATE,
		DEACTIVATE,
		SEARCH,
		USERACTIVATION;


		/* Looks up the option by name, case-insensitive;
		 * returns null for an unknown or missing name
		 * */
		public static OPTIONS get(String name)
		{
			try
			{
				// For example "Activate" becomes "ACTIVATE" and matches, while the listing values
				// "activation" and "deactivation" match no constant and so give null.
				return valueOf(name.toUpperCase());
			}
			catch(Exception ex)
			{
				return null;
			}
		}
	}


	public ActionForward execute(ActionMapping map,ActionForm form,HttpServletRequest req,HttpServletResponse res)throws Exception
	{

		// Stays empty unless a branch assigns a forward name, and that value is what findForward
		// receives at the end.
		String result="";
		ActivationForm actForm=(ActivationForm) form;
		ActivationImplementor actimpl=new ActivationImplementor();

		// The form's operation field has priority; the action parameter is consulted only when the
		// form gives no known option.
		OPTIONS option=OPTIONS.get(actForm.getOperation());

		/* Here we are getting the user id */
		Integer userId=null;
		// userId is needed only by the link activation branch; Integer.valueOf throws
		// NumberFormatException for a non-numeric id.
		if(req.getParameter("id")!=null)
		{
			userId=Integer.valueOf(req.getParameter("id"));
		}

		/*getting the operation*/
		//For deactivate, activate or search
		if(option==null)
		{
			/*For Activating and Deactivating admin */
			option=OPTIONS.get(req.getParameter("action"));
			// A listing request with action=activation or action=deactivation matches nothing and
			// ends up as SEARCH, whereas a name such as activate re-reads id from the request.
			if(option==null)
			{
				option=OPTIONS.get("search");
			}
			else
			{
				userId=Integer.valueOf(req.getParameter("id"));
			}
		}



		List<RegisterDTO> listPerPage=new ArrayList<RegisterDTO>();

		/*For Admin Activation*/
		if(option==OPTIONS.ACTIVATE)
		{
			Transaction trObj=null;
			Session sesObj=null;
			RegisterDTO regDTO;

			/*get the selected checkbox ids*/
			int[] useridArray=actForm.getUserId();
			// Each id gets its own session and transaction, so a HibernateException rolls back
			// only that id and the loop goes on with the next one.
			for (int i = 0; i < useridArray.length; i++)
			{
				sesObj=HibernateUtil.getSession();
				trObj=HibernateUtil.getTrascation(sesObj);
				try
				{
					regDTO=(RegisterDTO)sesObj.get(RegisterDTO.class, useridArray[i]);
					// When saveActivatedAdmin returns false the role is left as it is and the
					// message reports the admin as already activated.
					if(actimpl.saveActivatedAdmin(regDTO))
					{
						regDTO.setRole(1);
						sesObj.saveOrUpdate(regDTO);
						trObj.commit();
						// The message is overwritten on every pass, so after the loop it reflects
						// the last id processed, while result keeps activationsuccess once any id
						// has succeeded.
						req.setAttribute("AdminActivationMessage","Admin Activated Successfully.");
						result="activationsuccess";
					}
					else
					{
						req.setAttribute("AdminActivationMessage","Admin Already Activated.");
					}
				}
				catch(HibernateException e)
				{
					trObj.rollback();
					e.printStackTrace();
				}
				finally
				{
					// Closing in finally releases the session whether the update committed, was
					// skipped or failed.
					sesObj.close();
				}
			}
		}
		else if(option==OPTIONS.DEACTIVATE)
		{
			Transaction trObj=null;
			Session sesObj=null;
			RegisterDTO regDTO=new RegisterDTO();

			/*get the selected checkbox ids*/
			int[] useridArray=actForm.getUserId();
			// Same per-id pattern as activation, but guarded by saveDeactivatedAdmin and setting
			// role 0.
			for (int i = 0; i < useridArray.length; i++)
			{
				sesObj=HibernateUtil.getSession();
				trObj=HibernateUtil.getTrascation(sesObj);
				try
				{
					regDTO=(RegisterDTO)sesObj.get(RegisterDTO.class, useridArray[i]);
					if(actimpl.saveDeactivatedAdmin(regDTO))
					{
						regDTO.setRole(0);
						sesObj.saveOrUpdate(regDTO);
						trObj.commit();
						req.setAttribute("AdminActivationMessage","Admin Dectivated Successfully.");
						result="deactivationsuccess";
					}
					else
					{
						req.setAttribute("AdminActivationMessage","Admin Already Deactivated.");
					}
				}
				catch(HibernateException e)
				{
					trObj.rollback();
					e.printStackTrace();
				}
				finally
				{
					sesObj.close();
				}
			}
		}



		// After activate or deactivate the lists are loaded again, so they show the roles just
		// committed.
		if(option==OPTIONS.SEARCH
				|| (option==OPTIONS.ACTIVATE || option==OPTIONS.DEACTIVATE) )
		{
			ActivationImplementor actImpl=new ActivationImplementor();
			List<?> actadminList=actImpl.getActivatedAdminList();
			List<?> deactadminList=actImpl.getDeactivatedAdminList() ;
			RegisterDTO dtoObj2;

			int startPage = 0;
			int i=0;

			// Both counts are set for every listing request, even when the action parameter
			// selects neither list below.
			req.setAttribute("deactivatedUsers", deactadminList.size());
			req.setAttribute("activatedUsers", actadminList.size());

			/*This is for adminActivation*/
			if(req.getParameter("action")!=null && req.getParameter("action").equals("activation"))
			{
				// startPage is 0, so the whole list is copied into AdminList; with no matching
				// action parameter result keeps its earlier value.
				for(i=startPage; i < deactadminList.size(); i++)
				{
					dtoObj2=(RegisterDTO) deactadminList.get(i);
					listPerPage.add(dtoObj2);
				}

				if (listPerPage.isEmpty())
				{
					req.setAttribute("message", "emptyList");
				}
				result="activationsuccess";
				req.setAttribute("AdminList",listPerPage);
				req.setAttribute("ActivatedAdminList",actadminList);
			}

			else if(req.getParameter("action")!=null && req.getParameter("action").equals("deactivation"))
			{
				for(i=startPage; i < deactadminList.size(); i++)
				{
					dtoObj2=(RegisterDTO) deactadminList.get(i);
					listPerPage.add(dtoObj2);
				}

				if(actadminList.isEmpty())
				{
					req.setAttribute("message", "emptyList");
				}
				result="deactivationsuccess";

				req.setAttribute("AdminList",listPerPage);
				req.setAttribute("ActivatedAdminList",actadminList);
			}

		}
		/* USERACCOUNTACTIVATION FROM LINK */

		else // if option is USERACCOUNTACTIVATION
		{
			// result is set before the lookup, so the forward is linkActivateSuccess even when the
			// user is missing or the update fails.
			if(option==OPTIONS.USERACTIVATION)
			{
				result="linkActivateSuccess";
				Session sesObj=HibernateUtil.getSession();
				Transaction trObj=HibernateUtil.getTrascation(sesObj);
				try
				{
					RegisterDTO regDTO=(RegisterDTO)sesObj.get(RegisterDTO.class, userId);
					if(regDTO!=null)
					{
						if(actimpl.saveActivatedAdmin(regDTO))
						{
							//code to update role

							regDTO.setRole(1);

							sesObj.saveOrUpdate(regDTO);
							// The role change is committed before the mail is built, so a failure
							// in the template lookup or in sending does not undo it.
							trObj.commit();

							req.setAttribute("AdminActivationMessage","Admin account is activated");
							/*
							 * Send a mail notifying that the account is activated,
							 * using the template with id 2 from the database
							 */

							EmailTemplateImplementor emailImpl=new EmailTemplateImplementor();
							EmailTemplateDTO emailTemplateDTO=emailImpl.getEmailTemplate(2);

							// StringUtils.replace substitutes every occurrence of each
							// placeholder: the user's email and the password decrypted from its
							// stored Blowfish form.
							String mailBody=emailTemplateDTO.getMailcontent();
							mailBody=StringUtils.replace(mailBody, "$$USERNAME$$", regDTO.getEmail());
							mailBody=StringUtils.replace(mailBody, "$$PASSWORD$$", EncryptionManager.decryptBlowfish(regDTO.getPassword()));
							MailSend mailsend=new MailSend();
							// MailSentMessage is set only when sendMail returns true; a false
							// result leaves only the activation message.
							if(mailsend.sendMail(emailTemplateDTO.getFromfield(),regDTO.getUserName(), emailTemplateDTO.getMailsubject(),mailBody,emailTemplateDTO.getType()))
							{
								req.setAttribute("MailSentMessage","Mail sent successfully");
								System.out.println("Mail sent successfully");
							}
						}
						else
						{
							req.setAttribute("AdminActivationMessage","Admin already activated");
						}
					}
					else
					{
						req.setAttribute("AdminActivationMessage", "User Not Present");
					}

				}
				catch(HibernateException e)
				{
					// Rolling back discards the role change for this user, and the forward stays
					// linkActivateSuccess.
					trObj.rollback();
					e.printStackTrace();
				}
				finally
				{
					sesObj.close();
				}
			}
		}
		return map.findForward(result);
	}
}
