/*
 * Manages candidate technology rows and company technology lists through Hibernate, and turns
 * technology rows into JSON text. Every database method opens a session from HibernateUtil, begins
 * a transaction with getTrascation, runs its work, commits, and closes the session in finally, so
 * no state lives between calls. Ownership is enforced by requiring the candidate id in the where
 * clause, as in save and delete, or by an equals check, as in editTechnology. Lookups return null
 * and writes return false after a caught exception.
 */
package com.lanvovo.user.register.hibernate;

import com.lanvovo.common.util.HibernateUtil;
import com.lanvovo.user.register.dto.TechInfoDTO;

import java.util.Iterator;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.json.JSONException;
import org.json.JSONStringer;

public class TechInfoHibernate {

	/**
	 * Returns every TechInfoDTO row with no filter, or null after a caught HibernateException.
	 */
	public List<?> show() {
		Transaction trObj = null;
		Session sesObj = null;
		List<?> listObj = null;
		try {
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);
			listObj = sesObj.createQuery("from TechInfoDTO").list();
			trObj.commit();
		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
		} finally {
			sesObj.close();
		}
		return listObj;
	}
	/**
	 * Gives the same rows as getTechRecord: every TechInfoDTO whose candidateDTO matches userId.
	 */
	public List<?> getTechnology(int userId) {
		Transaction trObj = null;
		Session sesObj = null;
		List<?> listObj = null;
		String technology = "";
		try {
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);
			Query qr = sesObj
					.createQuery("from TechInfoDTO techinfoDTO where techinfoDTO.candidateDTO= :usrid");
			qr.setInteger("usrid", userId);
			listObj = qr.list();
			trObj.commit();
		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
		} finally {
			sesObj.close();
		}
		return listObj;
	}

	/**
	 * Updates the technology of an existing record, or saves a new one.
	 * @param dtoObj
	 * @return
	 */
	public boolean save(TechInfoDTO dtoObj) {
		Transaction trObj = null;
		Session sesObj = null;
		try {
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);
			// The lookup uses both candidate and techId, so a techId owned by another candidate
			// counts as no match and falls through to inserting dtoObj as a new row.
			Query qr = sesObj
					.createQuery("from TechInfoDTO techinfoDTO where techinfoDTO.candidateDTO= :usrid and techinfoDTO.techId= :id");
			qr.setInteger("usrid",dtoObj.getCandidateDTO().getUserId());
			qr.setInteger("id", dtoObj.getTechId());
			List list = qr.list();
			if (!(list.size() == 0)) {
				// iterate runs the query again and its first result supplies the techId; get then
				// loads that row attached to this session for the change below.
				Iterator itr = qr.iterate();
				TechInfoDTO techinfo = (TechInfoDTO) itr.next();
				TechInfoDTO techDTO = (TechInfoDTO) sesObj.get(TechInfoDTO.class,techinfo.getTechId());
				// Only technology is changed on this path; skills and the other fields of dtoObj
				// are not copied, unlike editTechnology.
				techDTO.setTechnology(dtoObj.getTechnology());
				sesObj.update(techDTO);
			} else {
				// When no row matches, the whole dtoObj, skills included, is inserted.
				sesObj.save(dtoObj);
			}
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

	public boolean delete(TechInfoDTO dtoObj) {
		Transaction trObj = null;
		Session sesObj = null;
		try {
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);
			// A mismatched candidate or unknown techId removes nothing, and true is still returned
			// because the row count from executeUpdate is ignored.
			String hql = "delete from TechInfoDTO techinfoDTO where techinfoDTO.candidateDTO= :usrid and techinfoDTO.techId= :id";
			Query qr = sesObj.createQuery(hql);
			qr.setInteger("usrid", dtoObj.getCandidateDTO().getUserId());
			qr.setInteger("id", dtoObj.getTechId());
			qr.executeUpdate();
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
	 * @param candId
	 * @return
	 */
	public List<?> getTechRecord(int candId) {
		Transaction trObj=null;
		Session sesObj = null;
		List<?> listObj = null;
		try {
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);
			// Returns zero or more rows for the candidate whose id matches the bound integer, or
			// null after a caught HibernateException.
			Query query = sesObj.createQuery("from TechInfoDTO dtoObj where dtoObj.candidateDTO= :userid");
			query.setInteger("userid", candId);
			listObj = query.list();
			trObj.commit();
		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
		} finally {
			sesObj.close();
		}
		return listObj;
	}

	/**
	 * @param dtoplist
	 * @return
	 */
	public String getJSONTList(List dtoplist) {
		// Each row becomes an object with technology and skills keys; a null list writes nothing,
		// and any exception in the loop is swallowed by the empty catch.
		List<TechInfoDTO> dtoList = dtoplist;
		JSONStringer jjPList = new JSONStringer();
		try {
			if (dtoList != null) {
				jjPList.array();

				for (TechInfoDTO pInfoDTO : dtoList) {
					jjPList.object();
					jjPList.key("technology").value(pInfoDTO.getTechnology());
					jjPList.key("skills").value(pInfoDTO.getSkills());
					jjPList.endObject();
				}
				jjPList.endArray();
			}
		} catch (Exception e) {

		}
		return jjPList.toString();
	}

	
	// If Object Is NULL
	public String getJSONTList() {
		JSONStringer jjPList = new JSONStringer();
		try {
			// Writes one object with both keys set to null, in the same key order as each row of
			// getJSONTList(List).
			jjPList.object();
			jjPList.key("technology").value(null);
			jjPList.key("skills").value(null);
			jjPList.endObject();

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jjPList.toString();
	}

	/**
	 * @param techdto
	 * @return
	 */
	public boolean editTechnology(TechInfoDTO techdto) {
		Transaction trObj = null;
		Session sesObj = null;
		try {
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);
			// Looks up the row by techId and, when it belongs to the given candidate, copies both
			// technology and skills onto it.
			TechInfoDTO dtoObj = (TechInfoDTO) sesObj.get(TechInfoDTO.class,
					techdto.getTechId());
			// If no row has this techId, get returns null and this line throws; the
			// RuntimeException catch rolls back and returns false, the same result as an ownership
			// mismatch.
			if (!dtoObj.getCandidateDTO().getUserId().equals(techdto.getCandidateDTO().getUserId())) {
				trObj.rollback();
				return false;
			}
			dtoObj.setTechnology(techdto.getTechnology());
			dtoObj.setSkills(techdto.getSkills());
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
	 * Reads CompTechInfoDTO rows, not TechInfoDTO: every company technology row whose companyId
	 * equals positional parameter 0, or null after a caught HibernateException.
	 */
	public List<?> getTechnologyList(int companyid) {
		Transaction trObj = null;
		Session sesObj = null;
		List<?> listObj = null;
		try {
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);
			Query query = sesObj
					.createQuery("from CompTechInfoDTO techDTO where techDTO.companyId=?");
			query.setParameter(0, companyid);
			listObj = query.list();
			trObj.commit();
		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
		} finally {
			sesObj.close();
		}
		return listObj;
	}
}
