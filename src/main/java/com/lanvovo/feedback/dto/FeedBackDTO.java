/*
 * Carries one feedback record between the servlet, the DAO and the Struts action, as plain fields
 * with getters and setters and no validation. fbId and fbTimeStamp are filled only when a record
 * is read back from the database.
 */
package com.lanvovo.feedback.dto;

import java.util.Date;

public class FeedBackDTO 
{
	/**
	 * Stays null on a DTO built from a POST; the id comes from the fb_id column.
	 */
	private String fbId;						// store feedback id
	private String fbText;					// store feedback text
	/**
	 * Holds the screenshot text as posted; FeedBackAction skips its first 22 characters and
	 * Base64-decodes the rest into a PNG file.
	 */
	private String fbImage;					// store feedback image
	private String fbUserIP;					// store user IP
	private String fbBrowserName;				// store browser name
	private String fbBrowserVersion;			// store browser version
	private String fbOsName;					// store os name
	private String fbRefrer;					// store string for referrer
	private Date fbTimeStamp;					// store timestamp of feedback
	/**
	 * Relative to the web application root, in the form temp/<fbId>.png, and set only by
	 * FeedBackAction.setImagePath.
	 */
	private String imagePath; 					// store relative path of image
	
	public String getFbId() 
	{
		return fbId;
	}
	public void setFbId(String fbId) 
	{
		this.fbId = fbId;
	}
	public String getFbText() 
	{
		return fbText;
	}
	public void setFbText(String fbText) 
	{
		this.fbText = fbText;
	}
	public String getFbImage() 
	{
		return fbImage;
	}
	public void setFbImage(String fbImage) 
	{
		this.fbImage = fbImage;
	}
	public String getFbUserIP() 
	{
		return fbUserIP;
	}
	public void setFbUserIP(String fbUserIP) 
	{
		this.fbUserIP = fbUserIP;
	}
	public String getFbBrowserName() 
	{
		return fbBrowserName;
	}
	public void setFbBrowserName(String fbBrowserName) 
	{
		this.fbBrowserName = fbBrowserName;
	}
	public String getFbBrowserVersion() 
	{
		return fbBrowserVersion;
	}
	public void setFbBrowserVersion(String fbBrowserVersion) 
	{
		this.fbBrowserVersion = fbBrowserVersion;
	}
	public String getFbOsName() 
	{
		return fbOsName;
	}
	public void setFbOsName(String fbOsName) 
	{
		this.fbOsName = fbOsName;
	}
	public String getFbRefrer() 
	{
		return fbRefrer;
	}
	public void setFbRefrer(String fbRefrer) 
	{
		this.fbRefrer = fbRefrer;
	}
	public Date getFbTimeStamp() 
	{
		return fbTimeStamp;
	}
	public void setFbTimeStamp(Date fbTimeStamp) 
	{
		this.fbTimeStamp = fbTimeStamp;
	}
	public String getImagePath() 
	{
		return imagePath;
	}
	public void setImagePath(String imagePath) 
	{
		this.imagePath = imagePath;
	}
	
}
