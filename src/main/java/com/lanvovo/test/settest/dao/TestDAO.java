package com.lanvovo.test.settest.dao;

import com.lanvovo.common.db.QueryHelper;
import com.lanvovo.test.settest.dto.TestDTO;

import java.sql.ResultSet;
import java.util.ArrayList;

/**
 * Plain SQL reads on exm_test for the schedule page and the public URL check.
 */
public class TestDAO {

	/**
	 * Gets the id and name of every question paper of the company, ordered by name.
	 * @param companyid
	 * @return list of tests, empty on failure
	 */
	public ArrayList<TestDTO> getTestList(int companyid)
	{
		ArrayList<TestDTO> listObj = new ArrayList<TestDTO>();
		QueryHelper qh = new QueryHelper();
		try
		{
			String sql = "select testid, testname from exm_test where companyid = ? order by testname";
			qh.addParam(companyid);
			ResultSet rs = qh.runQueryStreamResults(sql);
			while (rs.next())
			{
				TestDTO testDTO = new TestDTO();
				testDTO.setTestId(rs.getString("testid"));
				testDTO.setTestName(rs.getString("testname"));
				listObj.add(testDTO);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			qh.releaseConnection();
		}
		return listObj;
	}

	/**
	 * Checks whether a question paper already uses the public exam URL. Public URLs are looked up
	 * across all companies (/practice-exam/<url>), so papers of every company are checked.
	 * @param url
	 * @param companyid
	 * @return true when the URL is taken
	 */
	public static boolean checkExamURL(String url, int companyid)
	{
		QueryHelper qh = new QueryHelper();
		try
		{
			String sql = "select testid from exm_test where exmurl = ?";
			qh.addParam(url);
			ResultSet rs = qh.runQueryStreamResults(sql);
			return rs.next();
		}
		catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		finally {
			qh.releaseConnection();
		}
	}
}
