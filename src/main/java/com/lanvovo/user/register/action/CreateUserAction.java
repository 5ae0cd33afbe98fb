package com.lanvovo.user.register.action;

import com.lanvovo.group.dao.impl.GroupImplementor;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreateUserAction extends Action{

	/**
	 *This action is to arrange the group list of perticulat company 
	 *and set into request to show to the normal user while creating user.
	 */

	public ActionForward execute(ActionMapping map,ActionForm form,HttpServletRequest req,HttpServletResponse res)throws Exception{
		String result="success";
		int companyid=(Integer)req.getSession().getAttribute("CompanyId");
		GroupImplementor groupImpl=new GroupImplementor();
		List<?> listObj1=groupImpl.showGroup(companyid);
		req.setAttribute("groupList", listObj1);

		return map.findForward(result);
	}
}
