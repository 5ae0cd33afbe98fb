/*
 * Implements ActivationInterface by forwarding each of its seven methods unchanged to one
 * ActivateAdminHibernate held per instance. It adds no checks, conversion or caching, so
 * activation, deactivation and the admin and company lookups behave exactly as that class does.
 */
package com.lanvovo.user.register.dao.impl;

import com.lanvovo.company.register.dto.CompanyDTO;
import com.lanvovo.user.register.dao.ActivationInterface;
import com.lanvovo.user.register.dto.RegisterDTO;
import com.lanvovo.user.register.hibernate.ActivateAdminHibernate;

import java.util.List;

/**
 * This implementation class delegates to the Hibernate class.
 */
public class ActivationImplementor implements ActivationInterface {

	/**
	 * Each ActivationImplementor builds its own ActivateAdminHibernate when constructed, so
	 * separate instances share no state through this field.
	 */
	ActivateAdminHibernate actadminHibernate = new ActivateAdminHibernate();

	@Override
	public List<?> getPendingAdmin() {
		return actadminHibernate.getPendingAdmin();
	}

	@Override
	public boolean saveActivatedAdmin(RegisterDTO regDTO) {
		return actadminHibernate.saveActivatedAdmin(regDTO);
	}

	@Override
	public boolean saveDeactivatedAdmin(RegisterDTO regDTO) {
		return actadminHibernate.saveDeactivatedAdmin(regDTO);
	}

	@Override
	public List<RegisterDTO> getActivatedAdminList() {
		return actadminHibernate.getActivatedAdminList();
	}

	@Override
	public List<RegisterDTO> getDeactivatedAdminList() {
		return actadminHibernate.getDeactivatedAdminList();
	}

	@Override
	public List<CompanyDTO> getCompany(int compid) {
		return actadminHibernate.getCompany(compid);
	}

	@Override
	public List<?> getCompanyRec() {
		return actadminHibernate.getCompanyRec();
	}

}
