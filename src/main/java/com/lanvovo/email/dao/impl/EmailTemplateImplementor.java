/*
 * Implements the template contract by passing each call unchanged to an EmailTemplateHibernate
 * instance. The return values, including false or null on a database error, are exactly those that
 * instance produces.
 */
package com.lanvovo.email.dao.impl;

import com.lanvovo.common.util.PagingBean;
import com.lanvovo.email.dao.EmailTemplateInterface;
import com.lanvovo.email.dto.EmailTemplateDTO;
import com.lanvovo.email.hibernate.EmailTemplateHibernate;

import java.util.List;

public class EmailTemplateImplementor implements EmailTemplateInterface {
	
	/**
	 * Each implementor creates its own instance. That instance keeps no fields, and each of its
	 * methods opens and closes its own Hibernate session, so calls never share a session or
	 * transaction.
	 */
	EmailTemplateHibernate emailHibernate = new EmailTemplateHibernate();
	
	public EmailTemplateDTO getEmailTemplate(int id)
	{
		return emailHibernate.getEmailTemplate(id);	
	}

	public boolean saveEmailTemplate(EmailTemplateDTO emailTemplateDTO)
	{
		return emailHibernate.saveEmailTemplate(emailTemplateDTO);	
	}

	public boolean editEmailTemplate(EmailTemplateDTO emailTemplateDTO)
	{
		return emailHibernate.editEmailTemplate(emailTemplateDTO);		
	}

	public boolean deleteEmailTemplate(EmailTemplateDTO emailTemplateDTO)
	{
		return emailHibernate.deleteEmailTemplate(emailTemplateDTO);
	}
	
	public List<?> showEmailTemplate()
	{
		return emailHibernate.showEmailTemplate();
	}

	public List<?> showEmailTemplate(PagingBean pagingBean, int records)
	{
		return emailHibernate.showEmailTemplate(pagingBean, records);
	}
	
	public EmailTemplateDTO getLatestSavedRecord()
	{
		return emailHibernate.getLatestSavedRecord();
		
	}

}
