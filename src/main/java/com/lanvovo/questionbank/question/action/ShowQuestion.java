/*
 * Serves the question-bank screen in one of two ways. Requests with a recognised "op" parameter
 * get an HTML select or JSON written straight to the response, and execute returns null. Other
 * requests are dispatched on the form's operation value to list, add, edit, delete or close
 * questions, and the method ends by forwarding to the mapping named by result. The session
 * supplies "CompanyId", which scopes most queries, and carries the "answerId" AnswerDTO that a
 * getAnswer call stores and a later EDIT reads and removes. The paging helpers build page links
 * from a PagingBean and the request's SearchCriteriaTypes attribute.
 */
package com.lanvovo.questionbank.question.action;

import com.lanvovo.common.db.QueryHelper;
import com.lanvovo.common.util.PagingBean;
import com.lanvovo.questionbank.answer.dao.impl.AnswerImplementor;
import com.lanvovo.questionbank.answer.dto.AnswerDTO;
import com.lanvovo.questionbank.level.dao.impl.LevelImplementor;
import com.lanvovo.questionbank.question.dao.impl.QuestionImplementor;
import com.lanvovo.questionbank.question.dto.ListCounterDTO;
import com.lanvovo.questionbank.question.dto.QuestionDTO;
import com.lanvovo.questionbank.question.form.QuestionForm;
import com.lanvovo.questionbank.subject.dao.impl.SubjectImplementor;
import com.lanvovo.questionbank.topic.dao.impl.TopicImplementor;
import com.lanvovo.questionbank.topic.dto.TopicDTO;

import java.sql.ResultSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ShowQuestion extends Action
{
       /**
        * Operation names accepted from the form's operation field; get turns a string into one of
        * these constants.
        */
       enum OPTIONS {ADD, EDIT, DELETE,GETQUESTION,CLOSE,GETSUBJECTQUESTION;
        /**
         * Upper-cases the name before lookup, so "getQuestion" maps to GETQUESTION. A null name
         * (NullPointerException) or an unknown name (IllegalArgumentException) is caught and gives
         * null, which matches none of execute's branches.
         */
        public static OPTIONS get(String name)  
        {
          try
          {
            return valueOf(name.toUpperCase());
          }
          catch(Exception ex)
          {
            return null;
          }
        }
        }

         public ActionForward execute(ActionMapping mapping,ActionForm form,HttpServletRequest request,HttpServletResponse response) throws Exception
         {
                 QuestionForm questObj=(QuestionForm)form;
                 String answerJson="";
                 AnswerDTO ansDTO =null;
                 // Stays "error" unless a branch sets it; ADD sets "success" only when both the
                 // question and its answer are saved.
                 String result="error";
                 int subid=0 ;
                 int questionid=0;
                 TopicDTO tpcDTO = new TopicDTO();
                 // The "click" reset runs first, but a non-empty "spage" parameter below still
                 // overrides it.
                 if(request.getParameter("click")!= null)
                	 questObj.setStartPage("1");							// reset page no to 1
                 OPTIONS option = OPTIONS.get(questObj.getOperation());
                 PagingBean pagingBean = null;
           			// The unboxing cast throws NullPointerException when the session has no
           			// "CompanyId", before any branch runs.
           			int companyid = (Integer)request.getSession().getAttribute("CompanyId");
           			try{ 
           				// A non-empty "spage" wins; otherwise a null or empty start page defaults
           				// to "1".
           				if(request.getParameter("spage")!= null && !request.getParameter("spage").equals(""))
           				{
           					questObj.setStartPage(request.getParameter("spage"));
           				}
           				else if(null == questObj.getStartPage() || "".equals(questObj.getStartPage()))
           					questObj.setStartPage("1");
           				
           				// A non-numeric start page such as "abc" makes parseInt throw, and the
           				// catch falls back to PagingBean(1).
           				pagingBean = new PagingBean(Integer.parseInt(questObj.getStartPage()));
           			}catch(Exception e){
           				pagingBean = new PagingBean(1);
           			}
                // "op" requests are handled before any operation dispatch, and each recognised op
                // returns null so Struts does not forward. An unrecognised op value falls through
                // to the operation branches.
                if(request.getParameter("op")!=null)
                {
                        if (request.getParameter("op").equalsIgnoreCase("getTopicShow"))
                         {
                          // A missing or non-numeric subjectId throws NumberFormatException, which
                          // is not caught here and leaves execute.
                          subid=Integer.parseInt(request.getParameter("subjectId"));
                          tpcDTO.setSubjectId(subid);
                          TopicImplementor tpcimpl= new TopicImplementor();
                          List<?> topicList=tpcimpl.showTopic(tpcDTO);
                          Iterator<?> itr=topicList.iterator();
                          String selectString="";
                          String extra=request.getParameter("ex");
                          // The "ex" parameter must be present, or equalsIgnoreCase is called on
                          // null; "Y" builds the select without the onchange handler that calls
                          // getQuestion.
                          if(extra.equalsIgnoreCase("Y"))
                        	  selectString="<select name='topic' id='topicidresponse' style='width: 460px;'>";
                          else
                                  selectString="<select name='topic' id='topicidresponse' onchange='return getQuestion(\"\");' >";
                          selectString+="<div id='sourceTopic'>";
                          selectString+="<option value='0'>Select Sub category:</option>";
                          // Counts the options written. Each option appends its own "</div>", so
                          // the div opened above is closed separately only when the topic list is
                          // empty.
                          int i=0;
                          while(itr.hasNext())
                          {
                                TopicDTO tpcObj=(TopicDTO) itr.next();
                                selectString += "<option value='"+ tpcObj.getTopicId() +"'>" + tpcObj.getTopicName() + "</option></div>";
                                i++;
                          }// end while
                          if (i==0)
                                  selectString+="</div>";
                          selectString+="</select>";
                          response.getWriter().write(selectString);
                          return null;
                  }
                  else if (request.getParameter("op").equalsIgnoreCase("getTopic"))
                  {
                        subid=Integer.parseInt(request.getParameter("subjectId"));

                        String selectString="";
                        String extra=request.getParameter("ex");
                        if(extra.equalsIgnoreCase("Y"))
                          selectString="<select name='topic' id='topicidresponse'>";
                        else
                          selectString="<select name='topic' id='topicidresponse' onchange='return getlevels(\"\");' >";
                        selectString+="<div id='sourceTopic'>";
                        selectString+="<option value='0'>Select Sub category:</option>";
                        QuestionImplementor questionImpl = new QuestionImplementor();
                        // Topics come with per-company question counts; each option label is the
                        // name followed by the count in brackets, e.g. "Algebra (12)".
                        List<ListCounterDTO> topicCntList = questionImpl.getTopicsWithCount(subid,companyid);
                        Iterator<?> itr=topicCntList.iterator();
                        while(itr.hasNext())
                        {
                          ListCounterDTO listCounter=(ListCounterDTO) itr.next();
                          selectString+="<option value='"+listCounter.getId()+"'>"+listCounter.getName()+" ("+listCounter.getCount()+")"+"</option></div>";
                        }// end while
                        selectString+="</select><span class='mandatory'>*</span>";
                        response.getWriter().write(selectString);
                        return null;
                        
                  }
                 else if (request.getParameter("op").equalsIgnoreCase("getAnswer"))
                  {
                   // Any exception in parsing, lookup or JSON building switches to the catch
                   // block, which writes a blank answer instead.
                   try{
                	   questionid=Integer.parseInt(request.getParameter("questionid"));
	                   AnswerImplementor ansImpl= new AnswerImplementor();
	                   ansDTO = ansImpl.getAnswer(questionid);
	                   QuestionDTO dtoedit = new QuestionDTO();
	                   dtoedit.setQuestionid(questionid);
	                   // The fetched answer is kept in the session so that a later EDIT can reuse
	                   // its answer id.
	                   request.getSession().setAttribute("answerId",ansDTO);
	                   answerJson = ansImpl.getJSONAnswer(ansDTO);
	                   response.getWriter().write(answerJson);
                   }
                   catch(Exception e)
                   {
                	   // Builds an answer with every option blank. If the questionid parse itself
                	   // failed, questionid is still 0 here.
                	   QuestionDTO dtoedit = new QuestionDTO();
                       AnswerImplementor ansImpl= new AnswerImplementor();
                       dtoedit.setQuestionid(questionid);
                       ansDTO = new AnswerDTO();
                       ansDTO.setAnswer("");
                       ansDTO.setOptionA("");
                       ansDTO.setOptionB("");
                       ansDTO.setOptionC("");
                       ansDTO.setOptionD("");
                       ansDTO.setOptionE("");
                       ansDTO.setOptionF("");
                       ansDTO.setOptionG("");
                       ansDTO.setQuestionId(questionid);
                       
                       // The blank answer is saved only when no answer exists yet for the
                       // question; either way it is stored in the session and written as JSON like
                       // the normal path.
                       if(ansImpl.getAnswer(questionid) == null)
                       {
                    	   ansImpl.saveAnswer(ansDTO);
                       }
                       request.getSession().setAttribute("answerId",ansDTO);
                       answerJson=ansImpl.getJSONAnswer(ansDTO);
                       response.getWriter().write(answerJson);
                   }
                    return null;
       }
   }
          // A separate if rather than part of the chain below. The total is the size of the full
          // subject list, and it is passed to the paged query so the PagingBean can work out its
          // pages.
          if(option == OPTIONS.GETSUBJECTQUESTION)
          {
              QuestionImplementor quesImpl = new QuestionImplementor();
              subid=questObj.getSubjectId();
              List<?> questList=quesImpl.getQuestionbySubject(subid,companyid);
              int totalrecord=questList.size();
              request.setAttribute("SearchCriteriaTypes","LIST");
              List<?> listObj = quesImpl.showQuestionbySubject(pagingBean,totalrecord,subid,companyid,""); 
              if(listObj!=null)
              {
                   request.setAttribute("question", listObj);

                   if(request.getParameter("sub")!=null)
                           request.setAttribute("sub",request.getParameter("sub"));
                   if(request.getParameter("top")!=null)
                           request.setAttribute("top",request.getParameter("top"));
              }
              request.setAttribute("pagingBean",pagingBean);
              request.setAttribute("SearchCriteriaTypes","LIST");
              SubjectImplementor subObj=new SubjectImplementor();
              subObj.setSubjectList(request);
              LevelImplementor levelImpl= new LevelImplementor();
              List<?> levellist=levelImpl.showLevel(companyid);
              request.setAttribute("level",levellist);
              request.setAttribute("subid",subid);
              result="show";
              // Resets the operation so the next submit of the form lists the same subject again.
              questObj.setOperation("GETSUBJECTQUESTION");
          }
          if(option == OPTIONS.ADD)
          {
               // The current time in milliseconds becomes the question's uid, so that the
               // generated question id can be looked up after the insert.
               long uniqueId =System.currentTimeMillis();
               QuestionDTO dtoQuest = new QuestionDTO();
               AnswerDTO dtoAns=new AnswerDTO();
               QuestionImplementor quesImpl = new QuestionImplementor();
               AnswerImplementor ansImpl=new AnswerImplementor();
               dtoQuest.setLevelid(questObj.getLevelid());
               dtoQuest.setCompanyId(companyid);
               dtoQuest.setQuestion(questObj.getQuestion());
               dtoQuest.setTopicid(questObj.getTopicid());
               dtoQuest.setShowAsMCQ(questObj.getShowAsMCQ());
               dtoQuest.setSubjectId(questObj.getSubjectId());
               dtoQuest.setQuestionHint(questObj.getQuestionHint());
               dtoQuest.setUid(""+uniqueId);
              if(quesImpl.saveQuestion(dtoQuest))
              {
                dtoAns.setAnswer(questObj.getAnswer());
                dtoAns.setOptionA(questObj.getOptionA());
                dtoAns.setOptionB(questObj.getOptionB());
                dtoAns.setOptionC(questObj.getOptionC());
                dtoAns.setOptionD(questObj.getOptionD());
                dtoAns.setOptionE(questObj.getOptionE());
                dtoAns.setOptionF(questObj.getOptionF());
                dtoAns.setOptionG(questObj.getOptionG());
                // getMaxQuestionid gives 1 when its query fails or finds no row, so the answer is
                // then linked to question id 1.
                dtoAns.setQuestionId(getMaxQuestionid(""+uniqueId));
                if(ansImpl.saveAnswer(dtoAns))
                	result="success";
              }
              // Runs whether or not the saves succeeded: the message and attributes are set and
              // the browser is redirected.
              int tpcid=questObj.getTopicid();
              request.setAttribute("topicid",tpcid);
              TopicImplementor topicImpl = new TopicImplementor() ;
              int subjid=topicImpl.getSubjectId(tpcid);
              request.setAttribute("subid",subjid);
              questObj.setOp("add");
              questObj.setMessage("Question saved successfully");
              questObj.setOperation("GETQUESTION");
              // sendRedirect does not end the method; execution continues to the common tail and
              // still returns a forward.
              response.sendRedirect("callshowQuestion.do");            
          }
          else if(option == OPTIONS.EDIT)
          {
               QuestionDTO dtoQuest = new QuestionDTO();
               QuestionImplementor quesImpl = new QuestionImplementor();
               AnswerDTO dtoAns=new AnswerDTO();
               AnswerImplementor ansImpl=new AnswerImplementor();
               // Requires a getAnswer request earlier in the same session, since ansDTO's answer
               // id is read below. Removing the attribute means the stored answer serves only one
               // edit.
               ansDTO=(AnswerDTO) request.getSession().getAttribute("answerId");
               request.getSession().removeAttribute("answerId");
               
               dtoQuest.setQuestionid(questObj.getQuestionid());
               dtoQuest.setCompanyId(companyid);
               dtoQuest.setTopicid(questObj.getTopicid());
               dtoQuest.setQuestion(questObj.getQuestion());
               dtoQuest.setLevelid(questObj.getLevelid());
               dtoQuest.setShowAsMCQ(questObj.getShowAsMCQ());
               dtoQuest.setSubjectId(questObj.getSubjectId());
               dtoQuest.setQuestionHint(questObj.getQuestionHint());
               // The answer is updated only when the question edit reports success, and it keeps
               // the answer id taken from the session.
               if(quesImpl.editQuestion(dtoQuest))
               {
                 dtoAns.setAnswerId(ansDTO.getAnswerId());
                 dtoAns.setAnswer(questObj.getAnswer());
                 dtoAns.setQuestionId(questObj.getQuestionid());
                 
                 dtoAns.setOptionA(questObj.getOptionA());
                 dtoAns.setOptionB(questObj.getOptionB());
                 dtoAns.setOptionC(questObj.getOptionC());
                 dtoAns.setOptionD(questObj.getOptionD());
                 dtoAns.setOptionE(questObj.getOptionE());
                 dtoAns.setOptionF(questObj.getOptionF());
                 dtoAns.setOptionG(questObj.getOptionG());
                     
                 dtoAns.setAnswer(questObj.getAnswer());
                 ansImpl.editAnswer(dtoAns);                
               }
               int tpcid=questObj.getTopicid();
               request.setAttribute("topicid",tpcid);
               int subjid=questObj.getSubjectId();
               request.setAttribute("subid",subjid);
               result="show";
               questObj.setOp("Edit");
               questObj.setMessage("Question Edited successfully");
               questObj.setOperation("GETQUESTION");
               response.sendRedirect("showQuestion.do");
          }
          else if(option == OPTIONS.DELETE)
          {    
               AnswerDTO dtoAns= new AnswerDTO();
               QuestionDTO dtoQuest = new QuestionDTO();
               QuestionImplementor quesImpl = new QuestionImplementor();
               AnswerImplementor ansImpl=new AnswerImplementor();
               dtoQuest.setQuestionid(questObj.getQuestionid());
               dtoQuest.setCompanyId(companyid);
               // The answer is fetched before the delete because deleteQuestion takes its answer
               // id along with the question.
               dtoAns=ansImpl.getAnswer(dtoQuest.getQuestionid());
               if(quesImpl.deleteQuestion(dtoQuest,dtoAns.getAnswerId()))
                  dtoAns=ansImpl.getAnswer(dtoQuest.getQuestionid());
               int tpcid=questObj.getTopicid();
               request.setAttribute("topicid",tpcid);
               int subjid=questObj.getSubjectId();
               request.setAttribute("subid",subjid);
               result="show";
               questObj.setOp("delete");
               questObj.setMessage("Question deleted successfully");
               questObj.setOperation("GETQUESTION");
               response.sendRedirect("showQuestion.do");
           }

          else if(option == OPTIONS.GETQUESTION)
          {
              QuestionImplementor quesImpl = new QuestionImplementor();
              int topicid=questObj.getTopicid();
              List<?> questList=quesImpl.getQuestion(topicid);
              int totalrecord=questList.size();
              request.setAttribute("SearchCriteriaTypes","LIST");
              List<?> listObj=null;
			  if(topicid == -1)          		 
              listObj=quesImpl.showQuestionbySubject(pagingBean,totalrecord,questObj.getSubjectId(),companyid,""); 
			  else
			  listObj=quesImpl.showQuestion(pagingBean,totalrecord,topicid,questObj.getSubjectId(),companyid,""); 
              if(listObj!=null)
              {
                   request.setAttribute("question", listObj);

                   if(request.getParameter("sub")!=null)
                           request.setAttribute("sub",request.getParameter("sub"));
                   if(request.getParameter("top")!=null)
                           request.setAttribute("top",request.getParameter("top"));
              }
              request.setAttribute("pagingBean",pagingBean);
              request.setAttribute("SearchCriteriaTypes","LIST");
              SubjectImplementor subObj=new SubjectImplementor();
              subObj.setSubjectList(request);
              LevelImplementor levelImpl= new LevelImplementor();
              List<?> levellist=levelImpl.showLevel(companyid);
              request.setAttribute("level",levellist);
              request.setAttribute("topicid",topicid);
              TopicImplementor topicImpl = new TopicImplementor();
              request.setAttribute("subid",questObj.getSubjectId());
              TopicDTO tdto=new TopicDTO();
              tdto.setSubjectId(questObj.getSubjectId());
              // The subject's topics and the "Filter" attribute are set on the request for the
              // list page.
              List<?> tpcList=topicImpl.showTopic(tdto);
              request.setAttribute("topicList",tpcList);
              request.setAttribute("Filter","Filter");
              result="show";
          }
          else if(option == OPTIONS.CLOSE)
          {
                  SubjectImplementor subObj=new SubjectImplementor();
                  subObj.setSubjectList(request);
                  LevelImplementor levelImpl= new LevelImplementor();
                  List<?> levellist=levelImpl.showLevel(companyid);
                  request.setAttribute("level",levellist);
                  int tpcid=questObj.getTopicid();
                  request.setAttribute("topicid",tpcid);
                  int subjid=questObj.getSubjectId();
                  request.setAttribute("subid",subjid);
                  result="show";
                  questObj.setOperation("GETQUESTION");
                  response.sendRedirect("showQuestion.do");
          }

          // Common tail for every non-op request. SearchCriteriaTypes is overwritten with the
          // parsed option when there is one, so paging links repeat the current operation;
          // otherwise it is "LIST".
          request.setAttribute("pagingBean",pagingBean);
          if(option !=null)
                  request.setAttribute("SearchCriteriaTypes",option);
          else
                  request.setAttribute("SearchCriteriaTypes","LIST");
          // With an empty op, the form's message moves to the request as "TopicMessage" and is
          // cleared. ADD, EDIT and DELETE set op before reaching here, so on that pass only op is
          // cleared and the message is left in the form.
          if(questObj.getOp().equals(""))
          {
            request.setAttribute("TopicMessage", questObj.getMessage());
            questObj.setMessage("");
          }
          else
          {
            questObj.setOp("");
          }

          return mapping.findForward(result);
        }

   /**
    * Builds the page-number links, one per entry of the PagingBean's page collection. For pages 1,
    * 2, 3 with start page 2, pages 1 and 3 become dopageOne links carrying the page and the
    * request's SearchCriteriaTypes, and page 2 is shown in bold red without a link.
    */
   public String iterate(PagingBean pagingBean, HttpServletRequest request)
   {
       String result = "";
       Collection<String> arr = pagingBean.getCollPages();
       Iterator<String> colPageiterate = arr.iterator();
       while (colPageiterate.hasNext()) {
           Object obj = colPageiterate.next();
           // Each entry is parsed as an int for the comparison, so a non-numeric entry throws
           // NumberFormatException.
           if (Integer.parseInt(obj.toString()) == pagingBean.getStartPage()) {
               result += "<font color=red><b>" + obj.toString() +
                       "</b></font>&nbsp&nbsp";
           } else {
               result +=
                         "<font color='#800000'><b><a href='#'onclick=dopageOne('" +
                         obj.toString() + "','"+request.getAttribute("SearchCriteriaTypes")+"');>" + obj.toString() +
                         "</a></b> </font>&nbsp;";
           }

       }
       return result;
   }

   /**
    * Returns a link to the set start value when the PagingBean has one, and a single space
    * otherwise.
    */
   public String checkStrStartOfSet(PagingBean pagingBean, HttpServletRequest request)
   {
       String result = " ";
       if (pagingBean.getStrStartOfSet() != null) {
           result =
                     "<font color='#800000'> <b><a href='#'onclick=dopageOne('" +
                     pagingBean.getStrStartOfSet() +
                     "','"+request.getAttribute("SearchCriteriaTypes")+"');>" +
                     "<< More </a></b> </font>&nbsp;&nbsp;";
       }
       return result;
   }

   /**
    * The same as checkStrStartOfSet, but for the set stop value.
    */
   public String checkStrStopOfSet(PagingBean pagingBean, HttpServletRequest request)
   {
       String result = " ";
       if (pagingBean.getStrStopOfSet() != null) {
           result = "<font color='#800000'> <b><a href='#'onclick=dopageOne('" +
                   pagingBean.getStrStopOfSet() +
                   "','"+request.getAttribute("SearchCriteriaTypes")+"');>" +
                   "<< More </a></b> </font>&nbsp;&nbsp;";
       }
       return result;
   }

/**
 * Fetches the paged question list for one topic using the overload without subject and company,
 * and stores it as "question" only when it is non-null.
 */
public List<?> setQuestionList(HttpServletRequest request, PagingBean pagingBean,int totalrecord,int tpcid)
        {
          List<?> listObj=null;
          QuestionImplementor quesImpl = new QuestionImplementor();
          
          listObj=quesImpl.showQuestion(pagingBean,totalrecord,tpcid,"");
          
          if(listObj!=null){
          request.setAttribute("question", listObj);
        }
          return listObj;
   }
//Looks up the id of the question saved with the given uid; 1 if none is found
public int getMaxQuestionid(String uid)
{
	QueryHelper qh = new QueryHelper();
	int maxid = 1;
	try{
		// The uid is bound as a query parameter rather than concatenated into the SQL.
		String sql ="select questionid from exm_question where uid=?";
		qh.addParam(uid);
		ResultSet rs = qh.runQueryStreamResults(sql);
		// Only the first matching row is read.
		if(rs.next()){
			maxid = rs.getInt("questionid");
		}
	}catch(Exception e){
		e.printStackTrace();
	}finally{
		// The connection is released in finally, whether or not the query succeeded.
		qh.releaseConnection();
	}
	return maxid;
	
}
}
