/*
 * Implements AcademicInfoInterface by passing each call unchanged to one AcademicInfoHibernate
 * created with this object, so every result comes straight from that class.
 */
package com.lanvovo.user.register.dao.impl;

import com.lanvovo.user.register.dao.AcademicInfoInterface;
import com.lanvovo.user.register.dto.AcademicInfoDTO;
import com.lanvovo.user.register.hibernate.AcademicInfoHibernate;

import java.util.List;

/**
 * This implementation class delegates to the Hibernate class.
 */
public class AcademicInfoImplementor implements AcademicInfoInterface 
{

	AcademicInfoHibernate hiber = new AcademicInfoHibernate();
	
	@Override
	public boolean save(AcademicInfoDTO dtoObj)
	{
		// The branch returns exactly the boolean from hiber.save and adds no check of its own.
		if(hiber.save(dtoObj))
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

	@Override
	public List<?> getAcademicRecord(int candId) 
	{
		return hiber.getAcademicRecord(candId);
	}

	@Override
	public  String getJSONAList(List dtoList)
	{
		return hiber.getJSONAList(dtoList);
	}
	
	/**
	 * This no-argument overload is not in the interface, so it can only be reached through an
	 * AcademicInfoImplementor reference.
	 */
	public  String getJSONAList()
	{
		return hiber.getJSONAList();
	}

	@Override
	public boolean editAcademics(AcademicInfoDTO academicInfodto) {
		return hiber.editAcademics(academicInfodto);
	}

	@Override
	public boolean deleteAcademics(AcademicInfoDTO academicInfodto) {
		return hiber.deleteAcademics(academicInfodto);
	}

	
}
