package com.lanvovo.user.register.dao;

import com.lanvovo.user.register.dto.RegisterDTO;

import java.util.List;

/**
 * This interface is used for registering admin
 */
public interface RegisterInterface {

	/**
	 * to save the admin information
	 * 
	 * @param dtoObj
	 * @return boolean true if dtoObj save into DB else false
	 */
	public boolean save(RegisterDTO dtoObj);

	/**
	 * to retrieve admin records
	 * 
	 * @return List containing admin detail
	 */
	public List<?> show();

	/**
	 * to update the admin record
	 * 
	 * @param dtoObj
	 * @param companyid
	 * @return boolean returns true if update is successful else false
	 */
	public boolean update(RegisterDTO dtoObj, int companyid);

	/**
	 * to get the record considering userid or companyid
	 * 
	 * @param companyid
	 * @param registerDTO
	 * @return List
	 */
	public List<?> show(int companyid, RegisterDTO registerDTO);

	/**
	 * to fetch the admin user id
	 * 
	 * @return id Integer
	 */
	public Integer getAdminUserId();

}
