package com.lanvovo.group.dao;

import com.lanvovo.common.db.QueryHelper;
import com.lanvovo.group.dto.GroupListDTO;

import java.sql.ResultSet;
import java.util.ArrayList;

/**
 * DAO class for the group list.
 */
public class GroupDAO {

	/**
	 * Returns the groups of the company with the number of users in each, ordered by name.
	 * The list is never null; on failure it holds the rows read so far.
	 */
	public ArrayList<GroupListDTO> getGroupList(int companyid)
	{
		ArrayList<GroupListDTO> groupList = new ArrayList<GroupListDTO>();
		QueryHelper qh = new QueryHelper();
		try
		{
			String sql = "select exm_group.groupid, exm_group.groupname, "
						+"(select count(exm_candidate_group.userid) from exm_candidate_group where exm_candidate_group.groupid = exm_group.groupid) usercount "
						+"from exm_group where exm_group.companyid = ? order by exm_group.groupname";
			qh.addParam(companyid);
			ResultSet rs = qh.runQueryStreamResults(sql);
			while(rs.next())
			{
				GroupListDTO listDTO = new GroupListDTO();
				listDTO.setGroupid(rs.getInt("groupid"));
				listDTO.setGroupname(rs.getString("groupname"));
				listDTO.setUserCount(rs.getInt("usercount"));
				groupList.add(listDTO);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			qh.releaseConnection();
		}
		return groupList;
	}
}
