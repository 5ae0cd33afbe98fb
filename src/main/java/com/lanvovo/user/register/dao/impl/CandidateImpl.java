/*
 * Implements CandidateInterface over one CandidateHibernate held per instance, forwarding every
 * call with its arguments unchanged. It also exposes getUser, checkProfile, checkAcademicInfo,
 * checkTechInfo and getUserId, which are reachable only through a CandidateImpl reference. Several
 * interface methods map to differently named CandidateHibernate methods.
 */
package com.lanvovo.user.register.dao.impl;

import com.lanvovo.common.util.PagingBean;
import com.lanvovo.user.register.dao.CandidateInterface;
import com.lanvovo.user.register.dto.CandidateDTO;
import com.lanvovo.user.register.dto.UnregisteredUsersDTO;
import com.lanvovo.user.register.hibernate.CandidateHibernate;

import java.util.List;

/**
 * This implementation class delegates to the Hibernate class.
 */
public class CandidateImpl implements CandidateInterface {

	/**
	 * This is created fresh with each CandidateImpl, and ViewProfileAction builds a new
	 * CandidateImpl on every execute call, so there it is never reused across requests.
	 */
	CandidateHibernate candidateHibernate = new CandidateHibernate();

	@Override
	public List<?> show(int companyid) {
		return candidateHibernate.show(companyid);
	}

	@Override
	public boolean save(CandidateDTO dtoObj) {
		return candidateHibernate.save(dtoObj);
	}

	public List<?> getUser(String email,int companyid) {
		return candidateHibernate.getUser(email,companyid
				);
	}
	
	

	@Override
	public List<?> getUserTests(int id) {
		return candidateHibernate.getUserTests(id);
	}

	@Override
	public String getEmail(int UserId) {
		return candidateHibernate.getEmail(UserId);
	}

	/**
	 * This paged variant of show is chosen by its argument list and passes the PagingBean and
	 * total record count through to CandidateHibernate.
	 */
	@Override
	public List<?> show(PagingBean paggingBean, int totalRecord, int companyid) {
		return candidateHibernate.show(paggingBean, totalRecord, companyid);
	}

	public boolean checkProfile(int id) {
		return candidateHibernate.checkProfile(id);
	}

	public boolean checkAcademicInfo(int id) {
		return candidateHibernate.checkAcademicInfo(id);
	}

	public boolean checkTechInfo(int id) {
		return candidateHibernate.checkTechInfo(id);
	}

	@Override
	public List<CandidateDTO> getUserList(int companyid, int status) {
		return candidateHibernate.getUserList(companyid, status);
	}

	@Override
	public List<CandidateDTO> getCompanyUsers(int compid) {
		return candidateHibernate.getCompanyUsers(compid);
	}

	/**
	 * ViewProfileAction passes one of four section names as profile, and the string reaches
	 * CandidateHibernate unchanged.
	 */
	@Override
	public List<?> getProfileDetails(String profile, int candidateId) {
		return candidateHibernate.getProfileDetails(profile, candidateId);
	}

	@Override
	public String getUserPassword(int userId) {
	// Delegates to returnUserPassword, not to a method named getUserPassword.
	return	candidateHibernate.returnUserPassword(userId);
	}

	

	@Override
	public List<UnregisteredUsersDTO> getUnregisteredUserList(int companyid, int status) {
		return candidateHibernate.getUnregisteredUserList(companyid,status);
	}

	@Override
	public boolean saveUnregisteredUser(String emailId, int companyId) {
		return candidateHibernate.saveUnregisteredUser(emailId,companyId);
	}

	@Override
	public boolean changeStatusForUnregisteredUser(String emailId,
			int companyId) {
		// The interface name changeStatusForUnregisteredUser maps to
		// updateStatusForUnregisteredUser in the lower layer.
		return candidateHibernate.updateStatusForUnregisteredUser(emailId,companyId);
	}

	@Override
	public boolean isExistingUser(String emailId, int companyId) {
		// isExistingUser maps to isUserAlreadyExists, with the email and company id in the same
		// order.
		return candidateHibernate.isUserAlreadyExists(emailId,companyId);
	}

	public  int getUserId(String email,int companyid)
	{
		return candidateHibernate.getUserId(email,companyid);
	}

	@Override
	public boolean updateEmail(String email,int userid) {
		return candidateHibernate.updateEmail(email,userid);
	}

}
