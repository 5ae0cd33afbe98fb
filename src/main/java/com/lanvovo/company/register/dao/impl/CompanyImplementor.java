package com.lanvovo.company.register.dao.impl;

import com.lanvovo.company.register.dao.CompanyInterface;
import com.lanvovo.company.register.dto.CompanyDTO;
import com.lanvovo.company.register.hibernate.CompanyHibernate;

/**
 * It provides implementation and method as mentioned bellow.
 * 
 * 
 */
public class CompanyImplementor implements CompanyInterface {

	/**
	 * 
	 * <CODE>CompanyHibernate</CODE> instance crated for databse transction.
	 * 
	 */
	CompanyHibernate hiber = new CompanyHibernate();

	/**
	 * save(CompanyDTO cdtoObj).
	 * Adds a record of new company.
	 * 
	 * @param cdtoObj
	 * @return
	 */
	@Override
	public boolean save(CompanyDTO cdtoObj)
	{
		if (hiber.save(cdtoObj))
		{
			return true;
		}
		return false;
	}

	@Override
	public boolean update(int companyid, CompanyDTO compdto) {
		if (hiber.update(companyid, compdto))
		{
			return true;
		}
		return false;
	}

    /**
     * getprofileflag(int companyid).
     * Gets information from last record for profile flag.
     * @return
     */
	@Override
	public int getprofileflag(int companyid)
	{
		return hiber.getprofileflag(companyid);
	}

	/**
	 * This method returns the number of active users of a company
	 * @return user count
	 */
	@Override
	public int getCompanyUserCount(int compId) {
		return hiber.getCompanyUserCount(compId);
	}
	
	/**
	 * This method returns companyName based on Company Id
	 * @return companyName
	 */
	public String getCompanyName(int companyId)
	{
		return hiber.getCompanyName(companyId);
	}

}
