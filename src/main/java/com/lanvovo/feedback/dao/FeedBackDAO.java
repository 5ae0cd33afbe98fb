/*
 * Reads and writes the feedback table through QueryHelper. getDetails maps every row to a
 * FeedBackDTO, newest first, and saveFeedBack inserts one DTO. Each method creates its own helper
 * and releases its connection in a finally block.
 */
package com.lanvovo.feedback.dao;

import com.lanvovo.common.db.QueryHelper;
import com.lanvovo.feedback.dto.FeedBackDTO;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 *  Class responsible for all DB operation of Feedback
 */
public class FeedBackDAO 
{
	/**
	 * Returns list of all feedback
	 * @return
	 */
	public static ArrayList<FeedBackDTO> getDetails()
	{
		QueryHelper helper=new QueryHelper();
		ArrayList<FeedBackDTO> feedBackList = null; 
		String sql="select * from feedback order by fb_timestamp desc";
		ResultSet rs=helper.runQueryStreamResults(sql);
		FeedBackDTO listDto = null;
		try 
		{
			// The list is created only once a first row exists, so an empty table or an SQL error
			// returns null rather than an empty list; FeedBackAction checks for both.
			if(rs.next()) 
			{
				  feedBackList = new ArrayList<FeedBackDTO>();
				  do
				  {
					  listDto = new FeedBackDTO();
					  listDto.setFbId(rs.getString("fb_id"));
					  listDto.setFbUserIP(rs.getString("fb_userIP"));
					  listDto.setFbText(rs.getString("fb_message"));
					  listDto.setFbImage(rs.getString("fb_screen"));
					  listDto.setFbBrowserName(rs.getString("fb_browserName"));
					  listDto.setFbBrowserVersion(rs.getString("fb_browserVersion"));
					  listDto.setFbOsName(rs.getString("fb_os"));
					  listDto.setFbRefrer(rs.getString("fb_refrer"));
					  // getDate reads the column as a SQL date, so the time of day in fb_timestamp
					  // is not carried into the DTO.
					  listDto.setFbTimeStamp(rs.getDate("fb_timestamp"));
					  feedBackList.add(listDto);
				  }
				  while(rs.next());
			 }
		}
		catch (SQLException e) 
		{
			e.printStackTrace();
		}
		finally
		{
			// Releasing in finally returns the connection even when reading the rows throws.
			helper.releaseConnection();
		}
		return feedBackList;
	}

	/**
	 * Save feedback into database
	 * @param feedBackDto
	 * @return
	 */
	public static boolean saveFeedBack(FeedBackDTO feedBackDto)
	{
		// returnValue stays true on every path, including when the insert throws; a failure shows
		// only as a printed stack trace.
		boolean returnValue=true;
		QueryHelper helper = new QueryHelper();
		try
		{
			String sql = "insert into feedback (fb_message,fb_userIP,fb_screen,fb_browserName,fb_browserVersion,fb_os,fb_refrer,fb_timestamp) values (?,?,?,?,?,?,?,now())";
			// The parameters must be added in the placeholder order of sql. fb_timestamp has no
			// parameter because the database fills it with now().
			helper.addParam(feedBackDto.getFbText());
			helper.addParam(feedBackDto.getFbUserIP());
			helper.addParam(feedBackDto.getFbImage());
			helper.addParam(feedBackDto.getFbBrowserName());
			helper.addParam(feedBackDto.getFbBrowserVersion());
			helper.addParam(feedBackDto.getFbOsName());
			helper.addParam(feedBackDto.getFbRefrer());
			helper.runQuery(sql);
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		finally
		{
			helper.releaseConnection();
		}
		return returnValue;
	}
}
