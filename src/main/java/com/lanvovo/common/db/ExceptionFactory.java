package com.lanvovo.common.db;

import java.sql.SQLException;

public class ExceptionFactory
{
	/*
	 * This factory method provides the DatabaseException object
	 * according to the database type
	 * @param databaseType Type of database (2 is MySQL)
	 * @param Msg error message
	 * @param e underlying SQLException
	 * @return DatabaseException, or null for an unknown database type
	 */
   public static DatabaseException getException(int databaseType,String Msg, SQLException e)
   {
      // Only type 2 maps to an exception. Any other type returns null, so callers must check
      // before throwing.
      switch (databaseType)
      {
         case 2:
            return new MySQLException(Msg,e);
	 default:
            return null;
      }
   }
   
   /**
    * Same mapping, without an underlying SQLException.
    */
   public static DatabaseException getException(int databaseType,String Msg)
	{
	   switch (databaseType)
	   {
	      case 2:
	         return new MySQLException(Msg);
			default:
	         return null;
	   }
	}
}
