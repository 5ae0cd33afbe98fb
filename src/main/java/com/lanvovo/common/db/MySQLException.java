package com.lanvovo.common.db;

import java.sql.SQLException;

/**
 * Database failure of a MySQL-type database (database type 2 in ExceptionFactory).
 */
public class MySQLException extends DatabaseException {
	private static final long serialVersionUID = 1L;

	public MySQLException(String msg, SQLException e) {
		super(msg, e);
	}

	public MySQLException(String msg) {
		super(msg);
	}
}
