/*
 * Implements the technology contract by passing every call unchanged to one TechnologyHibernate
 * instance, which opens its own session and transaction per call; the lists and success flags come
 * straight from it.
 */
package com.lanvovo.questionbank.technology.dao.impl;

import com.lanvovo.common.util.PagingBean;
import com.lanvovo.questionbank.technology.dao.TechnologyInterface;
import com.lanvovo.questionbank.technology.dto.CompTechInfoDTO;
import com.lanvovo.questionbank.technology.hibernate.TechnologyHibernate;

import java.util.List;

public class TechnologyImpl implements TechnologyInterface {

	/**
	 * One helper per TechnologyImpl; the helper keeps its session, transaction and last list in
	 * fields, so calls on one instance share that state.
	 */
	TechnologyHibernate hiber = new TechnologyHibernate();

	@Override
	public boolean saveTechnology(CompTechInfoDTO techDTO) 
	{
		return hiber.saveTechnology(techDTO);

	}

	@Override
	public List<?> showTechnology(int companyid)
	{
		return hiber.showTechnology(companyid);
	}

	@Override
	public boolean updateTechnology(int ctechId,String technologyName) {
		return hiber.updateTechnology(ctechId,technologyName);
	}

	@Override
	public List<?> showTechnology(PagingBean pagingBean, int records,int companyid) {
		return hiber.showTechnology(pagingBean, records,companyid);
	}

	@Override
	public boolean deleteTechnology(CompTechInfoDTO technologyObj) {
		return hiber.deleteTechnology(technologyObj);
	}

	/**
	 * Not declared in the interface, so callers need a TechnologyImpl reference to use it.
	 */
	public String getTechnologyName(int technologyId) {
		return hiber.getTechnologyName(technologyId);
	}

	@Override
	public int getTechnologyCount(int technologyid) {
		return hiber.getTechnologyCount(technologyid);
	}
	
	
}
