/*
 * Implements ExperienceInfoInterface by delegating each call unchanged to one
 * ExperienceInfoHibernate created with this object. It adds no validation, so saving, editing,
 * deleting and listing experience records behave as that class defines.
 */
package com.lanvovo.user.register.dao.impl;

import com.lanvovo.user.register.dao.ExperienceInfoInterface;
import com.lanvovo.user.register.dto.ExperienceInfoDTO;
import com.lanvovo.user.register.hibernate.ExperienceInfoHibernate;

import java.util.List;

/**
 * This implementation class delegates to the Hibernate class.
 */
public class ExperienceInfoImplementor implements ExperienceInfoInterface {

		ExperienceInfoHibernate hiber = new ExperienceInfoHibernate();
		
		@Override
		public boolean save(ExperienceInfoDTO dtoObj)
		{
			// Returns exactly what hiber.save reports, because the branch only passes the boolean
			// through.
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
		public List<?> getExpRecord(int candId) 
		{
			return hiber.getExpRecord(candId);
		}

		@Override
		public  String getJSONEList(List dtoList)
		{
			return hiber.getJSONEList(dtoList);
		}
		
		/**
		 * This overload takes no list and is not in the interface, so it is callable only on an
		 * ExperienceInfoImplementor reference.
		 */
		public  String getJSONEList()
		{
			return hiber.getJSONEList();
		}

		@Override
		public boolean deleteExperience(ExperienceInfoDTO experienceInfodto) {
			return hiber.deleteExperience(experienceInfodto);
		}

		@Override
		public boolean editExperience(ExperienceInfoDTO experienceInfodto) {
			return hiber.editExperience(experienceInfodto);
		}

}
