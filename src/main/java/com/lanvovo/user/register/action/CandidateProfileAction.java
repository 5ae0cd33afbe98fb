/*
 * Loads the logged-in candidate's saved profile sections into request attributes for the profile
 * page and puts the company's technology list into the session. CompanyId and UserId must already
 * be in the session: a missing CompanyId fails when unboxed, and a missing UserId fails on
 * toString. Each section is queried from CandidateImpl by DTO name and exposed only when it is
 * nonempty, so the page must treat an absent attribute as no data.
 */
package com.lanvovo.user.register.action;

import com.lanvovo.common.stateCountry.country.action.CountryAction;
import com.lanvovo.user.register.dao.impl.CandidateImpl;
import com.lanvovo.user.register.dao.impl.TechInfoImplementor;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CandidateProfileAction extends Action
{
	
	/**
	 * This is candidate profile for viewing cuurent candidates personal ,academic,experience&technology information
	 * saved and entered by him/her.
	 */
	
	public ActionForward execute(ActionMapping map,ActionForm form,HttpServletRequest req,HttpServletResponse res)throws Exception
	{
		String result="success";
		List<?> listObj1=null;
		List<?> listObj2=null;
		List<?> listObj3=null;
		List<?> listObj4=null;
		
	   CandidateImpl candidateImpl=new CandidateImpl();
	   int companyid=(Integer)req.getSession().getAttribute("CompanyId");
	   int userid=Integer.parseInt(req.getSession().getAttribute("UserId").toString());
	   listObj1=candidateImpl.getProfileDetails("PersonalInfoDTO",userid);
	   CountryAction cuntry=new CountryAction();
	   // CountryAction receives the request on every call, whether or not personal info exists.
	   cuntry.execute(req);
		if(listObj1.size()>0)
		{
			CountryAction countryaction=new CountryAction();
			countryaction.execute(req);
			req.setAttribute("PUsersDetail", listObj1);
		}
		
		listObj2=candidateImpl.getProfileDetails("AcademicInfoDTO",userid);
		if(listObj2.size()>0)
		{
			req.setAttribute("AUsersDetail", listObj2);
		}
		
		
		listObj3=candidateImpl.getProfileDetails("ExperienceInfoDTO",userid);
		if(listObj3.size()>0)
		{
			req.setAttribute("EUsersDetail", listObj3);
		}
		
		
		listObj4=candidateImpl.getProfileDetails("TechInfoDTO",userid);
		if(listObj4.size()>0)
		{
			req.setAttribute("TUsersDetail", listObj4);
		}
		
		//Get Technology List
		TechInfoImplementor techInfoImpl=new TechInfoImplementor();
		List<?> Techlist=techInfoImpl.getTechnologyList(companyid);//Reterive list of technology
		// TechList goes into the session rather than the request, so later requests in the same
		// session can still read it.
		req.getSession().setAttribute("TechList", Techlist);
		return map.findForward(result);
	}
}
