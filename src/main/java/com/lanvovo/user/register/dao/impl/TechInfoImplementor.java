/*
 * Implements TechInfoInterface by delegating each call unchanged to one TechInfoHibernate created
 * with this object. It also offers delete and a no-argument getJSONTList, neither of which is in
 * the interface, so code holding only a TechInfoInterface cannot reach them.
 */
package com.lanvovo.user.register.dao.impl;

import com.lanvovo.user.register.dao.TechInfoInterface;
import com.lanvovo.user.register.dto.TechInfoDTO;
import com.lanvovo.user.register.hibernate.TechInfoHibernate;

import java.util.List;

/**
 * This implementation class delegates to the Hibernate class.
 */
public class TechInfoImplementor implements TechInfoInterface
{

	TechInfoHibernate hiber=new TechInfoHibernate();
	
	@Override
	public boolean save(TechInfoDTO dtoObj)
	{
		if(hiber.save(dtoObj))
		{
			return true;
		}
		return false;
	}

	/**
	 * Returns hiber.delete's boolean as it is, with no check added.
	 */
	public boolean delete(TechInfoDTO dtoObj)
	{
		if(hiber.delete(dtoObj))
		{
			return true;
		}
		return false;
	}
	
	@Override
	public List<?> show() 
	{
		return hiber.show();
	}

	/**
	 * getTechnology takes a user id while getTechRecord takes a candidate id, and each passes its
	 * id untouched to the TechInfoHibernate method of the same name.
	 */
	@Override
	public List<?> getTechnology(int userId)
	{
		return hiber.getTechnology(userId);
	}

	@Override
	public List<?> getTechRecord(int candId)
	{
		return hiber.getTechRecord(candId);
	}

	@Override
	public  String getJSONTList(List dtoList)
	{
		return hiber.getJSONTList(dtoList);
	}
	
	public  String getJSONTList()
	{
		return hiber.getJSONTList();
	}

	@Override
	public boolean editTechnology(TechInfoDTO techInfodto)
	{
		return hiber.editTechnology(techInfodto);
	}

	/**
	 * Selects by company rather than by user, passing the id straight to getTechnologyList.
	 */
	@Override
	public List<?> getTechnologyList(int companyid)
	{
		return hiber.getTechnologyList(companyid);
	}
}
