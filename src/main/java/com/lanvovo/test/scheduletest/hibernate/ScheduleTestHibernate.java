/*
 * Reads and writes test schedules (TestScheduleDTO rows), question papers and candidates through
 * Hibernate, with each method opening its own session from HibernateUtil and closing it in a
 * finally block, so no session or transaction is shared between calls. Write methods and some
 * reads also begin a transaction through HibernateUtil.getTrascation and commit it before
 * returning. A HibernateException is printed and swallowed, so callers get null, false, zero or a
 * partly filled list instead of an exception. saveScheduleTest calls isSchedule before inserting,
 * and it moves the candidate to status 2. The status 1 and status 2 queries below depend on that
 * value.
 */
package com.lanvovo.test.scheduletest.hibernate;

import com.lanvovo.common.db.QueryHelper;
import com.lanvovo.common.util.HibernateUtil;
import com.lanvovo.common.util.PagingBean;
import com.lanvovo.test.scheduletest.dto.ExamListDTO;
import com.lanvovo.test.scheduletest.dto.TestScheduleDTO;
import com.lanvovo.test.settest.dao.impl.QuestionPaperImplementor;
import com.lanvovo.test.settest.dto.QuestionPaperDTO;
import com.lanvovo.user.register.dto.CandidateDTO;
import com.lanvovo.user.register.dto.TechInfoDTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Holds no fields; every method works only with its arguments and a session it opens itself, so
 * calls do not depend on each other's order.
 */
public class ScheduleTestHibernate
{
   
	
	/**
	 * get schedule test list from database for the perticular company id
	 * @param sampleCompanyId
	 * @return
	 */
	public List<?> getSchduleTestDto(int sampleCompanyId)
   {
       
       // Declared outside the try so that the catch and finally blocks can reach the transaction,
       // the session and the result.
       Transaction trObj=null;
       Session sesObj=null;
       List<?> listObj=null;
       try
       {       
           sesObj=HibernateUtil.getSession();
           trObj=HibernateUtil.getTrascation(sesObj);
           // Positional HQL parameter; index 0 on the next line binds the company id to the single
           // '?'.
           Query qry=sesObj.createQuery("from TestScheduleDTO qDTO where qDTO.companyId=?");
           qry.setParameter(0,sampleCompanyId);
           // Returns every schedule row of the company, one per scheduled user and test, or an
           // empty list when there are none.
           listObj=qry.list();
           trObj.commit();       
       }
       catch(HibernateException e)
       {
           trObj.rollback();
           e.printStackTrace();
       }
       finally
       {
    	   // Closing in finally releases the session whether the query succeeded or the exception
    	   // was swallowed.
    	   sesObj.close();
       }
       // Stays null when the exception is thrown before list() assigns it, so callers must handle
       // a null result as well as an empty one.
       return listObj;
   }
	/**
	 * Thi smethod is used to get the list of test details for perticular company id
	 * @param companyid for perticular company id
	 * @return perticular company's tests
	 */
    public List<?> getTestList(int companyid)
   {
       
       Transaction trObj=null;
       Session sesObj=null;
       List<?> listObj=null;
       try
       {       
           sesObj=HibernateUtil.getSession();
           trObj=HibernateUtil.getTrascation(sesObj);
           // Same pattern as the schedule lookup above, but over question papers, giving the tests
           // the company has defined rather than the ones it has scheduled.
           Query qry=sesObj.createQuery("from QuestionPaperDTO qDTO where qDTO.companyId=?");
           qry.setParameter(0,companyid);
           listObj=qry.list();
           trObj.commit();       
       }
       catch(HibernateException e)
       {
           trObj.rollback();
           e.printStackTrace();
       }
       finally
       {
    	   sesObj.close();
       }
       return listObj;
   }
   
	/**
	 * Method is used to save a test schedule in database; always returns false
	 */
   public boolean getSchduleTestDto(TestScheduleDTO schDTO)
   {
       
       Transaction trObj=null;
       Session sesObj=null;
       try
       {
           sesObj=HibernateUtil.getSession();
           trObj=HibernateUtil.getTrascation(sesObj);
           // save only queues the insert; the row reaches the database when commit on the next
           // line flushes the session.
           sesObj.save(schDTO);
           trObj.commit();              
       }
       catch(HibernateException e)
       {
           trObj.rollback();
           e.printStackTrace();
       }
       finally
       {
    	   sesObj.close();
       }
       return false;
   }
   
   
   
   /**
    * save schedule test in database if not already scheduled and mark the candidate as scheduled
    * @param schDTO 
    * @return true if the schedule was saved
    */
   public boolean saveScheduleTest(TestScheduleDTO schDTO)
   {
       
       Transaction trObj=null;
       Session sesObj=null;
       boolean flag=false;
       try
       {
          
           sesObj=HibernateUtil.getSession();
           trObj=HibernateUtil.getTrascation(sesObj);
           // isSchedule opens a separate session without a transaction, so the duplicate check
           // reads committed data outside the transaction begun just above.
           if(!isSchedule(schDTO.getTestId(),schDTO.getUserId()))
           {
        	   // Loads the candidate by primary key using the schedule's userId, so the schedule's
        	   // user id must be an existing candidate id.
        	   CandidateDTO candDTO = (CandidateDTO) sesObj.get(CandidateDTO.class,schDTO.getUserId());
         	  // Status 2 is the value getSchduleTestUserList(PagingBean,int,String) and
         	  // getSchduleTestUserList1 select as scheduled candidates, and it removes the
         	  // candidate from the status 1 list built by getUnSchduleTestUserList.
         	  candDTO.setStatus(2);
        	   sesObj.save(schDTO);
                // The schedule insert and the status change run in the same transaction, so the
                // commit below stores both together.
                sesObj.save(candDTO);
                flag=true;
           }
         
           // Runs even when the test was already scheduled; nothing was changed then, and the
           // method returns false.
           trObj.commit();       
       }
       catch(HibernateException e)
       {
           trObj.rollback();
           e.printStackTrace();
       }
       finally
       {
    	   sesObj.close();
       }
       return flag;
   }
   
   /**
    * Method is used to get end date for perticular test id and user id
    * @param testid
    * @param userid
    * @return End Date for perticular test id and user id
    */
   public Date getEndDate(String testid,int userid)
   {
       Date date=null;
       Transaction trObj=null;
   
       Session sesObj=null;
       try
       {
           sesObj=HibernateUtil.getSession();
           trObj=HibernateUtil.getTrascation(sesObj);
           // Named parameters :testid and :userid are bound by name on the next two lines.
           Query qry=sesObj.createQuery("select testschdto.endDate from TestScheduleDTO testschdto where testschdto.testId=:testid AND testschdto.userId=:userid");
           qry.setString("testid",testid);
           qry.setInteger("userid",userid);
           // uniqueResult gives null when no schedule matches. When more than one row matches it
           // throws a HibernateException, which is caught below, so the method returns null in
           // that case too.
           date=(Date) qry.uniqueResult();
           trObj.commit();
       }
       catch(HibernateException e)
       {
       
           e.printStackTrace();
       }
       finally
       {
    	   sesObj.close();
       }
      return date;
   }
   
   /**
    * Method is used to get start date for perticular test id and user id
    * @param testid
    * @param userid
    * @return  start Date of perticular test id and user id
    */
  public Date getStratDate(String testid,int userid)
   {
       Date date=null;
       Transaction trObj=null;
       Session sesObj=null;
       try
       {
           sesObj=HibernateUtil.getSession();
           trObj=HibernateUtil.getTrascation(sesObj);
           // Same lookup as getEndDate, returning the startDate column of the single matching
           // schedule or null.
           Query qry=sesObj.createQuery("select testschdto.startDate from TestScheduleDTO testschdto where testschdto.testId=:testid AND testschdto.userId=:userid");
           qry.setString("testid",testid);
           qry.setInteger("userid",userid);
           date=(Date) qry.uniqueResult();
           trObj.commit();
       }
       catch(HibernateException e)
       {
           e.printStackTrace();
       }
       finally
       {
    	   sesObj.close();
       }
         return date;
   }
   
/**
 * checks whether the test is already scheduled for the user
 * @param testid
 * @param userid
 * @return true if a schedule exists
 */
  public boolean isSchedule(String testid,int userid)
   {
       Session sesObj=null;
       List<?> listObj=null;
       boolean flag=false;
       try
       {
           // Read without a transaction; only the row count matters here.
           sesObj=HibernateUtil.getSession();
           Query qry=sesObj.createQuery("from TestScheduleDTO tstschdule where tstschdule.testId=:tstId AND tstschdule.userId=:usrId ");
           qry.setString("tstId",testid);
           qry.setInteger("usrId",userid);
           listObj=qry.list();
           // Any number of matching rows counts as scheduled, so one or more schedules for the
           // pair gives true.
           if(listObj.size()!=0)
        	   flag=true;              
       }
       catch(HibernateException e)
       {
           e.printStackTrace();
       }
       finally
       {
    	   sesObj.close();
       }
         return flag;
   }
   
   
/**
 * get schdule test list
 * @param companyid 
 * @return  	schedule test list
 */
   public List<TestScheduleDTO> getSchduleTestList(int companyid)
   {
       Session sesObj=null;
       List<TestScheduleDTO> listObj=null;
       try
       {
           // Created before the session is opened, so on an exception the rows gathered so far are
           // returned rather than null.
           listObj=new ArrayList<TestScheduleDTO>();
           sesObj=HibernateUtil.getSession();
           // DISTINCT over test id, start and end date gives one entry per scheduling window. For
           // example, test T scheduled for many users on the same dates yields one entry, while T
           // scheduled with two different date ranges yields two.
           Query qry=sesObj.createQuery("SELECT DISTINCT testSchdule.testId, testSchdule.startDate, testSchdule.endDate  FROM TestScheduleDTO testSchdule where testSchdule.companyId=?");
           qry.setParameter(0,companyid);
           // iterate returns each row as an Object[] in select order: index 0 test id, 1 start
           // date, 2 end date.
           Iterator<?> itr=qry.iterate();
           while(itr.hasNext())
           {
        	   TestScheduleDTO testSchDTO=new TestScheduleDTO();
               Object obj[]=(Object[]) itr.next();
               testSchDTO.setTestId((String)obj[0]);
               QuestionPaperImplementor qpImpl=new QuestionPaperImplementor();
               // Looks up each test's name through QuestionPaperImplementor, one extra lookup per
               // distinct row.
               QuestionPaperDTO qpDTO=qpImpl.getTest((String)obj[0]);
               testSchDTO.setTestname(qpDTO.getTestName());
               testSchDTO.setEndDate((Date)obj[2]);
               testSchDTO.setStartDate((Date)obj[1]);
               listObj.add(testSchDTO);
           }
       }
       catch(HibernateException e)
       {
           e.printStackTrace();
       }
       finally
       {
    	   sesObj.close();
       }
       return listObj;
   }

   /**
    * get schedules of a test for the given dates and company
    * @param testId
    * @param startDate
    * @param endDate
    * @return
    */
  public List<TestScheduleDTO> getSchduleTestUserList(String testId,Date startDate,Date endDate,int companyid)
   {
       Session sesObj=null;
       List<TestScheduleDTO> listObj=null;
       try
       {
           // This empty list is what callers get if the query fails, because list() on the line
           // below replaces it only on success.
           listObj=new ArrayList<TestScheduleDTO>();
           sesObj=HibernateUtil.getSession();
           
           Query qry=sesObj.createQuery("FROM TestScheduleDTO testSchdule where testSchdule.testId=:tstId AND testSchdule.startDate=:stDate  AND testSchdule.endDate=:enDate AND testSchdule.companyId=:companyid");
           qry.setString("tstId",testId);
           // setDate binds the value with Hibernate's date type, so rows match on the start and
           // end values of the window, such as those returned by getSchduleTestList.
           qry.setDate("stDate",startDate);
           qry.setDate("enDate",endDate);
           qry.setInteger("companyid",companyid);
           listObj=qry.list();
       }
       catch(HibernateException e)
       {
           e.printStackTrace();
       }
       finally
       {
    	   sesObj.close();
       }
       return listObj;
   }
   /**
    * get schedules for the given exam id
    * @param testId exam id
    * @return
    */
   public List<TestScheduleDTO> getSchduleTestUserList(String testId)
   {
       Session sesObj=null;
       List<TestScheduleDTO> listObj=null;
       try
       {
           listObj=new ArrayList<TestScheduleDTO>();
           sesObj=HibernateUtil.getSession();           
           // Matches on the examId property, not on testId as the other single-test lookups do.
           Query qry=sesObj.createQuery("FROM TestScheduleDTO testSchdule where testSchdule.examId=:exmId");
           qry.setString("exmId",testId);
           listObj=qry.list();
       }
       catch(HibernateException e)
       {
           e.printStackTrace();
       }
       finally
       {
    	   sesObj.close();
       }
       return listObj;
   }
   
   /**
    * get scheduled candidates (status 2) for the given exam id
    * @param pagingBean
    * @param records
    * @param testId exam id
    * @return
    */
  public List<TestScheduleDTO> getSchduleTestUserList(PagingBean pagingBean,int records,String testId)
   {
           Transaction trObj=null;
           Session sesObj=null;
           Session sesObj1=null;
           List<TestScheduleDTO> listObj=null;
           List<TestScheduleDTO> listObj1=new ArrayList<TestScheduleDTO>();
        try
        {

            sesObj=HibernateUtil.getSession();
            trObj=HibernateUtil.getTrascation(sesObj);
            // Takes every schedule under the given exam id. Each row's userId is then checked
            // against the candidate table in the loop below.
            Query qry=sesObj.createQuery("FROM TestScheduleDTO testSchdule where testSchdule.examId=:tstId");
            qry.setString("tstId",testId);
            listObj=qry.list();
            Iterator<?> itr=qry.iterate();
            while(itr.hasNext())
            {
                // A second session is opened for each schedule row and closed in the inner
                // finally, so each candidate lookup has its own short session.
                sesObj1=HibernateUtil.getSession();                
                TestScheduleDTO obj=(TestScheduleDTO) itr.next();
                int userid=obj.getUserId();
                try
                {
                    // The status value 2 is concatenated into the HQL text; only the user id is
                    // bound as a parameter.
                    Query qr=sesObj1.createQuery("from CandidateDTO canDTO where canDTO.userId= :usrid AND canDTO.status="+2);
                    qr.setInteger("usrid",userid);
                    List<?> list1=qr.list();
                    // Only users whose candidate row has status 2 are added. A user with several
                    // schedule rows under the exam is added once per row, because nothing removes
                    // duplicates.
                    if(list1.size()!=0)
                    {
                        Iterator<?> itr1=qr.iterate();
                        CandidateDTO canDTO=(CandidateDTO) itr1.next();
                        // Result entries carry only the candidate's email and user id; no schedule
                        // fields are copied.
                        TestScheduleDTO testSchdule=new TestScheduleDTO();
                        testSchdule.setEmail(canDTO.getEmail());
                        testSchdule.setUserId(canDTO.getUserId());
                        listObj1.add(testSchdule);
                    }
                }
                catch(HibernateException e)
                {
                    e.printStackTrace();
                }
                finally
                {
                    sesObj1.close();
                }
            }
            trObj.commit();
        }
        catch(HibernateException e)
        {
            trObj.rollback();
            e.printStackTrace();
        }
        finally
        {
        	sesObj.close();
        }
        // Returns the list built in the loop. On a failure part way through, the entries gathered
        // before the failure are still returned.
        return listObj1;
   }
   
   
  
   
   /**
    * get company candidates not yet scheduled for the first given test
    * @param testID
    * @param companyid
    * @return
    */
   public List<TestScheduleDTO> getUnSchduleTestUserList1(String[] testID,int companyid)
   {
       Session sesObj=null;
       Session sesObj1=null;
       Transaction trObj=null;
       List<TestScheduleDTO> testUnSchList=null;
       List<TestScheduleDTO> listObj=null;
       
       try
       {
    	   testUnSchList=new ArrayList<TestScheduleDTO>();
           sesObj=HibernateUtil.getSession();
           
           // Every distinct userId/email pair among the company's candidates, before filtering out
           // the ones already scheduled.
           Query qry=sesObj.createQuery("select distinct candDTO.userId,candDTO.email from CandidateDTO candDTO "
                   + " where candDTO.companyId = ? " );
           qry.setParameter(0,companyid);
           qry.list();
           Iterator<?> itr=qry.iterate(); 
           while(itr.hasNext())
           {
               sesObj1=HibernateUtil.getSession();
               Object obj[]=(Object[])itr.next();
               // The id is read through toString and parsed. The cast on the Integer further down
               // also requires the value to be an Integer.
               int userid=Integer.parseInt(obj[0].toString());
               try
               {
                   Query qr=sesObj.createQuery("FROM TestScheduleDTO testSchdule where testSchdule.testId=:tstId AND testSchdule.userId=:userid");
                   // Only the first element of testID is used. An empty array throws
                   // ArrayIndexOutOfBoundsException, which the HibernateException handlers do not
                   // catch.
                   qr.setString("tstId",testID[0]);
                   qr.setInteger("userid",userid);
                   Iterator<?> itrRes=qr.iterate();
                   // A candidate with no schedule row for that test counts as unscheduled and is
                   // added with schedule flag 0.
                   if(!itrRes.hasNext())
                   {
                       TestScheduleDTO testSchdule=new TestScheduleDTO();
                       testSchdule.setEmail((String)obj[1]);
                       testSchdule.setTestschduleFlag(0);
                       testSchdule.setUserId((Integer)obj[0]);
                       testUnSchList.add(testSchdule);
                   }
               }
               catch(HibernateException e)
               {
                   e.printStackTrace();
               }
               finally
               {
            	   sesObj1.close();
               }
           }
       }
       catch(HibernateException e)
       {
           e.printStackTrace();
       }
       finally
       {
    	   sesObj.close();
       }
       return testUnSchList;
   }
   
   
   /**
    * get company candidates scheduled for the first given test
    * @param testID
    * @param companyid
    * @return
    */
   public List<TestScheduleDTO> getSchduleTestUserList(String[] testID,int companyid)
   {
       Session sesObj=null;
       Session sesObj1=null;
       List<TestScheduleDTO> testSchList=null;
       
       try
       {
    	   testSchList=new ArrayList<TestScheduleDTO>();
           sesObj=HibernateUtil.getSession();
           // Joins candidates to schedules through the where clause (candidate userId equal to
           // schedule userId), so only company candidates with a schedule row for the first test
           // id are returned. DISTINCT keeps one entry per user.
           Query qry=sesObj.createQuery("select distinct candDTO.userId,candDTO.email from CandidateDTO candDTO,"
                   + "TestScheduleDTO testSchdule where candDTO.companyId=?  AND testSchdule.testId=? AND candDTO.userId = testSchdule.userId" );
           qry.setParameter(0,companyid);
           qry.setParameter(1,testID[0]);
           qry.list();
           Iterator<?> itr=qry.iterate();
           while(itr.hasNext())
           {
               sesObj1=HibernateUtil.getSession();
               // try/finally with no catch, so an exception inside the loop body still closes the
               // inner session and then reaches the outer catch.
               try
               {
               Object obj[]=(Object[])itr.next();
               TestScheduleDTO testSchdule=new TestScheduleDTO();
               testSchdule.setEmail((String)obj[1]);
               // Marks each returned candidate as having the test given, as opposed to the flag 0
               // entries built by the unscheduled lookups.
               testSchdule.setTestGivenflag(true);
               testSchdule.setUserId(Integer.parseInt(obj[0].toString()));
               testSchList.add(testSchdule);
               }
               finally
               {
            	   sesObj1.close();
               }
           }
       }
         catch(HibernateException e)
         {
             e.printStackTrace();
         }
       finally
       {
    	   sesObj.close();
       }
       return testSchList;
   }
   
 
   /**
    * get company candidates with status 2
    * @param technology
    * @param companyid
    * @return
    */
   public List<TestScheduleDTO> getSchduleTestUserList1(String[] technology,int companyid)
   {
       Session sesObj=null;
       Session sesObj1=null;
       List<TestScheduleDTO> testSchList=null;
       try
       {
    	   testSchList=new ArrayList<TestScheduleDTO>();
           sesObj=HibernateUtil.getSession();
           // Selects the company's candidates with status 2, the value saveScheduleTest sets when
           // it schedules a candidate.
           Query qry=sesObj.createQuery("select distinct candDTO.userId,candDTO.email from CandidateDTO candDTO where candDTO.companyId=? AND candDTO.status="+2);
           qry.setParameter(0,companyid);
           qry.list();
           Iterator<?> itr=qry.iterate();
           while(itr.hasNext())
           {
               sesObj1=HibernateUtil.getSession();
               Object obj[]=(Object[])itr.next();
               int userid=Integer.parseInt(obj[0].toString());
               try
               {
                   Query qr=sesObj1.createQuery("from CandidateDTO candDTO where candDTO.userId = :usrid");
                   qr.setInteger("usrid",userid);
                   TestScheduleDTO testSchdule=new TestScheduleDTO();
                   testSchdule.setEmail((String)obj[1]);
                   // Each entry is built only from the selected userId and email, with the given
                   // flag set to true.
                   testSchdule.setTestGivenflag(true);
                   testSchdule.setUserId(Integer.parseInt(obj[0].toString()));
                   testSchList.add(testSchdule);
               }
               catch(HibernateException e)
               {
                   e.printStackTrace();
               }
               finally
               {
            	   sesObj1.close();
               }
           }
       }
       catch(HibernateException e)
       {
           e.printStackTrace();
       }
       finally
       {
    	   sesObj.close();
       }
       return testSchList;
   }
   /**
    * get company candidates with status 1 that have technology info
    * @param technology
    * @param companyid
    * @return
    */
   public List<TestScheduleDTO> getUnSchduleTestUserList(String[] technology,int companyid)
   {
       Session sesObj=null;
       Session sesObj1=null;
       List<TestScheduleDTO> testUnSchList=null;
       try
       {
    	   testUnSchList=new ArrayList<TestScheduleDTO>();
           sesObj=HibernateUtil.getSession();
           // Selects company candidates with status 1. DISTINCT keeps one row per userId/email
           // pair even though TechInfoDTO is also in the from clause.
           Query qry=sesObj.createQuery("select distinct candDTO.userId,candDTO.email from CandidateDTO candDTO, TechInfoDTO techDTO where candDTO.companyId=? AND candDTO.status="+1);
           qry.setParameter(0,companyid);
           qry.list();
           Iterator<?> itr=qry.iterate();
           while(itr.hasNext())
           {
               sesObj1=HibernateUtil.getSession();
               Object obj[]=(Object[])itr.next();
               int userid=Integer.parseInt(obj[0].toString());
               try
               {
                   // The candidateDTO association is compared with the bound integer user id to
                   // find that candidate's technology rows.
                   Query qr=sesObj1.createQuery("from TechInfoDTO techinfoDTO where techinfoDTO.candidateDTO= :usrid");
                   qr.setInteger("usrid",userid);
                   List<?> list=qr.list();
                   // A status 1 candidate is added only when at least one TechInfoDTO row is found
                   // for it. Its email and id are taken from the outer row, with schedule flag 0.
                   if(list.size()!=0)
                   {
                       Iterator<?> itr1=qr.iterate();
                       TechInfoDTO tech=(TechInfoDTO) itr1.next();
                       
                       TestScheduleDTO testSchdule=new TestScheduleDTO();
                       testSchdule.setEmail((String)obj[1]);
                       testSchdule.setTestschduleFlag(0);
                       testSchdule.setUserId((Integer)obj[0]);
                       testUnSchList.add(testSchdule);
                   }
               }
               catch(HibernateException e)
               {
                   e.printStackTrace();
               }
               finally
               {
            	   sesObj1.close();
               }
           }
       }
       catch(HibernateException e)
       {
           e.printStackTrace();
       }
       finally
       {
    	   sesObj.close();
       }
       return testUnSchList;
   }
   
   /**
    * count the candidates of the company
    * @param companyid
    * @return
    */
   public int getUserCount(int companyid)
  {
      Session sesObj=null;
      int i=0;
      try
      {
          sesObj=HibernateUtil.getSession();
          Query qry=sesObj.createQuery("select candDTO.userId,candDTO.email from CandidateDTO candDTO where candDTO.companyId=?");
          qry.setParameter(0,companyid);
          // Counts by walking every row. There is no DISTINCT, so each candidate row of the
          // company counts once. The result is 0 when the company has none or when the query fails
          // before any row is read.
          Iterator<?> itr=qry.iterate();
          while(itr.hasNext())
          {
              itr.next();
              i++;
          }
      }
      catch(HibernateException e)
      {
          e.printStackTrace();
      }
      finally
      {
    	  sesObj.close();
      }
      return i;
  }
   
   /**
    * 
    * @param pagingBean
    * @param records
    * @param testId
    * @param startDate
    * @param endDate
    * @param companyid
    * @return
    */
  public List<TestScheduleDTO> getSchduleTestUserList(PagingBean pagingBean,int records,String testId,Date startDate,Date endDate,int companyid)
   {
           
           Transaction trObj=null;
           Session sesObj=null;
           List<TestScheduleDTO> listObj=null;
           try
           {
               sesObj=HibernateUtil.getSession();
               trObj=HibernateUtil.getTrascation(sesObj);
               // Same query as the four-argument overload, but run inside a transaction.
               Query qry=sesObj.createQuery("FROM TestScheduleDTO testSchdule where testSchdule.testId=:tstId AND testSchdule.startDate=:stDate  AND testSchdule.endDate=:enDate AND testSchdule.companyId=:companyid");
               qry.setString("tstId",testId);
               qry.setDate("stDate",startDate);
               qry.setDate("enDate",endDate);
               qry.setInteger("companyid",companyid);

               // Unlike the four-argument overload, which returns an empty list on failure, this
               // result stays null when the query throws.
               listObj=qry.list();
               trObj.commit();
           }
           catch(HibernateException e)
           {
               trObj.rollback();
               e.printStackTrace();
           }
           finally
           {
        	   sesObj.close();
           }
           return listObj;
   }
   /**
    * get unschdule test id 
    * @param testID
    * @param companyid
    * @param userEmailId
    * @return
    */
   public List<TestScheduleDTO> getUnSchduleTestUserListByEmailId(String[] testID,int companyid,String userEmailId)
   {
       Session sesObj=null;
       Session sesObj1=null;
       Transaction trObj=null;
       List<TestScheduleDTO> testUnSchList=null;
       List<TestScheduleDTO> listObj=null;
       
       try
       {
    	   testUnSchList=new ArrayList<TestScheduleDTO>();
           sesObj=HibernateUtil.getSession();
           
           
           // Selects the company's candidates whose email contains the search text, to be filtered
           // down to the unscheduled ones below.
           Query qry=sesObj.createQuery("select distinct candDTO.userId,candDTO.email from CandidateDTO candDTO "
                   + " where candDTO.companyId = ? AND candDTO.email like ?");
           qry.setParameter(0,companyid);
           // Wrapping the text in % makes this a substring match. For example, "smith" matches any
           // email containing smith. A null userEmailId is concatenated as the text null.
           qry.setParameter(1,"%"+userEmailId+"%");
           qry.list();
           Iterator<?> itr=qry.iterate(); 
           while(itr.hasNext())
           {
               sesObj1=HibernateUtil.getSession();
               Object obj[]=(Object[])itr.next();
               int userid=Integer.parseInt(obj[0].toString());
               try
               {
                   // :tstId occurs twice in the HQL. Binding it by name on the next line sets both
                   // occurrences to the same value, testID[0].
                   Query qr=sesObj.createQuery("FROM TestScheduleDTO testSchdule where testSchdule.testId=:tstId and "
                           + "testSchdule.testId=:tstId AND testSchdule.userId=:userid");
                   qr.setString("tstId",testID[0]);
                   qr.setInteger("userid",userid);
                   Iterator<?> itrRes=qr.iterate();
                   // As in getUnSchduleTestUserList1, a candidate with no schedule row for the
                   // test is returned as unscheduled, with flag 0.
                   if(!itrRes.hasNext())
                   {
                       TestScheduleDTO testSchdule=new TestScheduleDTO();
                       testSchdule.setEmail((String)obj[1]);
                       testSchdule.setTestschduleFlag(0);
                       testSchdule.setUserId((Integer)obj[0]);
                       testUnSchList.add(testSchdule);
                   }
               }
               catch(HibernateException e)
               {
                   e.printStackTrace();
               }
               finally
               {
            	   sesObj1.close();
               }
           }
       }
       catch(HibernateException e)
       {
           e.printStackTrace();
       }
       finally
       {
    	   sesObj.close();
       }
       return testUnSchList;
   }
   
   /**
    * this is method is used to update the mail send status for the perticular user id and test id
    * @param testId
    * @param userId
    * @return true when the status was stored, false when the update failed
    */
   public boolean updateMailSendStatus(String testId,int userId)
   {
       
       Transaction trObj=null;
       Session sesObj=null;
       try
       {
		   sesObj=HibernateUtil.getSession();
		   trObj=HibernateUtil.getTrascation(sesObj);
           // Bulk HQL update that sets mailSendStatus to 1 on every schedule row matching the test
           // and user, without loading the entities.
           Query qry=sesObj.createQuery("update TestScheduleDTO qDTO set mailSendStatus = "+1+" where qDTO.testId=? and qDTO.userId=?");
           qry.setParameter(0,testId);
           qry.setParameter(1,userId);
           // The returned row count is not checked, so a pair with no schedule row still ends in
           // commit and a true result.
           qry.executeUpdate();
           trObj.commit();
       }
       catch(HibernateException e)
       {
           trObj.rollback();
           e.printStackTrace();
           // Returning from the catch still runs the finally block, so the session is closed on
           // the failure path too.
           return false;
       }
       finally{
    	   sesObj.close();
       }
       return true;
   }
   
   /**
    * Method returns the scheduled exam list; the list is currently always empty
    * @param companyid 
    * @param userGroupBy 
    * @param statusBy 
    * @return scheduled exam list
    */
   public List<ExamListDTO> getScheduledExamList(int companyid, String userGroupBy, String statusBy) {		
		List<ExamListDTO> objList=new ArrayList<ExamListDTO>();
		QueryHelper qh = new QueryHelper();
		String sql = "";
		qh.releaseConnection();
		return objList;
	} 
	
   

}
