/*
 * Struts action that lists the groups of the company stored in the session. When the form
 * operation is "getUsers", it also lists the users mapped to the group named by the "groupid"
 * request parameter.
 */
package com.lanvovo.group.action;

import com.lanvovo.group.dao.impl.GroupImplementor;
import com.lanvovo.group.dao.impl.UserGroupImplementor;
import com.lanvovo.group.dto.GroupUserListDTO;
import com.lanvovo.group.form.GroupForm;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Class responsible for handling User Group Mapping Actions.
 */

public class GroupUserAction extends Action{

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response)
			throws Exception 
	{
		//Setting default result as error.
		String result="error";
		int groupid=0;
		String operation="";
		//Creating form object.
		GroupForm groupForm= (GroupForm)form;
		
		// Unboxing requires an Integer "CompanyId" in the session; without it the cast throws
		// before any lookup.
		int companyid=(Integer)request.getSession().getAttribute("CompanyId");
		if(request.getParameter("groupid")!=null){
			// An absent parameter leaves groupid at 0; a non-numeric value makes parseInt throw.
			groupid=Integer.parseInt(""+request.getParameter("groupid"));
		}
		if(groupForm.getOperation()!=null){
			operation=groupForm.getOperation();
		}
		// The comparison ignores case, so "GETUSERS" also loads the user list.
		if(operation.equalsIgnoreCase("getUsers"))
		{
		UserGroupImplementor usergroupImpl=new UserGroupImplementor();
		List<GroupUserListDTO> groupuserList = usergroupImpl.getUserGroup(groupid,companyid);	// Calling function to get group user list
		request.setAttribute("groupuserList", groupuserList);	
		result="success";
		}
		// Calling function to get group list
		GroupImplementor groupImpl=new GroupImplementor();
		// The group list is loaded on every request, and a non-null list sets "success". The
		// "error" forward is used only when showGroup returns null and no user lookup ran.
		List<?> listObj1 = groupImpl.showGroup(companyid);
		if (listObj1 != null) 
		{
			result="success";
			request.setAttribute("groupList", listObj1);	
		} 
		return mapping.findForward(result);
	}
}
