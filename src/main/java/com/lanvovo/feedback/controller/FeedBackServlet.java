/*
 * Receives a feedback report posted as a JSON array in the "data" request parameter, copies its
 * elements into a FeedBackDTO by position, adds the client address and referer header, and passes
 * the DTO to FeedBackDAO.saveFeedBack for insertion. GET requests do nothing.
 */
package com.lanvovo.feedback.controller;

import com.lanvovo.feedback.dao.FeedBackDAO;
import com.lanvovo.feedback.dto.FeedBackDTO;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("serial")
public class FeedBackServlet extends HttpServlet
{
	private static final long serialVersionUID = 1L;

	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException 
	{
	}

	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException 
	{
		// A missing or malformed "data" value makes the JSONArray constructor throw; the
		// JSONException is printed, nothing is saved and the response body stays empty.
		String responceData = request.getParameter("data");
		try 
		{
			JSONArray array = new JSONArray(responceData);
			String refere = request.getHeader("referer");
			FeedBackDTO feedBackDTO = parseRquest(array);
			// The client address and referer come from the request itself, not from the posted
			// array.
			feedBackDTO.setFbUserIP(request.getRemoteAddr());
			feedBackDTO.setFbRefrer(refere);
				FeedBackDAO.saveFeedBack(feedBackDTO);
		} 
		catch (JSONException e) 
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * method to parse request into feedback DTO
	 * @param array
	 * @return
	 */
	private FeedBackDTO parseRquest(JSONArray array)
	{
		FeedBackDTO feedBackDTO = new FeedBackDTO();
		try 
		{	
			for(int i = 0 ; i < array.length() ; i++)
			{
				// Each index maps to one fixed field: 0 is an object with "Issue", 2 with
				// "BrowserName", 3 with "BrowserVersion", 4 with "OS". Elements past index 4 are
				// ignored.
				if(i==0)
				{
					JSONObject issueObj = new JSONObject(array.get(i).toString());
					feedBackDTO.setFbText(issueObj.get("Issue").toString());
				}
				else if(i==1)
				{
					// Element 1 is kept as raw text, not parsed; it is the screenshot string that
					// FeedBackAction later cuts and Base64-decodes.
					String data = array.get(i).toString();
					feedBackDTO.setFbImage(data);
				}
				else if(i==2)
				{
					JSONObject issueObj = new JSONObject(array.get(i).toString());
					feedBackDTO.setFbBrowserName(issueObj.get("BrowserName").toString());
				}
				else if(i==3)
				{
					JSONObject issueObj = new JSONObject(array.get(i).toString());
					feedBackDTO.setFbBrowserVersion(issueObj.get("BrowserVersion").toString());
				}
				else if(i==4)
				{
					JSONObject issueObj = new JSONObject(array.get(i).toString());
					feedBackDTO.setFbOsName(issueObj.get("OS").toString());
				}
			}
		}
		catch (Exception e) 
		{
			// A failure on one element ends the loop, but the partly filled DTO is still returned
			// and saved, with the remaining fields left null.
			e.printStackTrace();
		}
		
		return feedBackDTO;
	}
}
