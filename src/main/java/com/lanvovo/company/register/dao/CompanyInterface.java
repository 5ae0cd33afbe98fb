package com.lanvovo.company.register.dao;

import com.lanvovo.company.register.dto.CompanyDTO;

/**
 * It provides interface for the implementation and method as mentioned bellow.
 * 
 * 
 */

public interface CompanyInterface {
	
	/**
	 * save(CompanyDTO compObj).
	 * Adds a record of new company.
	 * 
	 * @param compObj
	 * @return
	 */
    boolean save(CompanyDTO compObj);
    
    /**
     * update(int companyId, CompanyDTO compDTO).
     * Updates flag in a company's record when company completes its company profile.
     * 
     * @param companyId
     * @param compDTO
     * @return
     */
    boolean update(int companyId, CompanyDTO compDTO);
    
    /**
     * getprofileflag(int companyid).
     * Gets information from last record for profile flag.
     * @return
     */
    int getprofileflag(int companyid);
    
    int getCompanyUserCount(int compId);
    
}
