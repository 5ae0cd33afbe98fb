/*
 * Copies rows of a MySQL user table into candidates. connectToDB opens the source database named
 * in an ImportDataDTO. readTable runs one query over its user table, and importData saves each row
 * as a CandidateDTO through CandidateImpl. connectToDB stores the company id in a field that
 * importData reads, so importData needs connectToDB to have run first. The saved-row count also
 * lives in a field, which nothing here resets between calls.
 */
package com.lanvovo.setting.importdata.dao.impl;

import com.lanvovo.setting.importdata.dao.ImportDataInterface;
import com.lanvovo.setting.importdata.dto.ImportDataDTO;
import com.lanvovo.user.register.dao.impl.CandidateImpl;
import com.lanvovo.user.register.dto.CandidateDTO;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class ImportDataImplementor implements ImportDataInterface
{
	CandidateImpl candidateImpl=new CandidateImpl();
	
	int countwrite=0;
	Integer companyId;
	public int connectToDB(ImportDataDTO dtoObj)
	{
		Connection conn = null;
		String url = "";		
		String url1="jdbc:mysql://";
		String url2=":3306/";
		String dbName1 = "knowledgeevaluator";
		String driver = "com.mysql.jdbc.Driver";
		String userName1 = "root";
		String password1 = "PASSWORD_PLACEHOLDER";
		
		// Only the host comes from the DTO. The port is fixed at 3306, and the database name is
		// appended after the slash when connecting.
		url=url1+dtoObj.getConnctionURL()+url2;
		dbName1=dtoObj.getDbName();
		userName1=dtoObj.getUserName();
		password1=dtoObj.getPassword();
		companyId=dtoObj.getCompanyId();
		
		int countimport=0;
		try
		{
			Class.forName(driver).newInstance();
			conn = DriverManager.getConnection(url + dbName1,userName1, password1);
			 // readTable catches its own exceptions, so control always returns here and the
			 // connection is closed. If getConnection throws, the method returns 0.
			 countimport = readTable(conn);
			disconnectDB(conn);
			return countimport;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return countimport;
	}
	
	public void disconnectDB(Connection con)
	{
		try
		{
			con.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public int readTable(Connection con)
	{
		String sql = "select email,password,is_deleted from user";
		int countwrite=0;
		try
		{
			PreparedStatement pstmt = con.prepareStatement(sql);
			ResultSet rs = pstmt.executeQuery();
			int countread=0;
			
			while(rs.next())
			{
				countread++;
				// is_deleted 0 gives status 1, and any other value gives status 0. The kept result
				// is importData's running total: for three rows where two saves succeed, it ends
				// at 2.
				countwrite=importData(rs.getString("email"),rs.getString("password"),rs.getInt("is_deleted")==0?1:0);
			}
			rs.close();
		}		
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return countwrite;		
	}
	
	public int importData(String email,String password,int status)
	{		
		CandidateDTO dtoCan=new CandidateDTO();
		dtoCan.setEmail(email);
		dtoCan.setPassword(password);
		dtoCan.setStatus(status);
		dtoCan.setCompanyId(companyId);
		if(candidateImpl.save(dtoCan))
		{
			countwrite++;
		}
		return countwrite;
	}
}
