package com.lanvovo.feedback.controller;

import com.lanvovo.feedback.dao.FeedBackDAO;
import com.lanvovo.feedback.dto.FeedBackDTO;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.codec.binary.Base64;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class FeedBackAction extends Action
{

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response) throws Exception 
	{
		String result = "success";							//default result 
		String path = request.getSession().getServletContext().getRealPath("/");
		new File(path, "temp").mkdirs();
		ArrayList<FeedBackDTO> feedBackList = FeedBackDAO.getDetails();
		if(feedBackList != null && feedBackList.size() > 0)
		{
			setImagePath(feedBackList, path);
			request.setAttribute("feedbacklist", feedBackList);
		}
		return mapping.findForward(result);
	}

	/**
	 * method to change image string into png image
	 * @param feedBackList
	 * @param path
	 */
	public void setImagePath(ArrayList<FeedBackDTO> feedBackList, String path)
	{
		String temppath = "";
		for(int i = 0 ; i < feedBackList.size() ; i++)
		{
			FeedBackDTO feedBackDTO = feedBackList.get(i);
			temppath = path + File.separator +"temp" + File.separator +feedBackDTO.getFbId()+".png";
			feedBackDTO.setImagePath("temp" + File.separator +feedBackDTO.getFbId()+".png");
			if(!isImageExist(temppath))
			{
				createImage(temppath, feedBackDTO.getFbImage());
			}
		}
	}

	/**
	 * Method to check image is exist or not.
	 * @param temppath
	 * @return
	 */
	public boolean isImageExist(String temppath)
	{
		File file=new File(temppath);
		return file.exists();
	}
	
	/**
	 * Method to create image file.
	 * @param path
	 * @param base64String
	 */
	public static void createImage(String path, String base64String)
	{
		try
		{
			// skip the fixed-length data URI prefix; a report without a screenshot writes no file
			base64String = base64String.substring(22);
			byte[] data = base64String.getBytes();
			Base64 youtData = new Base64();
			byte[] resu =  youtData.decode(data);

			File of = new File(path);
			FileOutputStream osf = new FileOutputStream(of);
			try
			{
				osf.write(resu);
				osf.flush();
			}
			finally
			{
				osf.close();
			}
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
}
