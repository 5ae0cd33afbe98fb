/*
 * Stores, edits and lists candidate personal-detail rows through Hibernate and renders them as
 * JSON text. Every database method takes a session from HibernateUtil, begins a transaction with
 * getTrascation, runs one query or change, commits, and closes the session in finally. Queries
 * return null and writes return false after a caught exception. The two getJSONPList overloads
 * give either an array with one object per row or a single object of nulls.
 */
package com.lanvovo.user.register.hibernate;

import com.lanvovo.common.util.HibernateUtil;
import com.lanvovo.user.register.dto.PersonalInfoDTO;

import java.text.SimpleDateFormat;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class PersonalInfoHibernate {

	/**
	 * Returns every PersonalInfoDTO row with no filter, or null after a caught HibernateException.
	 */
	public List<?> show() {
		Transaction trObj =null;
		Session sesObj = null;
		List<?> listObj = null;
		try{
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);
			listObj=sesObj.createQuery("from PersonalInfoDTO").list();
			trObj.commit();
		}catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
		}finally {
			sesObj.close();
		}
		return listObj;
	}

	/**
	 * Copies the name, both addresses, birthdate, city, email, both phone numbers, state and
	 * country onto the stored row when it belongs to the given candidate. Other columns keep their
	 * stored values.
	 */
	public boolean editPersonal(PersonalInfoDTO personalDTO) {
		Transaction trObj =null;
		Session sesObj = null;
		try {
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);
			// The row fetched by personalId stays attached to this session, so the setters below
			// are written by the commit without an explicit update call.
			PersonalInfoDTO dtoObj = (PersonalInfoDTO) sesObj.get(PersonalInfoDTO.class, personalDTO.getPersonalId());
			// Differing ids refuse the edit with false; if no row has this personalId, get yields
			// null, and the resulting exception is caught below as a RuntimeException, also giving
			// false.
			if (!dtoObj.getCandidateDTO().getUserId().equals(personalDTO.getCandidateDTO().getUserId())) {
				trObj.rollback();
				return false;
			}
			dtoObj.setFirstName(personalDTO.getFirstName());
			dtoObj.setLastName(personalDTO.getLastName());
			dtoObj.setAddress1(personalDTO.getAddress1());
			dtoObj.setAddress2(personalDTO.getAddress2());
			dtoObj.setBirthdate(personalDTO.getBirthdate());
			dtoObj.setCity(personalDTO.getCity());
			dtoObj.setEmailId(personalDTO.getEmailId());
			dtoObj.setMobileNumber(personalDTO.getMobileNumber());
			dtoObj.setPhoneNumber(personalDTO.getPhoneNumber());
			dtoObj.setState(personalDTO.getState());
			dtoObj.setCountry(personalDTO.getCountry());
			trObj.commit();
		} catch (RuntimeException e) {
			trObj.rollback();
			e.printStackTrace();
			return false;
		} finally {
			sesObj.close();
		}
		return true;
	}

	/**
	 * Inserts the DTO as a new row; a HibernateException from save or commit rolls back and
	 * returns false.
	 */
	public boolean save(PersonalInfoDTO dtoObj) {
		Transaction trObj =  null;
		Session sesObj = null;
		try {
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);
			sesObj.save(dtoObj);
			trObj.commit();
		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
			return false;
		} finally {
			sesObj.close();
		}
		return true;
	}

	public List<?> getPersonalRecord(int candId) {
		Transaction trObj=null;
		Session sesObj = null;
		List<?> listObj = null;
		try{
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);
			// Matches rows whose candidateDTO association equals the bound integer, so one
			// candidate may yield zero or more rows.
			Query query = sesObj.createQuery("from PersonalInfoDTO dtoObj where dtoObj.candidateDTO= :userid");
			query.setInteger("userid", candId);
			listObj = query.list();
			trObj.commit();
		}catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
		}finally {
			sesObj.close();
		}
		return listObj;
	}

	public JSONObject getPRecord(int candId) {
		return null;
	}

	/**
	 * The raw List is assigned to a typed list unchecked, so an element that is not a
	 * PersonalInfoDTO fails with ClassCastException in the loop and is swallowed by the empty
	 * catch.
	 */
	public String getJSONPList(List dtoplist) {
		List<PersonalInfoDTO> dtoList = dtoplist;
		JSONStringer jjPList = new JSONStringer();
		try {
			if (dtoList != null) {
				jjPList.array();

				for (PersonalInfoDTO pInfoDTO : dtoList) {
					jjPList.object();
					jjPList.key("firstname").value(pInfoDTO.getFirstName());
					jjPList.key("lastname").value(pInfoDTO.getLastName());
					jjPList.key("emailid").value(pInfoDTO.getEmailId());
					// Only six fields are exported; the birthdate is written as dd-MMM-yyyy, e.g.
					// 15-Mar-1990 under an English locale, and a null birthdate makes format
					// throw, ending the output early.
					jjPList.key("birthdate").value(new SimpleDateFormat("dd-MMM-yyyy").format(pInfoDTO.getBirthdate()));
					jjPList.key("mobileNumber").value(pInfoDTO.getMobileNumber());
					jjPList.key("city").value(pInfoDTO.getCity());
					jjPList.endObject();
				}
				jjPList.endArray();
			}
		} catch (Exception e) {

		}
		return jjPList.toString();
	}


	
	//If Object Is NULL
		public String getJSONPList() {
			JSONStringer jjPList = new JSONStringer();
			try {

				// Key names and order match each row object of getJSONPList(List), every one
				// paired with a null value.
				jjPList.object();
				jjPList.key("firstname").value(null);
				jjPList.key("lastname").value(null);
				jjPList.key("emailid").value(null);
				jjPList.key("birthdate").value(null);
				jjPList.key("mobileNumber").value(null);
				jjPList.key("city").value(null);
				jjPList.endObject();

			} catch (JSONException e) {
				e.printStackTrace();
			}

			return jjPList.toString();
		}
	
}
