/*
 * Routes a login request to a Struts forward name and records the logged-in party in the HTTP
 * session. It first inspects the session keys "Admin", "SuperAdmin" and "User" so that an already
 * logged-in session is sent to its home forward. Only when no login is recorded (an absent
 * "Admin", or one equal to "SignUp") does it act on the form's operation, "glogin", "admin" or
 * "user". Each branch stores the returned DTO, company id and lists as session attributes that
 * later requests read.
 */
package com.lanvovo.user.login.action;

import com.lanvovo.common.security.EncryptionManager;
import com.lanvovo.company.register.dao.impl.CompanyImplementor;
import com.lanvovo.test.scheduletest.dto.TestScheduleDTO;
import com.lanvovo.user.googleLogin.GoogleinfoForm;
import com.lanvovo.user.login.dao.impl.LoginImplementor;
import com.lanvovo.user.login.form.LoginForm;
import com.lanvovo.user.register.dao.impl.CandidateImpl;
import com.lanvovo.user.register.dao.impl.TechInfoImplementor;
import com.lanvovo.user.register.dto.CandidateDTO;
import com.lanvovo.user.register.dto.RegisterDTO;

import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 *
 * The Class LoginAction is Action class which contains all login functionality.
 */
public class LoginAction extends Action {

	/**
	 * This is execute method which contains all the logic of Login.
	 * 
	 * @param mapping
	 *            the mapping
	 * @param form
	 *            the form
	 * @param request
	 *            the request
	 * @param response
	 *            the response
	 * @return the action forward
	 * @throws Exception
	 *             the exception
	 */
	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		LoginForm lForm = (LoginForm) form;
		LoginImplementor loginObj = new LoginImplementor();
		String result = "error";
		List listObj = null;
		// Super admin is tested first because a super admin login stores the same DTO under both
		// "Admin" and "SuperAdmin", so the plain admin test would also match it.
		if (request.getSession().getAttribute("Admin") != null
				&& request.getSession().getAttribute("SuperAdmin") != null) {
			result = "superadmin";
		} else if (request.getSession().getAttribute("Admin") != null
				&& !request.getSession().getAttribute("Admin").equals("SignUp")
				&& request.getSession().getAttribute("SuperAdmin") == null) {
			result = "success";
		} else if (request.getSession().getAttribute("Admin") == null
				&& request.getSession().getAttribute("SuperAdmin") == null
				&& request.getSession().getAttribute("User") != null) {
			result = "user";
		} else if ((request.getSession().getAttribute("Admin") == null || request
				.getSession().getAttribute("Admin").equals("SignUp"))
				&& request.getSession().getAttribute("SuperAdmin") == null
				&& request.getSession().getAttribute("User") == null) {
			// The operation must be non-null here, since equals is called on it directly.
			if (lForm.getOperation().equals("glogin")) {
				RegisterDTO dtoObj = new RegisterDTO();
				dtoObj.setUserName(lForm.getUserName());
				// The lookup is by user name alone; role 1 is an active company admin, role 0 an
				// inactive one, and a null result is an account not yet known.
				dtoObj = loginObj.loginUser(dtoObj);
				if (dtoObj != null && dtoObj.getRole() == 1) {
					result = "success";
					request.getSession().setAttribute("Admin", dtoObj);
					Integer companyid = dtoObj.getCompanyId();
					request.getSession().setAttribute("CompanyId", companyid);
					CandidateImpl candidateImpl = new CandidateImpl();
					listObj = candidateImpl.getUserList(companyid, 1);
					// Lists are stored only when non-empty, so pages see the attribute as absent
					// for a company with no users; the DAO must return a non-null list.
					if (listObj.size() > 0) {
						request.getSession().setAttribute("UserList", listObj);
					}
					listObj = candidateImpl.getCompanyUsers(companyid);
					if (listObj.size() > 0) {
						request.getSession().setAttribute("companyUsers",
								listObj);
					}

				} else if (dtoObj != null && dtoObj.getRole() == 0) {
					result = "erroradmin";
					request.setAttribute("erroradmin1",
							"Your account is not activated yet.");
					lForm.setUserName("");
					lForm.setPassword("");
				} else {
					// Unknown Google account: keep its details for sign up
				GoogleinfoForm googleinfo=new GoogleinfoForm();
				googleinfo.setEmail(lForm.getUserName());
				googleinfo.setFristName(lForm.getFname());
				googleinfo.setLastName(lForm.getLname());
				googleinfo.setId(lForm.getGid());
				
				request.getSession().setAttribute("googleInfo", googleinfo);
					
					System.out.println("Google Sign UP");
					result = "googlelogin";

				}

			}
			
			// After a "glogin" pass the operation is still "glogin", so neither this branch nor
			// the "user" branch runs and the Google result stands.
			if (lForm.getOperation().equals("admin")) {
				RegisterDTO dtoObj = new RegisterDTO();
				dtoObj.setUserName(lForm.getUserName());
				// The DAO receives the Blowfish-encrypted password, not the plain text the user
				// typed.
				dtoObj.setPassword(EncryptionManager.encryptBlowfish(lForm
						.getPassword()));
				dtoObj = loginObj.login(dtoObj);
				if (dtoObj != null && dtoObj.getRole() == 2) {
					result = "superadmin";
					request.getSession().setAttribute("Admin", dtoObj);
					request.getSession().setAttribute("SuperAdmin", dtoObj);

				} else if (dtoObj != null && dtoObj.getRole() == 1) {
					result = "success";
					request.getSession().setAttribute("Admin", dtoObj);
					CandidateImpl candidateImpl = new CandidateImpl();
					int companyid = dtoObj.getCompanyId();
					request.getSession().setAttribute("CompanyId", companyid);
					listObj = candidateImpl.getUserList(companyid, 0);
					if (listObj.size() > 0) {
						request.getSession().setAttribute("UserList", listObj);
					}
					listObj = candidateImpl.getCompanyUsers(companyid);
					if (listObj.size() > 0) {
						request.getSession().setAttribute("companyUsers",
								listObj);
					}

				} else if (dtoObj != null && dtoObj.getRole() == 0) {
					result = "erroradmin";
					request.setAttribute("erroradmin1",
							"Your account is not activated yet.");
					lForm.setUserName("");
					lForm.setPassword("");
				} else {
					result = "erroradmin";
					request.setAttribute("erroradmin1", "Invalid Login");
					lForm.setUserName("");
					lForm.setPassword("");
				}
				// Because the "user" test below is an else-if, this reset does not run the user
				// login in the same request; it only changes what the form carries afterwards.
				lForm.setOperation("user");
			} else if (lForm.getOperation().equals("user")) {
				CandidateDTO canDTO = new CandidateDTO();
				CandidateImpl implObj = new CandidateImpl();
				canDTO.setEmail(lForm.getUserName());
				canDTO.setPassword(EncryptionManager.encryptBlowfish(lForm
						.getPassword()));

				// OpenID logins skip the password check
				canDTO.setCheckPassword(!StringUtils.isNotEmpty((String) request
                        .getSession().getAttribute("isFromOpenId")));

				CandidateDTO validCandidate = loginObj
						.userLogin(canDTO);

				if (validCandidate != null) {
					request.getSession().setAttribute("User", validCandidate);
					request.getSession().setAttribute("LogedUser",
							validCandidate.getEmail());
					request.getSession().setAttribute("UserId",
							validCandidate.getUserId());
					Integer companyid = null;
					// A company id already in the session wins over the candidate's own; toString
					// before parseInt accepts either an Integer or a String stored there.
					if (request.getSession().getAttribute("CompanyId") != null) {
						companyid = Integer.parseInt(request.getSession()
								.getAttribute("CompanyId").toString());
					} else {
						companyid = validCandidate.getCompanyId();
						request.getSession().setAttribute("CompanyId",
								companyid);
					}

					CompanyImplementor comimpl = new CompanyImplementor();
					// A flag of 1 makes profile completion compulsory: personal, academic and
					// technical info are checked in that order and the first missing one picks the
					// forward, e.g. personal done but academic missing gives "academicInfo". Any
					// other flag skips all three and goes to the test list.
					int flag1 = comimpl.getprofileflag(companyid);

					boolean flag = implObj.checkProfile(validCandidate
							.getUserId());

					if (!flag && flag1 == 1) {
						result = "personalInfo";
					} else if (!implObj.checkAcademicInfo(validCandidate
							.getUserId()) && flag1 == 1) {
						result = "academicInfo";
					} else if (!implObj.checkTechInfo(validCandidate.getUserId()) && flag1 == 1) {
						TechInfoImplementor techInfoImpl = new TechInfoImplementor();
						// The technology list is keyed by the candidate's own company id, not the
						// session value resolved above.
						List Techlist = techInfoImpl
								.getTechnologyList(validCandidate
										.getCompanyId());
						request.getSession()
								.setAttribute("TechList", Techlist);
						result = "techInfo";
					} else {
						List testlstObj = implObj.getUserTests(validCandidate
								.getUserId());

						// A null test list leaves the result as "error".
						if (testlstObj != null) {
							result = "user";
							if (!testlstObj.isEmpty()) {
								request.setAttribute("TestList", testlstObj);
							}

							// Counts given and not yet given tests separately; with three tests,
							// two given and one not, both "TestGivenFlag" and "TestSchduleFlag"
							// are set to "yes".
							Iterator itr = testlstObj.iterator();
							TestScheduleDTO tstSchDTO = null;
							int index = 0;
							int index1 = 0;

							while (itr.hasNext()) {
								tstSchDTO = (TestScheduleDTO) itr.next();

								if (tstSchDTO.isTestGivenflag()) {
									index++;
								} else {
									index1++;
								}

							}

							if (index > 0) {
								request.setAttribute("TestGivenFlag", "yes");
							}
							if (index1 > 0) {
								request.setAttribute("TestSchduleFlag", "yes");
							}
						}

					}

				} else {
					// A failed lookup during an OpenID login is sent on to create the account, and
					// the form fields are left as entered.
					if (StringUtils.isNotEmpty((String) request.getSession()
                            .getAttribute("isFromOpenId"))) {
                        
                        result = "createopenIdUser";
                    }else{
                    
					result = "error";
					request.setAttribute("error1", "Invalid Login");
					lForm.setUserName("");
					lForm.setPassword("");
                    }
				}
               

			}
		}

		// The result stays "error" when no branch sets it, for example for an operation other than
		// the three handled.
		return mapping.findForward(result);
	}

}
