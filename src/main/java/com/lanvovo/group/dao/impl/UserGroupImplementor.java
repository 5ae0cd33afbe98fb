package com.lanvovo.group.dao.impl;

import com.lanvovo.common.util.HibernateUtil;
import com.lanvovo.group.dto.GroupUserListDTO;
import com.lanvovo.group.dto.UserGroupDTO;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * This class does the persistence operations of the candidate-group links (UserGroupDTO,
 * exm_candidate_group).
 */
public class UserGroupImplementor {

	/**
	 * Returns the candidates of the company's group with their email and the group name. The
	 * list is never null; it is empty when the group has no users or the query fails.
	 */
	public List<GroupUserListDTO> getUserGroup(int groupid, int companyid) {
		List<GroupUserListDTO> groupUserList = new ArrayList<GroupUserListDTO>();
		Session sesObj 		= null;
		Transaction trObj 	= null;
		try{
			sesObj 			= HibernateUtil.getSession();
			trObj 			= HibernateUtil.getTrascation(sesObj);
			Query qry		= sesObj.createQuery("select distinct grpdto.groupname, canddto.userId, canddto.email "
									+"from UserGroupDTO usrgrpdto, GroupDTO grpdto, CandidateDTO canddto "
									+"where usrgrpdto.groupid=grpdto.groupid and canddto.userId=usrgrpdto.userid "
									+"and grpdto.groupid=:grpId and grpdto.companyid=:cid order by canddto.email");
			qry.setInteger("grpId", groupid);
			qry.setInteger("cid", companyid);
			List<?> listObj	= qry.list();
			for(Object rowObj : listObj){
				Object[] row = (Object[])rowObj;
				GroupUserListDTO listDTO = new GroupUserListDTO();
				listDTO.setGroupname((String)row[0]);
				listDTO.setUserId((Integer)row[1]);
				listDTO.setEmail((String)row[2]);
				groupUserList.add(listDTO);
			}
			trObj.commit();
		}catch(HibernateException e){
			trObj.rollback();
			e.printStackTrace();
		}finally{
			sesObj.close();
		}
		return groupUserList;
	}

	/**
	 * Saves the link of one candidate to one group.
	 */
	public boolean saveUserGroup(UserGroupDTO usrGrpDTO) {
		Session sesObj 		= null;
		Transaction trObj 	= null;
		try{
			sesObj 			= HibernateUtil.getSession();
			trObj 			= HibernateUtil.getTrascation(sesObj);
			sesObj.save(usrGrpDTO);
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
}
