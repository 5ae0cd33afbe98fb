/*
 * Writes and reads the exm_errorlog table through QueryHelper. Each method builds its own
 * QueryHelper, adds parameters in placeholder order, runs the SQL and releases the connection in a
 * finally block. Failures are printed and swallowed, so callers get an empty list or 0 rather than
 * an exception. An insert also mails the stack trace.
 */
package com.lanvovo.exception;

import com.lanvovo.common.db.QueryHelper;
import com.lanvovo.common.util.MailSend;

import java.sql.ResultSet;
import java.util.ArrayList;

/**
 * DAO class for getting Error log.
 *
 */
public class ErrorLogDAO {
	
	
	public void insertErrorLog(String intype, String actionname, String exceptionType, String stacktrace, int userid)
	{
		QueryHelper qh = new QueryHelper();
		String sql;
		try
		{
			// updatedon is set by the database clock through now(), not by the caller.
			sql = "insert into exm_errorlog (intype, actionname, exceptiontype, stacktrace, userid, updatedon) values (?,?,?,?,?,now())";
			qh.addParam(intype);
			qh.addParam(actionname);
			qh.addParam(exceptionType);
			qh.addParam(stacktrace);
			qh.addParam(userid);
			qh.runQuery(sql);
			
			// Reached only after the insert succeeds, because a failed insert jumps to the catch
			// and no mail is sent. The stack trace is sent as the body with an HTML content type.
			MailSend mailSend = new MailSend();
			mailSend.sendMail("errors@mailhost.example", "errors@mailhost.example", "[App Error]", stacktrace, "text/html");
		} catch(Exception e)
		{
			e.printStackTrace();
		} finally {
			qh.releaseConnection();
		}
	}
	
	
	
	public ArrayList<ErrorLogDTO> getErrorsList()
	{
		ArrayList<ErrorLogDTO> errorLogList = new ArrayList<ErrorLogDTO>();
		
		QueryHelper qh = new QueryHelper();
		String sql;
		try
		{
			// Highest id first, so the newest entry leads the list.
			sql = "select * from exm_errorlog order by id desc";
			ResultSet rs=qh.runQueryStreamResults(sql);
			while(rs.next())
			{
				ErrorLogDTO errorLogDTO = new ErrorLogDTO();
				errorLogDTO.setId(rs.getInt("id"));
				errorLogDTO.setIntype(rs.getString("intype"));
				errorLogDTO.setActionname(rs.getString("actionname"));
				errorLogDTO.setExceptiontype(rs.getString("exceptiontype"));
				errorLogDTO.setStacktrace(rs.getString("stacktrace"));
				errorLogDTO.setUpdatedon(rs.getString("updatedon"));
				errorLogDTO.setUserid(rs.getInt("userid"));
				errorLogList.add(errorLogDTO);
			}
		} catch(Exception e)
		{
			e.printStackTrace();
		} finally {
			qh.releaseConnection();
		}
		// If reading fails partway, the rows already read are still returned.
		return errorLogList;
	}
	
	
	public int getTypewiseCount(String inType, String fromDate, String toDate)
	{
		int errorCount = 0;
		QueryHelper qh = new QueryHelper();
		String sql;
		
		try {
			// Counts rows whose intype contains inType. For example, JAVA becomes the pattern
			// %JAVA%. A % or _ inside inType acts as a wildcard, and a null inType becomes %null%.
			// fromDate and toDate are dates like "Jan-5-2024" (both ends included); null or empty
			// leaves that end open. Returns 0 on failure.
			sql = "select count(id) as total from exm_errorlog where intype like ?";
			qh.addParam("%" + inType + "%");
			// Each date filter appends its placeholder and its parameter together, so the
			// parameters stay in the same order as the placeholders in the SQL.
			if(fromDate != null && !fromDate.equals(""))
			{
				sql = sql + " and date(updatedon) >= STR_TO_DATE(?, '%b-%e-%Y')";
				qh.addParam(fromDate);
			}
			if(toDate != null && !toDate.equals(""))
			{
				sql = sql + " and date(updatedon) <= STR_TO_DATE(?, '%b-%e-%Y')";
				qh.addParam(toDate);
			}
			ResultSet rs = qh.runQueryStreamResults(sql);
			if(rs.next())
			{
				errorCount = rs.getInt("total");
			}
		} catch(Exception e)
		{
			e.printStackTrace();
		} finally {
			qh.releaseConnection();
		}
		
		return errorCount;
	}
	
	
}
