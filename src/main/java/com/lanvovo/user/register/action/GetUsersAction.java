/*
 * Prepares a company's group list and the users of one selected group for display. Both the
 * company, taken from the session, and the group, taken from the request, scope the lookups, and
 * the action always forwards to "success".
 */
package com.lanvovo.user.register.action;

import com.lanvovo.group.dao.impl.GroupImplementor;
import com.lanvovo.group.dao.impl.UserGroupImplementor;
import com.lanvovo.group.dto.GroupUserListDTO;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class GetUsersAction extends Action {
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        String result = "success";
        // "CompanyId" must be an Integer in the session. A missing value fails when it is unboxed.
        int companyid = (Integer) request.getSession().getAttribute("CompanyId");
        int groupid = 0;
        if (null != request.getParameter("groupid")) {
            // The group id is optional and defaults to 0 when the parameter is absent. Non-numeric
            // text throws NumberFormatException.
            groupid = Integer.parseInt("" + request.getParameter("groupid"));
        }

        GroupImplementor groupImpl = new GroupImplementor();
        List<?> listObj1 = groupImpl.showGroup(companyid);
        request.setAttribute("groupList", listObj1);

        UserGroupImplementor usergroupImpl = new UserGroupImplementor();
        List<GroupUserListDTO> groupuserList = usergroupImpl.getUserGroup(groupid, companyid);
        request.setAttribute("companyUsers", groupuserList);
        // The chosen group id is echoed back so the page can tell which group is selected.
        request.setAttribute("grp", groupid);

        return mapping.findForward(result);
    }
}
