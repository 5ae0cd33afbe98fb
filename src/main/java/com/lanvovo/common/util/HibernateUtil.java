package com.lanvovo.common.util;

import java.util.Properties;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.boot.registry.StandardServiceRegistryBuilder;
import org.hibernate.cfg.Configuration;

/**
 * Builds the one SessionFactory of the application from hibernate.cfg.xml. The connection
 * settings there may be overridden by system properties of the same name
 * (hibernate.connection.url, hibernate.connection.username, hibernate.connection.password).
 */
public class HibernateUtil {

	private static final Properties settings = new Properties();
	private static final SessionFactory sessionFactory = buildSessionFactory();

	private static SessionFactory buildSessionFactory() {
		Configuration configuration = new Configuration().configure();
		for (String key : new String[] { "hibernate.connection.url", "hibernate.connection.username", "hibernate.connection.password" }) {
			if (System.getProperty(key) != null) {
				configuration.setProperty(key, System.getProperty(key));
			}
		}
		settings.putAll(configuration.getProperties());
		return configuration.buildSessionFactory(new StandardServiceRegistryBuilder().applySettings(configuration.getProperties()).build());
	}

	/**
	 * The settings the SessionFactory was built from; QueryHelper connects with the same ones.
	 */
	public static Properties getSettings() {
		return settings;
	}

	public static SessionFactory getSessionFactory() {
		return sessionFactory;
	}

	/**
	 * Opens a new session on every call. Callers close their own session.
	 */
	public static Session getSession() {
		return sessionFactory.openSession();
	}

	/**
	 * Begins a transaction on the given session.
	 */
	public static Transaction getTrascation(Session session) {
		return session.beginTransaction();
	}
}
