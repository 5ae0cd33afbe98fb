/*
 * Shows one section of a candidate's profile. It reads the section name and user id from the
 * submitted ProfileForm, loads the matching records through a new CandidateImpl, and stores them
 * on the request under an attribute named for that section. Four section names are recognised, and
 * any other name sets a message attribute instead.
 */
package com.lanvovo.user.register.action;

import com.lanvovo.user.register.dao.impl.CandidateImpl;
import com.lanvovo.user.register.form.ProfileForm;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This action file is used for retrieving the profile of candidate
 */
public class ViewProfileAction extends Action 
{
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)throws Exception
    {

		// result is never reassigned, so every outcome forwards to the mapping named success,
		// including an unknown section.
		String	result = "success";
		List listObj=null;
		ProfileForm formObj=(ProfileForm)form;

		CandidateImpl candidateImpl=new CandidateImpl();
		String profile=formObj.getProfile();
		int userid=formObj.getUserId();
		// The matched name is also the key passed to getProfileDetails. A recognised section that
		// returns an empty list sets no attribute, so the view then gets neither records nor a
		// message.
		if(profile.equals("PersonalInfoDTO"))
		{
			listObj=candidateImpl.getProfileDetails(profile,userid);
			if(listObj.size()>0)
			{
				request.setAttribute("PUsersDetail", listObj);
			}
		}
	else if(profile.equals("AcademicInfoDTO"))
		{
			listObj=candidateImpl.getProfileDetails(profile,userid);
			if(listObj.size()>0)
			{
				request.setAttribute("AUsersDetail", listObj);
			}
		}
		else if(profile.equals("ExperienceInfoDTO"))
		{
			listObj=candidateImpl.getProfileDetails(profile,userid);
			if(listObj.size()>0)
			{
				request.setAttribute("EUsersDetail", listObj);
			}
		}
		else if(profile.equals("TechInfoDTO"))
		{
			listObj=candidateImpl.getProfileDetails(profile,userid);
			if(listObj.size()>0)
			{
				request.setAttribute("TUsersDetail", listObj);
			}
		}
		else
		{
			request.setAttribute("message","No Record Present");
		}
		return(mapping.findForward(result));
	}

}
