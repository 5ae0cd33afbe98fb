package com.lanvovo.user.register.dao;

import com.lanvovo.user.register.dto.TechInfoDTO;

import java.util.List;

/**
 * This interface class file will be used dealing with the technology information o user
 */
public interface TechInfoInterface
{

	/**
	*  to save the technology information.
	*  @param		TechInfoDTO
    *  @return      boolean
    */
	public boolean save(TechInfoDTO dtoObj);

	/**
	*  to return all technology records
	*  @return      list
    */
	public  List<?> show();

	/**
	*  to fetch the all the technology using user id
	*  @param		userid
    *  @return      list
    */
	public List<?> getTechnology(int userid);

	/**
	*  to fetch the all the technology of user using candidate id
	*  @param		Id of candidate
    *  @return      The list object
    */
	public List<?> getTechRecord(int candidateId);

	/**
	*  to convert the list of technology records into JSON
	*  @param		list of technology records
    *  @return      The String object
    */
	public  String getJSONTList(List<?> dtoList);

	/**
	*  to edit ot update the technology information
	*  @param		TechInfoDTO object
    *  @return      The boolean object
    */
	public boolean editTechnology(TechInfoDTO techInfodto);

	/**
	*  to fetch the all the technology using company id
	*  @param		Id of company
    *  @return      The list object
    */
	public List<?> getTechnologyList(int companyid);

}
