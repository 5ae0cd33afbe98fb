package com.lanvovo.user.register.dao;

import com.lanvovo.user.register.dto.PersonalInfoDTO;

import java.util.List;

import org.json.JSONObject;

/**
 * This interface class file is used for adding the personal information to the Database
 */
public interface PersonalInfoInterface
{

	/**
	*	to save the personal information of the user
	*	@param PersonalInfoDTO
	*	@return boolean
	*/
	public boolean save(PersonalInfoDTO dto);
	
	
	/**
	*	to get the details from the personal table
	*	@return List
	*/
	public List<?> show();
	
	/**
	*	to get the details from the recordset using candidateId 
	*	@param candidateId
	*	@return List
	*/
	public List<?> getPersonalRecord(int candidateId);

	
	/**
	*	to get the recordset in the JSON format 
	*	@param candidateId
	*	@return JSONObject
	*/
	public JSONObject getPRecord(int candidateId);
	
	/**
	*	to get the recordset List in the JSON format 
	*	@param reList
	*	@return String
	*/
	public String getJSONPList(List reList);

	/**
	*	to edit the personal information of the user 
	*	@param personalInfoDTO
	*	@return boolean
	*/
	public boolean editPersonal(PersonalInfoDTO personalInfodto);	

}
