/*
 * Runs plain SQL report queries through QueryHelper, which collects bound parameters with addParam
 * and executes with runQueryStreamResults. Each method creates its own QueryHelper and releases it
 * in finally, so a failed query still frees the connection. Errors are printed and swallowed, so
 * callers get an empty or partial list, or an empty string, instead of an exception.
 */
package com.lanvovo.reports.dao;

import com.lanvovo.common.db.QueryHelper;
import com.lanvovo.common.utility.StringUtility;
import com.lanvovo.reports.dto.UserResultDTO;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

public class ReportDAO {
	public List<UserResultDTO>  getResultByExam(String teestID, String examId, String filterBy) {
		List<UserResultDTO> objList = new ArrayList<UserResultDTO>();
		
		QueryHelper qh = new QueryHelper();
		try {
			String sql = "";
			String subSQL = "";
			// A filterBy of "0" means no remark filter; any other value adds a remark equality
			// condition and a third parameter.
			if(!filterBy.equals("0"))
			{
				subSQL = " and er.remark = ? ";
			}
			
			sql = " select DATE_FORMAT(etg.testdate,'%d-%b-%Y') testdate, er.marks, er.remark,et.totalmarks,et.testname, ee.examname,ec.email  from " +
					"exm_test_given etg,exm_result er, exm_test et, exm_exam ee, exm_candidate ec where etg.examid = er.examid and " +
					"etg.testid = er.testid and  etg.testid =et.testid and etg.examid= ee.examid " +
					"and etg.userid= ec.userid and er.userid=etg.userid and etg.examid = ? and etg.testid = ? " + subSQL;
			
			// Parameters are added in placeholder order: examid, then testid, then the optional
			// remark; swapping the first two would bind the test id to the exam column.
			qh.addParam(examId);
			qh.addParam(teestID);
			if(!filterBy.equals("0"))
			{
				qh.addParam(filterBy);
			}
			ResultSet rs = qh.runQueryStreamResults(sql);
			while (rs.next())  {
				UserResultDTO userResultDTO = new UserResultDTO();
				
				userResultDTO.setEmail(rs.getString("email"));
				userResultDTO.setExmDate(rs.getString("testdate"));
				userResultDTO.setTotalMark(rs.getInt("totalmarks"));
				userResultDTO.setMark(rs.getInt("marks"));
				userResultDTO.setRemark(rs.getString("remark"));
				
				
				objList.add(userResultDTO);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			qh.releaseConnection();
		}
		return objList;
	}
	
	public String getExamNameByResultID(int resultid)
	{
		QueryHelper qh = new QueryHelper();
		try {
			// When examid is -2 the exam name is the literal 'Public Exam' instead of a lookup in
			// exm_exam.
			String sql = "select et.testname,CASE WHEN er.examid= -2 THEN 'Public Exam'  ELSE (select examname from exm_exam where examid= er.examid) END as exname from exm_result er,exm_test et  where et.testid=er.testid and er.resultid = ?";
			
			qh.addParam(resultid);
			
			ResultSet rs = qh.runQueryStreamResults(sql);
			
			if(rs.next()){
				// Builds "examname-testname", with removeNull guarding the exam name; for example
				// 'Public Exam' and test 'Math' give 'Public Exam-Math'.
				return StringUtility.removeNull(rs.getString("exname"))+"-"+rs.getString("testname");
			}
		
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			qh.releaseConnection();
		}
		return "";
	}
}
