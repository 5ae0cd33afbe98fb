/*
 * Lets database failures propagate without throws clauses, since the class extends
 * RuntimeException.
 */
package com.lanvovo.common.db;

import java.sql.SQLException;

/**
 * Unchecked database failure thrown by QueryHelper.
 */
public class DatabaseException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	/**
	 * Keeps the SQLException as the cause, so its stack trace survives.
	 */
	public DatabaseException(String msg, SQLException e) {
		super(msg, e);
	}

	public DatabaseException(String msg) {
		super(msg);
	}
}
