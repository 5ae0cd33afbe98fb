package com.lanvovo.user.register.dao.impl;

import com.lanvovo.user.register.dao.PersonalInfoInterface;
import com.lanvovo.user.register.dto.PersonalInfoDTO;
import com.lanvovo.user.register.hibernate.PersonalInfoHibernate;

import java.util.List;

import org.json.JSONObject;

/**
 * This implementation class delegates to the Hibernate class.
 */
public class PersonalInfoImplementor implements PersonalInfoInterface
{
	PersonalInfoHibernate hiber=new PersonalInfoHibernate();
	
	@Override
	public boolean save(PersonalInfoDTO dtoObj)						// save method for saving the personal information of the user
	{
		if(hiber.save(dtoObj))
		{
			return true;
		}
		return false;
	}

	@Override
	public List<?> show()											// implementation method of show method
	{
		return hiber.show();
	}

	@Override
	public List<?> getPersonalRecord(int candId) 					// calling the getPersonalRecord method of hiber 
	{
		return hiber.getPersonalRecord(candId);
	}

	@Override
	public JSONObject getPRecord(int candId) {			// calling the getPRecord method of hiber   
		return hiber.getPRecord(candId);
	}

	@Override
	public  String getJSONPList(List dtoList)
	{
		return hiber.getJSONPList(dtoList);
	}
	
	public  String getJSONPList()
	{
		return hiber.getJSONPList();
	}

	@Override
	public boolean editPersonal(PersonalInfoDTO personalInfodto) {		// calling the editPersonal method of hiber 
		return hiber.editPersonal(personalInfodto);
	}
	
}
