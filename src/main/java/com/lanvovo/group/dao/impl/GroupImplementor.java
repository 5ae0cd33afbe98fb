package com.lanvovo.group.dao.impl;

import com.lanvovo.common.util.HibernateUtil;
import com.lanvovo.group.dto.GroupDTO;

import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Restrictions;

/**
 * This class does the persistence operations of groups (GroupDTO, exm_group).
 */
public class GroupImplementor {

	/**
	 * Saves a new group.
	 */
	public boolean saveGroup(GroupDTO grpDTO) {
		Session sesObj 		= null;
		Transaction trObj 	= null;
		try{
			sesObj 			= HibernateUtil.getSession();
			trObj 			= HibernateUtil.getTrascation(sesObj);
			sesObj.save(grpDTO);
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
	 * Renames the group with the given id of the given company. The loaded object belongs to the
	 * open session, so the commit writes the new name.
	 */
	public boolean editGroup(GroupDTO grpObj) {
		Session sesObj 		= null;
		Transaction trObj 	= null;
		try{
			sesObj 			= HibernateUtil.getSession();
			trObj 			= HibernateUtil.getTrascation(sesObj);
			GroupDTO dtoObj	= findGroup(sesObj, grpObj);
			dtoObj.setGroupname(grpObj.getGroupname());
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
	 * Deletes the group with the given id of the given company.
	 */
	public boolean deleteGroup(GroupDTO grpObj) {
		Session sesObj 		= null;
		Transaction trObj 	= null;
		try{
			sesObj 			= HibernateUtil.getSession();
			trObj 			= HibernateUtil.getTrascation(sesObj);
			GroupDTO dtoObj	= findGroup(sesObj, grpObj);
			sesObj.delete(dtoObj);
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
	 * Loads, in the given session, the group with the id and company of grpObj.
	 */
	private GroupDTO findGroup(Session sesObj, GroupDTO grpObj) {
		return (GroupDTO)sesObj.createCriteria(GroupDTO.class).
				add(Restrictions.eq("groupid", grpObj.getGroupid())).
				add(Restrictions.eq("companyid", grpObj.getCompanyid())).
				uniqueResult();
	}

	/**
	 * Returns the number of users linked to the group.
	 */
	public int getGroupUserCount(int groupid) {
		Long count			= null;
		Session sesObj 		= null;
		Transaction trObj 	= null;
		Query qry			= null;
		try{
			sesObj 			= HibernateUtil.getSession();
			trObj 			= HibernateUtil.getTrascation(sesObj);
			qry				= sesObj.createQuery("select count(*) from UserGroupDTO usrgrpdto where usrgrpdto.groupid=:grpId");
			qry.setInteger("grpId", groupid);
			count			= (Long)qry.uniqueResult();
			trObj.commit();
		}catch(HibernateException e){
			trObj.rollback();
			e.printStackTrace();
		}finally{
			sesObj.close();
		}
		return count.intValue();
	}

	/**
	 * True only when no group of this company already has exactly this name.
	 */
	public boolean checkGroup(String groupName, int companyId) {
		// Starts at -1, so a failed count leaves it non-zero and the name is reported as taken.
		Long count			= (long) -1;
		Session sesObj 		= null;
		Transaction trObj 	= null;
		Query qry			= null;
		try{
			sesObj 			= HibernateUtil.getSession();
			trObj 			= HibernateUtil.getTrascation(sesObj);
			qry				= sesObj.createQuery("select count(*) from GroupDTO grpdto where grpdto.groupname=:grpName and grpdto.companyid=:cid");
			qry.setString("grpName", groupName);
			qry.setInteger("cid", companyId);
			count			= (Long)qry.uniqueResult();
			trObj.commit();
		}catch(HibernateException e){
			trObj.rollback();
			e.printStackTrace();
		}finally{
			sesObj.close();
		}
		return count==0;
	}

	/**
	 * Returns the groups (GroupDTO) of the company, or null when the query fails.
	 */
	public List<?> showGroup(int companyid) {
		List<?> listObj		= null;
		Session sesObj 		= null;
		Transaction trObj 	= null;
		try{
			sesObj 			= HibernateUtil.getSession();
			trObj 			= HibernateUtil.getTrascation(sesObj);
			Query qry		= sesObj.createQuery("from GroupDTO grpdto where grpdto.companyid=:cid order by grpdto.groupname");
			qry.setInteger("cid", companyid);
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
	 * Returns the id of the company's group with this name, 0 when there is none. When several
	 * groups share the name, the oldest (lowest id) is returned.
	 */
	public int getGroupid(String groupName, int companyid) {
		int groupid			= 0;
		Session sesObj 		= null;
		Transaction trObj 	= null;
		try{
			sesObj 			= HibernateUtil.getSession();
			trObj 			= HibernateUtil.getTrascation(sesObj);
			Query qry		= sesObj.createQuery("select grpdto.groupid from GroupDTO grpdto where grpdto.groupname=:grpName and grpdto.companyid=:cid order by grpdto.groupid");
			qry.setString("grpName", groupName);
			qry.setInteger("cid", companyid);
			qry.setMaxResults(1);
			List<?> listObj	= qry.list();
			if(!listObj.isEmpty()){
				groupid		= (Integer)listObj.get(0);
			}
			trObj.commit();
		}catch(HibernateException e){
			trObj.rollback();
			e.printStackTrace();
		}finally{
			sesObj.close();
		}
		return groupid;
	}
}
