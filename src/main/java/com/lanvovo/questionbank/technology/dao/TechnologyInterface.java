/*
 * Declares the technology operations a company works with: saving, listing all or one page of a
 * company's technologies, renaming by id, deleting, and counting by technology id.
 */
package com.lanvovo.questionbank.technology.dao;

import com.lanvovo.common.util.PagingBean;
import com.lanvovo.questionbank.technology.dto.CompTechInfoDTO;

import java.util.List;

public interface TechnologyInterface
{
	public boolean saveTechnology(CompTechInfoDTO techDTO);
	public List<?> showTechnology(int companyid);
	public List<?>	showTechnology(PagingBean pagingBean, int totalRecord,int companyid);	
	public boolean updateTechnology(int ctechId,String technologyName);
	public boolean deleteTechnology(CompTechInfoDTO technologyObj);
	public int getTechnologyCount(int technologyid);
}
