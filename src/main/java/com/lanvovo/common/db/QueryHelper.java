package com.lanvovo.common.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import com.lanvovo.common.util.HibernateUtil;

/**
 * Runs plain SQL on a connection of its own, made from the same settings as Hibernate.
 * Parameters bind positionally in the order they are added and are cleared after each run.
 * Everything opened is closed by releaseConnection().
 */
public class QueryHelper {

	/** Database type 2 is MySQL (see ExceptionFactory). */
	private static final int DATABASE_TYPE = 2;

	private Connection connection;
	private final List<Object> params = new ArrayList<Object>();
	private final List<Statement> statements = new ArrayList<Statement>();

	public void addParam(Object param) {
		params.add(param);
	}

	public void clearParams() {
		params.clear();
	}

	/**
	 * Runs a select and returns its ResultSet, which stays open until releaseConnection().
	 */
	public ResultSet runQueryStreamResults(String sql) {
		try {
			return prepare(sql).executeQuery();
		} catch (SQLException e) {
			throw ExceptionFactory.getException(DATABASE_TYPE, sql, e);
		} finally {
			params.clear();
		}
	}

	/**
	 * Runs an insert, update or delete, or a select whose rows are read into the result.
	 */
	public Result runQuery(String sql) {
		try {
			PreparedStatement stmt = prepare(sql);
			Result result = new Result();
			if (stmt.execute()) {
				ResultSet rs = stmt.getResultSet();
				ResultSetMetaData meta = rs.getMetaData();
				while (rs.next()) {
					Map<String, Object> row = new HashMap<String, Object>();
					for (int i = 1; i <= meta.getColumnCount(); i++) {
						row.put(meta.getColumnLabel(i).toLowerCase(), rs.getObject(i));
					}
					result.rows.add(row);
				}
			}
			return result;
		} catch (SQLException e) {
			throw ExceptionFactory.getException(DATABASE_TYPE, sql, e);
		} finally {
			params.clear();
		}
	}

	/**
	 * Closes every statement and the connection; safe to call more than once.
	 */
	public void releaseConnection() {
		for (Statement stmt : statements) {
			try {
				stmt.close();
			} catch (SQLException e) {
			}
		}
		statements.clear();
		if (connection != null) {
			try {
				connection.close();
			} catch (SQLException e) {
			}
			connection = null;
		}
	}

	private PreparedStatement prepare(String sql) throws SQLException {
		if (connection == null) {
			Properties settings = HibernateUtil.getSettings();
			connection = DriverManager.getConnection(settings.getProperty("hibernate.connection.url"),
					settings.getProperty("hibernate.connection.username"), settings.getProperty("hibernate.connection.password"));
		}
		PreparedStatement stmt = connection.prepareStatement(sql);
		statements.add(stmt);
		for (int i = 0; i < params.size(); i++) {
			stmt.setObject(i + 1, params.get(i));
		}
		return stmt;
	}

	/**
	 * Rows read by runQuery, each keyed by lower-case column label.
	 */
	public static class Result {
		private final List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();

		public int getInt(int row, String column) {
			return ((Number) rows.get(row).get(column.toLowerCase())).intValue();
		}
	}
}
