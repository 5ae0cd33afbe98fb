package com.lanvovo.setting.forgotpassword.dao.impl;

import com.lanvovo.setting.forgotpassword.dao.ForgotPasswordInterface;
import com.lanvovo.setting.forgotpassword.dto.forgotPasswordDTO;
import com.lanvovo.setting.forgotpassword.hibernate.ForgotPassHibernate;

/**
 * This class is implementing ForgotPasswordInterface class methods and override them to use it in action class.  
 * 
 */


public class ForgotPasswordImpl implements ForgotPasswordInterface{

	
	ForgotPassHibernate hiber = new ForgotPassHibernate();
	
	/**
	 * This method is calling forgotUserPassword hibernated method of ForgotPassHibernate Class.
	 * 
	 */
	@Override
	public String forgotUserPassword(forgotPasswordDTO forgotpassObj) {
		
		return hiber.forgotUserPassword(forgotpassObj);
	}


	/**
	 * This method is calling getUserId hibernate function of ForgotPassHibernate class
	 * 
	 */
	@Override
	public int getUserId(String email) {	
		return hiber.getUserId(email);
	}
}
