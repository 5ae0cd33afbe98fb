package com.lanvovo.common.util;

import java.util.Properties;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.naming.InitialContext;

/**
 * Sends mail over SMTP. The host and protocol come from the same JNDI entries that
 * ExceptionFilter reads (java:comp/env/MAILHOST, java:comp/env/mailProtocol); the system
 * property mail.smtp.port, when set, gives the port.
 */
public class MailSend {

	/**
	 * Sends one message; false when sending fails.
	 */
	public boolean sendMail(String from, String to, String subject, String body, String contentType) {
		try {
			InitialContext ic = new InitialContext();
			Properties props = new Properties();
			props.setProperty("mail.transport.protocol", (String) ic.lookup("java:comp/env/mailProtocol"));
			props.setProperty("mail.smtp.host", (String) ic.lookup("java:comp/env/MAILHOST"));
			if (System.getProperty("mail.smtp.port") != null) {
				props.setProperty("mail.smtp.port", System.getProperty("mail.smtp.port"));
			}
			Session mailSession = Session.getInstance(props, null);
			MimeMessage mimemsg = new MimeMessage(mailSession);
			mimemsg.setRecipients(Message.RecipientType.TO, to);
			if (from == null || from.equals("")) {
				mimemsg.setFrom();
			} else {
				mimemsg.setFrom(new InternetAddress(from));
			}
			mimemsg.setSubject(subject);
			mimemsg.setContent(body, contentType == null || contentType.equals("") ? "text/html" : contentType);
			Transport.send(mimemsg);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Sends an HTML message from the server's default address.
	 */
	public boolean sendMail(String to, String subject, String htmlBody) {
		return sendMail(null, to, subject, htmlBody, "text/html");
	}
}
