package com.lanvovo.user.register.dao;

import com.lanvovo.user.register.dto.ExperienceInfoDTO;

import java.util.List;

/**
 * This interface class will be used dealing with the experience information of user
 */
public interface ExperienceInfoInterface 
{
	
	/**
	*  to save the experience record.
	*  @param		ExperienceInfoDTO object
    *  @return      boolean
    */
	public boolean save(ExperienceInfoDTO dto);

	/**
	*  to fetch the all experience records
    *  @return      List
    */
	public List<?> show();
	
	/**
	*  to fetch the experience record using candidate id
	*  @param		id of candidate
    *  @return      List
    */
	public List<?> getExpRecord(int candidateId);

	/**
	*  to convert the list of experience records into JSON
	*  @param		list of experience records			
    *  @return      string
    */
	public String getJSONEList(List<?> dtoList);

	/**
	*  to delete the experience information
	*  @param		ExperienceInfoDTO
    *  @return      boolean
    */
	public boolean deleteExperience(ExperienceInfoDTO experienceInfodto);

	/**
	*  to edit/update the experience information
	*  @param		ExperienceInfoDTO
    *  @return      boolean
    */
	public boolean editExperience(ExperienceInfoDTO experienceInfodto);
}
