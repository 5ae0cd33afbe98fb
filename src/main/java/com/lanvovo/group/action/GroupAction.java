package com.lanvovo.group.action;

import com.lanvovo.group.dao.GroupDAO;
import com.lanvovo.group.dao.impl.GroupImplementor;
import com.lanvovo.group.dto.GroupDTO;
import com.lanvovo.group.dto.GroupListDTO;
import com.lanvovo.group.form.GroupForm;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Class responsible for handling Group Actions.
 */

public class GroupAction extends Action
{
	// ENUM of operations
	enum OPTIONS 
	{
		ADD,
		EDIT,
		DELETE;
		
		public static OPTIONS get(String name) 
		{
			try
			{
				  return valueOf(name.toUpperCase());
			}
			catch (Exception ex) 
			{
				return null;
			}
		}
	}
	
	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response) throws Exception 
	{
		//Setting default result as error.
		String result="error";
		int companyid;
		//Creating form object.
		GroupForm groupObj= (GroupForm)form;
		//Getting operation parameter from UI, using Enum.
		OPTIONS option=OPTIONS.get(groupObj.getOperation());										
		companyid=(Integer)request.getSession().getAttribute("CompanyId");
		//Creating object from GroupImplementor class.
		GroupImplementor groupImpl=new GroupImplementor();
		
		//Save operation processing
		if(option==OPTIONS.ADD)
		{
			//Creating object of GroupDTO class to handle data between different layer.
			GroupDTO  dtoObj=new GroupDTO();					
			dtoObj.setGroupname(groupObj.getGroupname());
			dtoObj.setCompanyid(companyid);						//Setting companyid to object.
			
			//If save operation is successful save message is set in request.
			if(groupImpl.saveGroup(dtoObj))
			{											
				request.setAttribute("TopicMessage", "Group saved successfully.");
				result="success";
			}
			// Setting form parameter to LIST, so after operation is successful it will display group list.
			groupObj.setOperation("LIST");
		}
		
		//Edit Operation Processing
		if(option==OPTIONS.EDIT)
		{
			//Creating object of GroupDTO class to handle data between different layer.
			GroupDTO  dtoObj=new GroupDTO();					
			dtoObj.setGroupid(groupObj.getGroupid());
			dtoObj.setGroupname(groupObj.getGroupname());
			dtoObj.setCompanyid(companyid);						//Setting companyid to object.
			
			//If edit operation is successful edit message is set in request.
			if(groupImpl.editGroup(dtoObj))
			{											
				request.setAttribute("TopicMessage", "Group edited successfully.");
				result="success";
			}
			//Setting form parameter to LIST, so after operation is successful it will display group list.
			groupObj.setOperation("LIST");	
		}
		
		/**
		 * @variable deletedGroupId will keep id of group that is deleted. on page refresh this value is checked and delete operation is stopped if group is
		 * deleted.
		 * 
		 */
		Integer deletedGroupId=0;
		
		if(request.getSession().getAttribute("deletedGroupId")!=null)
		{
			deletedGroupId=Integer.parseInt(request.getSession().getAttribute("deletedGroupId").toString());
		}
		
		//Delete Operation Processing
		if(option==OPTIONS.DELETE)
		{
			//Creating object of GroupDTO class to handle data between different layer.
			GroupDTO  dtoObj=new GroupDTO();					
			dtoObj.setGroupid(groupObj.getGroupid());
			dtoObj.setCompanyid(companyid);						//Setting companyid to object.
			int qCount = groupImpl.getGroupUserCount(groupObj.getGroupid());
			if(qCount>0)
			{
				request.setAttribute("TopicMessage", "Group Contains Users. Delete Users before deleting Group.");
				result="success";
			}
			else
			{
				// Delete only when this group was not the last one deleted, so a page refresh does not repeat it.
				if(deletedGroupId!=dtoObj.getGroupid())
				{
				//If delete operation is successful delete message is set in request.
				if(groupImpl.deleteGroup(dtoObj))
					{
					request.setAttribute("TopicMessage", "Group deleted successfully.");
					result="success";
					//Setting the Group id of deleted group.
					request.getSession().setAttribute("deletedGroupId", dtoObj.getGroupid());
					}
				}
			}
			groupObj.setOperation("LIST");
		}
		
		//Checking Group Name in case of Add Operation
		if(request.getParameter("check")!=null)
		{
			String ans;
			//Calling function from implementor to check Group name.
			if(groupImpl.checkGroup(request.getParameter("groupname"),companyid))
			{
				ans="notFound";
			}
			else
			{
				ans="Found";
			}
			response.getWriter().write(ans);
			return null;
		}
		
		//Code will execute when request.getParameter("check") is null
		GroupDAO groupDAO=new GroupDAO();
		ArrayList<GroupListDTO> listObj = groupDAO.getGroupList(companyid);	// Calling function to get group list
		if (listObj != null) 
		{
			result="success";
			request.setAttribute("groupList", listObj);						// Setting group list in request.
		} 
		
		// Setting operation in request if parameter contain value otherwise LIST will be set.
		if(option!=null)
		{
			request.setAttribute("SearchCriteriaTypes", option);
		}
		else
		{
			request.setAttribute("SearchCriteriaTypes", "LIST");
		}
		return mapping.findForward(result);
	}
}
