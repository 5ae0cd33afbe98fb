/*
 * Implements RegisterInterface by delegating each call to one RegisterHibernate created with this
 * object. It adds updateUser and getEmail, which are reachable only through a RegisterImplementor
 * reference.
 */
package com.lanvovo.user.register.dao.impl;

import com.lanvovo.user.register.dao.RegisterInterface;
import com.lanvovo.user.register.dto.RegisterDTO;
import com.lanvovo.user.register.hibernate.RegisterHibernate;

import java.util.List;

/**
 * This implementation class delegates to the Hibernate class.
 */
public class RegisterImplementor implements RegisterInterface {

	RegisterHibernate hiber = new RegisterHibernate();

	@Override
	public boolean save(RegisterDTO dtoObj) {
		if (hiber.save(dtoObj)) {
			return true;
		}
		return false;
	}

	@Override
	public List<?> show() {
		return hiber.show();
	}

	@Override
	public boolean update(RegisterDTO dtoObj, int companyid) {
		// Passes the company id along with the DTO and returns hiber.update's boolean unchanged.
		if (hiber.update(dtoObj, companyid)) {
			return true;
		}
		return false;
	}

	@Override
	public List<?> show(int companyid, RegisterDTO registerDTO) {
		return hiber.show(companyid, registerDTO);
	}

	@Override
	public Integer getAdminUserId() {
		return hiber.getAdminUserId();
	}

	public boolean updateUser(RegisterDTO dtoObj) {
		return hiber.updateUser(dtoObj);
	}

	/**
	 * Looks up an email by company id, whereas CandidateImpl.getEmail takes a user id.
	 */
	public String getEmail(int companyid) {
		return hiber.getEmail(companyid);
	}

}
