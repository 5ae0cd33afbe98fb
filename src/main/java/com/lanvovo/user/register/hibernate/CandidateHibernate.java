/*
 * Reads and writes candidate records, unregistered invitations, profile sections and test schedule
 * status through Hibernate. Almost every method follows the same pattern: it opens a session from
 * HibernateUtil, starts a transaction, runs a single HQL query or primary-key get, commits, and
 * closes the session in finally. A HibernateException, and in several methods any Exception, is
 * rolled back and printed rather than rethrown. Callers therefore see failure as a null list,
 * false, 0 or an empty string. getUserTests is the one composite path: for each schedule row it
 * calls getTestName, checkGivenTest and getResultId, and each of those opens its own session while
 * the outer session is still open.
 */
package com.lanvovo.user.register.hibernate;

import com.lanvovo.common.util.HibernateUtil;
import com.lanvovo.common.util.PagingBean;
import com.lanvovo.setting.forgotpassword.dto.forgotPasswordDTO;
import com.lanvovo.test.executetest.dto.TestGivenDTO;
import com.lanvovo.test.executetest.dto.TestResultDTO;
import com.lanvovo.test.scheduletest.dto.TestScheduleDTO;
import com.lanvovo.test.settest.dto.QuestionPaperDTO;
import com.lanvovo.user.register.dto.AcademicInfoDTO;
import com.lanvovo.user.register.dto.CandidateDTO;
import com.lanvovo.user.register.dto.PersonalInfoDTO;
import com.lanvovo.user.register.dto.TechInfoDTO;
import com.lanvovo.user.register.dto.UnregisteredUsersDTO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Has no fields, so each call depends only on its arguments and the database, and no session
 * outlives a single method.
 */
public class CandidateHibernate{
	/**
	 * show method is used to get list of user according to company id
	 * @param companyid take companyid
	 * @return list of user
	 */
	public List<?> show(int companyid){		
			Transaction trObj=null;
			Session sesObj=null;
			// Stays null if the query throws, so callers must tell null (failure) apart from an
			// empty list (no candidates in that company).
			List<?> listObj=null;
			try{
				sesObj=HibernateUtil.getSession();
				trObj=HibernateUtil.getTrascation(sesObj);
				// The ? placeholder is positional and bound from index 0, so companyid fills the
				// only slot.
				Query qry=sesObj.createQuery("from CandidateDTO candDTO where candDTO.companyId=?");
				qry.setParameter(0, companyid);
				listObj=qry.list();				
				trObj.commit();
			}catch(HibernateException e){
				trObj.rollback();
				e.printStackTrace();
			}finally{
				sesObj.close();
			}
		return listObj;		
	}
	/**
	 * Show 'for more than one records' Paging is for getting list of user according to company id by using pagination
	 * @param paggingBean
	 * @param totalRecord
	 * @param companyid  take companyid
	 * @return list of user
	 */
	public List<?> show(PagingBean paggingBean,int totalRecord,int companyid){			
			// Same query as show(int), but limited to one page whose bounds come from the
			// PagingBean.
			Transaction trObj=null;
			Session sesObj=null;
			List<?> listObj=null;					
			try{
				sesObj=HibernateUtil.getSession();
				trObj=HibernateUtil.getTrascation(sesObj);
				Query qry=sesObj.createQuery("from CandidateDTO candDTO where candDTO.companyId=?");
				qry.setParameter(0, companyid);
				// The total is passed in by the caller rather than counted here, and it is stored
				// on the bean before the offset and page size are read from it.
				paggingBean.setCount(totalRecord);
				// setFirstResult is a zero-based offset; with a start record of 20 and a page size
				// of 10 the query skips twenty rows and returns at most ten. There is no ORDER BY,
				// so the order of rows across pages is not fixed.
				qry.setFirstResult(paggingBean.getStartRec());
				qry.setMaxResults(paggingBean.getPageSize());
				listObj=qry.list();				
				trObj.commit();
			}catch(HibernateException e){
				trObj.rollback();
				e.printStackTrace();
			}finally{
				sesObj.close();
			}
		return listObj;		
	}
	/**
	 * This method is used to save user
	 * @param dtoObj  object of CandidateDTO
	 * @return  If Save the record then return true otherwise return false.
	 */
	public boolean save(CandidateDTO dtoObj){		
			Transaction trObj=null;
			Session sesObj=null;
				try{
				sesObj=HibernateUtil.getSession();
				trObj=HibernateUtil.getTrascation(sesObj);
				// save inserts the entity inside the transaction; true is returned only after
				// commit succeeds.
				sesObj.save(dtoObj);			
				trObj.commit();
				return true;
			}
			catch(HibernateException e){
				trObj.rollback();
				e.printStackTrace();
			}
			finally{
				sesObj.close();
			}
		// Reached only when the catch block ran, meaning nothing was committed.
		return false;
	}
	/**
	 * Get user according to email id and company id using where clause
	 * @param email get the email id of user
	 * @param companyid take companyid
	 * @return list of user 
	 */
	public List<?> getUser(String email,int companyid){		
			Transaction trObj=null;
			Session sesObj=null;
			List<?> listObj=null;
			try{
				sesObj=HibernateUtil.getSession();
				trObj=HibernateUtil.getTrascation(sesObj);
				// Matches on both company and email, so the same email under another company is
				// not returned. Duplicates within one company would all appear in the list.
				Query qry=sesObj.createQuery("from CandidateDTO candDTO where candDTO.companyId=? and candDTO.email=?");
				qry.setParameter(0, companyid);
				qry.setParameter(1, email);
				listObj=qry.list();				
				trObj.commit();
			}catch(HibernateException e){
				trObj.rollback();
				e.printStackTrace();
			}finally{
				sesObj.close();
			}
		return listObj;		
	}
		
/**
	 * get scheduled tests of a user according to user id
	 * @param id get the user id
	 * @return list of scheduled tests 
	 */	
	public List<?> getUserTests(int id){
		Transaction trObj=null;
		Session sesObj=null;
		List<?> listObj=null;
		TestScheduleDTO scheduleDTO= new TestScheduleDTO();
				
		try{
			sesObj=HibernateUtil.getSession();
			trObj=HibernateUtil.getTrascation(sesObj);
			
			// Named parameter :usrid is bound with setInteger below.
			String sql="FROM TestScheduleDTO dtoObj WHERE dtoObj.userId= :usrid";		
			Query query = sesObj.createQuery(sql);			
			query.setInteger("usrid", id );
					
			listObj = query.list();
//			Iterate list to find TestName on test id
			Iterator<?> itr= listObj.iterator();
			while (itr.hasNext()) {
				scheduleDTO= (TestScheduleDTO) itr.next();
				// getTestName returns an empty string when its lookup fails, so a blank test name
				// points to a failed or missing question paper.
				scheduleDTO.setTestname(getTestName(scheduleDTO.getTestId()));
				
				
				// The result id is fetched only for tests already given; for the others resultId
				// keeps whatever value the DTO already held.
				if(checkGivenTest(scheduleDTO.getUserId(),scheduleDTO.getTestId()))
				{	
					scheduleDTO.setTestGivenflag(true);
					scheduleDTO.setResultId(getResultId(scheduleDTO.getUserId(),scheduleDTO.getTestId()));
				}
				else
				{
					
					scheduleDTO.setTestGivenflag(false);
				}
								
			}
			itr= listObj.iterator();
			while (itr.hasNext()){
				scheduleDTO= (TestScheduleDTO) itr.next();
			}
			trObj.commit();
		}
		catch(Exception e)
		{
			// catch(Exception) also covers ClassCastException from the casts above, so any failure
			// returns whatever listObj held at that point.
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
	 * Check either given test or not
	 * @param id get userId
	 * @param TestId  get testId
	 * @return  return true if test is given otherwise return false
	 */
	public boolean checkGivenTest(int id,String TestId){
		// Stays false on any failure, so a database error reads the same as "not given".
		boolean flag=false;
		List<?> listObj=null;
		Transaction trObj=null;
		Session sesObj=null;
		try{
			sesObj=HibernateUtil.getSession();
			trObj=HibernateUtil.getTrascation(sesObj);
			
			String sql="FROM TestGivenDTO dtoObj WHERE dtoObj.userId= :usrid and TestId =:testid";			
			Query query = sesObj.createQuery(sql);			
			query.setInteger("usrid", id);
			query.setString("testid",TestId );
//			listObj contains the given test records
			listObj= query.list();
			TestGivenDTO  testgivenDTO= null;
		// flag becomes true exactly when at least one TestGivenDTO row exists for this user and
		// test pair; get(0) is only reached on a non-empty list.
		if(listObj.size()!=0)
		{
			testgivenDTO=(TestGivenDTO) listObj.get(0);
		}
			
		if(testgivenDTO!=null)
		{
			flag=true;
		}
		      trObj.commit();			
		}
		catch(Exception e)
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
	 *  getResultId is used to get result id which is calculated by using userid and testid 
	 * @param UserId gets userId
	 * @param TestId  gets testId
	 * @return result id
	 */
	public int getResultId(int UserId, String TestId) {
	    TestResultDTO dtoResult = null;
	    Transaction trObj=null;
		Session sesObj=null;
		try{
			sesObj=HibernateUtil.getSession();	
			trObj=HibernateUtil.getTrascation(sesObj);
					// Several results for the same user and test are possible; only the first row
					// returned is used.
					Query query = sesObj.createQuery("from TestResultDTO dtoTestResult where dtoTestResult.userId=:userid and dtoTestResult.testId=:tstid");
					query.setInteger("userid", UserId);
					query.setString("tstid", TestId);
					List<?> lstObj = query.list();
					if(lstObj.size()!=0)
					{
				            dtoResult = (TestResultDTO) lstObj.get(0);
					}
					trObj.commit();
		}catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
		} 
			finally {
				sesObj.close();
			}			
						
		// 0 means no result row was found or the query failed; callers cannot tell these apart.
		return dtoResult == null ? 0 : dtoResult.getResultId();
	    }
	/**
	 * getTestName is used to get name of the test used testid as a parameter 
	 * @param testId get testid current
	 * @return test name 
	 */
	public String getTestName(String testId)
	{
		Session sesObj=null;		
		Transaction trObj=null;
		// Returned unchanged when the lookup throws a HibernateException.
		String	testName="";
		try			
			{
			sesObj=HibernateUtil.getSession();
			trObj=HibernateUtil.getTrascation(sesObj);
			// get looks the paper up by primary key, so testId must name an existing
			// QuestionPaperDTO for getTestName to be called on a non-null object.
			QuestionPaperDTO questDTO=(QuestionPaperDTO) sesObj.get(QuestionPaperDTO.class,testId);		
			testName=questDTO.getTestName();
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
		
		return testName;		
	}
	/**
	 * get EmailId of  user from the user id passed as parameter.
	 * @param UserId get userId
	 * @return email id.
	 */
	public String getEmail(int UserId)
	{
		
		Session sesObj=null;
		Transaction trObj=null;
		// Empty string is returned when a HibernateException interrupts the lookup.
		String	email="";
		try			
		{	
			sesObj=HibernateUtil.getSession();
			trObj=HibernateUtil.getTrascation(sesObj);			
			// The int UserId is autoboxed to Integer to serve as the identifier for get.
			CandidateDTO candidateDTO=(CandidateDTO)sesObj.get(CandidateDTO.class,UserId);
			email=candidateDTO.getEmail();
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
		
		return email;		
	}	
	/**
	 * 
	 * @param UserId
	 * @param pass
	 * @return true if given user and pass is correct otherwise return false
	 */
	public boolean checkUserPassword(int UserId,String pass){
		
		Session sesObj=null;
		boolean flag=false;		
		try			
		{	
			// Unlike the other methods, this read runs without opening a transaction.
			sesObj=HibernateUtil.getSession();						
			CandidateDTO candidateDTO=(CandidateDTO)sesObj.get(CandidateDTO.class,UserId);
			// String.equals is an exact, case-sensitive match, so "Abc" and "abc" differ. The
			// method returns false only when the stored password differs or a HibernateException
			// occurred.
			if(candidateDTO.getPassword().equals(pass)){
			flag=true;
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
		return flag;
	}	
	
	/**
	 * checkProfile check that profile of  user is created of not
	 * @param id  gets userId
	 * @return true if Done otherwise return false 
	 */
	public boolean checkProfile(int id)
	{
		
		boolean flag=false;
		List<?> listObj=null;
		Transaction trObj=null;
		Session sesObj=null;
		try{
			sesObj=HibernateUtil.getSession();
			trObj=HibernateUtil.getTrascation(sesObj);			
			// candidateDTO is the association to the candidate; binding an integer compares it
			// against the candidate's identifier.
			String sql="FROM PersonalInfoDTO dtoObj WHERE dtoObj.candidateDTO= :usrid";			
			Query query = sesObj.createQuery(sql);			
			query.setInteger("usrid", id);
			listObj= query.list();
			PersonalInfoDTO  personalInfoDTO= null;
		if(listObj.size()!=0)
		{
			personalInfoDTO=(PersonalInfoDTO) listObj.get(0);
		}			
		// A profile counts as created when at least one PersonalInfoDTO row references the
		// candidate.
		if(personalInfoDTO!=null)
		{
			flag=true;
		}
		trObj.commit();			
		}
		catch(Exception e)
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
	 * checkAcademicInfo check that academic Info of  user is created of not
	 * @param id  gets userId
	 * @return true if Done otherwise return false 
	 */
	
	public boolean checkAcademicInfo(int id)
	{
		
		boolean flag=false;
		List<?> listObj=null;
		Transaction trObj=null;
		Session sesObj=null;
		try{
			sesObj=HibernateUtil.getSession();
			trObj=HibernateUtil.getTrascation(sesObj);			
			// Same pattern as checkProfile, applied to the academic section.
			String sql="FROM AcademicInfoDTO dtoObj WHERE dtoObj.candidateDTO= :usrid";			
			Query query = sesObj.createQuery(sql);			
			query.setInteger("usrid", id);
			listObj= query.list();
			AcademicInfoDTO  academicInfoDTO= null;
		if(listObj.size()!=0)
		{
			academicInfoDTO=(AcademicInfoDTO) listObj.get(0);
		}			
		if(academicInfoDTO!=null)
		{
			flag=true;
		}
		trObj.commit();			
		}
		catch(Exception e)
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
	 * checkTechInfo checks that Technical Info of  user is created of not
	 * @param id  gets userId
	 * @return true if Done otherwise return false 
	 */
	
	public boolean checkTechInfo(int id)
	{
		
		boolean flag=false;
		List<?> listObj=null;
		Transaction trObj=null;
		Session sesObj=null;
		try{
			sesObj=HibernateUtil.getSession();
			trObj=HibernateUtil.getTrascation(sesObj);			
			// Same pattern as checkProfile, applied to the technical section.
			String sql="FROM TechInfoDTO dtoObj WHERE dtoObj.candidateDTO= :usrid";			
			Query query = sesObj.createQuery(sql);			
			query.setInteger("usrid", id);
			listObj= query.list();
			TechInfoDTO  techInfoDTO= null;
		if(listObj.size()!=0)
		{
			techInfoDTO=(TechInfoDTO) listObj.get(0);
		}			
		if(techInfoDTO!=null)
		{
			flag=true;
		}
		trObj.commit();			
		}
		catch(Exception e)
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
	 * Loads the candidate by primary key and returns the stored password, or an empty string if a
	 * HibernateException occurs.
	 */
	public String returnUserPassword(int UserId){
		
		Session sesObj=null;
		Transaction trObj=null;
		String password="";
		try			
		{	
			sesObj=HibernateUtil.getSession();
			trObj=HibernateUtil.getTrascation(sesObj);
			
			CandidateDTO candidateDTO=(CandidateDTO)sesObj.get(CandidateDTO.class,UserId);
			password=candidateDTO.getPassword();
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
		return password;
	}

	/**
	 * @param forgotpassObj
	 * @return  check answer of given question
	 */
	
	public boolean checkAnswer(forgotPasswordDTO forgotpassObj) {
		boolean flag=false;
		Transaction trObj=null;
		Session sesObj=null;
		try{
			sesObj=HibernateUtil.getSession();
			trObj=HibernateUtil.getTrascation(sesObj);
			// The candidate is loaded by the user id carried on the forgot-password object.
			CandidateDTO candidateDTO=(CandidateDTO)sesObj.get(CandidateDTO.class,forgotpassObj.getUserId());				
			// The question is compared first and && short-circuits, so the answer is compared only
			// when the question matches. Both comparisons are exact and case-sensitive.
			if(candidateDTO.getQuestion().equals(forgotpassObj.getQuestion()) && candidateDTO.getAnswer().equals(forgotpassObj.getAnswer()))
			{
			  	flag=true;
			}
		trObj.commit();
		}
		catch(Exception e)
		{
			// Catching Exception means any failure here, including one during lookup or
			// comparison, yields false.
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
	 * Resolves a user id from an email within one company, returning 0 when no row matches or the
	 * query fails.
	 */
	public int getUserId(String email, int companyid){		
	    CandidateDTO dtoResult = null;
		Transaction trObj=null;
		Session sesObj=null;
	  	try{
			sesObj=HibernateUtil.getSession();	
			trObj=HibernateUtil.getTrascation(sesObj);
			Query query = sesObj.createQuery("from CandidateDTO dtoObj where dtoObj.email=:emailid and dtoObj.companyId=:companyid");
			query.setString("emailid", email);
			query.setInteger("companyid", companyid);
			List<?> lstObj = query.list();
			if(lstObj.size()!=0)
			{
		           // If several rows match, only the first one returned is used; no ORDER BY fixes
		           // which one that is.
		           dtoResult = (CandidateDTO) lstObj.get(0);
			}
			trObj.commit();
	  	}catch (HibernateException e) {
		trObj.rollback();
		e.printStackTrace();
		} 
	  	finally {
		sesObj.close();
	  	}
	  	if(dtoResult==null)
		{
	  		return 0;
		}	  	
	  	return dtoResult.getUserId();
	}

	/**
	 * Matches on email alone, across every company. An email registered under two companies
	 * resolves to whichever row comes first.
	 */
	public int getForgotPasswordUserId(String email){		
	    CandidateDTO dtoResult = null;
		Transaction trObj=null;
		Session sesObj=null;
		try{
			sesObj=HibernateUtil.getSession();	
			trObj=HibernateUtil.getTrascation(sesObj);
			Query query = sesObj.createQuery("from CandidateDTO dtoObj where dtoObj.email=:emailid ");
			query.setString("emailid", email);
			List<?> lstObj = query.list();
			if(lstObj.size()!=0)
			{
		           dtoResult = (CandidateDTO) lstObj.get(0);
			}
			trObj.commit();
	  	}
		catch (HibernateException e) 
		{
			trObj.rollback();
			e.printStackTrace();
		} 
	  	finally 
	  	{
			sesObj.close();
	  	}
	  	if(dtoResult==null)
		{
	  		return 0;
		}	  	
	  	return dtoResult.getUserId();
	}
	
	/**
	 * Returns lightweight CandidateDTOs carrying only userId and email for one company and status.
	 * The list is empty, never null, when nothing matches or the query fails.
	 */
	public List<CandidateDTO> getUserList(int compid, int status){		
		Transaction trObj=null;
		Session sesObj=null;
		List<CandidateDTO> listObj=null;
		try{
			listObj=new ArrayList<CandidateDTO>();
			sesObj=HibernateUtil.getSession();
			trObj=HibernateUtil.getTrascation(sesObj);
			String sql="select dtoObj.userId,dtoObj.email from CandidateDTO dtoObj where dtoObj.status= :cStatus and dtoObj.companyId=:cid";			
			Query query = sesObj.createQuery(sql);			
			query.setInteger("cStatus", status);
			query.setInteger("cid", compid);
			Iterator<?> itr= query.iterate();
			while (itr.hasNext()) {
				CandidateDTO candDTO= new CandidateDTO();
				// Each projected row is an Object[] in SELECT order: index 0 is userId and index 1
				// is email.
				Object obj[] = (Object[]) itr.next();
				candDTO.setEmail((String)obj[1]);
				candDTO.setUserId((Integer)obj[0]);
				listObj.add(candDTO);
			}
			trObj.commit();
		}
		catch(Exception e)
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
	 * Same projection pattern over UnregisteredUsersDTO, but only status and emailId are copied
	 * onto each new object.
	 */
	public List<UnregisteredUsersDTO> getUnregisteredUserList(int compid, int status){		
		Transaction trObj=null;
		Session sesObj=null;
		List<UnregisteredUsersDTO> listObj=null;
		try{
			listObj=new ArrayList<UnregisteredUsersDTO>();
			sesObj=HibernateUtil.getSession();
			trObj=HibernateUtil.getTrascation(sesObj);
			String sql="select dtoObj.status,dtoObj.emailId from UnregisteredUsersDTO dtoObj where dtoObj.status= :cStatus and dtoObj.companyId=:cid";			
			Query query = sesObj.createQuery(sql);			
			query.setInteger("cStatus", status);
			query.setInteger("cid", compid);
			Iterator<?> itr= query.iterate();
			while (itr.hasNext()) {
				UnregisteredUsersDTO candDTO= new UnregisteredUsersDTO();
				Object obj[] = (Object[]) itr.next();
				candDTO.setEmailId((String)obj[1]);
				// Index 0 holds status and index 1 holds emailId, following the SELECT clause.
				candDTO.setStatus((Integer)obj[0]);
				listObj.add(candDTO);
			}
			trObj.commit();
		}
		catch(Exception e)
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
	 * Records an invitation for an email in a company with status 1.
	 * updateStatusForUnregisteredUser later sets that status to 0.
	 */
	public boolean saveUnregisteredUser(String emailId, int companyId) {		
		Transaction trObj=null;
		Session sesObj=null;

		try{
			 UnregisteredUsersDTO unregisteredUsersDTO = new UnregisteredUsersDTO();
			 unregisteredUsersDTO.setCompanyId(companyId);
			 unregisteredUsersDTO.setEmailId(emailId);
			 unregisteredUsersDTO.setStatus(1);			 
			sesObj=HibernateUtil.getSession();
			trObj=HibernateUtil.getTrascation(sesObj);
			// saveOrUpdate decides between insert and update from the entity's identifier state;
			// this object is freshly constructed.
			sesObj.saveOrUpdate(unregisteredUsersDTO);			
			trObj.commit();
			return true;
		}
		catch(HibernateException e){
			trObj.rollback();
			e.printStackTrace();
			// Returning from catch makes the method false exactly when the save or commit raised a
			// HibernateException.
			return false;
		}
		finally{
			sesObj.close();
		}
		
	}

	
	/**
	 * Bulk HQL update that sets status 0 on every UnregisteredUsersDTO row matching both company
	 * and email.
	 */
	public boolean updateStatusForUnregisteredUser(String emailId, int companyId) {	
		Transaction trObj=null;
		Session sesObj=null;			 
		try{			
			sesObj=HibernateUtil.getSession();
			trObj=HibernateUtil.getTrascation(sesObj);
			 String sql="UPDATE UnregisteredUsersDTO dtoObj SET dtoObj.status= :cStatus WHERE dtoObj.companyId=:cid AND dtoObj.emailId= :emailId";
			 Query query = sesObj.createQuery(sql);			 
			 query.setInteger("cStatus",0);
			 query.setInteger("cid", companyId);
			 query.setString("emailId", emailId);
			 // executeUpdate runs directly against the database. Its affected-row count is
			 // ignored, so true is returned even when no row matched.
			 query.executeUpdate();
			 trObj.commit();
			return true;
		}
		catch(HibernateException e){
			trObj.rollback();
			e.printStackTrace();
			return false;
		}
		finally{
			sesObj.close();
		}		
	}

	
	/**
	 * Checks the unregistered-users table, not CandidateDTO, for the email and company pair.
	 */
	public boolean isUserAlreadyExists(String email, int companyid) {
		Transaction trObj=null;
		Session sesObj=null;
		List<?> listObj=null;
		try{
			sesObj=HibernateUtil.getSession();
			trObj=HibernateUtil.getTrascation(sesObj);
			Query qry=sesObj.createQuery("from UnregisteredUsersDTO candDTO where candDTO.companyId=? and candDTO.emailId=?");
			qry.setParameter(0, companyid);
			qry.setParameter(1, email);
			listObj=qry.list();				
			trObj.commit();	
			// The transaction is committed before the size test, which only inspects the already
			// loaded list.
			if(listObj.size()>0)
			return true;
			else
		    return false;
		}catch(HibernateException e){
			trObj.rollback();
			e.printStackTrace();
			// A failed query also yields false, so callers see it as "does not exist".
			return false;
		}finally{
			sesObj.close();
		}
	}

	/**
	 * Like getUserList, but it accepts status 1 or 2 through a fixed IN list instead of a single
	 * status parameter.
	 */
	public List<CandidateDTO> getCompanyUsers(int compid){		
		Transaction trObj=null;
		Session sesObj=null;
		List<CandidateDTO> listObj=null;
		try{
			listObj=new ArrayList<CandidateDTO>();
			sesObj=HibernateUtil.getSession();
			trObj=HibernateUtil.getTrascation(sesObj);
			String sql="select dtoObj.userId,dtoObj.email from CandidateDTO dtoObj where dtoObj.companyId=:cid and dtoObj.status in (1,2)";			
			Query query = sesObj.createQuery(sql);					
			query.setInteger("cid", compid);
			Iterator<?> itr= query.iterate();
			while (itr.hasNext()) {
				CandidateDTO candDTO= new CandidateDTO();
				// Index 0 is userId and index 1 is email, following the SELECT clause.
				Object obj[] = (Object[]) itr.next();
				candDTO.setEmail((String)obj[1]);
				candDTO.setUserId((Integer)obj[0]);
				listObj.add(candDTO);
			}
			trObj.commit();
		}
		catch(Exception e)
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
	 * profile selects which entity to query by its simple class name; the candidate id is then
	 * bound to that entity's candidateDTO association.
	 */
	public List<?> getProfileDetails(String profile, int candidateId) {
			Transaction trObj=null;
			Session sesObj=null;
			List<?> listObj=null;	
			String sql=null;
			try
			{
				sesObj=HibernateUtil.getSession();
				trObj=HibernateUtil.getTrascation(sesObj);				
				// Only the four listed names are handled, and the match is exact and
				// case-sensitive; for any other value sql stays null when passed to createQuery.
				if(profile.equals("PersonalInfoDTO"))
					sql="from PersonalInfoDTO dtoObj where dtoObj.candidateDTO=:candId";	
				else if(profile.equals("AcademicInfoDTO"))
					sql="from AcademicInfoDTO dtoObj where dtoObj.candidateDTO=:candId";
				else if(profile.equals("ExperienceInfoDTO"))
					sql="from ExperienceInfoDTO dtoObj where dtoObj.candidateDTO=:candId";
				else if(profile.equals("TechInfoDTO"))
					sql="from TechInfoDTO dtoObj where dtoObj.candidateDTO=:candId";
				Query query = sesObj.createQuery(sql);			
				query.setInteger("candId", candidateId);
				listObj = query.list();
				trObj.commit();
			}
			catch(Exception e)
			{
				// Any failure, including an unrecognized profile name, leaves listObj null.
				trObj.rollback();
				e.printStackTrace();
			}
			finally
			{
				sesObj.close();	
			}		
			return listObj; 
	}

	public boolean updateEmail(String email,int userid) {		
		Transaction trObj=null;
		Session sesObj=null;				
		try
		{
			sesObj=HibernateUtil.getSession();
			trObj=HibernateUtil.getTrascation(sesObj);
			// Bulk update by userId through positional parameters: index 0 is the new email and
			// index 1 is the user id.
			Query qry=sesObj.createQuery("update CandidateDTO dtoObj set dtoObj.email = ?  where dtoObj.userId = ?");
			qry.setParameter(0, email);
			qry.setParameter(1, userid);
			qry.executeUpdate();
			trObj.commit();	
			// true means the statement and commit succeeded, even if no candidate had that userId.
			return true;
		}catch(HibernateException e){
			trObj.rollback();
			e.printStackTrace();
		}finally{
			sesObj.close();
		}
		return false;
	}
}
