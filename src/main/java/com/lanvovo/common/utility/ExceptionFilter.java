/*
 * Catches any Exception thrown further down the filter chain, emails an HTML report about it, then
 * redirects the client to an error page. The mail address, subject and error page all come from
 * JNDI environment entries. The report holds the request URL, every request attribute, the
 * exception message and its stack trace. sendMail builds and sends that message over a transport
 * set up from two more JNDI entries, and returns whether it succeeded. Any failure while reporting
 * or redirecting is printed and swallowed, so the original exception does not reach the container.
 */
package com.lanvovo.common.utility;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Enumeration;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * A simple exception handler filter class. This class sends a stack trace to a
 * configured email address when an uncaught exception occurs.
 * 
 * The web.xml file should include the following settings:
 * 
 * <filter> <filter-name>ExceptionFilter</filter-name>
 * <filter-class>ExceptionFilter</filter-class> </filter>
 * 
 * <filter-mapping> <filter-name>ExceptionFilter</filter-name>
 * <url-pattern>/*</url-pattern> </filter-mapping>
 */

public class ExceptionFilter implements Filter {
       
    public void destroy() {
    }

    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException 
    {
	// These casts run before the try, so a non-HTTP request or response throws ClassCastException
	// straight to the container and is not reported.
	HttpServletResponse httpServletResponse = (HttpServletResponse) response;
	HttpServletRequest httpServletRequest = (HttpServletRequest) request;
	
	try 
	{	    
	    // Only Exception is caught here; an Error thrown further down passes through untouched.
	    chain.doFilter(request, response);
		
	} 
	catch (Exception e)
	{	    
	    try
	    {
		String errorMsg = "";
		String attribName = "";
		Object attribValue = null;;
		
		errorMsg = e.getMessage();
		StringWriter sw = null;

		sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		e.printStackTrace(pw);
		pw.flush();
		sw.flush();
		
		StringBuffer buf = new StringBuffer();
		
		// If any of the java:comp/env entries below is missing, the NamingException goes to the
		// outer catch, so no mail is sent and no redirect happens.
		InitialContext ic = new InitialContext();
		String emailID = (String) ic.lookup("java:comp/env/emailForExceptionMail");
		String mailSubject = (String) ic.lookup("java:comp/env/exceptionEmailsubject");
		
		buf.append("");
		// The URL is rebuilt from scheme, server name, context path and request URI, so the port
		// and the query string are left out.
		buf.append("<br/>Request url: " + httpServletRequest.getScheme() + "://"+ httpServletRequest.getServerName() + httpServletRequest.getContextPath()+ httpServletRequest.getRequestURI() + "<br/><br/>");
		
		buf.append("<br/>Session Values: <br/>");
		
		// The names come from the request's attributes, and each value is printed through its
		// toString by string concatenation.
		Enumeration ss = httpServletRequest.getAttributeNames();
		while(ss.hasMoreElements())
			 {
				attribName = (String) ss.nextElement();
				buf.append("<br/>" + attribName + ": " + httpServletRequest.getAttribute(attribName)+ "<br/>");
			 }
		
			 buf.append("errorMsg: " + errorMsg + "<br/><br/>");
			 buf.append("printStackTrace: " + sw.toString() + "<br/><br/>");
				
				// The mail call has its own catch, so a failed mail still leads to the redirect
				// below.
				try{
				    // The same address is used as both sender and recipient.
				    if (sendMail(emailID, emailID, mailSubject, buf.toString() , "text/html")) 
				   {
					System.out.println("Exception email has been sent.. ");
				    }
				} 
				catch (Exception ee)
				{
				    ee.printStackTrace();
				}
				
				String errorPage =  (String) ic.lookup("java:comp/env/errorPage");				
				// The target is the context path followed by the errorPage entry, e.g. "/app" +
				// "/error.jsp" gives "/app/error.jsp". If the response is already committed,
				// sendRedirect throws IllegalStateException, which the outer catch prints.
				httpServletResponse.sendRedirect(httpServletRequest.getContextPath()+errorPage);
			
	    }
	    catch(Exception ex) {
		ex.printStackTrace();
	    }
	}
    }

    public void init(FilterConfig filterConfig) throws ServletException {
    }

    /**
     * Returns true only when the message was handed to the transport with no exception; a failed
     * JNDI lookup and any other failure are both printed and turn the result to false.
     */
    public boolean sendMail(String mailFrom, String mailTo, String mailSubject, String mailMessageContents, String contentType) 
    {	
	boolean flag = true;
	    
	try 
	{
		InitialContext ic = new InitialContext();
		String smtpAddress = (String) ic.lookup("java:comp/env/MAILHOST");
		String mailProtocol = (String) ic.lookup("java:comp/env/mailProtocol");
		
	    Properties props = new Properties();
	    props.setProperty("mail.transport.protocol", mailProtocol);
  	    props.setProperty("mail.smtp.host", smtpAddress);
	    
	    Session mailSession = Session.getInstance(props,null);
	    MimeMessage mimemsg = new MimeMessage(mailSession);
	
	    // Given a String, setRecipients parses it as a comma-separated address list.
	    mimemsg.setRecipients(Message.RecipientType.TO,mailTo);
		mimemsg.setFrom(new InternetAddress(mailFrom));
		mimemsg.setSubject(mailSubject);
		mimemsg.setText(mailMessageContents);
		// setContent replaces the body set by setText on the line above, so the message goes out
		// with the given content type, here text/html.
		mimemsg.setContent(mailMessageContents, contentType);
		
		Transport transport = mailSession.getTransport();
  		// The no-argument connect uses the host from mail.smtp.host, and the finally block closes
  		// the connection even when sending fails.
  		transport.connect();
  		try
  		{
  			transport.sendMessage(mimemsg, mimemsg.getAllRecipients());
  		}
  		finally
  		{
  			transport.close();
  		}

    }catch (NamingException e)
    {
    	e.printStackTrace();
    	flag = false;
    }
	catch (Exception e)
	{
		e.printStackTrace();
		flag = false;
	}   
    return flag;
  }

}
