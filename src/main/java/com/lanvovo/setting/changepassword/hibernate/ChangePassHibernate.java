/*
 * Updates stored passwords through Hibernate, one transaction per call. Each method opens a
 * session and transaction and verifies the supplied current password. On a match it sets the new
 * password on the loaded entity and commits; otherwise it rolls back. The session closes in
 * finally, and the method returns true only after a commit.
 */
package com.lanvovo.setting.changepassword.hibernate;

import com.lanvovo.common.util.HibernateUtil;
import com.lanvovo.setting.changepassword.dto.ChangePassDTO;
import com.lanvovo.user.register.dto.CandidateDTO;
import com.lanvovo.user.register.dto.RegisterDTO;
import com.lanvovo.user.register.hibernate.CandidateHibernate;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * ChangePassword Class for implementation of change password using hibernate
 */
public class ChangePassHibernate {

	/**
	 * Loads the admin's RegisterDTO by user id and compares its stored password directly with the
	 * supplied current one.
	 */
	public boolean changeAdminPassword(ChangePassDTO chngepassObj) {

		Transaction trObj = null;
		Session sesObj = null;
		RegisterDTO regobj=new RegisterDTO();
		regobj.setUserId(chngepassObj.getUserId());
		boolean flag = false;
		
		try {
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);
			RegisterDTO passDTO = (RegisterDTO) sesObj.get(RegisterDTO.class,regobj.getUserId());
			
			if (chngepassObj.getCurrentPassword() !="" && passDTO.getPassword().equals(chngepassObj.getCurrentPassword())) {
				
				// No explicit update call is needed: the entity is attached to the session, so
				// Hibernate writes the changed password on commit.
				passDTO.setPassword(chngepassObj.getNewPassword());
				trObj.commit();
				flag = true;

			} else {
				trObj.rollback();
			}

		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
		} finally {
			sesObj.close();
		}
		return flag;
	}

	public boolean changeUserPassword(ChangePassDTO chngepassObj) {

		Transaction trObj = null;
		Session sesObj = null;
		CandidateHibernate canhiber = new CandidateHibernate();
		CandidateDTO dtoObj = new CandidateDTO();
		boolean flag = false;
		dtoObj.setUserId(chngepassObj.getUserId());
		try {
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);
			// Candidate passwords are checked by CandidateHibernate.checkUserPassword instead of
			// an inline comparison, before the entity is loaded here.
			if (canhiber.checkUserPassword(chngepassObj.getUserId(),
					chngepassObj.getCurrentPassword())) {

				CandidateDTO passDTO = (CandidateDTO) sesObj.get(
						CandidateDTO.class, chngepassObj.getUserId());
				
				passDTO.setPassword(chngepassObj.getNewPassword());
				
				trObj.commit();
				flag = true;
			} else {
				trObj.rollback();
			}

		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
		} finally {
			sesObj.close();
		}
		return flag;
	}
}
