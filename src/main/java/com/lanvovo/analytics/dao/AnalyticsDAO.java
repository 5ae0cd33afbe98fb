package com.lanvovo.analytics.dao;

import com.lanvovo.analytics.dto.PageDTO;
import com.lanvovo.common.db.QueryHelper;

import java.sql.ResultSet;
import java.util.ArrayList;

/**
 * Analytics DAO 
 *
 */
public class AnalyticsDAO {
	
	/**
	 * LIKE patterns for exm_activity_log.browser. The % wildcards let the token match anywhere in
	 * the stored string. These are instance fields, so callers need a DAO object to read them.
	 */
	public final String IE7BROWSER = "%MSIE 7.0%";
	public final String IE8BROWSER = "%MSIE 8.0%";
	public final String IE9BROWSER = "%MSIE 9.0%";
	public final String IE10BROWSER = "%MSIE 10.0%";
	public final String FFBROWSER = "%Firefox%";
	public final String CHROMEBROWSER = "%Chrome%";
	
	public final String SAFARIBROWSER = "%Safari%";
	
	public final String OPERABROWSER = "%Opera%";
	public final String AOLBROWSER = "%AOL%";
	
	public final String IPHONEBROWSER = "%iPhone%";
	public final String IPADBROWSER = "%iPad%";
	public final String IPODBROWSER = "%iPod%";
	public final String ANDROIDBROWSER = "%Android%";
	
	public AnalyticsDAO()
	{
		
	}
	
	/**
	 * Returns the number of distinct sessions whose browser matches the given LIKE pattern
	 * @param browser LIKE pattern for the browser string
	 * @param fdate unused
	 * @param tdate unused
	 * @return session count
	 */
	public int getBrowserWiseUsers(String browser,String fdate,String tdate)
	{
		ResultSet rs = null;
		int count = 0;
		
		QueryHelper qh=new QueryHelper();
		
		try {
				// escape quotes and backslashes so the pattern stays a single literal
				String pattern = browser == null ? null : browser.replace("\\", "\\\\").replace("'", "''");
				// For example, %O'Hara% is sent as '%O''Hara%', so the quote stays inside the
				// literal.
				String sql = "select count(distinct session) as total from exm_activity_log where browser like '" + pattern + "'";
				rs = qh.runQueryStreamResults(sql);
			
				// The aggregate returns a single row. The count stays 0 if no row comes back or
				// the query throws.
				if (rs.next()) 
				{
					count = rs.getInt("total");					
				}
			} 
			catch (Exception exception) 
			{
				// Failures are only printed, so callers get 0 or an empty list rather than an
				// exception.
				exception.printStackTrace();
			}
			finally
			{
				// This runs on every path, so the connection is released even after a failure.
				qh.releaseConnection();
			}
		return count;
	}
	
	public void getTotalUsers(String fdate,String tdate)
	{
		ResultSet rs = null;
		
		QueryHelper qh=new QueryHelper();
		
		try {
				
				String sql = "select count(distinct session) as total from exm_activity_log ";
				rs = qh.runQueryStreamResults(sql);
			
				while (rs.next()) 
				{
								
				}
			} 
			catch (Exception exception) 
			{
				exception.printStackTrace();
			}
			finally
			{
				qh.releaseConnection();
			}		
	}
	
	/**
	 * Returns the session count per page for admin users
	 * @param pageName unused
	 * @param fdate unused
	 * @param tdate unused
	 * @return list of page counts
	 */
	public ArrayList<PageDTO> getAdminPageWiseUsers(String pageName,String fdate,String tdate)
	{
		ResultSet rs = null;
		
		ArrayList<PageDTO> pagecountlist = new ArrayList<PageDTO>();
		
		QueryHelper qh=new QueryHelper();
		
		try {				
				// The userid prefix 'a-' selects admin rows. count(session) counts every non-null
				// row, not distinct sessions, so repeat hits within one session each add one.
				String sql = "select page, count(session) as total from exm_activity_log where userid like 'a-%'  group by page ";
				rs = qh.runQueryStreamResults(sql);					
				
				while (rs.next()) 
				{
					PageDTO pageDTO = new PageDTO();
					
					// List order follows the group by output, which is unspecified without an
					// order by.
					pageDTO.setPageName(rs.getString("page"));					
					pageDTO.setCount(rs.getInt("total"));
					
					pagecountlist.add(pageDTO);																
				}
			} 
			catch (Exception exception) 
			{
				exception.printStackTrace();
			}
			finally
			{
				qh.releaseConnection();
			}
		return pagecountlist;
	}
	
	
	/**
	 * Returns the session count per page for candidate users
	 * @param pageName unused
	 * @param fdate unused
	 * @param tdate unused
	 * @return list of page counts
	 */
	public ArrayList<PageDTO> getCandidatePageWiseUsers(String pageName,String fdate,String tdate)
	{
		ResultSet rs = null;
		
		ArrayList<PageDTO> pagecountlist = new ArrayList<PageDTO>();
		
		QueryHelper qh=new QueryHelper();
		
		try {				
				// Same as the admin query, but for userids starting with 'c-'.
				String sql = "select page, count(session) as total from exm_activity_log where userid like 'c-%' group by page ";
				rs = qh.runQueryStreamResults(sql);					
				
				while (rs.next()) 
				{
					PageDTO pageDTO = new PageDTO();
					
					pageDTO.setPageName(rs.getString("page"));					
					pageDTO.setCount(rs.getInt("total"));
					
					pagecountlist.add(pageDTO);																
				}	
				
			} 
			catch (Exception exception) 
			{
				exception.printStackTrace();
			}
			finally
			{
				qh.releaseConnection();
			}
		return pagecountlist;
	}
}
