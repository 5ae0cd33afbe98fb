package com.lanvovo.user.login.dao.impl;

import com.lanvovo.common.util.HibernateUtil;
import com.lanvovo.user.register.dto.CandidateDTO;
import com.lanvovo.user.register.dto.RegisterDTO;

import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Looks up admins and candidates for the logins. Each call uses its own session and closes it in
 * the finally block.
 */
public class LoginImplementor {

	/**
	 * Finds the admin with the given userName, without checking the password.
	 * @param dtoObj carries the userName
	 * @return the admin, or null if there is none
	 */
	public RegisterDTO loginUser(RegisterDTO dtoObj) {
		Transaction trObj = null;
		Session sesObj = null;
		RegisterDTO dtoResult = null;
		try {
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);
			Query qry = sesObj.createQuery("from RegisterDTO regDTO where regDTO.userName=?");
			qry.setParameter(0, dtoObj.getUserName());
			List<?> listObj = qry.list();
			if (listObj.size() != 0) {
				dtoResult = (RegisterDTO) listObj.get(0);
			}
			trObj.commit();
		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
		} finally {
			sesObj.close();
		}
		return dtoResult;
	}

	/**
	 * Finds the admin with the given userName and (encrypted) password.
	 * @param dtoObj carries the userName and the encrypted password
	 * @return the admin, or null if there is none
	 */
	public RegisterDTO login(RegisterDTO dtoObj) {
		Transaction trObj = null;
		Session sesObj = null;
		RegisterDTO dtoResult = null;
		try {
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);
			Query qry = sesObj.createQuery("from RegisterDTO regDTO where regDTO.userName=? and regDTO.password=?");
			qry.setParameter(0, dtoObj.getUserName());
			qry.setParameter(1, dtoObj.getPassword());
			List<?> listObj = qry.list();
			if (listObj.size() != 0) {
				dtoResult = (RegisterDTO) listObj.get(0);
			}
			trObj.commit();
		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
		} finally {
			sesObj.close();
		}
		return dtoResult;
	}

	/**
	 * Finds the active candidate (status 1 or 2) with the given email and (encrypted) password.
	 * The password is not compared when checkPassword is false.
	 * @param canDTO carries the email, the encrypted password and checkPassword
	 * @return the candidate, or null if there is none
	 */
	public CandidateDTO userLogin(CandidateDTO canDTO) {
		Transaction trObj = null;
		Session sesObj = null;
		CandidateDTO dtoResult = null;
		try {
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);
			String hql = "from CandidateDTO candDTO where candDTO.email=? and candDTO.status in (1,2)";
			if (canDTO.isCheckPassword()) {
				hql = hql + " and candDTO.password=?";
			}
			Query qry = sesObj.createQuery(hql);
			qry.setParameter(0, canDTO.getEmail());
			if (canDTO.isCheckPassword()) {
				qry.setParameter(1, canDTO.getPassword());
			}
			List<?> listObj = qry.list();
			if (listObj.size() != 0) {
				dtoResult = (CandidateDTO) listObj.get(0);
			}
			trObj.commit();
		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
		} finally {
			sesObj.close();
		}
		return dtoResult;
	}
}
