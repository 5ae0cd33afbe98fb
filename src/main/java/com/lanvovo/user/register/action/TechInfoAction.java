/*
 * Handles a candidate's technology entries and the step that leads on from them. The operation
 * field picks the path: "next" loads the logged-in candidate's tests and sets flags about them;
 * add, edit and delete, in any case, change a single entry; any other value saves a new entry
 * unless the candidate already has that technology. The candidate is always read from the session
 * attribute User, and the forward name held in result decides the next page.
 */
package com.lanvovo.user.register.action;

import com.lanvovo.test.scheduletest.dto.TestScheduleDTO;
import com.lanvovo.user.register.dao.impl.CandidateImpl;
import com.lanvovo.user.register.dao.impl.TechInfoImplementor;
import com.lanvovo.user.register.dto.CandidateDTO;
import com.lanvovo.user.register.dto.TechInfoDTO;
import com.lanvovo.user.register.form.TechInfoForm;

import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * The action handling a candidate's technology info
 * 
 *
 */
public class TechInfoAction extends Action {

	/**
	 * 
	 *         An enum having the operation definitions
	 */
	enum OPTIONS {
		ADD, EDIT, DELETE;

		/**
		 * Matching ignores case, so "edit" gives EDIT; an unknown name makes valueOf throw, a null
		 * name makes toUpperCase throw, and null is returned for both.
		 */
		public static TechInfoAction.OPTIONS get(String name) {
			try {
				return valueOf(name.toUpperCase());
			} catch (Exception ex) {
				return null;
			}
		}
	}

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		// Getting the form attributes to the Form object
		TechInfoForm frmObj = (TechInfoForm) form;

		// Stays "error" only when an edit or a plain save fails; every other path sets its own
		// forward name.
		String result = "error";

		// Getting the operation to be performed on Tech Info
		String opr = frmObj.getOperation();

		// A null operation throws here, before any branch runs.
		if (opr.equals("next")) {
			// Moves to the next window, listing the candidate's tests
			result = "nextwindow";
			
			CandidateDTO candidatedto = (CandidateDTO) request.getSession().getAttribute("User");
			
			CandidateImpl implObj = new CandidateImpl();
			
			List<?> testlstObj = implObj.getUserTests(candidatedto.getUserId());
			
			// When the list is null, the forward is still nextwindow, but no list or flags are
			// set.
			if (testlstObj!=null)
			{
			if(!testlstObj.isEmpty())
			{
				request.setAttribute("TestList", testlstObj);
			}
			
			request.getSession().setAttribute("User", candidatedto);
			
			Iterator itr = testlstObj.iterator();
			int index=0;
			int index1=0;
			// index counts tests already given and index1 tests still pending; two given and one
			// pending set both flags to yes, while an empty list sets neither.
			while (itr.hasNext()){
			
				TestScheduleDTO tstSchDTO = (TestScheduleDTO)itr.next();
		
				if(tstSchDTO.isTestGivenflag()){
					index++;
				}
				else{
					index1++;
				}
							
			}
			if(index>0){
				request.setAttribute("TestGivenFlag","yes");
			}
			
			if(index1>0){
				request.setAttribute("TestSchduleFlag","yes");
			}
			
		}
		}
		else {

			// Getting the logged-in candidate from the Session
			CandidateDTO candidatedto = (CandidateDTO) request.getSession().getAttribute("User");
			TechInfoDTO techInfodto = null;
			TechInfoImplementor techInfoImpl = new TechInfoImplementor();

			// Any value other than add, edit or delete yields null and falls through to the final
			// save branch.
			OPTIONS option = TechInfoAction.OPTIONS.get(frmObj.getOperation());
			
			if (option == OPTIONS.EDIT)// edit operation
			{
                 String tech = frmObj.getTechnology();
				
				techInfodto = new TechInfoDTO();
				techInfodto.setTechnology(tech);
				techInfodto.setSkills(frmObj.getSkills());
				techInfodto.setTechId(frmObj.getTechId());
				techInfodto.setCandidateDTO(candidatedto);
				
				
				// Only a true result from editTechnology gives success and var 3; otherwise the
				// forward stays error.
				if (techInfoImpl.editTechnology(techInfodto)) {
					
					result = "success";
					request.setAttribute("var", "3");
				}

			} else if (option == OPTIONS.DELETE)// delete operation
			{
				techInfodto = new TechInfoDTO();
				techInfodto.setTechId(frmObj.getTechId());
				techInfodto.setSkills(frmObj.getSkills());
				techInfodto.setCandidateDTO(candidatedto);
				
				// Both outcomes forward to success with var 3.
				if (techInfoImpl.delete(techInfodto)) {

					result = "success";
				} else {
					
					result = "success";
				}
				
				request.setAttribute("var", "3");
			} else if (option == OPTIONS.ADD) {

				boolean flag = true;

				techInfodto = new TechInfoDTO();
				techInfodto.setTechnology(frmObj.getTechnology());
				techInfodto.setSkills(frmObj.getSkills());
				techInfodto.setTechId(frmObj.getTechId());
				techInfodto.setCandidateDTO(candidatedto);
				
				String tech = frmObj.getTechnology();
				
				List<?> techList = techInfoImpl.getTechnology(candidatedto.getUserId());
				
				if(techList.size()==0)
				{
					flag = true;
				}
				else
				{
					for(int i=0; i<techList.size();i++)
					{
						TechInfoDTO techInfodto1 = (TechInfoDTO) techList.get(i);
						// The check is exact and case-sensitive, so Java and java count as
						// different technologies.
						if(techInfodto1.getTechnology().equals(tech))
						{
							flag = false;
						}
					}
				}
				
				
				// Because of &&, save runs only when no duplicate was found; the forward is
				// success either way.
				if (flag && techInfoImpl.save(techInfodto)) {
					result = "success";
				} else {
					result = "success";
				}
				request.setAttribute("var", "3");
			}

			else { // save operation

				boolean flag = true;
				techInfodto = new TechInfoDTO();

				List<?> techList = techInfoImpl.getTechnology(candidatedto.getUserId());

				String tech = frmObj.getTechnology();
				
				for (int i = 0; i < techList.size(); i++) {
					TechInfoDTO techInfodto1 = (TechInfoDTO) techList.get(i);

					// A duplicate leaves flag false and forwards to success with the message
					// below.
					if (techInfodto1.getTechnology().equals(tech)) {
						flag = false;
						result = "success";
					}

				}

				if (flag) {
					techInfodto.setTechnology(tech);
					techInfodto.setSkills(frmObj.getSkills());
					techInfodto.setCandidateDTO(candidatedto);
						
					boolean isSaved = techInfoImpl.save(techInfodto);

					if (isSaved == true) {
						// success1 is used only when a new entry was saved; a failed save keeps
						// error.
						result = "success1";
						
		
						request.setAttribute("msg", "success");
						// Unboxing throws if the session holds no UserId.
						int userId = (Integer) request.getSession().getAttribute("UserId");

						List Candlist = techInfoImpl.getTechRecord(userId);
						request.setAttribute("CandTestList", Candlist);

						
						CandidateImpl implObj = new CandidateImpl();

						List<?> testlstObj = implObj.getUserTests(candidatedto.getUserId());
							
					}

				} else {
					request.setAttribute("message", "You have already added this technology in your profile");
				}

			}// close of if else

		}

		// Forward the request
		return mapping.findForward(result);
	}
}
