package com.lanvovo.questionbank.level.dao;

import com.lanvovo.common.util.PagingBean;
import com.lanvovo.questionbank.level.dto.LevelDTO;

import java.util.List;

/**
 * Interface created for LevelInterface for providing abstraction
 *
 */
public interface LevelInterface {

   
	/**
	 * Stores a new level and returns false when the save fails.
	 */
	public boolean saveLevel(LevelDTO lvlDTO);
	/**
	 * Returns every level of the given company, unpaged.
	 */
	public List<?> showLevel(int companyid);
	
	
    /**
    * abstract method that returns one page of the Levels registered
    * for the given company
    *
    */
    public List<?> showLevel(PagingBean pagingBean, int records, int companyid);
	/**
	 * Renames the level with this id, but only within the given company. Returns true on success.
	 */
	public boolean updateLevel(int levelId, String level, int companyid);

	/**
	 * Abstract method that receives the Level data in a form of DTO and on the
	 * basis of corresponding data deletes values accordingly
	 * 
	 */
	public boolean deleteLevel(LevelDTO levelObj);
	
	/**
	 * Method to check and get the count of questions associated with the Level id
	 */
	public int getLevelCount(int levelid);
}
