/*
 * Runs the topic table's queries and updates through Hibernate. Every method except setTopicList
 * opens a session from HibernateUtil, starts a transaction, commits it, and closes the session in
 * a finally block. The class has no fields, so no state is kept between calls. On a caught
 * exception the method rolls back and prints the stack trace, then falls through to its default
 * result, such as null for lists, an empty name, 0 for a subject id or false for writes.
 * setTopicList is the web-layer entry: it reads the company from the HTTP session and stores the
 * topic list on the request.
 */
package com.lanvovo.questionbank.topic.hibernate;

import com.lanvovo.common.util.HibernateUtil;
import com.lanvovo.common.util.PagingBean;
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

//hibernate file for whole operation such as display,update,delete table section.
public class TopicHibernate {
	/**
	 * Lists every topic of the company grouped by ascending subject id. The order within a subject
	 * is left to the database.
	 */
	public List<?> showTopic(int companyId){
			Session sesObj 			= null;
			Transaction trObj 		= null;
			List<?> listObj			= null;
			Query qry=null;
			try{
				sesObj 			= HibernateUtil.getSession();
				trObj 			= HibernateUtil.getTrascation(sesObj);
				qry=sesObj.createQuery("from TopicDTO tpDTO where tpDTO.companyId=? order by tpDTO.subjectId asc");
				qry.setParameter(0, companyId);
				listObj			= qry.list();
				trObj.commit();
			}catch(HibernateException e){
				trObj.rollback();
				e.printStackTrace();
			}finally{
				sesObj.close();
			}
			return listObj;
		}

		/**
		 * Returns one page of the company's topics whose name contains keyword, sorted by name. As
		 * a side effect it sets the total match count on pagingBean. The records argument is not
		 * read.
		 */
		public List<?> showTopic(PagingBean pagingBean,int records,int companyId,String keyword){

			Session sesObj 				= null;
			Transaction trObj 			= null;
			List<?> listObj				= null;
			List<?> listObjCount		= null;
			try{
				sesObj 					= HibernateUtil.getSession();
				trObj 					= HibernateUtil.getTrascation(sesObj);
				// select query by company and topic name keyword
				Query query			= sesObj.createQuery("from TopicDTO tpDTO where tpDTO.companyId=? and tpDTO.topicName like :keyword order by tpDTO.topicName asc");
				query.setParameter(0, companyId);
				// Wrapping the keyword in % makes this a contains match. An empty keyword gives %%
				// and matches every topic of the company.
				query.setParameter("keyword", "%"+keyword+"%" );
				// This first run has no row limits, so its size is the total match count. For
				// example, 25 matching topics set a count of 25 even if a page shows only 10.
				listObjCount		=	query.list();
				pagingBean.setCount(listObjCount.size());
				// The window comes from pagingBean's start record and page size and is applied
				// only after counting, so the second list() returns just that slice.
				query.setFirstResult(pagingBean.getStartRec());
				query.setMaxResults(pagingBean.getPageSize());
				listObj				= query.list();
				trObj.commit();
			}catch(HibernateException e){
				trObj.rollback();
				e.printStackTrace();
			}finally{
				sesObj.close();
			}
			return listObj;
		}
	/**
	 * Returns one page of a subject's topics within a company, in no set order. This overload does
	 * not count rows: the caller's records value is stored as the total, so it must equal the real
	 * topic count for the paging to be right.
	 */
	public List<?> showTopic(PagingBean pagingBean,int records,int subjectID,int companyId){

		Session sesObj 		= null;
		Transaction trObj 	= null;
		List<?> listObj		= null;
		try{
			sesObj 			= HibernateUtil.getSession();
			trObj 			= HibernateUtil.getTrascation(sesObj);
			// select query by using subjectID
			Query query			= sesObj.createQuery("from TopicDTO tpcdto where tpcdto.subjectId=:subjectID and tpcdto.companyId=:companyID");
			pagingBean.setCount(records);
			query.setInteger("subjectID", subjectID);
			query.setInteger("companyID", companyId);
			query.setFirstResult(pagingBean.getStartRec());
			query.setMaxResults(pagingBean.getPageSize());
			listObj				= query.list();
			trObj.commit();
		}catch(HibernateException e){
			trObj.rollback();
			e.printStackTrace();
		}finally{
			sesObj.close();
		}
		return listObj;
	}

	/**
	 * Returns the topic's name, or an empty string when no row matches or the query fails. If
	 * several rows matched, the last one read would win.
	 */
	public String getTopicName(int topicid) {
		
		String	topicname	= "";
		Session sesObj 		= null;
		Transaction trObj 	= null;
		List<?> listObj		= null;
		TopicDTO tpcdto		= null;
		Iterator<?> itr		= null;
		try{
			sesObj 			= HibernateUtil.getSession();
			trObj 			= HibernateUtil.getTrascation(sesObj);
			Query query		= sesObj.createQuery("from TopicDTO topicdto where topicdto.topicId=:tpcid");
			query.setInteger("tpcid", topicid);
			listObj			= query.list();
			itr	=	listObj.iterator();
			while(	itr.hasNext()){
				tpcdto			= (TopicDTO)itr.next();
				topicname		= tpcdto.getTopicName();
			}
			trObj.commit();
		}catch(HibernateException e){
			trObj.rollback();
			e.printStackTrace();
		}finally{
			sesObj.close();
		}
		return topicname;
	}

	/**
	 * Loads the topic by primary key and returns its subject id. It returns 0 when no topic has
	 * this id or the lookup fails.
	 */
	public int getSubjectId(int topicid) {
		Session sesObj 	= null;
		Transaction trObj 	= null;
		TopicDTO tDTO		= null;
		int subid=0;
		try
		{
			sesObj 	= HibernateUtil.getSession();
			trObj 	= HibernateUtil.getTrascation(sesObj);
			tDTO	= (TopicDTO)sesObj.get(TopicDTO.class, topicid);
			if(tDTO!=null)
			{
				subid = tDTO.getSubjectId();
			}
			trObj.commit();
		}catch(HibernateException e){
			trObj.rollback();
			e.printStackTrace();
		}finally{
			sesObj.close();
		}
	return subid;
	}
	
/**
 * Lists a subject's topics sorted by name across all companies, since only subjectId is read from
 * the argument.
 */
public List<?> showTopic(TopicDTO tpcDTO){
		
		Session sesObj 	= null;
		Transaction trObj 	= null;
		List<?> listObj		= null;
		Query query			= null;
		try{
			
			sesObj 			= HibernateUtil.getSession();
			trObj 			= HibernateUtil.getTrascation(sesObj);
			String sql		= "FROM TopicDTO dtoObj WHERE dtoObj.subjectId=:subjectid order by dtoObj.topicName";
			query			= sesObj.createQuery(sql);
			query.setInteger("subjectid",tpcDTO.getSubjectId());
			listObj			= query.list();
			trObj.commit();
		}catch(HibernateException e){
			trObj.rollback();
			e.printStackTrace();
		}finally{
			sesObj.close();
		}
		return listObj;
	}

/**
 * Lists the topics of the argument's subject and company, with no ordering.
 */
public List<?> topicBySubAndCompany(TopicDTO tpcDTO){
	
	Session sesObj 	= null;
	Transaction trObj 	= null;
	List<?> listObj		= null;
	Query query			= null;
	try{
		
		sesObj 			= HibernateUtil.getSession();
		trObj 			= HibernateUtil.getTrascation(sesObj);
		String sql		= "FROM TopicDTO dtoObj WHERE dtoObj.subjectId=:subjectid AND dtoObj.companyId=:companyid";
		query			= sesObj.createQuery(sql);
		query.setInteger("subjectid",tpcDTO.getSubjectId());
		query.setInteger("companyid",tpcDTO.getCompanyId());
		listObj			= query.list();
		trObj.commit();
	}catch(HibernateException e){
		trObj.rollback();
		e.printStackTrace();
	}finally{
		sesObj.close();
	}
	return listObj;
}
		// this method is for save the topic in question bank table section.
		public boolean saveTopic(TopicDTO tpcDTO) {
			Session sesObj 		= null;
			Transaction trObj 	= null;
			try{
				sesObj 			= HibernateUtil.getSession();
				trObj 			= HibernateUtil.getTrascation(sesObj);
				// The row is written when the transaction commits. A HibernateException in save or
				// commit rolls back and yields false, and the finally block still closes the
				// session.
				sesObj.save(tpcDTO);
				trObj.commit();
				return true;
			}catch(HibernateException e){
				trObj.rollback();
				e.printStackTrace();
				return false;
			}finally{
				sesObj.close();
			}
		}

		
		/**
		 * Renames the topic that matches both id and company; only topicName is copied from the
		 * argument. The method catches RuntimeException, not just HibernateException, so any
		 * runtime failure in lookup or update rolls back and returns false.
		 */
		public boolean editTopic(TopicDTO tpcObj){
			Session sesObj 		= null;
			Transaction trObj 	= null;
			try{
				sesObj 			= HibernateUtil.getSession();
				trObj 			= HibernateUtil.getTrascation(sesObj);
				// Matching on company as well as id means an id that belongs to another company
				// finds no row.
				TopicDTO dtoObj 	= (TopicDTO)sesObj.createCriteria(TopicDTO.class).
										add(Restrictions.eq("topicId", tpcObj.getTopicId())).
										add(Restrictions.eq("companyId", tpcObj.getCompanyId())).
										uniqueResult();
				// dtoObj is attached to the open session, so the commit writes this change without
				// an explicit update call.
				dtoObj.setTopicName(tpcObj.getTopicName());
				trObj.commit();
				return true;
			}catch(RuntimeException e){
				trObj.rollback();
				e.printStackTrace();
				return false;
			}finally{
				sesObj.close();
			}

		}


		/**
		 * Deletes the topic matching both id and company. It returns true after commit, and false
		 * after rollback on any runtime failure.
		 */
		public boolean deleteTopic(TopicDTO topObj) {
				
			Session sesObj 		= null;
			Transaction trObj 	= null;
			try{
				
				sesObj 			= HibernateUtil.getSession();
				trObj 			= HibernateUtil.getTrascation(sesObj);
				TopicDTO dtoObj=(TopicDTO) sesObj.createCriteria(TopicDTO.class).
				add(Restrictions.eq("topicId", topObj.getTopicId())).
				add(Restrictions.eq("companyId", topObj.getCompanyId())).
				uniqueResult();
				sesObj.delete(dtoObj);
				trObj.commit();
				return true;
			}catch(RuntimeException e){
				trObj.rollback();
				e.printStackTrace();
				return false;
			}finally{
				sesObj.close();
			}
		}

		/**
		 * Loads the topics of the session's CompanyId and puts them on the request as Topic,
		 * returning show. It returns error only when the list is null, which happens when the
		 * query failed; an empty list still gives show.
		 */
		public String setTopicList(HttpServletRequest request) {
			String result   = "error";
			// Get Session Data	
			int companyid=(Integer)request.getSession().getAttribute("CompanyId");
			// This runs showTopic(int) on a second TopicHibernate, the one TopicImplementor builds
			// for itself.
			TopicImplementor topicImpl=new TopicImplementor();
			List<?> listObj=topicImpl.showTopic(companyid);
			if(listObj!=null)
			{   result="show";
			request.setAttribute("Topic", listObj);
			}
			return result;
					
		}
		
		
		/**
		 * Reads the company's topic with the highest id, the one it saved last. Null when the
		 * company has no topics.
		 */
		public TopicDTO getLatestSavedRecord(int companyId)
		{
			Transaction trObj 	= null;
			Session sesObj		= null;
			List<?>	listObj		= null;
			Iterator<?> listiter= null;
			TopicDTO topdto		= null;
			try {
					sesObj 	= HibernateUtil.getSession();
					trObj 	= HibernateUtil.getTrascation(sesObj);
					// Sorting by descending id and keeping one row picks the highest id; for
					// example, ids 3, 7 and 12 return topic 12. The loop below runs at most once,
					// so an empty result leaves topdto null.
					listObj= sesObj.createQuery("from TopicDTO tpDTO where tpDTO.companyId=? order by tpDTO.topicId desc").setParameter(0, companyId).setMaxResults(1).list();
					listiter= listObj.iterator();
					while(listiter.hasNext())
					{
						topdto=(TopicDTO)listiter.next();
					}
					trObj.commit();
			} catch(HibernateException e){
				trObj.rollback();
				e.printStackTrace();
			}finally{
				sesObj.close();
			}
			return topdto;
			
		}
		
		/**
		 * Counts the questions filed under the topic. HQL count(*) comes back as a Long and is
		 * narrowed to int on return.
		 */
		public int getTopicQuestionCount(int topicId)
		{
			Long count=null;
			Transaction trObj 	= null;
			Session sesObj		= null;
			Query qry=null;
			try {
					sesObj 	= HibernateUtil.getSession();
					trObj 	= HibernateUtil.getTrascation(sesObj);
					qry		= sesObj.createQuery("select count(*) from QuestionDTO questdto where questdto.topicid=:tpcId");
					qry.setInteger("tpcId", topicId);
					count	=(Long) qry.uniqueResult();
					trObj.commit();
			} catch(HibernateException e){
				trObj.rollback();
				e.printStackTrace();
			}finally{
				sesObj.close();
			}
			return count.intValue();
			
		}
		
	/**
	 * Counts questions by the subject id stored on each question row, not by adding up the
	 * subject's topics.
	 */
	public int getSubjectQuestionCount(int subjectId)
	{
		Long count=null;
		Transaction trObj 	= null;
		Session sesObj		= null;
		Query qry=null;
		try {
			sesObj 	= HibernateUtil.getSession();
			trObj 	= HibernateUtil.getTrascation(sesObj);
			qry		= sesObj.createQuery("select count(*) from QuestionDTO questdto where questdto.subjectId=:subId");
			qry.setInteger("subId", subjectId);
			count	=(Long) qry.uniqueResult();
			trObj.commit();
		} catch(HibernateException e){
			trObj.rollback();
			e.printStackTrace();
		}finally{
			sesObj.close();
		}
	return count.intValue();
	}
	
	/**
	 * Counts a subject's topics across all companies, since no company filter is applied.
	 */
	public int getTopicCount(int subjectid)
	{
		Long count=null;
		Transaction trObj 	= null;
		Session sesObj		= null;
		Query qry=null;
		try {
			sesObj 	= HibernateUtil.getSession();
			trObj 	= HibernateUtil.getTrascation(sesObj);
			qry		= sesObj.createQuery("select count(*) from TopicDTO topicdto where topicdto.subjectId=:subid");
			qry.setInteger("subid", subjectid);
			count	=(Long) qry.uniqueResult();
			trObj.commit();
		} catch(HibernateException e){
			trObj.rollback();
			e.printStackTrace();
		}finally{
			sesObj.close();
		}
		return count.intValue();
	}
	
	public boolean checkTopic(String topicName,int companyId)
	{
		// Starting at -1 means a failed query leaves a nonzero count, so the method then returns
		// false.
		Long count=(long) -1;
		Transaction trObj 	= null;
		Session sesObj		= null;
		Query qry=null;
		try {
			sesObj 	= HibernateUtil.getSession();
			trObj 	= HibernateUtil.getTrascation(sesObj);
			qry= sesObj.createQuery("select count(*) from TopicDTO topicdto where topicdto.topicName=? and topicdto.companyId=?");
			qry.setString(0, topicName);
			qry.setString(1, Integer.toString(companyId));
			count=(Long) qry.uniqueResult();
			trObj.commit();
		} catch(HibernateException e){
			trObj.rollback();
			e.printStackTrace();
		}finally{
			sesObj.close();
		}
	// Only a count of 0 means the name is free within that company.
	if(count==0){
		return true;
		}else
		{
			return false;
		}
		
	}
		
		
}
