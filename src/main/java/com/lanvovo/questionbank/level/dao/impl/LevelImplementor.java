package com.lanvovo.questionbank.level.dao.impl;

import com.lanvovo.common.util.PagingBean;
import com.lanvovo.questionbank.level.dao.LevelInterface;
import com.lanvovo.questionbank.level.dto.LevelDTO;
import com.lanvovo.questionbank.level.hibernate.LevelHibernate;

import java.util.List;

/**
 * This class isolates the Persistence operations into this class
 *
 */
public class LevelImplementor implements LevelInterface {
   /**
    * Every method delegates to this one LevelHibernate, whose session and transaction are instance
    * fields. An instance should therefore serve one request at a time.
    */
   LevelHibernate hiber=new LevelHibernate();
   
/**
 *  implemented method that makes call to LevelHibernate classes save Level method 
 */	
	@Override
	public boolean saveLevel(LevelDTO lvlDTO) {

		return hiber.saveLevel(lvlDTO);
	}

/**
 * implemented method that makes call to LevelHibernate classes showLevel Level method 
 *
 */	
	@Override
	public List showLevel(int companyid) {
		return hiber.showLevel(companyid);
	}
	
	/**
	 * Returns true when the company has no level with this exact name.
	 */
	public boolean checkLevel(String levelName,int Cid){   
		return hiber.checkLevel(levelName,Cid);
	}

	/**
	 * Method which updates the name of the Level with the given Level id
	 */
	@Override
	public boolean updateLevel(int levelId, String levelName, int companyid) {
		return hiber.updateLevel(levelId,levelName,companyid);
	}
	/**
	 * implemented method that makes call to LevelHibernate classes showLevel Level method 
	 *
	 */	
		@Override
		public List showLevel(PagingBean pagingBean, int records, int companyid) {
			return hiber.showLevel(pagingBean,records, companyid);
		}
		/**
		 * implemented method that makes call to LevelHibernate classes delete Level method 
		 *
		 */

		@Override
		public boolean deleteLevel(LevelDTO levelObj) {
			return hiber.deleteLevel(levelObj);
		}
		
	/**
	 * Method which returns Level name by Level id
	 */
		public String getLevelName(int levelId){
			// Returns an empty string when no level has this id.
			return hiber.getLevelName(levelId);
		}
	
		@Override
		public int getLevelCount(int levelid) {
			// Gives the number of questions using this level. The delete action refuses to remove
			// a level while this is above zero.
			return hiber.getLevelCount(levelid);
		}


}
