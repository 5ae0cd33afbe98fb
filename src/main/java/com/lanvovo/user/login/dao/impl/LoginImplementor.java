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
		return (RegisterDTO) firstResult("from RegisterDTO regDTO where regDTO.userName=?", dtoObj.getUserName());
	}

	/**
	 * Finds the admin with the given userName and (encrypted) password.
	 * @param dtoObj carries the userName and the encrypted password
	 * @return the admin, or null if there is none
	 */
	public RegisterDTO login(RegisterDTO dtoObj) {
		return (RegisterDTO) firstResult("from RegisterDTO regDTO where regDTO.userName=? and regDTO.password=?",
				dtoObj.getUserName(), dtoObj.getPassword());
	}

	/**
	 * Finds the active candidate (status 1 or 2) with the given email and (encrypted) password.
	 * The password is not compared when checkPassword is false.
	 * @param canDTO carries the email, the encrypted password and checkPassword
	 * @return the candidate, or null if there is none
	 */
	public CandidateDTO userLogin(CandidateDTO canDTO) {
		String hql = "from CandidateDTO candDTO where candDTO.email=? and candDTO.status in (1,2)";
		if (canDTO.isCheckPassword()) {
			return (CandidateDTO) firstResult(hql + " and candDTO.password=?", canDTO.getEmail(), canDTO.getPassword());
		}
		return (CandidateDTO) firstResult(hql, canDTO.getEmail());
	}

	/**
	 * Runs the query with the given positional parameters and returns its first row, or null.
	 */
	private Object firstResult(String hql, Object... params) {
		Transaction trObj = null;
		Session sesObj = null;
		Object dtoResult = null;
		try {
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);
			Query qry = sesObj.createQuery(hql);
			for (int i = 0; i < params.length; i++) {
				qry.setParameter(i, params[i]);
			}
			List<?> listObj = qry.list();
			if (listObj.size() != 0) {
				dtoResult = listObj.get(0);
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
