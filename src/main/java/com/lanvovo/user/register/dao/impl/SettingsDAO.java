package com.lanvovo.user.register.dao.impl;

import com.lanvovo.common.db.QueryHelper;
import com.lanvovo.user.register.form.SettingForm;

import java.sql.ResultSet;

/**
 * This class will execute the queries dealing with the company settings.
 */
public class SettingsDAO
{
	/**
	 * This method will save the settings into database
	 * @param int 			companyId
	 * @param SettingForm 	form
	 */
	public void saveSettings(int companyId, SettingForm form)
	{
		QueryHelper qh=new QueryHelper();
		try
		{
			String query="select * from exm_settings where companyid = ?";
			qh.addParam(companyId);
			ResultSet rs = qh.runQueryStreamResults(query);
			if(rs.next())
			{
				query="update `exm_settings` set showcandidateresult = ?, summary_details = ? where companyid = ?";
				qh.addParam(form.getShowCandidateResult());
				qh.addParam(form.getSummaryDetails());
				qh.addParam(companyId);
				qh.runQuery(query);
			}
			else
			{
				query="INSERT INTO `exm_settings` (`companyid`, `showcandidateresult`, `summary_details`) "
						+ "VALUES (?, ?, ?)";

				qh.addParam(companyId);
				qh.addParam(form.getShowCandidateResult());
				qh.addParam(form.getSummaryDetails());
				qh.runQuery(query);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			qh.releaseConnection();
		}
	}
	
	/**
	 * This method will fetch the settings from database
	 * @param int 			companyId
	 * @param SettingForm 	form
	 */
	public void getSettings(int companyId, SettingForm form)
	{
		QueryHelper qh=new QueryHelper();
		try
		{
			String query="select * from exm_settings where companyid = ?";
			qh.addParam(companyId);
			ResultSet rs = qh.runQueryStreamResults(query);
			if(rs.next())
			{
				form.setShowCandidateResult(rs.getString("showcandidateresult"));
				form.setSummaryDetails(rs.getString("summary_details"));			
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			qh.releaseConnection();
		}
	}
}
