/*
 * Handles Struts requests for a company's complexity levels. It reads an operation from the form
 * and runs an add, edit or delete through LevelImplementor, scoped to the CompanyId held in the
 * session. It then lists that company's levels with paging data and per-level question counts. A
 * request with a check parameter instead gets a plain-text name lookup and no forward.
 */
package com.lanvovo.questionbank.level.action;

import com.lanvovo.common.util.PagingBean;
import com.lanvovo.questionbank.level.dao.impl.LevelImplementor;
import com.lanvovo.questionbank.level.dto.LevelDTO;
import com.lanvovo.questionbank.level.form.LevelForm;
import com.lanvovo.questionbank.question.dao.impl.QuestionImplementor;
import com.lanvovo.questionbank.question.dto.ListCounterDTO;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class LevelAction extends Action {

	
	/**
	 * Recognised operations. Any other name, including LIST, maps to null, so only the listing
	 * part runs.
	 */
	enum OPTIONS {
		ADD, EDIT, DELETE; 
		public static OPTIONS get(String name) {
			// Upper-casing makes matching case-insensitive. A null name throws
			// NullPointerException and an unknown one IllegalArgumentException, and both are
			// caught to give null.
			try { return OPTIONS.valueOf(name.toUpperCase());} 
			catch (Exception ex) {return null;} 
		}// end of enum get
	}// end of enum
	@SuppressWarnings("unchecked")
	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
	throws Exception {
		// Default forward name. A successful step or a non-null level list replaces it with
		// success.
		String result="error";
		LevelForm levelObj=(LevelForm) form;
		OPTIONS option = OPTIONS.get(levelObj.getOperation());
		PagingBean pagingBean=null;
		// Fetch values from Session
		int companyid =(Integer) request.getSession().getAttribute("CompanyId");
		try {
			// An spage request parameter wins over the page stored in the form. If both are
			// missing or empty, paging starts at page 1.
			if( request.getParameter("spage") != null && !request.getParameter("spage").equals("") ) {
				levelObj.setStartPage(request.getParameter("spage"));
			} else if(null == levelObj.getStartPage()||"".equals(levelObj.getStartPage())) {
				levelObj.setStartPage("1");
			}
			pagingBean= new PagingBean(Integer.parseInt(levelObj.getStartPage()));
			
		}catch (Exception e) {
			// A non-numeric page makes parseInt throw, so paging falls back to page 1 and the form
			// is reset to match, which keeps the parseInt in the paging loop valid.
			pagingBean = new PagingBean(1);
			levelObj.setStartPage("1");
			}
		
		LevelImplementor levelImpl = new LevelImplementor();		
		if (option == OPTIONS.ADD) {
             LevelDTO dtoObj=new LevelDTO();             
             levelImpl =new LevelImplementor();              
             dtoObj.setLevel(levelObj.getLevel());
          // add companyId into dtoObj
             dtoObj.setCompanyId(companyid);
             if( levelImpl.saveLevel(dtoObj))
             {
                 request.setAttribute("TopicMessage", "Complexity saved successfully.");
                 result="success";
             }
			 levelObj.setOperation("LIST");  
			 }
		
		if (option == OPTIONS.EDIT) {
			LevelDTO dtoObj = new LevelDTO();
			levelImpl = new LevelImplementor();
			dtoObj.setLevelid(levelObj.getLevelid());
			// add companyId into dtoObj
			dtoObj.setCompanyId(companyid);
			dtoObj.setLevel(levelObj.getLevel());
			// The update matches both level id and company id, so a level of another company is
			// left unchanged and the call returns false.
			if (levelImpl.updateLevel(dtoObj.getLevelid(), 
					dtoObj.getLevel(), companyid)) {
			    request.setAttribute("TopicMessage", "Complexity edited successfully.");
			    result = "success";
			}
			levelObj.setOperation("LIST");
			}
		Integer deletedLevelId = 0;
			// Id of the level last deleted successfully in this session, stored below. A later
			// delete of the same id skips deleteLevel and sets no message.
			if(request.getSession().getAttribute("deletedLevelId") != null){
				deletedLevelId = Integer.parseInt(request.getSession().getAttribute("deletedLevelId").toString());
			}
			
			if (option == OPTIONS.DELETE) {
			LevelDTO dtoObj = new LevelDTO();
			levelImpl = new LevelImplementor();
			dtoObj.setLevelid(levelObj.getLevelid());
			// add companyId into dtoObj
			dtoObj.setCompanyId(companyid);
			// Any non-zero count of questions using this level blocks the delete and shows a
			// message instead.
			int qCount=levelImpl.getLevelCount(levelObj.getLevelid());
			if(qCount>0)
			{
				request.setAttribute("TopicMessage", "Complexity Contains Questions. Delete Questions before deleting Complexity.");
                result="success";
			}
			else
			{
				if(deletedLevelId.intValue() != dtoObj.getLevelid()){
			if(levelImpl.deleteLevel(dtoObj))
            {
                request.setAttribute("TopicMessage", "Complexity deleted successfully.");
                result="success";
                request.getSession().setAttribute("deletedLevelId", dtoObj.getLevelid());
            }
				}
			}
			levelObj.setOperation("LIST");
		}


        // Writes the answer as the response body and returns null, so Struts does no forward and
        // the listing is skipped. checkLevel is true when no level of that name exists for the
        // company, which gives notFound.
        if (request.getParameter("check") != null) {
             LevelImplementor lvlImpl = new LevelImplementor();
             String ans;
             if (lvlImpl.checkLevel(request.getParameter("levelname"),companyid))
            	 {
                 ans = "notFound";
            	 }
             else
             {
                 ans = "Found";
            	 }
            response.getWriter().write(ans);
            return null;
        }
		//Below Code is Perform Paging 
		List listObj1 = levelImpl.showLevel(companyid);
		pagingBean.setCount(listObj1.size());
		List<LevelDTO> lstPerPage = new ArrayList<LevelDTO>();
		listObj1.iterator();
		int i = 0; LevelDTO dtoObj2 = null;
		// Copies the current page slice. The upper bound is page size times page number; for
		// example, size 10 on page 3 gives 30. Indices past the list end are skipped, so a short
		// last page holds fewer entries.
		for(i = pagingBean.getStartRec(); i < pagingBean.getPageSize() * Integer.parseInt(levelObj.getStartPage()); i++) {
			if(i < listObj1.size()) {
				dtoObj2 = (LevelDTO) listObj1.get(i); 
				lstPerPage.add(dtoObj2);
			}
		}
		//Paging code end
		
		if (listObj1 != null) {
		result = "success";
		request.setAttribute("Level", listObj1);
		}
		request.setAttribute("pagingBean", pagingBean);
		// The view gets the enum of the operation just run, or the string LIST when none matched.
		if(option != null) {
			request.setAttribute("SearchCriteriaTypes", option);
		} else {
			request.setAttribute("SearchCriteriaTypes", "LIST");
		}
		
		// get count with level 
		QuestionImplementor questionImpl = new QuestionImplementor();
	    List<ListCounterDTO> levelCntList = questionImpl.getLevelWithCount(companyid);
	   
	     request.setAttribute("levelCntList", levelCntList);
	    
		return mapping.findForward(result);
	}
}
