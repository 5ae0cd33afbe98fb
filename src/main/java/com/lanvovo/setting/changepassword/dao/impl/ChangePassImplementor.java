/*
 * Implements ChangePassInterface by passing each call unchanged to a ChangePassHibernate and
 * returning its boolean result as is.
 */
package com.lanvovo.setting.changepassword.dao.impl;

import com.lanvovo.setting.changepassword.dao.ChangePassInterface;
import com.lanvovo.setting.changepassword.dto.ChangePassDTO;
import com.lanvovo.setting.changepassword.hibernate.ChangePassHibernate;

/**
 *Implementor Class for Change Password
 */
public class ChangePassImplementor implements ChangePassInterface {

	/**
	 * One ChangePassHibernate per implementor; each method called on it opens and closes its own
	 * Hibernate session.
	 */
	ChangePassHibernate hiber = new ChangePassHibernate();

	@Override
	public boolean changeUserPassword(ChangePassDTO chngepassObj) {
		return hiber.changeUserPassword(chngepassObj);
	}

	@Override
	public boolean changeAdminPassword(ChangePassDTO chngepassObj) {
		return hiber.changeAdminPassword(chngepassObj);
	}
}
