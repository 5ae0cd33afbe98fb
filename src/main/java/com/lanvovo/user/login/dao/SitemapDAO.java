package com.lanvovo.user.login.dao;

import com.lanvovo.common.db.QueryHelper;

/**
 * Counts for the admin dashboard. Every method takes the company and a period: from and to are
 * dates like "Jan-5-2024" (both ends included), and an empty string leaves that end open.
 */
public class SitemapDAO
{
	/**
	 * Counts the exams the company created in the period (exm_exam.createddate).
	 */
	public int getTotalExamCount(int companyId, String from, String to)
	{
		String sql = "select count(*) cnt from exm_exam ee where ee.companyid = ?";
		return getCount(sql, "ee.createddate", companyId, from, to);
	}

	/**
	 * Counts the candidates scheduled for a test of the company whose start date falls in the
	 * period. The placeholder row of userid -1 is not a candidate.
	 */
	public int getTotalCandidateScheduleForExamCount(int companyId, String from, String to)
	{
		String sql = "select count(*) cnt from exm_test_schedule ets where ets.companyid = ? and ets.userid <> -1";
		return getCount(sql, "ets.startdate", companyId, from, to);
	}

	/**
	 * Counts the tests of the company given in the period (exm_test_given.testdate).
	 */
	public int getTotalCandidatesGiventheExamCount(int companyId, String from, String to)
	{
		String sql = "select count(*) cnt from exm_test_given etg, exm_test et where etg.testid = et.testid and et.companyid = ?";
		return getCount(sql, "etg.testdate", companyId, from, to);
	}

	/**
	 * Counts the passed results of the company's tests given in the period. A result has no date
	 * of its own, so the date of its test-given row is used.
	 */
	public int getTotalCandidatesPassedtheExamCount(int companyId, String from, String to)
	{
		String sql = "select count(distinct er.resultid) cnt from exm_result er, exm_test et, exm_test_given etg"
				+ " where er.testid = et.testid and et.companyid = ? and er.remark = 'PASS'"
				+ " and etg.testid = er.testid and etg.userid = er.userid and etg.examid = er.examid";
		return getCount(sql, "etg.testdate", companyId, from, to);
	}

	/**
	 * Adds the period to sql as conditions on dateColumn, runs it and returns its cnt column;
	 * 0 on a failure.
	 */
	private int getCount(String sql, String dateColumn, int companyId, String from, String to)
	{
		QueryHelper qh = new QueryHelper();
		int count = 0;
		try
		{
			qh.addParam(companyId);
			if (from != null && !from.equals(""))
			{
				sql = sql + " and date(" + dateColumn + ") >= STR_TO_DATE(?, '%b-%e-%Y')";
				qh.addParam(from);
			}
			if (to != null && !to.equals(""))
			{
				sql = sql + " and date(" + dateColumn + ") <= STR_TO_DATE(?, '%b-%e-%Y')";
				qh.addParam(to);
			}
			count = qh.runQuery(sql).getInt(0, "cnt");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			qh.releaseConnection();
		}
		return count;
	}
}
