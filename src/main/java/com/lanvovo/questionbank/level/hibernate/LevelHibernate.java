/*
 * Reads and writes LevelDTO rows with Hibernate. Each method opens a session and transaction,
 * commits on success, rolls back on exception and closes the session in finally. saveLevel, both
 * showLevel variants and deleteLevel keep the session, transaction and result list in shared
 * instance fields. Because of that, one instance should not serve overlapping calls. The other
 * methods use local variables. Failures are printed and become false, an empty name, or, for
 * showLevel, whatever list the shared field already held.
 */
package com.lanvovo.questionbank.level.hibernate;

import com.lanvovo.common.util.HibernateUtil;
import com.lanvovo.common.util.PagingBean;
import com.lanvovo.questionbank.level.dto.LevelDTO;

import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Restrictions;

/**
 * This is the actual implementation of the Persistence related operations
 *
 */
public class LevelHibernate {   
	/**
	 * Overwritten at the start of each call that uses them.
	 */
	Session sesObj=null;
	Transaction trObj=null;
	List<?> listObj=null;
/**
 *  This method saves data into Level table
 */
	public boolean saveLevel(LevelDTO lvlDTO) {
		try {
			sesObj =HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);
			sesObj.save(lvlDTO);
            trObj.commit();
            return true;
		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
			return false;
		}finally{			
			sesObj.close();
		}
	}
 /**
  * This method returns list of all Levels
  */
	public List<?> showLevel(int companyid) {
		try {
			sesObj =HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);
			// Positional parameter 0 binds the company id, so only that company's levels are
			// returned.
			Query qry = sesObj.createQuery("from LevelDTO levDTO where levDTO.companyId=?");
			// Add CompanyId into qry
			qry.setParameter(0,companyid);
			listObj =qry.list();
            trObj.commit();
		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
		}finally{
			sesObj.close();
		}
		return listObj;
	}


 /**
  * This method returns list of all Levels by Paging
  */
	public List<?> showLevel(PagingBean pagingBean,int records, int companyid) {
		try {
			sesObj =HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);
			Query query = sesObj.createQuery("from LevelDTO levDTO where levDTO.companyId=?");
			query.setParameter(0,companyid);
			// The count is set on the bean first. Its start record and page size then become the
			// query offset and limit.
			pagingBean.setCount(records);
			query.setFirstResult(pagingBean.getStartRec());
			query.setMaxResults(pagingBean.getPageSize());
			listObj = query.list();
            trObj.commit();
		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
		}finally{
			sesObj.close();
		}
		return listObj;
	}
/**
 * This method helps in updation of Level 
 */
	public boolean updateLevel(int levelId,String levelName,int companyid) {
		// Opens its session straight from the factory and begins its own transaction, so a failure
		// before beginTransaction leaves transaction null, which the catch checks.
		Session session = HibernateUtil.getSessionFactory().openSession();
		Transaction transaction = null;
		
		try {
			transaction = session.beginTransaction();
			// Matching both id and company limits updates to the caller's company. With no match,
			// uniqueResult gives null, setLevel throws, and the catch returns false.
			LevelDTO level= (LevelDTO) session
					.createCriteria(LevelDTO.class)
					.add(Restrictions.eq("levelid", levelId))
					.add(Restrictions.eq("companyId", companyid)).uniqueResult();
			// No explicit update call is needed, because the loaded entity is managed by the
			// session and the new name is written on commit.
			level.setLevel(levelName);
			transaction.commit();
			return true;
		} catch (RuntimeException e) {
			if (transaction != null) {
				transaction.rollback();
			}
			e.printStackTrace();
			return false;
		}finally{
			session.close();
		}
	}
	public boolean deleteLevel(LevelDTO levelObj) {
		try {
			 sesObj = HibernateUtil.getSession();
			 trObj = HibernateUtil.getTrascation(sesObj);
			// Uses the same id-plus-company lookup as updateLevel before deleting.
			LevelDTO dtoObj =(LevelDTO) sesObj.createCriteria(LevelDTO.class).add(
					Restrictions.eq("levelid", levelObj.getLevelid()))
			        .add(Restrictions.eq("companyId", levelObj.getCompanyId())).uniqueResult();
			  sesObj.delete(dtoObj);
			  trObj.commit();
			  return true;
		} catch (RuntimeException e) {
			trObj.rollback();
			e.printStackTrace();
			return false;
		}finally{
			sesObj.close();
		}
	}

	/**
	 * This method returns the string of level name base on level id
	 */
	public String getLevelName(int levelId){
		Session sesObj = null;
		Transaction trObj = null;
		LevelDTO lvlDTO= null;
		// Stays empty when no level has this id or the lookup fails. The lookup uses the id alone,
		// with no company filter.
		String levelName="";
		try {
			 sesObj = HibernateUtil.getSession();
			 trObj = HibernateUtil.getTrascation(sesObj);
			 lvlDTO = (LevelDTO)sesObj.get(LevelDTO.class, levelId);
				if(lvlDTO!=null){
					levelName=lvlDTO.getLevel();
				}
			 trObj.commit();
		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
		}finally{
			sesObj.close();
		}
		return levelName;
	} 
	public boolean checkLevel(String levelName,int companyId)
	{
		Long count = null;
		
		Transaction trObj = null;
		Session sesObj = null;
		Query qry = null;
		try {
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);

			qry = sesObj
			.createQuery("select count(*) from LevelDTO questdto where questdto.level=:lvl and questdto.companyId=:Cid");
			qry.setString("lvl", levelName);
			qry.setString("Cid",Integer.toString(companyId));
			count = (Long)qry.uniqueResult();
			trObj.commit();
		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
		}
		finally{
			sesObj.close();
		}
		// True means the name is unused (count zero). False means a level with that name already
		// exists.
		if(count==0)
			return true;
		else
			return false;
	}

	
	/**
	 * Method to check and get the count of questions associated with the Level id
	 */
	public int getLevelCount(int levelid) {
		Long count = null;
		Transaction trObj = null;
		Session sesObj = null;
		Query qry = null;
		try {
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);
			// Counts questions that reference this level id, with no company filter.
			qry = sesObj.createQuery("select count(*) from QuestionDTO questdto where questdto.levelid=:lvlId");
			qry.setInteger("lvlId", levelid);
			count = (Long)qry.uniqueResult();
			trObj.commit();
		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
		}
		finally{
			sesObj.close();
		}
		return count.intValue();
	}
	

}
