package com.lanvovo.setting.forgotpassword.hibernate;

import com.lanvovo.common.util.HibernateUtil;
import com.lanvovo.setting.forgotpassword.dto.forgotPasswordDTO;
import com.lanvovo.user.register.dto.CandidateDTO;
import com.lanvovo.user.register.hibernate.CandidateHibernate;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class ForgotPassHibernate {
	/** This method is used to get the user password
	 * for the userId found through the email. 
	 * 
	 */
	
	public String forgotUserPassword( forgotPasswordDTO forgotpassObj)
	{
		Transaction trObj = null;
		Session sesObj = null;
		
		CandidateHibernate canhiber = new CandidateHibernate();
		CandidateDTO dtoObj = new CandidateDTO();
		String password = null;
		
		dtoObj.setUserId( forgotpassObj.getUserId());		
		try
		{
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);
			password = canhiber.returnUserPassword(forgotpassObj.getUserId());
			trObj.commit();
		}
		catch(HibernateException e)
		{
			trObj.rollback();
			e.printStackTrace();
		}
		finally
		{
			sesObj.close();
		}
		return password;
		
	}	
	
	/* check user email is valid or not. to provide password to user this set is used*/
	public int getUserId( String email)
	{		
		CandidateHibernate canhiber = new CandidateHibernate();		
		return canhiber.getForgotPasswordUserId(email);
	}
	
	
}
