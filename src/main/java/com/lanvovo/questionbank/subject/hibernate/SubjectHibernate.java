/*
 * Reads and writes company-scoped SubjectDTO rows through Hibernate. It offers paged and unpaged
 * keyword listings, a lookup of the highest subject id, save, edit and delete, name lookups, a
 * duplicate-name check and a question total summed over a subject's topics. Each method opens a
 * session from HibernateUtil, starts a transaction, runs one HQL or Criteria query, commits, and
 * closes the session in finally. On HibernateException it rolls back, prints the stack trace and
 * returns a default value. The two paged methods and the name lookups keep their state in instance
 * fields, so results from one call can carry into the next call on the same instance.
 */
package com.lanvovo.questionbank.subject.hibernate;

import com.lanvovo.common.util.HibernateUtil;
import com.lanvovo.common.util.PagingBean;
import com.lanvovo.questionbank.subject.dao.impl.SubjectImplementor;
import com.lanvovo.questionbank.subject.dto.SubjectDTO;
import com.lanvovo.questionbank.topic.dao.impl.TopicImplementor;
import com.lanvovo.questionbank.topic.dto.TopicDTO;

import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Restrictions;

/**
 *this class is for showing Subject list,save the subject,edit subject,delete the subject and searching subject
 *according to subject name from the subject table on Hibernate. 
 */


public class SubjectHibernate {


	/**
	 * Shared by showSubject(PagingBean, ...) and showFilteredSubjects; every other method declares
	 * locals with the same names that hide these fields.
	 */
	Transaction trObj=null;
	Session sesObj=null;
	List <?>listObj=null;
	
	/**
	 * for showing one page of the company's subjects whose name matches the keyword
	 */
	public List <?> showSubject(PagingBean pagingBean,int records,int companyid,String keyword)
	{
		try
		{
			List <?>listObjCount=null;
			sesObj=HibernateUtil.getSession();
			trObj=HibernateUtil.getTrascation(sesObj);
			// The same query runs twice: first without limits to get the total match count, then
			// with a first-result and max-results window for the page. A keyword such as "math" is
			// bound as the pattern "%math%". The query binds its company id by position and its
			// keyword by name.
			Query query = sesObj.createQuery("from SubjectDTO subDTO where subDTO.companyId=? and subDTO.subjectName like :keyword order by subDTO.subjectName asc");
			query.setParameter(0, companyid);
			query.setParameter("keyword","%"+keyword+"%");
			listObjCount = query.list();
			// The total is stored in the PagingBean before the window is read from it, so the page
			// bounds are applied after the count is known.
			pagingBean.setCount(listObjCount.size());
			query.setFirstResult(pagingBean.getStartRec());
			query.setMaxResults(pagingBean.getPageSize());
			listObj = query.list();
			trObj.commit();
		}
		catch(HibernateException e)
		{
			trObj.rollback();
			e.printStackTrace();
		}
		finally
		{
			sesObj.close();
		}
		// This returns the field, so after a failure it still holds the previous call's list, or
		// null on the first call.
		return listObj;
	}
	
	/**
	 * Returns every subject of the company sorted by name, with no paging; it returns null if the
	 * query fails.
	 */
	public List <?> showSubject(int companyid)
	{
		Transaction trObj=null;
		Session sesObj=null;
		List <?>listObj=null;
		try
		{
			sesObj=HibernateUtil.getSession();
			trObj=HibernateUtil.getTrascation(sesObj);
			Query qry = sesObj.createQuery("from SubjectDTO subDTO where subDTO.companyId=? order by subDTO.subjectName asc");
			qry.setParameter(0, companyid);
			listObj = qry.list();
			trObj.commit();
		}
		catch(HibernateException e)
		{
			trObj.rollback();
			e.printStackTrace();
			return listObj;
		}
		finally
		{
			sesObj.close();
		}
		return listObj;
	}
/**
 * this method is for getting latest subject id that was saved by the company
 * */
	public int getLatestSavedSubjectId(int companyid)
	{
		Transaction trObj=null;
		Session sesObj=null;
		List <?>listObj=null;
		SubjectDTO subdto =null;
		try
		{
			sesObj=HibernateUtil.getSession();
			trObj=HibernateUtil.getTrascation(sesObj);
			// Sorting by subjectId in descending order and keeping at most one row yields the
			// highest id, which is treated as the most recently saved subject. The loop leaves
			// subdto set to that single row.
			listObj = sesObj.createQuery("from SubjectDTO subDTO where subDTO.companyId=? order by subDTO.subjectId desc").setParameter(0, companyid).setMaxResults(1).list();
			Iterator <?>listiter=listObj.iterator();
			
			while(listiter.hasNext())
			{
				subdto=(SubjectDTO)listiter.next();
			}
			trObj.commit();
			}
		catch(HibernateException e)
		{
			trObj.rollback();
			e.printStackTrace();
		}
		finally
		{
			sesObj.close();
		}
		// Returns 0 when the company has no subjects or when the query failed.
		if(subdto!=null)
		{
		return subdto.getSubjectId();
		}
		else
		{
			return 0;
		}
	}

	/**
	 * Unboxing the CompanyId session attribute throws NullPointerException if it is absent. The
	 * method returns "show" and stores the list under the request attribute "subject", or returns
	 * "error" when SubjectImplementor gives back null.
	 */
	public String setSubjectList(HttpServletRequest request) {
		int companyid=(Integer)request.getSession().getAttribute("CompanyId");
		SubjectImplementor subImpl = new SubjectImplementor();
		List <?>listObj=null;
		listObj=subImpl.showSubject(companyid);
		String result="error";
		if(listObj!=null)
		{
			result="show";
			request.setAttribute("subject",listObj);
		}
		return result;
	}
	/**
	 * for saving new subject
	 */
	public boolean saveSubject(SubjectDTO subObj)
	{
		Transaction trObj=null;
		Session sesObj=null;
		try
		{
			sesObj=HibernateUtil.getSession();
			trObj=HibernateUtil.getTrascation(sesObj);
			sesObj.save(subObj);
			trObj.commit();
			// Returns true only when the insert has been committed.
			return true;
		}
		catch(HibernateException e)
		{
			trObj.rollback();
			e.printStackTrace();
			return false;
		}
		finally
		{
			sesObj.close();
		}	
	}
	/**
	 * Holds the name found by the most recent getSubjectName or getSubName call on this instance.
	 * It is never reset, so a lookup of an unknown id returns an earlier name, or "" if there was
	 * none.
	 */
	String subjectname="";
	/**
	 * Returns the rows matching the id and, as a side effect, stores the last matched name in
	 * subjectname.
	 */
	public List<?> getSubjectName(int subid)
	{
		Transaction trObj=null;
		Session sesObj=null;
		List <?>listObj=null;
		try
		{
			sesObj=HibernateUtil.getSession();
			trObj=HibernateUtil.getTrascation(sesObj);
			Query query = sesObj.createQuery("from SubjectDTO subdto where subdto.subjectId=:subid");
			query.setInteger("subid", subid);
			listObj = query.list();
			Iterator <?> itr=listObj.iterator();
			while(itr.hasNext())
			{
				SubjectDTO subdto=(SubjectDTO) itr.next();
				subjectname=subdto.getSubjectName();
			}
			trObj.commit();
		}
		catch(HibernateException e)
		{
			trObj.rollback();
			e.printStackTrace();
			return listObj;
		}
		finally
		{
			sesObj.close();
		}
		return listObj;
	}
	/**
	 * for editing the selected subject
	 */
	public boolean editSubject(SubjectDTO subObj)
	{
		Transaction trObj=null;
		Session sesObj=null;
		try
		{
			sesObj=HibernateUtil.getSession();
			trObj=HibernateUtil.getTrascation(sesObj);
			// The Criteria matches on both subject id and company id, so a subject belonging to
			// another company yields no row. The new name is written by Hibernate's dirty checking
			// when the transaction commits, without an explicit update call.
			SubjectDTO dtoObj=(SubjectDTO) sesObj.createCriteria(SubjectDTO.class).add(Restrictions.eq("subjectId" ,subObj.getSubjectId())).add(Restrictions.eq("companyId" ,subObj.getCompanyId())).uniqueResult();
			System.out.println("SUBJECT : "+subObj.getSubjectId());
			System.out.println("SUBJECT : "+subObj.getCompanyId());
			dtoObj.setSubjectName(subObj.getSubjectName());
			trObj.commit();
			return true;
		}
		catch(HibernateException e)
		{
			trObj.rollback();
			e.printStackTrace();
			return false;
		}
		finally
		{
			sesObj.close();
		}	
	}
	/**
	 * for deleting the selected subject
	 */
	public boolean deleteSubject(SubjectDTO subObj)
	{
		Transaction trObj=null;
		Session sesObj=null;
		try
		{
			sesObj=HibernateUtil.getSession();
			trObj=HibernateUtil.getTrascation(sesObj);
			// The same id-and-company lookup restricts deletion to a row owned by the given
			// company before it is removed.
			SubjectDTO dtoObj=(SubjectDTO) sesObj.createCriteria(SubjectDTO.class).add(Restrictions.eq("subjectId" ,subObj.getSubjectId())).add(Restrictions.eq("companyId" ,subObj.getCompanyId())).uniqueResult();
			sesObj.delete(dtoObj);
			trObj.commit();
			return true;
		}
		catch(HibernateException e)
		{
			trObj.rollback();
			e.printStackTrace();
			return false;
		}
		finally
		{
			sesObj.close();
		}	
	}
	/**
	 * Loads each topic under the subject and adds TopicImplementor.getTopicQuestionCount for it;
	 * for example, topics with 3 and 5 questions give 8. On failure the method returns the sum
	 * gathered so far.
	 */
	public int getTopicQuestionCount(int subId)
	{
		Transaction trObj=null;
		Session sesObj=null;
		List <?> listObj=null;
		int totalQuestionCount=0;
		try
		{
			sesObj=HibernateUtil.getSession();
			trObj=HibernateUtil.getTrascation(sesObj);
			Query query = sesObj.createQuery("from TopicDTO topicdto where topicdto.subjectId=:subid");
			query.setInteger("subid", subId);
			listObj = query.list();
			Iterator<?> itr=listObj.iterator();
			while(itr.hasNext())
			{
				TopicDTO tpcdto=(TopicDTO)itr.next();
				TopicImplementor tpcImpl=new TopicImplementor();
				totalQuestionCount+=tpcImpl.getTopicQuestionCount(tpcdto.getTopicId());
			}
			trObj.commit();
		}
		catch(HibernateException e)
		{
			trObj.rollback();
			e.printStackTrace();
			return totalQuestionCount;
		}
		finally
		{
			sesObj.close();
		}	
		return totalQuestionCount;
	}
	/**
	 * Returns every subject of the company whose name contains filtersub, with no paging and no
	 * ordering.
	 */
	public List<?> getSubjects(String filtersub,int companyid)
	{
		Transaction trObj=null;
		Session sesObj=null;
		List <?>listObj=null;
		try
		{
			sesObj=HibernateUtil.getSession();
			trObj=HibernateUtil.getTrascation(sesObj);
			Query qr=sesObj.createQuery("from SubjectDTO sub where sub.subjectName like :filtersub AND sub.companyId=:companyid");
			qr.setString("filtersub","%"+ filtersub +"%");
			qr.setInteger("companyid", companyid);
			listObj=qr.list();
			trObj.commit();
		}
		catch (HibernateException e)
		{
			trObj.rollback();
			e.printStackTrace();
			return listObj;
		}
		finally
		{
			sesObj.close();
		}
		return listObj;
	}
	/**
	 * Unlike the paged showSubject, this method runs no count query: it stores records as given as
	 * the total, then fetches only the requested window. The results are not ordered.
	 */
	public List<?> showFilteredSubjects(PagingBean pagingBean,int records,String str,int companyid)
	{
		try
		{
			sesObj=HibernateUtil.getSession();
			trObj=HibernateUtil.getTrascation(sesObj);
			Query query = sesObj.createQuery("from SubjectDTO sub where sub.subjectName like :filtersub AND sub.companyId=:companyid");
			query.setString("filtersub", "%"+str+"%");
			query.setInteger("companyid", companyid);
			pagingBean.setCount(records);
			query.setFirstResult(pagingBean.getStartRec());
			query.setMaxResults(pagingBean.getPageSize());
			listObj = query.list();
			trObj.commit();
		}
		catch (HibernateException e)
		{
			trObj.rollback();
			e.printStackTrace();
		}
		finally
		{
			sesObj.close();
		}
		return listObj;
	}
	/**
	 * Returns the subjectname field, so an unknown id or a failed query returns the name from an
	 * earlier lookup.
	 */
	public String getSubName(int subid)
	{
		Transaction trObj=null;
		Session sesObj=null;
		List <?>listObj=null;
		try
		{
			sesObj=HibernateUtil.getSession();
			trObj=HibernateUtil.getTrascation(sesObj);
			Query query = sesObj.createQuery("from SubjectDTO subdto where subdto.subjectId=:subid");
			query.setInteger("subid", subid);
			listObj = query.list();
			Iterator <?>itr=listObj.iterator();
			while(itr.hasNext())
			{
				SubjectDTO subdto=(SubjectDTO) itr.next();
				subjectname=subdto.getSubjectName();
			}
			trObj.commit();
		}
		catch (HibernateException e)
		{
			trObj.rollback();
			e.printStackTrace();
		}
		finally
		{
			sesObj.close();
		}
		return subjectname;
	}
	/**
	 * Counts subjects with exactly this name in the company and returns true only when the count
	 * is 0. The count starts at -1, so a failed query returns false. The company id is bound as a
	 * string.
	 */
	public boolean checkSubject(String subjectName,int companyId)
	{
		Long count=(long) -1;
		Transaction trObj=null;
		Session sesObj=null;
		Query qry=null;
		try
		{
			sesObj=HibernateUtil.getSession();
			trObj=HibernateUtil.getTrascation(sesObj);
			qry=sesObj.createQuery("select count(*) from SubjectDTO subdto where subdto.subjectName=? and subdto.companyId=?");
			qry.setString(0,subjectName);
			qry.setString(1,Integer.toString(companyId));
			count = (Long)qry.uniqueResult();
			trObj.commit();
		}
		catch (HibernateException e)
		{
			trObj.rollback();
			e.printStackTrace();
		}
		finally
		{
			sesObj.close();
		}
		if(count==0)
			return true;
		else
			return false;
	}
}
