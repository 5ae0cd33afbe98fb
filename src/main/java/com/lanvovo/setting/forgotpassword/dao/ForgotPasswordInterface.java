package com.lanvovo.setting.forgotpassword.dao;

import com.lanvovo.setting.forgotpassword.dto.forgotPasswordDTO;

/**
 * this interface is used as Model dao for forgot password module. All methods are declared here and then implemented by ForgotPasswordImpl class.
 *
 */

public interface ForgotPasswordInterface
{
	public String forgotUserPassword (forgotPasswordDTO forgotPassobj);
	public int getUserId(String email);	
	
}
