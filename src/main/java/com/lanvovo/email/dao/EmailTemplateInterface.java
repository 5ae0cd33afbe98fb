/*
 * Declares the email-template persistence contract. Save, edit and delete report success as a
 * boolean. The lookups return a template by id, the most recent one, or all templates, either
 * whole or one page at a time.
 */
package com.lanvovo.email.dao;

import com.lanvovo.common.util.PagingBean;
import com.lanvovo.email.dto.EmailTemplateDTO;

import java.util.List;

/**
 * Interface for EmailTemplate Crud operations
 */
public interface EmailTemplateInterface {
	
	public boolean saveEmailTemplate(EmailTemplateDTO emailTemplateDTO);

	public boolean editEmailTemplate(EmailTemplateDTO emailTemplateDTO);

	public boolean deleteEmailTemplate(EmailTemplateDTO emailTemplateDTO);

	public List<?> showEmailTemplate();

	public List<?> showEmailTemplate(PagingBean pagingBean, int records);

	public EmailTemplateDTO getEmailTemplate(int id);
	
	public EmailTemplateDTO getLatestSavedRecord();
	
}
