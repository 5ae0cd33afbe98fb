package com.lanvovo.user.register.dao;

import com.lanvovo.common.util.PagingBean;
import com.lanvovo.user.register.dto.CandidateDTO;
import com.lanvovo.user.register.dto.UnregisteredUsersDTO;

import java.util.List;

/**
 * This interface class will be used retrieving the information of the user 
 */
public interface CandidateInterface
{
	/**
	*  to get the list of candidates of the company
	*  @param		companyId
    *  @return      the list 
    */
	public  List<?> show(int companyId);
	
	/**
	*  to save the candidate record by Admin 
	*  @param		dtoObj
    *  @return      the boolean
    */
	public  boolean save(CandidateDTO dtoObj);

	/**
	*  to retrieve the candidate test list
	*  @param		id of user
    *  @return      the list 
    */
	public  List<?> getUserTests(int id);

	/**
	*  to fetch email id of user
	*  @param		userid
    *  @return      the email id 
    */
	public  String getEmail(int userId);

	/**
	*  to get the paged list of candidates of the company
	*  @param		companyId,paggingBean,totalrecord
    *  @return      the list 
    */
	public  List<?> show(PagingBean paggingBean, int totalRecord, int companyId);
	
	/**
	*  to get the user list belonging to company using statud 
	*  @param		companyId,status
    *  @return      the list 
    */
	public List<CandidateDTO> getUserList(int companyid,int status);
	
	/**
	*  to get the user list belonging to company  
	*  @param		companyId
    *  @return      the list 
    */
	public List<CandidateDTO> getCompanyUsers(int compid);

	/**
	*  to get the profile details
	*  @param		profile,candidateId
    *  @return      the list 
    */
	public List<?> getProfileDetails(String profile , int candidateId);
	
	/**
	*  to get the user password using Userid
	*  @param		userId
    *  @return      the password 
    */
	public String getUserPassword(int userId);
	
	/**
	*  to get the list of unregister user using CompanyId and status 
	*  @param		companyId,status
    *  @return      the list 
    */
	public List<UnregisteredUsersDTO> getUnregisteredUserList(int companyid,int status);
	
	/**
	*  to save the EmailId and companyid of unregister user 
	*  @param		emailid,companyId
    *  @return      boolean 
    */
	public boolean saveUnregisteredUser(String emailid, int companyid);
	
	/**
	*  changing the status of unregister user 
	*  @param		email,Companyid
    *  @return      boolean
    */
	public boolean changeStatusForUnregisteredUser(String emailid, int companyid);
	
	/**
	*  check the existence of user
	*  @param		email,Companyid
    *  @return      boolean
    */
	public boolean isExistingUser(String emailid , int companyId);

	/**
	*  to update the user email address
	*  @param		email,userid
    *  @return      boolean
    */  
	public boolean updateEmail(String email,int userId);
	
}
