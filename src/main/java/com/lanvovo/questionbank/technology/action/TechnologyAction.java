/*
 * Struts action for the company's technology page. It maps the form's operation to ADD, EDIT or
 * DELETE and runs that operation through TechnologyImpl for the CompanyId held in the HTTP
 * session. It then always loads the company's full technology list, cuts out one page in memory
 * and forwards. An operation string that matches none of the constants, such as "LIST", maps to
 * null, so only the listing runs.
 */
package com.lanvovo.questionbank.technology.action;

import com.lanvovo.common.util.PagingBean;
import com.lanvovo.questionbank.technology.dao.impl.TechnologyImpl;
import com.lanvovo.questionbank.technology.dto.CompTechInfoDTO;
import com.lanvovo.questionbank.technology.form.TechnologyForm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class TechnologyAction extends Action{

	enum OPTIONS {
		ADD, EDIT,  DELETE;
		
		/**
		 * Upper-cases the string before the lookup; an unknown name throws
		 * IllegalArgumentException and a null name throws NullPointerException, and both are
		 * caught and turned into null.
		 */
		public static OPTIONS get(String str) {
	        try {
	            return valueOf(str.toUpperCase());
	        } catch (Exception ex) {
	            return null;
	        }
		}
	}
	
	
	public ActionForward execute(ActionMapping mapping,ActionForm form,HttpServletRequest request,HttpServletResponse response) throws Exception
	{
		String result="error";
		
		TechnologyForm technologyObj =  (TechnologyForm) form;	
		
		OPTIONS option = OPTIONS.get(technologyObj.getOperation());		

		PagingBean pagingBean = null;
		
		
		
		int companyid=(Integer)request.getSession().getAttribute("CompanyId");
		
		try
		{
			// A non-empty spage request parameter replaces the form's start page; otherwise the
			// stored page is kept, and it defaults to "1" only when empty. A non-numeric page
			// falls into the catch and resets to page 1.
			if(request.getParameter("spage")!=null && !request.getParameter("spage").equals(""))
			{
				technologyObj.setStartPage(request.getParameter("spage"));
			}
			else
			{
				if(null==technologyObj.getStartPage() ||"".equals(technologyObj.getStartPage())) // For always start from first page
				{	
					technologyObj.setStartPage("1");
				}
			}

			
		pagingBean=new PagingBean(Integer.parseInt(technologyObj.getStartPage()));
		}
		catch(Exception e)
		{
			pagingBean = new PagingBean(1);
			technologyObj.setStartPage("1");
		}	
		TechnologyImpl teImpl=new TechnologyImpl();
		
		if(option == OPTIONS.ADD)
		{
			CompTechInfoDTO dtoObj=new CompTechInfoDTO();  
			teImpl=new TechnologyImpl(); 
			dtoObj.setTechnology(technologyObj.getTechnology());
			dtoObj.setCompanyId(companyid);
			boolean success = teImpl.saveTechnology(dtoObj);
			if(success)
			{
				request.setAttribute("TopicMessage","Techonology added successfully.");
				result="success";
			}
			// Resetting the operation to LIST keeps a later submit of the same form from repeating
			// the add.
			technologyObj.setOperation("LIST");
		}
		
		if(option == OPTIONS.EDIT)
		{
			CompTechInfoDTO dtoObj = new CompTechInfoDTO();
			TechnologyImpl technologyImpl = new TechnologyImpl();
			dtoObj.setCtechId(technologyObj.getCtechId());
			dtoObj.setTechnology(technologyObj.getTechnology());
			// The edit runs only if the submitted ctechId appears among this company's
			// technologies; otherwise updateTechnology is never called.
			boolean ownedByCompany = false;
			for (Object techObj : technologyImpl.showTechnology(companyid))
			{
				if (techObj != null && ((CompTechInfoDTO) techObj).getCtechId() == dtoObj.getCtechId())
				{
					ownedByCompany = true;
					break;
				}
			}
			boolean updated = ownedByCompany && technologyImpl.updateTechnology(dtoObj.getCtechId(),dtoObj.getTechnology());
			if(updated)
			{
				request.setAttribute("TopicMessage","Techonology edited successfully.");
				result="success";
			}
			technologyObj.setOperation("LIST");
		}	
		
		// The session keeps the id of the last successful delete, read back through toString, so
		// that the same id submitted again is not deleted twice.
		Integer deletedTechnologyId=0;
		
		if(request.getSession().getAttribute("deletedTechnologyId")!=null)
			deletedTechnologyId=Integer.parseInt(request.getSession().getAttribute("deletedTechnologyId").toString());
		
		if(option == OPTIONS.DELETE)
		{
			CompTechInfoDTO dtoObj=new CompTechInfoDTO();  
			teImpl=new TechnologyImpl();
			dtoObj.setCtechId(technologyObj.getCtechId());
			boolean ownedByCompany = false;
			for (Object techObj : teImpl.showTechnology(companyid))
			{
				if (techObj != null && ((CompTechInfoDTO) techObj).getCtechId() == dtoObj.getCtechId())
				{
					ownedByCompany = true;
					break;
				}
			}
			// skip the delete if this technology was already deleted in this session
			if(ownedByCompany && deletedTechnologyId!=dtoObj.getCtechId())
			{
				boolean success = teImpl.deleteTechnology(dtoObj);
				if(success)
				{
					request.setAttribute("TopicMessage","Techonology deleted successfully.");
					result="success";
					request.getSession().setAttribute("deletedTechnologyId",dtoObj.getCtechId());
				}
			}
			technologyObj.setOperation("LIST");
		}
		
		// The list is fetched whole and paged in memory: indices run from getStartRec up to, but
		// not including, pageSize times the page number. For example, a page size of 10 on page 3
		// stops before index 30. Indices past the end of the list are skipped.
		List <?> listObj1=teImpl.showTechnology(companyid); 
		pagingBean.setCount(listObj1.size());
		Iterator<?> objIter1=listObj1.iterator();
		List<CompTechInfoDTO> lstPerPage=new ArrayList<CompTechInfoDTO>();
		
		for (int index = pagingBean.getStartRec(); index < pagingBean.getPageSize()*Integer.parseInt(technologyObj.getStartPage()); index++) 
		{
			    if(index<listObj1.size())
			    {
					CompTechInfoDTO dtoObj2 = (CompTechInfoDTO)listObj1.get(index);
					lstPerPage.add(dtoObj2);
			    }
		}
		// The result becomes "success" whenever listing happens, so a failed add, edit or delete
		// also forwards to success; only the missing TopicMessage shows the difference.
		if(listObj1!=null)
		{
			result="success";
			request.setAttribute("Technology", lstPerPage);
		}
		request.setAttribute("pagingBean", pagingBean);
		// Exposes "LIST" when no operation was recognised, and otherwise the enum constant itself.
		if(option==null)
		{
			request.setAttribute("SearchCriteriaTypes", "LIST");
		}
		else
		{
			request.setAttribute("SearchCriteriaTypes", option);
		}
		
		return mapping.findForward(result);
	}
}
