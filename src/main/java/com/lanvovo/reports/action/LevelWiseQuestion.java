/*
 * Produces one row per question level of the company held in the session and stores the rows as
 * the request attribute LevelList. Each row holds the level's id, its name and the number of
 * questions at that level. The levels come from one showLevel call and each count from a further
 * getLevelCount call, so a company with n levels costs n+1 lookups.
 */
package com.lanvovo.reports.action;

import com.lanvovo.questionbank.level.dao.impl.LevelImplementor;
import com.lanvovo.questionbank.level.dto.LevelDTO;
import com.lanvovo.reports.dto.LevelQuestionCountDTO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * LevelWiseQuestion Action Class traverses through the questions based on levels
 *  and returns the results accordingly
 * 
 *
 */


public class LevelWiseQuestion extends Action 
{
	/* (non-Javadoc)
	 * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) 
	throws Exception 
	{
		// The company id is taken from the session attribute CompanyId; if it is absent, the
		// unboxing cast throws NullPointerException.
		int companyid=(Integer)request.getSession().getAttribute("CompanyId");
		
		//instantiate LevelImplementor class and call method showLevel
		LevelImplementor lvlImpl=new LevelImplementor();
		List<LevelDTO> levellist=lvlImpl.showLevel(companyid);
		Iterator<LevelDTO> itr=levellist.iterator();
		
		//create LevelQuestionCountDTO
		List<LevelQuestionCountDTO> levelquestList=new ArrayList<LevelQuestionCountDTO>();
		
		while(itr.hasNext())
		{
			LevelQuestionCountDTO levelQuestionCount=new LevelQuestionCountDTO();
			LevelDTO levelDTO=itr.next();
			LevelImplementor levelImpl=new LevelImplementor();
			levelQuestionCount.setLevelid(levelDTO.getLevelid());
			levelQuestionCount.setLevel(levelDTO.getLevel());
			// Counts are looked up by level id, so two levels with the same name still get
			// separate rows and counts. An empty level list gives an empty LevelList.
			levelQuestionCount.setLevelCount(levelImpl.getLevelCount(levelDTO.getLevelid()));
			levelquestList.add(levelQuestionCount);
		}
		request.setAttribute("LevelList",levelquestList);
		return mapping.findForward("success");
	}
}
