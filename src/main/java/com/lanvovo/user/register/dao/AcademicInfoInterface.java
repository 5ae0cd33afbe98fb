package com.lanvovo.user.register.dao;

import com.lanvovo.user.register.dto.AcademicInfoDTO;

import java.util.List;

/**
 * This interface class will be used for dealing with the academic information of the user
 */
public interface AcademicInfoInterface 
{
	/**
	*  to save the academic information of user.
	*  @param		AcademicInfoDTO
    *  @return      The true if information save sucessfully 
    * else returns false
    */
	public boolean save(AcademicInfoDTO dtoObj);

	/**
	*  to return all academic records.
    *  @return      The list object
    */
	public  List<?> show();
	
	/**
	*  to return the academic records considering candidateId
	*  @param		Id of candidate
    *  @return      The list object
    */
	public  List<?> getAcademicRecord(int candidateId);

	/**
	*  to convert the list of academic records into JSON
	*  @param	list of academic records
    *  @return      The String object
    */
	public  String getJSONAList(List<?> dtoList);

	/**
	*  to edit or update the academic record
	*  @param	AcademicInfoDTO
    *  @return      The boolean object
    */
	public boolean editAcademics(AcademicInfoDTO academicInfodto);

	/**
	*  to delete the academic record
	*  @param	AcademicInfoDTO
    *  @return      The boolean object
    */
	public boolean deleteAcademics(AcademicInfoDTO academicInfodto);
}
