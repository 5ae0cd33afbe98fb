/*
 * Returns one user's personal, academic, experience and technology records as a single plain-text
 * response for an op=getRecord request. Each section is fetched by user id from its own
 * implementor and converted by that implementor's getJSON list method, and the no-argument variant
 * is used when the list is null or empty. The four pieces are joined with $ in a fixed order, so
 * the client splits on $ to get them back. Any other request forwards to success.
 */
package com.lanvovo.user.register.action;

import com.lanvovo.user.register.dao.impl.AcademicInfoImplementor;
import com.lanvovo.user.register.dao.impl.ExperienceInfoImplementor;
import com.lanvovo.user.register.dao.impl.PersonalInfoImplementor;
import com.lanvovo.user.register.dao.impl.TechInfoImplementor;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CallUserProfileAction extends Action
{
	public ActionForward execute(ActionMapping map,ActionForm form,HttpServletRequest req,HttpServletResponse res)throws Exception
	{

		List<?> listObj=null;
		String list=null;
		String alist=null;
		String result="success";

		if(req.getParameter("op")!=null && req.getParameter("op").equalsIgnoreCase("getRecord"))
		{	
			// parseInt throws NumberFormatException for a missing or non-numeric userId, and the
			// exception propagates out of execute.
			int userid=Integer.parseInt(req.getParameter("userId"));
			AcademicInfoImplementor acImplementor=new AcademicInfoImplementor();
			PersonalInfoImplementor peImplementor=new PersonalInfoImplementor();
			ExperienceInfoImplementor exImplementor=new ExperienceInfoImplementor();
			TechInfoImplementor teImplementor=new TechInfoImplementor();
			
			listObj=peImplementor.getPersonalRecord(userid);
			
			
			if(listObj!=null && listObj.size()!=0)
			{
				list=peImplementor.getJSONPList(listObj);
			}
			else
				list=peImplementor.getJSONPList();
			
			
			listObj=acImplementor.getAcademicRecord(userid);
			if(listObj!=null && listObj.size()!=0)
			{
				alist=acImplementor.getJSONAList(listObj);
				// The append order fixes positions: personal$academic$experience$technology.
				list=list+"$"+alist;
			}
			else 
			{
				alist=acImplementor.getJSONAList();
				list=list+"$"+alist;
			}
			
			
			listObj=exImplementor.getExpRecord(userid);
			if(listObj!=null && listObj.size()!=0)
			{
				alist=exImplementor.getJSONEList(listObj);
				list=list+"$"+alist;
			}
			else 
			{
				alist=exImplementor.getJSONEList();
				list=list+"$"+alist;
			}
			
			
			listObj=teImplementor.getTechRecord(userid);
			if(listObj!=null && listObj.size()!=0)
			{
				alist=teImplementor.getJSONTList(listObj);
				list=list+"$"+alist;
			}
			else 
			{
				alist=teImplementor.getJSONTList();
				list=list+"$"+alist;
			}
			// The response is written directly and null is returned, so Struts does no forward for
			// this request.
			res.getWriter().print(list);
			return null;
		}
		return map.findForward(result);
	}
}
