/*
 * Takes database connection details from the form, plus CompanyId from the session, and passes
 * them to the import implementor. A positive returned count is treated as success and exposed as a
 * string in the count request attribute. Zero or a negative count gives the error forward and
 * message.
 */
package com.lanvovo.setting.importdata.action;

import com.lanvovo.setting.importdata.dao.impl.ImportDataImplementor;
import com.lanvovo.setting.importdata.dto.ImportDataDTO;
import com.lanvovo.setting.importdata.form.ImportDataForm;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ImportDataAction extends Action
{
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
	
		ImportDataImplementor implObj=new ImportDataImplementor();
		ImportDataForm frmObj=(ImportDataForm)form;
		String result="error";
		
		ImportDataDTO dtoObj=new ImportDataDTO();
		
		dtoObj.setConnctionURL(frmObj.getConnctionURL());
		dtoObj.setDbName(frmObj.getDbName());
		dtoObj.setUserName(frmObj.getUserName());
		dtoObj.setPassword(frmObj.getPassword());
		// The session value is cast to Integer, tying the import to the current session's company.
		dtoObj.setCompanyId((Integer)request.getSession().getAttribute("CompanyId"));
		
		int count=implObj.connectToDB(dtoObj);
		String countstr=String.valueOf(count);
		// For example, a count of 12 gives the success forward with count "12", while 0 gives the
		// error forward.
		if(count > 0)
		{
			result="success";
			request.setAttribute("success", "Connected Successfully");
			request.setAttribute("count", countstr);
		}
		else
		{
			request.setAttribute("error", "Error occured while importing data");
		}
	    return mapping.findForward(result);
	}
}
