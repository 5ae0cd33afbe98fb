/*
 * Declares the password-change operations for candidates and admins, each returning whether the
 * update took place.
 */
package com.lanvovo.setting.changepassword.dao;

import com.lanvovo.setting.changepassword.dto.ChangePassDTO;

/**
 * Interface for Change Password implementation
 */
public interface ChangePassInterface {

	public boolean changeUserPassword(ChangePassDTO chngepassObj);

	public boolean changeAdminPassword(ChangePassDTO chngepassObj);

}
