/*
 * Saves or updates a candidate's personal details, or prepares the blank form. The form's
 * operation value selects EDIT, ADD, or the default display path. EDIT and ADD parse the birth
 * date, copy the fields into a PersonalInfoDTO owned by the session's "User" candidate, and sync a
 * changed email to the candidate record before persisting. A successful edit redirects to the
 * profile action instead of returning a forward.
 */
package com.lanvovo.user.register.action;

import com.lanvovo.common.stateCountry.country.action.CountryAction;
import com.lanvovo.user.register.dao.impl.CandidateImpl;
import com.lanvovo.user.register.dao.impl.PersonalInfoImplementor;
import com.lanvovo.user.register.dto.CandidateDTO;
import com.lanvovo.user.register.dto.PersonalInfoDTO;
import com.lanvovo.user.register.form.PersonalInfoForm;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class PersonalInfoAction extends Action{
	
	enum OPTIONS{EDIT,ADD;
		/**
		 * Lookup ignores case. A null or unknown name is caught and returned as null, which
		 * selects the display branch.
		 */
		public static OPTIONS get(String name) {

			try {

				return valueOf(name.toUpperCase());
			} 
			catch (Exception ex) {
				return null;
			}
		}
	};
   public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception 
   {
       PersonalInfoForm frmObj=(PersonalInfoForm)form;
       PersonalInfoDTO personalInfodto=new PersonalInfoDTO();
       PersonalInfoImplementor personalInfoImpl=new PersonalInfoImplementor();
       String result="error";
       
       OPTIONS option = OPTIONS.get(frmObj.getOperation());
       
       if(option == OPTIONS.EDIT){
           personalInfodto.setPersonalId(frmObj.getPersonalId());
           personalInfodto.setFirstName(frmObj.getFirstName());
           personalInfodto.setLastName(frmObj.getLastName());
           personalInfodto.setEmailId(frmObj.getEmailId());

           SimpleDateFormat smpDate = new SimpleDateFormat("dd-MMM-yyyy");
           // The birth date must match dd-MMM-yyyy with the month abbreviated in the default
           // locale, for example "12-Jan-1990". Any other text throws ParseException out of
           // execute.
           Date birthdt=smpDate.parse(frmObj.getBirthdate());
           personalInfodto.setBirthdate(birthdt);
           personalInfodto.setAddress1(frmObj.getAddress1());
           personalInfodto.setAddress2(frmObj.getAddress2());
           personalInfodto.setCity(frmObj.getCity());
           personalInfodto.setState(frmObj.getState());
           personalInfodto.setCountry(frmObj.getCountry());
           personalInfodto.setMobileNumber(frmObj.getMobileNumber());
           personalInfodto.setPhoneNumber(frmObj.getPhoneNumber());

    // Get details from session  
           CandidateDTO candidatedto=(CandidateDTO)request.getSession().getAttribute("User");
           personalInfodto.setCandidateDTO(candidatedto);
           
    // Check from personal page if Email Id match with email Id from Candidate page or not
           {
        	   // When the entered email differs from the candidate's email, ignoring case, the
        	   // candidate record is updated by user id. A change of case alone triggers no
        	   // update. This runs before editPersonal, so the email changes even if the edit then
        	   // fails. A null entered email throws NullPointerException.
        	   String personalEmail = personalInfodto.getEmailId();
        	   String candidateEmail = candidatedto.getEmail();
        	   if(!personalEmail.equalsIgnoreCase(candidateEmail)){
        	       CandidateImpl candImpl = new CandidateImpl();
        	       candImpl.updateEmail(personalEmail, candidatedto.getUserId());
        	   }
           }
    // Edit personal information
           if(personalInfoImpl.editPersonal(personalInfodto)){
               // A redirect happens only on a successful edit. Returning null tells Struts the
               // response is already committed. A failed edit falls through and forwards to
               // "error".
               response.sendRedirect(request.getContextPath() + "/callCandidateProfile.do");	
               return null;
            }
       }
       else if(option == OPTIONS.ADD){
          personalInfodto.setFirstName(frmObj.getFirstName());
          personalInfodto.setLastName(frmObj.getLastName());
          personalInfodto.setEmailId(frmObj.getEmailId());
          
          SimpleDateFormat smpDate = new SimpleDateFormat("dd-MMM-yyyy");
          Date birthdt=smpDate.parse(frmObj.getBirthdate());
          personalInfodto.setBirthdate(birthdt);
          personalInfodto.setAddress1(frmObj.getAddress1());
          personalInfodto.setAddress2(frmObj.getAddress2());
          personalInfodto.setCity(frmObj.getCity());
          personalInfodto.setState(frmObj.getState());
          personalInfodto.setCountry(frmObj.getCountry());
          personalInfodto.setMobileNumber(frmObj.getMobileNumber());
          personalInfodto.setPhoneNumber(frmObj.getPhoneNumber());

    // Get details from session
          CandidateDTO candidatedto=(CandidateDTO)request.getSession().getAttribute("User"); 
       
   // Get email from personal information page and from candidate page to check they are same or not        
       {
           // This is the same email check as in EDIT, and it also runs before the save, whatever
           // the save's outcome.
           String personalEmail = personalInfodto.getEmailId();
           String candidateEmail = candidatedto.getEmail();
           if(!personalEmail.equalsIgnoreCase(candidateEmail)){
               CandidateImpl candImpl = new CandidateImpl();
               candImpl.updateEmail(personalEmail, candidatedto.getUserId());
           }
       }     
   // New personal information. 
       personalInfodto.setCandidateDTO(candidatedto);
       
    // Save personal information   
       boolean isSaved=personalInfoImpl.save(personalInfodto);
       // "success" plus a "msg" attribute is set only when save returns true. Otherwise the result
       // stays "error" with a failure message.
       if(isSaved)
       {
        	result = "success";
        	request.setAttribute("msg","success");
       }
       else
       request.setAttribute("msg", "Personal Details Can Not Be Insert Successfully");
       }
       else{
       	 // The default path handles an absent or unrecognised operation. It runs CountryAction
       	 // against this request before the form is shown.
       	 CountryAction country = new CountryAction();
            country.execute(request);
           
       	// The email field is pre-filled from the session's "LogedUser". If that attribute is
       	// missing, toString throws NullPointerException.
       	frmObj.setEmailId(request.getSession().getAttribute("LogedUser").toString());
           result ="success1";
          }
       
       // The outcomes are "error" for a failed edit or save, "success" for an add, and "success1"
       // for the display path. A successful edit has already returned null.
       return mapping.findForward(result);
   }
}
