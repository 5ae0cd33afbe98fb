/*
 * Reads and writes candidate work-experience rows through Hibernate and turns lists of them into
 * JSON text. Each database method takes a session from HibernateUtil, begins a transaction with
 * getTrascation, runs one query or change, commits, and closes the session in finally, so no state
 * is kept between calls. Queries return null and writes return false after a caught exception.
 * Edits and deletes require the row's candidateDTO to match the caller's candidate, either by an
 * equals check on userIds or by putting both ids in the where clause.
 */
package com.lanvovo.user.register.hibernate;

import com.lanvovo.common.util.HibernateUtil;
import com.lanvovo.user.register.dto.ExperienceInfoDTO;

import java.text.SimpleDateFormat;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.json.JSONException;
import org.json.JSONStringer;

public class ExperienceInfoHibernate {

	/**
	 * Loads every ExperienceInfoDTO row with no filter; after a caught HibernateException the
	 * transaction is rolled back and null is returned instead of a list.
	 */
	public List<?> show() {
		Transaction trObj =null;
		Session sesObj = null;
		List<?> listObj = null;
		try{
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);
			listObj=sesObj.createQuery("from ExperienceInfoDTO").list();
			trObj.commit();
		}catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
		}finally {
			sesObj.close();
		}
		return listObj;
	}
	
	public List<?> getExpRecord(int candId) {
			Transaction trObj=null;
			Session sesObj = null;
			List<?> listObj = null;
			try{
				sesObj = HibernateUtil.getSession();
				trObj = HibernateUtil.getTrascation(sesObj);
				// The candidateDTO association is compared with the bound integer, so rows are
				// matched on the candidate's identifier; a candidate with no experience gives an
				// empty list.
				Query query = sesObj.createQuery("from ExperienceInfoDTO dtoObj where dtoObj.candidateDTO= :userid");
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

	/**
	 * @param expDTO
	 * @return
	 */
	public boolean editExperience(ExperienceInfoDTO expDTO) {
		Transaction trObj =null;
		Session sesObj = null;
		try {
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);
			// Loads the stored row by experienceId and, when it belongs to the given candidate, copies
			// only the company, description and both dates onto it. The row is attached to this
			// session, so the commit writes these changes without an update call.
			ExperienceInfoDTO dtoObj = (ExperienceInfoDTO) sesObj.get(ExperienceInfoDTO.class, expDTO.getExperienceId());
			// If no row has this experienceId, get returns null and this line throws; the
			// RuntimeException catch then rolls back and returns false, the same result as an
			// ownership mismatch.
			if (!dtoObj.getCandidateDTO().getUserId().equals(expDTO.getCandidateDTO().getUserId())) {
				// Rolling back before returning ends the open transaction; the finally block still
				// closes the session.
				trObj.rollback();
				return false;
			}
			dtoObj.setCompanyName(expDTO.getCompanyName());
			dtoObj.setDescription(expDTO.getDescription());
			dtoObj.setFromDate(expDTO.getFromDate());
			dtoObj.setToDate(expDTO.getToDate());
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
	 * @param expDTO
	 * @return
	 */
	public boolean deleteExperience(ExperienceInfoDTO expDTO) {
		Transaction trObj =null;
		Session sesObj = null;
		try {
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);
			// Both ids are in the where clause, so a pair that does not match deletes nothing, and
			// true is still returned because the row count from executeUpdate is ignored.
			Query query = sesObj
					.createQuery("delete from ExperienceInfoDTO dtoObj where dtoObj.candidateDTO= :candidateId and dtoObj.experienceId= :userid");
			query.setInteger("userid", expDTO.getExperienceId());
			query.setInteger("candidateId", expDTO.getCandidateDTO().getUserId());
			query.executeUpdate();
			trObj.commit();
		}catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
			return false;
		}finally {
			sesObj.close();
		}
		return true;

	}

	/**
	 * @param dtoObj
	 * @return
	 */
	public boolean save(ExperienceInfoDTO dtoObj) {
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

	/**
	 * @param dtoplist
	 * @return
	 */
	public String getJSONEList(List<ExperienceInfoDTO> dtoplist) {
		List<ExperienceInfoDTO> dtoList = dtoplist;
		JSONStringer jjPList = new JSONStringer();
		try {
			// Nothing is written for a null list; the no-argument overload serves the no-data case
			// with a single object of nulls.
			if (dtoList != null) {
				jjPList.array();

				for (ExperienceInfoDTO pInfoDTO : dtoList) {
					jjPList.object();
					jjPList.key("companyname").value(pInfoDTO.getCompanyName());
					jjPList.key("description").value(pInfoDTO.getDescription());
					// Dates are written as dd-MMM-yyyy, e.g. the fifteenth of March 2021 becomes
					// 15-Mar-2021 under an English default locale; a null date makes format throw.
					jjPList.key("fromdate").value(new SimpleDateFormat("dd-MMM-yyyy").format(pInfoDTO.getFromDate()));
					jjPList.key("todate").value(new SimpleDateFormat("dd-MMM-yyyy").format(pInfoDTO.getToDate()));
					jjPList.endObject();
				}
				jjPList.endArray();
			}
		} catch (Exception e) {

		}
		// Any exception in the loop is swallowed by the empty catch, and toString is taken from
		// the stringer in whatever state it reached.
		return jjPList.toString();
	}

	
	// If Object Is NULL
		public String getJSONEList() {
			JSONStringer jjPList = new JSONStringer();
			try {

				// Writes one object, not an array, with the same four keys as each row of
				// getJSONEList(List), each paired with a null value.
				jjPList.object();
				jjPList.key("companyname").value(null);
				jjPList.key("description").value(null);
				jjPList.key("fromdate").value(null);
				jjPList.key("todate").value(null);
				jjPList.endObject();

			} catch (JSONException e) {
				e.printStackTrace();
			}

			return jjPList.toString();

		}
	
}
