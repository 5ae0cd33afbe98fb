package com.lanvovo.exception;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ExceptionHandler;
import org.apache.struts.config.ExceptionConfig;

/**
 *	Exception class which is used to log all the exception and general error 
 *	of Application to log it in database and send it to site admin.
 *
 */
public class BaseExceptionHandler extends ExceptionHandler {

	/**
	 * Logs every exception to the database, then hands it to the default Struts handler, which
	 * picks the forward from the exception config.
	 */
	@Override
	public ActionForward execute(Exception ex, ExceptionConfig ae, ActionMapping mapping,
			ActionForm formInstance, HttpServletRequest request,
			HttpServletResponse response) throws ServletException {

		// getSession() creates a session if none exists. Requests with no UserId in session are
		// logged as user 0.
		int userid = (request.getSession().getAttribute("UserId")==null)?0:(Integer)request.getSession().getAttribute("UserId");
		
		ErrorLogDAO errorLogDAO= new ErrorLogDAO();
		
		String exceptionType = ex.toString();
		String stackTrace = ExceptionUtils.getStackTrace(ex);
		
		// insertErrorLog catches its own exceptions, so a logging failure never stops the default
		// handling below.
		errorLogDAO.insertErrorLog("JAVA", mapping.getType(), exceptionType, stackTrace, userid);
		
		return super.execute(ex, ae, mapping, formInstance, request, response);
	}

}
