package com.lanvovo.user.register.dao;

import com.lanvovo.company.register.dto.CompanyDTO;
import com.lanvovo.user.register.dto.RegisterDTO;

import java.util.List;

/**
 * This interface file is used to activate the registered admin as well as for retrieving the information of admins
 */
public interface ActivationInterface 
{
	
	/**
	*  to get the pending admins who should be activated
    *  @return      The list object
    */
	public List<?> getPendingAdmin();

	/**
	*  to save the activattion status of admin as activated so that he can access the system
	*  @param		RegisterDTO
    *  @return      The boolean object
    */
	public boolean saveActivatedAdmin(RegisterDTO regDto);
	 
	/**
	*  to deactivate the admin so that he will not be able to access the system.
	*  @param		RegisterDTO
    *  @return      The boolean object
    */
	public boolean saveDeactivatedAdmin(RegisterDTO regDto);
	
	/**
	*  to retrieving the acivated admin record
    *  @return      the list
    */
	public List<RegisterDTO> getActivatedAdminList();

	/**
	*  to retrieving the deacivated admin record
    *  @return      the list
    */
	public List<RegisterDTO> getDeactivatedAdminList();
	public List<CompanyDTO> getCompany(int compid);
	
	/**
	*  to for retrieving company record from DB
    *  @return      the list
    */
	public List<?> getCompanyRec();

}
