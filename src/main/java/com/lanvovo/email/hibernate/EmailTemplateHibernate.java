/*
 * Performs all database work for email templates through Hibernate. Each method opens its own
 * session from HibernateUtil, begins a transaction with getTrascation, runs one query or change,
 * commits, and closes the session in a finally block, so no session outlives a call. Errors are
 * printed and turned into a return value instead of being thrown: false from save, edit and
 * delete, null from the list and latest-record lookups, and an empty template from
 * getEmailTemplate.
 */
package com.lanvovo.email.hibernate;

import com.lanvovo.common.util.HibernateUtil;
import com.lanvovo.common.util.PagingBean;
import com.lanvovo.email.dto.EmailTemplateDTO;

import java.util.Iterator;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Handles EmailTemplate CRUD operations through Hibernate.
 */
public class EmailTemplateHibernate {

	public EmailTemplateDTO getEmailTemplate(int id) {

		EmailTemplateDTO emailTemplateDTO = new EmailTemplateDTO();
		Transaction trObj = null;
		Session sesObj = null;
		List<?> listObj = null;
		try {
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);
			Query query = sesObj
					.createQuery("from EmailTemplateDTO emailDTO where emailDTO.id = ?");
			// Binds id to the single positional placeholder, which is index 0 in this style of
			// HQL.
			query.setInteger(0, id);
			listObj = query.list();
			Iterator<?> listiter = listObj.iterator();
			// If no row matches, the empty template created above is returned. If several rows
			// match, the last one read wins.
			while (listiter.hasNext()) {
				emailTemplateDTO = (EmailTemplateDTO) listiter.next();
			}
			trObj.commit();
		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
		} finally {
			sesObj.close();
		}
		return emailTemplateDTO;
	}

	public boolean saveEmailTemplate(EmailTemplateDTO emailTemplateDTO) {
		Session sesObj = null;
		Transaction trObj = null;
		try {
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);
			// Returns true only when both save and commit succeed.
			sesObj.save(emailTemplateDTO);
			trObj.commit();
			return true;
		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
			return false;
		} finally {
			sesObj.close();
		}
	}

	public boolean editEmailTemplate(EmailTemplateDTO emailTemplateDTO) {
		Session sesObj = null;
		Transaction trObj = null;
		try {
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);

			// The stored row is loaded into the session and changed in place, and commit flushes
			// those changes, so no explicit update call is needed. Every mail field is copied as
			// given, so a null in the argument clears that column. The argument's id is used only
			// for the lookup. If no row has that id, get returns null and the resulting
			// NullPointerException is caught below, giving false.
			EmailTemplateDTO dtoObj = (EmailTemplateDTO) sesObj.get(
					EmailTemplateDTO.class, emailTemplateDTO.getId());
			dtoObj.setMailtype(emailTemplateDTO.getMailtype());
			dtoObj.setMailsubject(emailTemplateDTO.getMailsubject());
			dtoObj.setMailcontent(emailTemplateDTO.getMailcontent());
			dtoObj.setType(emailTemplateDTO.getType());
			dtoObj.setFromfield(emailTemplateDTO.getFromfield());
			dtoObj.setCcfield(emailTemplateDTO.getCcfield());
			dtoObj.setBccfield(emailTemplateDTO.getBccfield());
			dtoObj.setHeader(emailTemplateDTO.getHeader());
			dtoObj.setFooter(emailTemplateDTO.getFooter());

			trObj.commit();
			return true;
		} catch (RuntimeException e) {
			trObj.rollback();
			e.printStackTrace();
			return false;
		} finally {
			sesObj.close();
		}
	}

	public boolean deleteEmailTemplate(EmailTemplateDTO emailTemplateDTO) {
		Session sesObj = null;
		Transaction trObj = null;
		try {
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);
			// Deletes the instance loaded by id, so only the argument's id matters, not its other
			// fields.
			EmailTemplateDTO dtoObj = (EmailTemplateDTO) sesObj.get(
					EmailTemplateDTO.class, emailTemplateDTO.getId());
			sesObj.delete(dtoObj);
			trObj.commit();
			return true;
		} catch (RuntimeException e) {
			trObj.rollback();
			e.printStackTrace();
			return false;
		} finally {
			sesObj.close();
		}
	}

	public List<?> showEmailTemplate() {
		Session sesObj = null;
		Transaction trObj = null;
		List<?> listObj = null;
		try {
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);

			Query qry = sesObj
					.createQuery("from EmailTemplateDTO emailTemplateDTO ");
			listObj = qry.list();

			trObj.commit();
		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
		} finally {
			sesObj.close();
		}
		return listObj;
	}

	public List<?> showEmailTemplate(PagingBean pagingBean, int records) {
		Session sesObj = null;
		Transaction trObj = null;
		List<?> listObj = null;
		try {
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);
			Query query = sesObj
					.createQuery("from EmailTemplateDTO emailTemplateDTO ");
			// The total record count is given to the paging bean before its start record and page
			// size are read.
			pagingBean.setCount(records);
			// For example, a start record of 20 with a page size of 10 returns the 21st to 30th
			// rows of the query.
			query.setFirstResult(pagingBean.getStartRec());
			query.setMaxResults(pagingBean.getPageSize());
			listObj = query.list();
			trObj.commit();
		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
		} finally {
			sesObj.close();
		}
		return listObj;
	}
	
	/**
	 * Reads every template and keeps the last one returned. Returns null when the table is empty
	 * or the query fails.
	 */
	public EmailTemplateDTO getLatestSavedRecord() {
        
        Transaction trObj = null;
        Session sesObj = null;
        List<?> listObj = null;
        EmailTemplateDTO emailTemplateDTO=null;
        try {
        sesObj = HibernateUtil.getSession();
        trObj = HibernateUtil.getTrascation(sesObj);
        
        listObj = sesObj.createQuery("from EmailTemplateDTO").list();
        
        // the last element of the list is taken as the latest record
        Iterator<?> listiter = listObj.iterator();
        while (listiter.hasNext()) {
        	emailTemplateDTO = (EmailTemplateDTO) listiter.next();
        }
                 
        trObj.commit();
        } catch (HibernateException e) {
        trObj.rollback();
        e.printStackTrace();    
        } finally {
        sesObj.close();
        }
        return emailTemplateDTO;
}

}
