/*
 * Serves the practice-exam pages by routing each request on its path info. A bare or "/" path
 * shows the public exam page, a path starting with the logout path redirects, and a path ending in
 * "/start-test" shows an exam's details. Any other path starts or continues a practice test. A
 * test URL alone forwards to the first question, and a URL with exam, test and question ids loads
 * that question. Next/prev steps a test object kept in the HTTP session and redirects to a
 * question URL built from the ids and a slug of the question text.
 */
package com.lanvovo.practice.servlet;

import com.lanvovo.practice.dao.PracticeDAO;
import com.lanvovo.test.executetest.common.UtilTest;
import com.lanvovo.test.executetest.dto.QuestAnsDTO;
import com.lanvovo.test.scheduletest.dao.ExamDAO;
import com.lanvovo.test.scheduletest.dto.ExamListDTO;

import java.io.IOException;
import java.util.regex.Pattern;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

public class PracticeExam extends HttpServlet
{
	private static final long serialVersionUID = -2544724222522096985L;
	
	/**
	 * Used twice: as a prefix matched against the path info, and as the redirect target under the
	 * context path.
	 */
	public static final String REQUEST_LOGOUT = "/logout.do";
	public static final String REQUEST_SHOW_EXAM_INFORMATION = "/start-test";
	public static final String REQUEST_PUBLIC_EXAM_JSP = "/extra/publicExam.jsp";
	public static final String REQUEST_EXAM_INFORMATION_JSP = "/extra/examinformation.jsp";
	
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException
    {
    	doRequest(request, response);
    }
    
	protected void doPost(HttpServletRequest request, HttpServletResponse response)
	throws ServletException, IOException
	{
		doRequest(request, response);
	}

    private void doRequest(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException 
    {
    	// Path info is the part after the servlet mapping; it is null when the request hits the
    	// mapping exactly.
    	String path = request.getPathInfo();
    	if(path == null)
    	{
    		doPublicExamRequest(request, response); 
    	}
    	else if(path.equals("/"))
    	{
    		doPublicExamRequest(request, response);
    	}
    	else if(path.startsWith(REQUEST_LOGOUT))
    	{
    		response.sendRedirect(request.getContextPath() + REQUEST_LOGOUT);
    	}
    	else if(path.endsWith(REQUEST_SHOW_EXAM_INFORMATION))
    	{
    		doExamInformationRequest(request, response);
    	}
    	else
    	{
    		doStartExamRequest(request, response);
    	}
    }
    
    
    private void doExamInformationRequest(HttpServletRequest request, HttpServletResponse response)
	throws IOException, ServletException
	{
    	ExamDAO examDAO = new ExamDAO();
		String URI = request.getRequestURI();
		// The segment right after "practice-exam/" is the exam URL, e.g.
		// ".../practice-exam/java-basics/start-test" gives "java-basics"; a URI without
		// "practice-exam/" makes index 1 throw ArrayIndexOutOfBoundsException.
		String testurl = URI.split("practice-exam/")[1].split("/")[0];
		ExamListDTO examDTO = examDAO.getExamDetailsByExamURL(testurl);
		// The URL lookup only supplies the ids; the full details come from this second lookup.
		ExamListDTO examListDTO = examDAO.getExamDetails(examDTO.getExamId(), examDTO.getTestID());
		request.setAttribute("examdetails", examListDTO);
		request.getRequestDispatcher(REQUEST_EXAM_INFORMATION_JSP).forward(request, response);
	}
    
    
	private void doPublicExamRequest(HttpServletRequest request, HttpServletResponse response)
	throws IOException, ServletException
	{
		request.getRequestDispatcher(REQUEST_PUBLIC_EXAM_JSP).forward(request, response);
	}
	
	
	private void doStartExamRequest(HttpServletRequest request, HttpServletResponse response)
	throws IOException, ServletException
	{
		ExamDAO examDAO = new ExamDAO();
		String URI = request.getRequestURI();
		// Example: ".../practice-exam/java-basics/12/7/345/what-is-jvm.htm" gives ["java-basics",
		// "12", "7", "345", "what-is-jvm.htm"].
		String[] parameter = URI.split("practice-exam/")[1].split("/");
		String operation = request.getParameter("operation"); 
		// A null and an empty operation are treated alike.
		if(StringUtils.isEmpty(operation))
		{
			// Four or more segments mean the URL names exam id, test id and question id after the
			// test URL.
			if(parameter.length > 3)
			{
				String testurl = parameter[0];
				String examId = parameter[1];
				String testId = parameter[2];
				// A non-numeric fourth segment throws NumberFormatException.
				int questionId = Integer.parseInt(parameter[3]);
				PracticeDAO practiceDAO = new PracticeDAO();
				ExamListDTO examListDTO = examDAO.getExamDetails(examId, testId);
				request.setAttribute("examname", examListDTO.getExamName());
				request.setAttribute("testurl", testurl);
				request.setAttribute("examdescription", examListDTO.getExamDescription());
				// The test object is reloaded only when the session has none or its answer map has
				// no entry for this question id, so moving within the same test keeps its state.
				if(request.getSession().getAttribute("utilTestObj")==null
						|| !((UtilTest)request.getSession().getAttribute("utilTestObj")).mapAns.containsKey(String.valueOf(questionId)))
				{
					UtilTest utilTest=practiceDAO.getUtilTestDetails(examId,testId,questionId);
					// getSession(false) finds the session that getSession() in the condition above
					// has already created.
					request.getSession(false).setAttribute("utilTestObj", utilTest);
					request.getSession(false).setAttribute("testStarted", "true");
					request.getSession().setAttribute("TestName", examListDTO.getQuestionPaperName());
				}
				practiceDAO.ForwardToQuestion(examId, testId, testurl, questionId, request, response);
			}
			else
			{
				// Only the test URL is known here, so its ids are looked up first; -1 is passed on
				// as the question argument.
				PracticeDAO practiceDAO = new PracticeDAO();
				String testurl = parameter[0];
				ExamListDTO examDTO = examDAO.getExamDetailsByExamURL(testurl);
				practiceDAO.forwardToFirstQuestion(examDTO.getExamId(), examDTO.getTestID(), -1, request, response);
			}
		}
		else
		{
			// The next/prev path works on the test object stored in the session by the branch
			// above.
			UtilTest utilTest=(UtilTest)request.getSession().getAttribute("utilTestObj");
			String questionId = request.getParameter("questid");
			
			String testurl = parameter[0];
			ExamListDTO examDTO = examDAO.getExamDetailsByExamURL(testurl);
			
			// the session ended or the test was never started: it starts again at its first question
			if(utilTest == null)
			{
				new PracticeDAO().forwardToFirstQuestion(examDTO.getExamId(), examDTO.getTestID(), -1, request, response);
			}
			else if(operation.equalsIgnoreCase("next")||operation.equalsIgnoreCase("prev"))
			{
				String positionkey=String.valueOf(questionId);

				//get the question for position key
				QuestAnsDTO questAns= utilTest.mapAns.get(positionkey);
				if(operation.equalsIgnoreCase("next"))
				{
					// The index is clamped to 0..size-1; with 10 questions, "next" at index 9
					// stays at 9, and "prev" at 0 stays at 0.
					if(utilTest.questionIndexCount < utilTest.listQuestions.size()-1)
					{
						utilTest.questionIndexCount++;
					}
				}
				else
				{
					if(utilTest.questionIndexCount > 0)
					{
						utilTest.questionIndexCount--;
					}
				}
				
				// idArray maps a position to the question id that keys mapAns.
				String poskey=String.valueOf(utilTest.idArray[utilTest.questionIndexCount]);
				request.setAttribute("Question", utilTest.mapAns.get(poskey));
				QuestAnsDTO questionAns=utilTest.mapAns.get(poskey);
				// Marks the newly shown question as viewed in the session's test object.
				questionAns.setView(true);
				questAns = utilTest.mapAns.get(poskey);
				
				String question = stripHTMLTags(questAns.getQuestion());
				// Example: a 90-character question becomes its first 73 characters plus "...", 76
				// in all.
				if(question.length() > 75)
				{
					question = question.substring(0, 73) + "...";
				}
				// Example result: "/12/7/345/What-is-JVM.htm"; spaces become hyphens, other
				// characters are kept.
				String questionURL = "/" + examDTO.getExamId() + "/" + examDTO.getTestID() + "/" + questAns.getQuestionid() + "/" + question.replace(" ", "-") + ".htm";
				
				// When the current URI ends at the test URL, the redirected GET has more than
				// three segments and takes the question branch.
				response.sendRedirect(request.getRequestURI() + questionURL);
			}
		}
	}
	
	
	/**
	 * Removes HTML tags, URL-unsafe characters and a few HTML entities from the text.
	 */
	private static String stripHTMLTags(String message)
	{
	     StringBuffer returnMessage = new StringBuffer(message);
	     // Each pass deletes from the first "<" to the next ">" inclusive, so "<b>Hi</b>" becomes
	     // "Hi"; a "<" with no later ">" ends the loop.
	     int startPosition = message.indexOf("<");
	     int endPosition = message.indexOf(">", startPosition);
	     while (startPosition != -1 && endPosition != -1)
	     {
	    	 returnMessage.delete(startPosition, endPosition + 1);
	    	 startPosition = returnMessage.indexOf("<");
	         endPosition = returnMessage.indexOf(">", startPosition);
	     }
	     // Removes any leftover < > " * ? | { } characters.
	     Pattern escaper = Pattern.compile("[\\<>\"*?|{}]");
	     String str = escaper.matcher(returnMessage.toString()).replaceAll("");
	 	str = str.replaceAll("&nbsp;", "");
	 	str = str.replaceAll("&gt;", "");
	 	str = str.replaceAll("&lt;", "");
	     return str;
	}
}
