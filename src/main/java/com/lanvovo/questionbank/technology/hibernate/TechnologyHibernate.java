/*
 * Performs technology persistence with Hibernate. Each method opens a session from HibernateUtil,
 * starts a transaction, runs one save, query, load, update or delete, commits, and closes the
 * session in finally. On a HibernateException the transaction is rolled back and the stack trace
 * printed, and the boolean methods return false. Several methods keep the session and transaction
 * in the instance fields, so one instance must not serve concurrent calls; updateTechnology,
 * getTechnologyName and getTechnologyCount use locals instead.
 */
package com.lanvovo.questionbank.technology.hibernate;

import com.lanvovo.common.util.HibernateUtil;
import com.lanvovo.common.util.PagingBean;
import com.lanvovo.questionbank.technology.dto.CompTechInfoDTO;

import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class TechnologyHibernate 
{
	Session sesObj= null;
	Transaction trObj= null;
	/**
	 * Holds the result of the last list query; both showTechnology overloads return this field.
	 */
	List<?> listObj=null;
	public boolean saveTechnology(CompTechInfoDTO techDTO)
	{
		try 
		{
			sesObj=HibernateUtil.getSession();
			trObj=HibernateUtil.getTrascation(sesObj);
			
			sesObj.save(techDTO);
			
			trObj.commit();
			return true;
		} 
		catch (HibernateException e) 
		{
			trObj.rollback();
			e.printStackTrace();
			return false;
		}finally
		{
			sesObj.close();
		}
	}
	public List<?> showTechnology(int companyid) 
	{
		try 
		{
			
			sesObj=HibernateUtil.getSession();
			trObj=HibernateUtil.getTrascation(sesObj);
			// Positional parameter 0 binds the company id, so only that company's technologies
			// come back.
			Query qry = sesObj.createQuery("from CompTechInfoDTO comptechDTO where comptechDTO.companyId=?");
			qry.setParameter(0, companyid);
			listObj=qry.list();
			trObj.commit();

		} 
		catch (HibernateException e) 
		{
			trObj.rollback();
			e.printStackTrace();
		}finally
		{
			sesObj.close();
		}
		return listObj;
	}
	public List<?> showTechnology(PagingBean pagingBean, int records,int companyid) 
	{
		try 
		{
			sesObj=HibernateUtil.getSession();
			trObj=HibernateUtil.getTrascation(sesObj);
			
			Query query = sesObj.createQuery("from CompTechInfoDTO techDTO where techDTO.companyId=?");
			query.setParameter(0, companyid);
			// The caller's total is stored on the bean, then the bean's start record and page size
			// become the query's offset and limit, so only one page is loaded; for example, start
			// record 20 with page size 10 returns rows 21 to 30.
			pagingBean.setCount(records);
			query.setFirstResult(pagingBean.getStartRec());
			query.setMaxResults(pagingBean.getPageSize());
			listObj=query.list();
			trObj.commit();
		} 
		catch (HibernateException e) 
		{
			trObj.rollback();
			e.printStackTrace();
		}finally
		{
			sesObj.close();
		}
		return listObj;	

	}

	public boolean updateTechnology(int ctechId,String technologyName) 
	{
		// Opens its session from the factory directly and keeps it and the transaction in locals,
		// leaving the shared fields untouched.
		Session sesObj=HibernateUtil.getSessionFactory().openSession();
		Transaction trObj=null;
		try
		{
			trObj=sesObj.beginTransaction();
			CompTechInfoDTO technology=(CompTechInfoDTO) sesObj.get(CompTechInfoDTO.class,ctechId);

			// The entity came from get, so it is persistent and the new name is written at commit
			// without an explicit update call.
			technology.setTechnology(technologyName);

			trObj.commit();
			return true;
		}
		catch (HibernateException e) 
		{
			if(trObj!=null)
				trObj.rollback();
			e.printStackTrace();
			return false;
		}finally
		{
			sesObj.close();
		}

	}

	public boolean deleteTechnology(CompTechInfoDTO technologyObj)
	{

		try
		{
			sesObj=HibernateUtil.getSession();
			trObj=HibernateUtil.getTrascation(sesObj);
			// Only the id of the argument is used; the row is reloaded in this session and that
			// loaded instance is deleted.
			CompTechInfoDTO dtoObj=(CompTechInfoDTO) sesObj.get(CompTechInfoDTO.class, technologyObj.getCtechId());
			sesObj.delete(dtoObj);
			trObj.commit();
			return true;
		}catch (HibernateException e)
		{
			trObj.rollback();
			e.printStackTrace();
			return false;
		}finally
		{
			sesObj.close();
		}
	}


	public String getTechnologyName(int ctechId) 
	{
		Session sesObj=null;
		Transaction trObj=null;
		// Stays empty if a HibernateException occurs before the name is read.
		String techName = "";
		try 
		{
			sesObj=HibernateUtil.getSession();
			trObj=HibernateUtil.getTrascation(sesObj);
			CompTechInfoDTO techDTO = (CompTechInfoDTO) sesObj.get(CompTechInfoDTO.class, ctechId);
			techName = techDTO.getTechnology();
			trObj.commit();

		} 
		catch (HibernateException e) 
		{
			trObj.rollback();
			e.printStackTrace();
		}finally
		{
			sesObj.close();
		}
		return techName;
	}
	
	public int getTechnologyCount(int technologyid) {
		Long count=null;
		Transaction trObj = null;
		Session sesObj = null;
		Query qry=null;
		
		try {
			
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);
			qry = sesObj.createQuery("select count(*) from TechnologyDTO questdto where questdto.technologyid=:lvlId");
			qry.setInteger("lvlId", technologyid);
			// Hibernate returns count(*) as a Long, hence the cast here and the narrowing to int
			// on return.
			count = (Long) qry.uniqueResult();
			trObj.commit();
			

		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
		}finally{
			sesObj.close();
		}
		return count.intValue();
	}
	
}
