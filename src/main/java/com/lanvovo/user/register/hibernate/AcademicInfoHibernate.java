package com.lanvovo.user.register.hibernate;

import com.lanvovo.common.util.HibernateUtil;
import com.lanvovo.user.register.dto.AcademicInfoDTO;

import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.json.JSONException;
import org.json.JSONStringer;

/**
 * @Comment This classIs used to fetch Academic Info
 */

public class AcademicInfoHibernate {

	// hql for getting the all data from table
	public List<?> show() {

		Transaction trObj = null;
		Session sesObj = null;
		List<?> listObj = null;

		try {
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);

			// Loads every academic row for all candidates, with no filter.
			listObj = sesObj.createQuery("from AcademicInfoDTO").list();

			trObj.commit();
		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
		} finally {
			sesObj.close();
		}
		return listObj;
	}

	// get academic details of candidate

	public List<?> getAcademicRecord(int candId) {

		Transaction trObj = null;
		Session sesObj = null;
		List<?> listObj = null;

		try {
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);

			// The candidate association is compared with an integer id, so callers pass the
			// candidate's user id.
			Query query = sesObj
					.createQuery("from AcademicInfoDTO dtoObj where dtoObj.candidateDTO= :userid");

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

	public boolean editAcademics(AcademicInfoDTO acDTO) {

		Transaction trObj = null;
		Session sesObj = null;
		try {
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);

			AcademicInfoDTO dtoObj = (AcademicInfoDTO) sesObj.get(
					AcademicInfoDTO.class, acDTO.getAcademicId());
			if (!dtoObj.getCandidateDTO().getUserId().equals(acDTO.getCandidateDTO().getUserId())) {
				trObj.rollback();
				return false;
			}

			// The entity was loaded in this session, so these changes are flushed at commit
			// without an explicit update. Only a row of the given candidate is changed, and only
			// these four fields are copied; the candidate link and id stay as stored.
			dtoObj.setQualification(acDTO.getQualification());
			dtoObj.setUniversity(acDTO.getUniversity());
			dtoObj.setPassingYear(acDTO.getPassingYear());
			dtoObj.setPercentage(acDTO.getPercentage());

			trObj.commit();
			return true;
		} catch (RuntimeException e) {
			trObj.rollback();
			e.printStackTrace();
			return false;
		} finally {
			sesObj.close();
		}
	}

	// Method to delete academic details of page
	public boolean deleteAcademics(AcademicInfoDTO acDTO) {

		Transaction trObj = null;
		Session sesObj = null;
		try {
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);

			// Matching on both candidate and academicId deletes a record only when it belongs to
			// that candidate. A mismatch deletes nothing and still returns true.
			String hql = "delete from AcademicInfoDTO academicInfoDTO where academicInfoDTO.candidateDTO= :usrid and academicInfoDTO.academicId= :id";

			Query qr = sesObj.createQuery(hql);

			qr.setInteger("usrid", acDTO.getCandidateDTO().getUserId());
			qr.setInteger("id", acDTO.getAcademicId());
			qr.executeUpdate();
			trObj.commit();
			return true;
		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
			return false;
		} finally {
			sesObj.close();
		}

	}

	// Method to Save AcademicInfo
	public boolean save(AcademicInfoDTO dtoObj) {

		Transaction trObj = null;
		Session sesObj = null;

		try {

			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);

			sesObj.save(dtoObj);

			trObj.commit();
			return true;
		} catch (HibernateException e) {
			trObj.rollback();
			e.printStackTrace();
			return false;
		} finally {
			sesObj.close();
		}

	}

	// When candidate's Academic record is available
	public String getJSONAList(List<AcademicInfoDTO> dtoplist) {
		List<AcademicInfoDTO> dtoList = dtoplist;

		// JSON
		JSONStringer jjPList = new JSONStringer();

		try {

			// If the list is null, or building stops on an exception, the stringer never completes
			// and toString returns null instead of JSON.
			if (dtoList != null) {
				jjPList.array();
				// For adding values in json
				for (AcademicInfoDTO pInfoDTO : dtoList) {
					jjPList.object();
					jjPList.key("qualification")
							.value(pInfoDTO.getQualification());
					jjPList.key("university").value(pInfoDTO.getUniversity());
					jjPList.key("passingyear").value(pInfoDTO.getPassingYear());
					jjPList.key("percentage").value(pInfoDTO.getPercentage());
					jjPList.endObject();
				}
				jjPList.endArray();
			}
		} catch (Exception e) {

		}

		return jjPList.toString();
	}

	// When candidate's Academic record not available
	public String getJSONAList() {

		// JSON
		JSONStringer jjPList = new JSONStringer();

		try {

			// Produces a single object, not an array, with a placeholder qualification and null
			// for the other keys of a list entry.
			jjPList.object();
			jjPList.key("qualification").value("There Is No Record");
			jjPList.key("university").value(null);
			jjPList.key("passingyear").value(null);
			jjPList.key("percentage").value(null);
			jjPList.endObject();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return jjPList.toString();
	}

}
