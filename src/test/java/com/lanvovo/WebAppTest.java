package com.lanvovo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.mail.internet.MimeMessage;

import org.eclipse.jetty.annotations.AnnotationConfiguration;
import org.eclipse.jetty.plus.webapp.EnvConfiguration;
import org.eclipse.jetty.plus.webapp.PlusConfiguration;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.Before;
import org.junit.BeforeClass;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import org.htmlunit.NicelyResynchronizingAjaxController;
import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlForm;
import org.htmlunit.html.HtmlPage;

/**
 * Runs the web application as it is joined (web.xml, struts-config, JSPs) in an embedded Jetty on
 * the loopback port 80 that the mailed links imply (or the port of the system property
 * test.http.port), against a fresh MariaDB database loaded from db/schema.sql and
 * db/seed.sql, with GreenMail as the SMTP server. One server serves every test class of a run.
 * The database is named by the system property test.db (default onlinetest_test); the user is
 * the one of hibernate.cfg.xml. GreenMail listens on the SMTP port 25 that web.xml's mail host
 * implies, or on the port of the system property test.smtp.port.
 */
public abstract class WebAppTest {

	protected static final String SUPER_ADMIN = "superadmin@localhost";
	protected static final String SUPER_ADMIN_PASSWORD = "superadmin";

	protected static String base;
	protected static GreenMail mail;
	protected static String dbUrl;
	protected static Properties dbUser = new Properties();
	private static Server server;

	@BeforeClass
	public static synchronized void startApplication() throws Exception {
		if (server != null) {
			return;
		}
		String db = System.getProperty("test.db", "onlinetest_test");
		String config = new String(Files.readAllBytes(Paths.get("src/main/resources/hibernate.cfg.xml")), StandardCharsets.UTF_8);
		dbUser.setProperty("user", setting(config, "hibernate.connection.username"));
		dbUser.setProperty("password", setting(config, "hibernate.connection.password"));
		String url = setting(config, "hibernate.connection.url").replace("&amp;", "&");
		try (Connection c = DriverManager.getConnection(url.replaceFirst("/onlinetest\\?", "/?"), dbUser); Statement st = c.createStatement()) {
			st.execute("DROP DATABASE IF EXISTS " + db);
			st.execute("CREATE DATABASE " + db + " CHARACTER SET utf8mb4");
		}
		dbUrl = url.replaceFirst("/onlinetest\\?", "/" + db + "?");
		runScript("db/schema.sql");
		runScript("db/seed.sql");
		System.setProperty("hibernate.connection.url", dbUrl);

		int smtpPort = Integer.parseInt(System.getProperty("test.smtp.port", "25"));
		mail = new GreenMail(new ServerSetup(smtpPort, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		mail.start();
		if (smtpPort != 25) {
			System.setProperty("mail.smtp.port", String.valueOf(smtpPort));
		}

		server = new Server();
		ServerConnector connector = new ServerConnector(server);
		connector.setHost("127.0.0.1");
		connector.setPort(Integer.parseInt(System.getProperty("test.http.port", "80")));
		server.addConnector(connector);
		WebAppContext webapp = new WebAppContext("src/main/webapp", "/");
		webapp.setParentLoaderPriority(true);
		webapp.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern", ".*/[^/]*(jstl|apache-jsp|taglibs)[^/]*\\.jar$");
		webapp.setConfigurationClasses(new String[] { "org.eclipse.jetty.webapp.WebInfConfiguration",
				"org.eclipse.jetty.webapp.WebXmlConfiguration", "org.eclipse.jetty.webapp.MetaInfConfiguration",
				"org.eclipse.jetty.webapp.FragmentConfiguration", EnvConfiguration.class.getName(),
				PlusConfiguration.class.getName(), AnnotationConfiguration.class.getName(),
				"org.eclipse.jetty.webapp.JettyWebXmlConfiguration" });
		server.setHandler(webapp);
		server.start();
		base = "http://127.0.0.1" + (connector.getLocalPort() == 80 ? "" : ":" + connector.getLocalPort());
		CookieHandler.setDefault(new CookieManager(null, CookiePolicy.ACCEPT_ALL));
	}

	private static String setting(String config, String name) {
		int start = config.indexOf('>', config.indexOf("name=\"" + name + "\"")) + 1;
		return config.substring(start, config.indexOf('<', start));
	}

	private static void runScript(String file) throws Exception {
		String script = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
		try (Connection c = connect(); Statement st = c.createStatement()) {
			for (String sql : script.split(";\\s*\\n")) {
				if (!sql.replaceAll("(?m)^--.*$", "").trim().isEmpty()) {
					st.execute(sql);
				}
			}
		}
	}

	/** Every test starts without a session. */
	@Before
	public void newSession() {
		((CookieManager) CookieHandler.getDefault()).getCookieStore().removeAll();
	}

	protected static Connection connect() throws Exception {
		return DriverManager.getConnection(dbUrl, dbUser);
	}

	/** Runs an insert, update or delete; returns the generated key of an insert, else the count. */
	protected static int sql(String sql, Object... params) throws Exception {
		try (Connection c = connect(); PreparedStatement ps = c.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS)) {
			for (int i = 0; i < params.length; i++) {
				ps.setObject(i + 1, params[i]);
			}
			int count = ps.executeUpdate();
			try (ResultSet keys = ps.getGeneratedKeys()) {
				return keys.next() ? keys.getInt(1) : count;
			}
		}
	}

	/** The first column of the first row as text, or null when there is no row. */
	protected static String value(String sql, Object... params) throws Exception {
		try (Connection c = connect(); PreparedStatement ps = c.prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++) {
				ps.setObject(i + 1, params[i]);
			}
			try (ResultSet rs = ps.executeQuery()) {
				return rs.next() ? rs.getString(1) : null;
			}
		}
	}

	protected static String get(String path) throws Exception {
		return request("GET", path, null);
	}

	/** Posts name, value, name, value ... as a form. */
	protected static String post(String path, String... fields) throws Exception {
		StringBuilder body = new StringBuilder();
		for (int i = 0; i < fields.length; i += 2) {
			body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(fields[i], "UTF-8")).append('=')
					.append(URLEncoder.encode(fields[i + 1], "UTF-8"));
		}
		return request("POST", path, body.toString());
	}

	/** Requests a path of the application, or a whole address such as a mailed link. */
	private static String request(String method, String path, String body) throws Exception {
		HttpURLConnection con = (HttpURLConnection) new URL(path.startsWith("http") ? path : base + path).openConnection();
		con.setRequestMethod(method);
		if (body != null) {
			con.setDoOutput(true);
			con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			try (OutputStream out = con.getOutputStream()) {
				out.write(body.getBytes(StandardCharsets.UTF_8));
			}
		}
		InputStream in = con.getResponseCode() < 400 ? con.getInputStream() : con.getErrorStream();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		if (in != null) {
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;) {
				bytes.write(buf, 0, n);
			}
			in.close();
		}
		return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
	}

	protected static String loginAdmin(String email, String password) throws Exception {
		return post("/login.do", "operation", "admin", "userName", email, "password", password);
	}

	/** The bodies of the mails received so far for this address, oldest first. */
	protected static List<String> mailsTo(String address) throws Exception {
		List<String> bodies = new ArrayList<String>();
		for (MimeMessage m : mail.getReceivedMessages()) {
			if (m.getAllRecipients()[0].toString().equalsIgnoreCase(address)) {
				bodies.add(m.getSubject() + "\n" + GreenMailUtil.getBody(m));
			}
		}
		return bodies;
	}

	/**
	 * A browser with a session of its own that runs the pages' scripts (their requests answered
	 * before a click returns), logged in through the form of login.jsp of this operation (admin, user).
	 */
	protected static WebClient browser(String operation, String userName, String password) throws Exception {
		WebClient browser = new WebClient();
		browser.setAjaxController(new NicelyResynchronizingAjaxController());
		HtmlPage login = browser.getPage(base + "/login.jsp");
		for (HtmlForm form : login.getForms()) {
			if (form.getInputByName("operation").getValue().equals(operation)) {
				form.getInputByName("userName").setValue(userName);
				form.getInputByName("password").setValue(password);
				form.getInputByValue("Login").click();
			}
		}
		return browser;
	}
}
