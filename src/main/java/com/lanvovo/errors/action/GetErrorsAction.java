/*
 * Loads every logged error, newest first, through ErrorLogDAO, places the list in the request and
 * always forwards to success. A database failure yields an empty or partial list, not an
 * exception.
 */
package com.lanvovo.errors.action;

import com.lanvovo.exception.ErrorLogDAO;
import com.lanvovo.exception.ErrorLogDTO;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Action class For Getting list of Errors from Database.
 */
public class GetErrorsAction extends Action {


	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		String forward="success";
		ErrorLogDAO errorLogDAO = new ErrorLogDAO();
		ArrayList<ErrorLogDTO> errorsList=errorLogDAO.getErrorsList();
				
		// Stored under this name so the forwarded page can read it.
		request.setAttribute("errorsList", errorsList);
		
		return mapping.findForward(forward);
	}
	
}
