/*
 * Struts action that runs one step of a test in progress, working on state kept in the HTTP
 * session. Each request first works out the seconds left from the session's StartSeconds and
 * TotalTime. It then takes the UtilTest held in the session: answers in mapAns keyed by question
 * id string, question ids in display order in idArray, and the current position in
 * questionIndexCount. The form's operation picks the step: next and prev store the posted answer
 * and move the cursor; preview and previwsave list the visited questions page by page; resumetest
 * and previewone show one question again; finish scores, saves and mails the result. The UtilTest
 * goes back into the session and the chosen forward name is returned.
 */
package com.lanvovo.test.executetest.action;

import com.lanvovo.common.util.MailSend;
import com.lanvovo.common.util.PagingBean;
import com.lanvovo.common.util.StateInfo;
import com.lanvovo.email.dao.impl.EmailTemplateImplementor;
import com.lanvovo.email.dto.EmailTemplateDTO;
import com.lanvovo.test.executetest.common.UtilTest;
import com.lanvovo.test.executetest.dao.impl.ExecuteTestImplementor;
import com.lanvovo.test.executetest.dto.QuestAnsDTO;
import com.lanvovo.test.executetest.dto.TestGivenDTO;
import com.lanvovo.test.executetest.dto.TestQuestAnsDTO;
import com.lanvovo.test.executetest.dto.TestResultDTO;
import com.lanvovo.test.executetest.form.TestQuestionForm;
import com.lanvovo.test.settest.dto.QuestionPaperDTO;
import com.lanvovo.user.login.dao.impl.LoginImplementor;
import com.lanvovo.user.register.dao.impl.RegisterImplementor;
import com.lanvovo.user.register.dao.impl.SettingsDAO;
import com.lanvovo.user.register.dto.CandidateDTO;
import com.lanvovo.user.register.dto.RegisterDTO;
import com.lanvovo.user.register.form.SettingForm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Holds no fields, so every value kept between requests lives in the session (StartSeconds,
 * TotalTime, TestId, ExamId, User, publicexam, utilTestObj).
 */
public class TestQuestionAction extends Action 
{
	/**
	 * Handles navigation, preview, resume and completion of a running test.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception 
			{
		// Forward name; an operation that matches no branch below, including an empty one, leaves
		// it at "error".
		String message="error";
		// Remaining time in whole seconds. For example, StartSeconds 1000, now 1090 and TotalTime
		// 600 give 600 - 90 = 510 in TestTime. No lower bound is applied, and a missing
		// StartSeconds or TotalTime attribute throws here.
		long cureentMilis = System.currentTimeMillis();
		long cureentSeconds = cureentMilis/1000;
		String startSecondsText = request.getSession().getAttribute("StartSeconds").toString();
		long startSeconds = Long.parseLong(startSecondsText);
		int timeseconds = (int)(cureentSeconds - startSeconds);
		String stotalTime = request.getSession().getAttribute("TotalTime").toString();
		int time = Integer.parseInt(stotalTime);
		time = time - timeseconds;
		request.setAttribute("TestTime", time);
		// Uses the existing session without creating one, so a UtilTest must already be stored
		// under utilTestObj before any operation runs.
		UtilTest utilTest = (UtilTest)request.getSession(false).getAttribute("utilTestObj");
		TestQuestionForm tqForm = (TestQuestionForm)form;
		ExecuteTestImplementor executetestImpl=new ExecuteTestImplementor();
		PagingBean pagingBean=null;
		try{
		// A non-empty "spage" request parameter wins over the form value, and the page defaults to
		// "1". If the page is not numeric, the first page is shown.
		if(request.getParameter("spage")!=null && !request.getParameter("spage").equals("")) {
			tqForm.setStartPage(request.getParameter("spage"));
		} else if(null==tqForm.getStartPage()|| "".equals(tqForm.getStartPage())) {
			tqForm.setStartPage("1");
		}
		// A page value such as "abc" fails parseInt and falls to the catch, which resets both the
		// bean and the form to page 1.
		pagingBean=new PagingBean(Integer.parseInt(tqForm.getStartPage()));
		}catch(Exception e){
			pagingBean=new PagingBean(1);
			tqForm.setStartPage("1");
		}
		List<QuestAnsDTO> lst = null;
		// Turning a null operation into "" lets the equalsIgnoreCase chain below run without a
		// null check on each branch.
		if(tqForm.getOperation()==null)
			tqForm.setOperation("");
		if(tqForm.getOperation().equalsIgnoreCase("next"))
				{
			// Questid is the question being left. Its string form is used because mapAns is keyed
			// by strings.
			String poskey = String.valueOf(tqForm.getQuestid());
			QuestAnsDTO questAns = utilTest.mapAns.get(poskey);
			// With multiselect 0 the single answer text is stored as is. Otherwise, when
			// multiselect is 1, the checkbox values are joined with a comma before each one, so
			// {"A","C"} becomes ",A,C". Any other multiselect value stores "".
			if(tqForm.getMultiselect()==0)
					{
				questAns.setGivenAnswer(tqForm.getAnswer());
				String multianswer[]={"","","","","","",""};
				tqForm.setMultiAnswer(multianswer);
					}
			else
					{
				String[] multianswer =tqForm.getMultiAnswer();
				String answer="";
				if(tqForm.getMultiselect()==1)
						{
					if(tqForm.getMultiAnswer()!=null)
							{
						for(String value:multianswer)
								{
							answer = answer+",";
							answer = answer + value;
								}
							}
						}
				questAns.setGivenAnswer(answer);
					}
			request.setAttribute("nextstatus", "next");
			request.setAttribute("prevstatus", "prev");
			// The cursor stops at the last question, so "next" on the last one saves the answer
			// and shows that same question again.
			if(utilTest.questionIndexCount < (utilTest.listQuestions.size()-1))
					{	
				utilTest.questionIndexCount++;	
					}
			// idArray turns the cursor position into a question id. The view flag marks the
			// question as visited, which the preview list later relies on.
			String poskey2 = String.valueOf(utilTest.idArray[utilTest.questionIndexCount]);
			request.setAttribute("Question", utilTest.mapAns.get(poskey2));
			QuestAnsDTO questionAns = utilTest.mapAns.get(poskey2);
			questionAns.setView(true);
			// ShowAsMCQ 1 and 3 only set the request flags MultiSelect and Subjective for the
			// page; other values set neither.
			if(questionAns.getShowAsMCQ()==1)
					{
				request.setAttribute("MultiSelect","MultiSelect");
					}
			if(questionAns.getShowAsMCQ()==3)
					{
				request.setAttribute("Subjective", "Yes");
					}
			// The form is cleared first so the next question shows no answer from the previous
			// one, then refilled from that question's saved answer.
			tqForm.setAnswer("");
			String[] temp ={"","","","","","",""};
			tqForm.setMultiAnswer(temp);
			if(questionAns.getGivenAnswer()!=null)
					{
				// A saved answer longer than one character on a question that is not subjective is
				// treated as a checkbox list. StringTokenizer skips empty tokens, so ",A,C" fills
				// slots 0 and 1 with A and C and leaves the other five null. A one-character
				// answer goes into the single answer field.
				if((questionAns.getGivenAnswer().length()>1) && questionAns.getShowAsMCQ()!=3)
						{
					String[] answer = new String[7];
					StringTokenizer st =new StringTokenizer(questionAns.getGivenAnswer(),",");
					int index = 0;
					while(st.hasMoreTokens() && index < answer.length)
							{
						String token = st.nextToken();
						answer[index]=token;
						index++;
							}
					tqForm.setMultiAnswer(answer);
						}
				else
						{
					tqForm.setAnswer(questionAns.getGivenAnswer());
						}
					}
			// The 1-based position shown on the page; when it equals the number of answers the
			// page gets "finish" instead of "next".
			int index = utilTest.questionIndexCount+1;
			request.setAttribute("index",index);
			if((utilTest.questionIndexCount+1) == utilTest.mapAns.size())
					{
				request.setAttribute("nextstatus", "finish");
					}
			message="success";
			Set<Entry<Object, Object>> ansSet = utilTest.mapAns.entrySet();
			Iterator<Entry<Object,Object>> iterator = ansSet.iterator();
			while(iterator.hasNext())
					{
				Map.Entry entryHandler = (Map.Entry)iterator.next();
				QuestAnsDTO obj = (QuestAnsDTO)entryHandler.getValue();
					}
			// Clearing the operation keeps a resubmitted form from repeating the step.
			tqForm.setOperation("");
		}
				else if(tqForm.getOperation().equalsIgnoreCase("prev"))
					{
				String poskey = String.valueOf(tqForm.getQuestid());
				QuestAnsDTO questAns = utilTest.mapAns.get(poskey);
				if(tqForm.getMultiselect()==0)
						{
					questAns.setGivenAnswer(tqForm.getAnswer());
					String multianswer[]={"","","","","","",""};
					tqForm.setMultiAnswer(multianswer);
						}
				else
						{
					String[] multianswer =tqForm.getMultiAnswer();
					String answer="";
					if(tqForm.getMultiselect()==1)
							{
						if(tqForm.getMultiAnswer()!=null)
								{
							for(String value:multianswer)
									{
								answer = answer+",";
								answer = answer + value;
									}
								}
							}
					questAns.setGivenAnswer(answer);
					tqForm.setAnswer("");
						}
				// The index is read before the cursor moves back. An old cursor c becomes c-1,
				// whose 1-based position is c. At cursor 0 the cursor stays put and the index is
				// raised to 1.
				int index = utilTest.questionIndexCount;
				if(index == 0)
						{
					index++;
						}
				request.setAttribute("index",index);
				request.setAttribute("nextstatus", "next");
				request.setAttribute("prevstatus", "prev");
				if(utilTest.questionIndexCount > 0)
						{
					utilTest.questionIndexCount--;
						}
				String positionkey = String.valueOf(utilTest.idArray[utilTest.questionIndexCount]);
				request.setAttribute("Question", utilTest.mapAns.get(positionkey));
				QuestAnsDTO questionAns = utilTest.mapAns.get(positionkey);
				// Same restore rule as in "next", except that the field not used is blanked here,
				// so a single answer never leaves old checkbox values on the form.
				if(questionAns.getGivenAnswer()!=null)
						{
							if((questionAns.getGivenAnswer().length()>1) && questionAns.getShowAsMCQ()!=3)
							{
								String[] answer = new String[7];
								StringTokenizer st =new StringTokenizer(questionAns.getGivenAnswer(),",");
								int tokenIndex =0;
								while(st.hasMoreTokens() && tokenIndex < answer.length)
										{
									String token = st.nextToken();
									answer[tokenIndex]=token;
									tokenIndex++;
										}
								tqForm.setMultiAnswer(answer);
								tqForm.setAnswer("");
							}
						else
						{
							tqForm.setAnswer(questionAns.getGivenAnswer());
							String multianswer[]={"","","","","","",""};
							tqForm.setMultiAnswer(multianswer);
						}
				}
				if(questionAns.getShowAsMCQ()==1)
						{
					request.setAttribute("MultiSelect","MultiSelect");
						}
				if(questionAns.getShowAsMCQ()==3)
						{
					request.setAttribute("Subjective", "Yes");
						}
				// "start" tells the page there is no earlier question.
				if(utilTest.questionIndexCount==0)
						{
					request.setAttribute("prevstatus", "start");
						}
				message="success";
				tqForm.setOperation("");
					}
				else if(tqForm.getOperation().equalsIgnoreCase("finish"))
					{
				String poskey = String.valueOf(tqForm.getQuestid());
				QuestAnsDTO questAnswer = utilTest.mapAns.get(poskey);
				// When finishing from the preview page the answers were already stored by the
				// preview step, so the posted form is not read again.
				if(!tqForm.getPosition().equalsIgnoreCase("preview"))
						{
					if(tqForm.getMultiselect()==0)
							{
						questAnswer.setGivenAnswer(tqForm.getAnswer());
						String multianswer[]={"","","","","","",""};
						tqForm.setMultiAnswer(multianswer);
							}
					else
							{
						String[] multianswer =tqForm.getMultiAnswer();
						String answer="";
						if(tqForm.getMultiselect()==1)
								{
							if(tqForm.getMultiAnswer()!=null)
									{
								for(String value:multianswer)
										{
									answer = answer+",";
									answer = answer + value;
										}
									}
								}
						questAnswer.setGivenAnswer(answer);
						tqForm.setAnswer("");
							}
					}
				request.setAttribute("CompleteTest","Test Completed");
				Set<Entry<Object, Object>> ansSet = utilTest.mapAns.entrySet();
				Iterator<Entry<Object,Object>> iterator = ansSet.iterator();
				int correctquestcount =0;
				// A question counts as correct when the trimmed given answer equals the correct
				// answer, ignoring case. A question never answered gets "" so that a non-null
				// answer row is saved for it below.
				while(iterator.hasNext())
						{
					Map.Entry entryHandler = (Map.Entry)iterator.next();
					QuestAnsDTO obj = (QuestAnsDTO)entryHandler.getValue();
					if(obj.getGivenAnswer()!=null)
							{
						if(obj.getGivenAnswer().trim().equalsIgnoreCase(obj.getCorrectAnswer()))
								{
							correctquestcount++;
								}
							}
					else
					{
						obj.setGivenAnswer("");
					}
						}
				String testid = (String)request.getSession().getAttribute("TestId");
				String examid = (String)request.getSession().getAttribute("ExamId");
				QuestionPaperDTO testDTO = executetestImpl.getTestInfo(testid);
				// Mark = per-question marks × correct, minus negative marks × (NoOfQuestions -
				// correct), so unanswered questions are also penalised. For example, 10 questions
				// at 4 marks with 1 negative and 7 correct give 28 - 3 = 25.
				int totalmark = testDTO.getPerQuestionMarks() * correctquestcount;
				int wrongquestion = testDTO.getNoOfQuestions() - correctquestcount;
				int negativeperquestionmark = testDTO.getNegativeMarks();
				if(negativeperquestionmark!=0)
						{
					totalmark = totalmark - (negativeperquestionmark*wrongquestion);
						}
				String remark = "PASS";
				String mailRemark="<b><font color='blue'>PASS</font></b>";
				// The candidate passes when the mark reaches the passing marks; only a strictly
				// smaller mark fails.
				if(testDTO.getPassingMarks() > totalmark)
				{
					remark="FAIL";
					 mailRemark="<b><font color='red'>FAIL</font></b>";
				 
				}
				TestResultDTO testresultDTO = new TestResultDTO();
				// Requires a CandidateDTO in the session under "User"; ExamId must parse as an
				// int.
				CandidateDTO candidateDTO = (CandidateDTO)request.getSession().getAttribute("User");
				testresultDTO.setUserId(candidateDTO.getUserId());
				testresultDTO.setMark(totalmark);
				testresultDTO.setRemark(remark);
				testresultDTO.setTestId(testid);
				testresultDTO.setExamId(Integer.parseInt(examid));
				executetestImpl.saveResult(testresultDTO);
				TestGivenDTO testgivenDto = new TestGivenDTO();
				// Formatting and parsing back with a day-only pattern drops the time of day, so
				// the stored test date is midnight of today.
				java.util.Date todaydate = new java.util.Date();
				SimpleDateFormat smpt = new SimpleDateFormat("dd-MMM-yyyy");
				String tdate = smpt.format(todaydate);
				java.util.Date date = smpt.parse(tdate);
				testgivenDto.setTestId(testid);
				testgivenDto.setUserId(candidateDTO.getUserId());
				testgivenDto.setTestDate(date);
				testgivenDto.setExamId(Integer.parseInt(examid));
				executetestImpl.saveGivenTestInfo(testgivenDto);
				// Read right after the result is saved, and used as the result id on every answer
				// row written in the loop that follows.
				int resultid = executetestImpl.getLastResultId();
				Set<Entry<Object, Object>> questansSet = utilTest.mapAns.entrySet();
				Iterator<Entry<Object,Object>> iterator1 = questansSet.iterator();
				while(iterator1.hasNext())
						{
					Map.Entry entryHandler = (Map.Entry)iterator1.next();
					QuestAnsDTO obj = (QuestAnsDTO)entryHandler.getValue();
					// Map keys must parse as integers; they become the question ids of the saved
					// answer rows.
					int qisid = Integer.parseInt(entryHandler.getKey().toString());
					TestQuestAnsDTO testquestansDTO = new TestQuestAnsDTO();
					testquestansDTO.setQuestId(qisid);
					testquestansDTO.setAnswer(obj.getGivenAnswer());
					testquestansDTO.setResultid(resultid);
					executetestImpl.saveSolvedTest(testquestansDTO);
						} 
				tqForm.setAnswer("");
				String multianswer[]={"","","","","","",""};
				tqForm.setMultiAnswer(multianswer);
				message="result";
				request.setAttribute("Result", testresultDTO);	
				// These attributes, together with Result, supply the values the result page
				// displays.
				request.setAttribute("TotalMark", testDTO.getTotalMarks());
				request.setAttribute("CorrectQuestion", correctquestcount);
				request.setAttribute("TotalQuestion", testDTO.getNoOfQuestions());
				// The company's result settings decide what the result pages show; a company that
				// never saved them keeps the form's defaults.
				SettingForm settingForm = new SettingForm();
				new SettingsDAO().getSettings(testDTO.getCompanyId(), settingForm);
				request.setAttribute("SettingForm", settingForm);
				tqForm.setOperation("");
				// Removing these keys ends the test in the session; utilTestObj itself stays and
				// is stored again at the end.
				request.getSession(false).removeAttribute("testStarted");
				request.getSession(false).removeAttribute("TestId");
				request.getSession(false).removeAttribute("ExamId");
				// The result is already saved by this point, so a failure while mailing is only
				// printed, and the forward stays "result".
				try{                           
					RegisterImplementor registerImpl=new RegisterImplementor();
					LoginImplementor loginImpl=new LoginImplementor();
					RegisterDTO regdto=new RegisterDTO();
					// The company's email is used as the user name for a login lookup, which
					// supplies the first and last name put in the mail.
					regdto.setUserName(registerImpl.getEmail(testDTO.getCompanyId()));
					regdto=loginImpl.loginUser(regdto);
					EmailTemplateImplementor emailImpl=new EmailTemplateImplementor();
					EmailTemplateDTO emailTemplateDTO=emailImpl.getEmailTemplate(5);
					String mailBody=emailTemplateDTO.getMailcontent();
					// StringUtils.replace swaps every occurrence of each $$...$$ placeholder. The
					// subject later gets PASS or FAIL appended as plain text, while the body gets
					// the coloured HTML version.
					mailBody=StringUtils.replace(mailBody, "$$USERFULLNAME$$",regdto.getFirstName()+" "+regdto.getLastName() );
					mailBody=StringUtils.replace(mailBody, "$$CANDIDATEEMAIL$$",candidateDTO.getEmail());
					mailBody=StringUtils.replace(mailBody, "$$EXAMENAME$$",testDTO.getTestName());
					mailBody=StringUtils.replace(mailBody, "$$TOTALQUESTIONS$$",""+testDTO.getNoOfQuestions());
					mailBody=StringUtils.replace(mailBody, "$$CURRECTANSER$$",""+correctquestcount);
					mailBody=StringUtils.replace(mailBody, "$$RESULT$$",mailRemark);
					System.out.println(mailBody);
					String subject=emailTemplateDTO.getMailsubject();
					subject=StringUtils.replace(subject, "$$EXAMENAME$$",testDTO.getTestName());
					MailSend mailsend = new MailSend();
					// The first mail goes to the company's email address; the success message is
					// set only when sendMail returns true.
					if(mailsend.sendMail(emailTemplateDTO.getFromfield(),registerImpl.getEmail(testDTO.getCompanyId()), subject+remark, mailBody, emailTemplateDTO.getType())) {
						request.setAttribute("MailSentMessage","Mail sent successfully");
						System.out.println("Mail sent successfully");
					}
					// Only the presence of the publicexam attribute matters, not its value. When
					// present, a second mail built from template 7 goes to the candidate, the
					// attribute is removed and the forward becomes thankslogout.
					String publicexam=request.getSession().getAttribute("publicexam")==null?"0":"1";
					if(publicexam.equals("1")){
						
						request.getSession(false).removeAttribute("publicexam");
						emailTemplateDTO=emailImpl.getEmailTemplate(7);
						mailBody=emailTemplateDTO.getMailcontent();
						mailBody=StringUtils.replace(mailBody, "$$EXAMENAME$$",testDTO.getTestName());
						mailBody=StringUtils.replace(mailBody, "$$TOTALQUESTIONS$$",""+testDTO.getNoOfQuestions());
						mailBody=StringUtils.replace(mailBody, "$$CURRECTANSER$$",""+correctquestcount);
						mailBody=StringUtils.replace(mailBody, "$$RESULT$$",mailRemark);
						subject=emailTemplateDTO.getMailsubject();
						subject=StringUtils.replace(subject, "$$EXAMENAME$$",testDTO.getTestName());
						mailsend = new MailSend();
						if(mailsend.sendMail(emailTemplateDTO.getFromfield(),candidateDTO.getEmail(), subject+remark, mailBody, emailTemplateDTO.getType())) {
							request.setAttribute("MailSentMessage","Mail sent successfully");
						}
						message="thankslogout";
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
					}
				else if(tqForm.getOperation().equalsIgnoreCase("preview"))
					{
				String positionkey = String.valueOf(tqForm.getQuestid());
				QuestAnsDTO questAns = utilTest.mapAns.get(positionkey);
				// A blank single answer is not stored here, so opening the preview does not wipe
				// an answer given earlier; a null answer field would throw.
				if(tqForm.getMultiselect()==0)
						{
					if(!tqForm.getAnswer().equals(""))
							{
						questAns.setGivenAnswer(tqForm.getAnswer());  
							}
						}
				else
						{
					String[] multianswer =tqForm.getMultiAnswer();
					String answer="";
					if(tqForm.getMultiselect()==1)
							{
						if(tqForm.getMultiAnswer()!=null)
								{
							for(String value:multianswer)
									{
								answer = answer+",";
								answer = answer + value;
									}
								}
							}
					questAns.setGivenAnswer(answer);
						}
				lst = new ArrayList<QuestAnsDTO>();
				Set<Entry<Object, Object>> answerSet = utilTest.mapAns.entrySet();
				Iterator<Entry<Object,Object>> it = answerSet.iterator();
				// Only visited questions are listed, in mapAns iteration order. Each gets a
				// 1-based index that previewone later shows as its number.
				int idx = 1;
				while(it.hasNext())
						{
					Map.Entry entryHandler = (Map.Entry)it.next();
					QuestAnsDTO obj = (QuestAnsDTO)entryHandler.getValue();
					if(obj.isView())
							{
						obj.setIndex(idx);
						idx = idx + 1;
						lst.add(obj);
							}
					if(obj.getGivenAnswer()!=null)
							{
						// The exact string produced by joining seven null checkbox values becomes
						// seven commas, which the restore code then splits into no tokens.
						if(obj.getGivenAnswer().equals(",null,null,null,null,null,null,null"))
								{
							obj.setGivenAnswer(",,,,,,,");
								}
							}
						}
				// Records the total count of visited questions on the paging bean before the page
				// slice is taken.
				pagingBean.setCount(lst.size());
				List<QuestAnsDTO> lst1 = new ArrayList<QuestAnsDTO>();
				Iterator<QuestAnsDTO> iterator2 =  lst.iterator();
				// The page slice runs from getStartRec() up to pageSize × page, exclusive. With a
				// page size of 10 and page 2 the end is 20, and indices past the list end are
				// skipped.
				for(int index = pagingBean.getStartRec(); index < (pagingBean.getPageSize()*Integer.parseInt(tqForm.getStartPage())); index++)
						{
					if(index < lst.size()){
						QuestAnsDTO dtoObj2 = lst.get(index);
						lst1.add(dtoObj2);
					}
				}
				request.setAttribute("QuestAnsList", lst1);
				message="preview";
				tqForm.setAnswer("");
				tqForm.setOperation("");
				request.setAttribute("pagingBean",pagingBean);
				request.setAttribute("SearchCriteriaTypes", "LIST");
					}
				else if(tqForm.getOperation().equalsIgnoreCase("previwsave"))
					{
				String positionkey = String.valueOf(tqForm.getQuestid());
				QuestAnsDTO questAns = utilTest.mapAns.get(positionkey);
				// Unlike "preview", this branch stores the posted answer even when it is blank. It
				// does not renumber the questions or normalise null-filled answers.
				int index = utilTest.questionIndexCount;
				index++;
				request.setAttribute("index",index);
				if(tqForm.getMultiselect()==0)
						{
					questAns.setGivenAnswer(tqForm.getAnswer());
						}
				else
						{
					String[] multianswer =tqForm.getMultiAnswer();
					String answer="";
					if(tqForm.getMultiselect()==1)
							{
						if(tqForm.getMultiAnswer()!=null)
								{
							for(String value:multianswer)
									{
								answer = answer+",";
								answer = answer + value;
									}
								}
							}
					questAns.setGivenAnswer(answer);
						}
				lst = new ArrayList<QuestAnsDTO>();
				Set<Entry<Object, Object>> answerSet = utilTest.mapAns.entrySet();
				Iterator<Entry<Object,Object>> it = answerSet.iterator();
				while(it.hasNext())
						{
					Map.Entry entryHandler = (Map.Entry)it.next();
					QuestAnsDTO obj = (QuestAnsDTO)entryHandler.getValue();
					if(obj.isView())
							{
						lst.add(obj);
							}
						}
				pagingBean.setCount(lst.size());
				List<QuestAnsDTO> lst1 = new ArrayList<QuestAnsDTO>();
				Iterator<QuestAnsDTO> iterator2 =  lst.iterator();
				// Reuses index as the loop counter; the request attribute already holds the
				// earlier value.
				for( index = pagingBean.getStartRec(); index < (pagingBean.getPageSize()*Integer.parseInt(tqForm.getStartPage())); index++)
						{
					if(index < lst.size()){
						QuestAnsDTO dtoObj2 = lst.get(index);
						lst1.add(dtoObj2);
					}
				}
				request.setAttribute("QuestAnsList", lst1);
				message="preview";
				tqForm.setAnswer("");
				tqForm.setOperation("");
				request.setAttribute("pagingBean",pagingBean);
				request.setAttribute("SearchCriteriaTypes", "LIST");
					}
				else if(tqForm.getOperation().equalsIgnoreCase("resumetest"))
					{
				// Shows the question at the stored cursor without moving it; "finish" replaces
				// "next" when that question is the last in mapAns.
				int index = utilTest.questionIndexCount;
				index++;
				request.setAttribute("index",index);
				if(index > 0)
						{
					if(utilTest.mapAns.size() == index)
							{
						request.setAttribute("nextstatus", "finish");
							}
					else
							{
						request.setAttribute("nextstatus", "next");
							}
						}
				// Only the first question gets no "prev" link.
				if(utilTest.questionIndexCount != 0)
						{
		  			request.setAttribute("prevstatus", "prev");
						}
				String positionkey = String.valueOf(utilTest.idArray[utilTest.questionIndexCount]);
				request.setAttribute("Question", utilTest.mapAns.get(positionkey));
				QuestAnsDTO questionAns = utilTest.mapAns.get(positionkey);
				if(questionAns.getShowAsMCQ()==1)
						{
					request.setAttribute("MultiSelect","MultiSelect");
						}
				if(questionAns.getShowAsMCQ()==3)
						{
					request.setAttribute("Subjective", "Yes");
						}
				if(questionAns.getGivenAnswer()!=null)
						{
							if((questionAns.getGivenAnswer().length()>1) && questionAns.getShowAsMCQ()!=3)
										{
								String[] answer = new String[7];
								StringTokenizer st =new StringTokenizer(questionAns.getGivenAnswer(),",");
								int tokenIndex =0;
								while(st.hasMoreTokens() && tokenIndex < answer.length)
												{
									String token = st.nextToken();
									answer[tokenIndex]=token;
									tokenIndex++;
												}
								tqForm.setMultiAnswer(answer);
								tqForm.setAnswer("");
										}
							else
											{
								tqForm.setAnswer(questionAns.getGivenAnswer());
								String multianswer[]={"","","","","","",""};
								tqForm.setMultiAnswer(multianswer);
											}
						}
				message="success";
				tqForm.setOperation("");
					}
				else if(tqForm.getOperation().equalsIgnoreCase("previewone"))
					{
				// Looks a question up by id and shows it with the index given to it by the last
				// preview listing; the cursor is left unchanged.
				String key = String.valueOf(tqForm.getQuestid());
				QuestAnsDTO questAns = utilTest.mapAns.get(key);
				request.setAttribute("index",questAns.getIndex());
				if(questAns.getGivenAnswer()!=null)
						{
							if((questAns.getGivenAnswer().length()>1) && questAns.getShowAsMCQ()!=3)
											{
								String[] answer = new String[7];
								StringTokenizer st =new StringTokenizer(questAns.getGivenAnswer(),",");
								int tokenIndex =0;
								while(st.hasMoreTokens() && tokenIndex < answer.length)
															{
									String token = st.nextToken();
									answer[tokenIndex]=token;
									tokenIndex++;
															}
									tqForm.setMultiAnswer(answer);
											}
							else
											{
					// Here the checkbox array is not blanked, so it keeps whatever the posted form
					// carried.
					tqForm.setAnswer(questAns.getGivenAnswer());
	  							}
						}
				
				request.setAttribute("Question", questAns);
				if(questAns.getShowAsMCQ()==1)
						{
					request.setAttribute("MultiSelect","MultiSelect");
						}
				if(questAns.getShowAsMCQ()==3)
						{
					request.setAttribute("Subjective", "Yes");
						}
				message="success";
				// Back set to "Save" flags for the page that the question was opened from the
				// preview.
				request.setAttribute("Back", "Save");
					}
		StateInfo stateInfo = new StateInfo();
		stateInfo.setStatus(request);
		// Stores the UtilTest again under the same key, so the cursor and answers changed above
		// are kept for the next request.
		request.getSession(false).setAttribute("utilTestObj",utilTest);
		return mapping.findForward(message);
			}
}
