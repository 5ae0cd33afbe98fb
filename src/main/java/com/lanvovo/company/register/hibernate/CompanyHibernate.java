/*
 * Runs company queries through Hibernate. Each method opens its own session from HibernateUtil,
 * starts a transaction, does one save or HQL statement, commits, and closes the session in
 * finally. On HibernateException the transaction is rolled back and the stack trace printed. The
 * method then returns false, null or its starting value. Queries read CompanyDTO rows, except the
 * user count, which counts CandidateDTO rows.
 */
package com.lanvovo.company.register.hibernate;

import com.lanvovo.common.util.HibernateUtil;
import com.lanvovo.company.register.dto.CompanyDTO;

import java.util.Iterator;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

/** Database opearation for adding a company, updating its profile flag and company lookups.
 */
public class CompanyHibernate 
{
	 /**  This method is for Adding a Company.
	 * @param compObj contains the values.
	 * @return boolean value.
	 */
	public boolean save(CompanyDTO compObj) 
		{
			Transaction trObj = null;
			Session sesObj = null;

			try 
			{
				sesObj = HibernateUtil.getSession();
				trObj = HibernateUtil.getTrascation(sesObj);
				sesObj.save(compObj);
				trObj.commit();
				return true;
			} 
			catch (HibernateException e)
			{				
				trObj.rollback();
				e.printStackTrace();
				return false;
			} 
			finally
			{
				// Closes the session both after a commit and after the catch has returned false.
				sesObj.close();
			}
		}

	    /**
	     * update(int companyid, CompanyDTO compdto).
	     * Updates flag in a company's record when company completes its company profile.
	     * @param companyid
	     * @param compdto
	     * @return
	     */
		public boolean update(int companyid, CompanyDTO compdto) {
			
			org.hibernate.Transaction trObj = null;
			org.hibernate.Session sesObj = null;
			try 
			{
				sesObj = HibernateUtil.getSession();
				trObj = HibernateUtil.getTrascation(sesObj);
				// A bulk HQL update that sets only isProfile; the other fields of compdto are
				// ignored.
				String hql = "update CompanyDTO dtoObj set dtoObj.isProfile = :flag where dtoObj.companyId =:cid";
				org.hibernate.Query query = sesObj.createQuery(hql);
				query.setInteger("flag",compdto.getIsProfile() );
				query.setInteger("cid",companyid );
				// The affected-row count is discarded, so a company id that matches no row still
				// yields true.
				query.executeUpdate();
				trObj.commit();
				return true;
			} 
			catch (HibernateException e)
			{
				trObj.rollback();
				e.printStackTrace();
				return false;
			}
			finally{
				sesObj.close();
			}
		}
		
		/**
	     * getprofileflag(int companyid).
	     * Gets information from last record for profile flag.
	     *@param companyid.
	     * @return
	     */

		public int getprofileflag(int companyid) 
		{ 
			
			// Stays 0 when no row matches or the query fails.
			Integer flag=new Integer(0);
			Transaction trObj = null;
			Session sesObj = null;
			Query qry = null;

			try 
			{
				sesObj = HibernateUtil.getSession();
				trObj = HibernateUtil.getTrascation(sesObj);
				qry = sesObj.createQuery("select dtoObj.isProfile from CompanyDTO dtoObj where dtoObj.companyId=:compid");
				qry.setInteger("compid", companyid);
				if (qry != null) 
				{
					Iterator<?> it=qry.list().iterator();
					// Each row overwrites flag, so when several rows match, the last one returned
					// wins.
					while (it.hasNext())
					{ 
						flag=(Integer)it.next(); 
					} 
				} 
				trObj.commit();
				
			} catch (HibernateException e)
			{					
				trObj.rollback();
				e.printStackTrace();
			} 
			finally 
			{
				sesObj.close();
			} 
			return flag ;
		} 

		/* (non-Javadoc)
		 * @see com.lanvovo.company.register.dao.CompanyInterface#getCompanyUserCount(int)
		 */
		public int getCompanyUserCount(int compId) 
		{ 
			
			Long count=null;
			Transaction trObj = null;
			Session sesObj = null;
			Query qry = null;

			try 
			{
				sesObj = HibernateUtil.getSession();
				trObj = HibernateUtil.getTrascation(sesObj);
				// Counts the company's candidate rows whose status is 1 or 2; count(*) comes back
				// as a Long, hence the cast and intValue below.
				qry = sesObj.createQuery("select count(*) from CandidateDTO dtoObj where dtoObj.companyId=:compid and dtoObj.status in (1,2)");
				qry.setInteger("compid", compId);
				
				 count= (Long) qry.uniqueResult();
				trObj.commit();				
			} catch (HibernateException e)
			{					
				trObj.rollback();
				e.printStackTrace();
			} 
			finally 
			{
				sesObj.close();
			} 
			return count.intValue() ;
		}
		
		public String getCompanyName(int companyId)
		{
			Transaction trObj = null;
			Session sesObj = null;
			Query qry = null;

			try 
			{
				sesObj = HibernateUtil.getSession();
				trObj = HibernateUtil.getTrascation(sesObj);				
			
			    qry = sesObj.createQuery("from CompanyDTO dtoObj where dtoObj.companyId=:compid");
				qry.setInteger("compid", companyId);
				List<?> listObj = qry.list();
				// With no matching company, get(0) throws IndexOutOfBoundsException, which is not
				// a HibernateException. It propagates uncommitted after finally closes the
				// session.
				String companyName = ((CompanyDTO)listObj.get(0)).getCompanyName();
				
				
				trObj.commit();	
				
				return companyName;
				
			} catch (HibernateException e)
			{					
				trObj.rollback();
				e.printStackTrace();
				return null;
			} 
			finally 
			{
				sesObj.close();
			}
			
		}
		
		public int getCompanyID(String companyURL){
			
			Integer cID =0;
			Transaction trObj = null;
			Session sesObj = null;
			Query qry = null;

			try 
			{
				sesObj = HibernateUtil.getSession();
				trObj = HibernateUtil.getTrascation(sesObj);
				// Looks up ids by URL; with no match cID stays 0, and with several matches the
				// last id listed is returned.
				qry = sesObj.createQuery("select dtoObj.companyId from CompanyDTO dtoObj where dtoObj.companyUrl=:compurl");
				qry.setString("compurl", companyURL);					
				for (Iterator<?> it=qry.list().iterator();it.hasNext();)
				{ 
					cID=(Integer)it.next();
					
				}			
				
				trObj.commit();
				
			} catch (HibernateException e)
			{					
				trObj.rollback();
				e.printStackTrace();
			} 
			finally 
			{
				sesObj.close();
			}
			return cID;
		
		}
		
		

}
