/*
 * Looks up registration and company rows through Hibernate; every querying method opens its own
 * session from HibernateUtil and closes it in a finally block, so no state is shared between
 * calls. The role column splits RegisterDTO rows: isInactive matches role 0 and isActive role 1
 * for a given email, and the two save methods only forward to those checks. The list methods copy
 * a few selected columns into new DTO objects. HibernateExceptions are printed and turn into null,
 * false or a partial list.
 */
package com.lanvovo.user.register.hibernate;

import com.lanvovo.common.util.HibernateUtil;
import com.lanvovo.company.register.dto.CompanyDTO;
import com.lanvovo.user.register.dto.RegisterDTO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class ActivateAdminHibernate {

	// hql for getting the all data from table
	public List<?> getPendingAdmin() {

		Transaction trObj = null;
		Session sesObj = null;
		List<?> listObj = null;

		try {
			sesObj = HibernateUtil.getSession();

			trObj = HibernateUtil.getTrascation(sesObj);

			// Returns every RegisterDTO row with no filter on role; null comes back if the query
			// fails, after the rollback below.
			listObj = sesObj.createQuery("from RegisterDTO").list();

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
	 * Writes nothing. It only reports isInactive for the admin's email, and a failure gives
	 * false.
	 */
	public boolean saveActivatedAdmin(RegisterDTO regDTO) {
		boolean flag = false;
		try {
			if (isInactive(regDTO.getEmail())) {
				flag = true;
			}
		} catch (HibernateException e) {
			e.printStackTrace();
		}
		return flag;
	}

	/**
	 * Writes nothing. It only reports isActive for the admin's email.
	 */
	public boolean saveDeactivatedAdmin(RegisterDTO regDTO) {
		boolean flag = false;
		try {
			if (isActive(regDTO.getEmail())) {
				flag = true;
			}
		} catch (HibernateException e) {
			e.printStackTrace();
		}
		return flag;

	}

	public boolean isInactive(String email) {
		Transaction trObj = null;
		Session sesObj = null;
		List<?> listObj = null;
		boolean flag = false;
		try {
			sesObj = HibernateUtil.getSession();

			trObj = HibernateUtil.getTrascation(sesObj);

			// Any row with this email and role 0 counts; with duplicate emails the list holds
			// several rows but the result is still just true.
			Query qry = sesObj
					.createQuery("from RegisterDTO activated where activated.email=:email AND activated.role=0");
			qry.setString("email", email);

			listObj = qry.list();

			trObj.commit();
			// An empty list gives false, one or more rows give true; an exception also leaves
			// false.
			if (listObj.size() != 0) {
				flag = true;
			}
		} catch (HibernateException e) {
			e.printStackTrace();
		} finally {
			sesObj.close();
		}
		return flag;
	}

	public boolean isActive(String email) {
		Transaction trObj = null;
		Session sesObj = null;
		List<?> listObj = null;
		boolean flag = false;
		try {
			sesObj = HibernateUtil.getSession();

			trObj = HibernateUtil.getTrascation(sesObj);

			// Same check as isInactive, but matching role 1.
			Query qry = sesObj
					.createQuery("from RegisterDTO activated where activated.email=:email AND activated.role=1");
			qry.setString("email", email);

			listObj = qry.list();

			trObj.commit();
			if (listObj.size() != 0) {
				flag = true;
			}
		} catch (HibernateException e) {
			e.printStackTrace();
		} finally {
			sesObj.close();
		}
		return flag;
	}

	public List<RegisterDTO> getActivatedAdminList() {
		Session sesObj = null;
		List<RegisterDTO> actadminList = null;
		boolean flag = false;
		try {
			// The list exists before the session opens, so a query failure returns an empty or
			// partly filled list rather than null.
			actadminList = new ArrayList<>();
			sesObj = HibernateUtil.getSession();

			// Selects three columns of role 1 rows; the ? placeholder is bound by position 0 on
			// the next line.
			Query qry = sesObj
					.createQuery("select regDTO.userId,regDTO.email,regDTO.companyId from RegisterDTO regDTO where regDTO.role=?");
			qry.setParameter(0, 1);
			Iterator<?> itr = qry.iterate();
			while (itr.hasNext()) {
				RegisterDTO regObj = new RegisterDTO();
				// Each row is an Object[] in select order, userId at 0, email at 1 and companyId
				// at 2; the casts expect Integer ids and a String email.
				Object obj[] = (Object[]) itr.next();
				String email = (String) obj[1];
				regObj.setEmail((String) obj[1]);
				regObj.setUserId((Integer) obj[0]);
				regObj.setCompanyId((Integer) obj[2]);
				actadminList.add(regObj);

			}

		} catch (HibernateException e) {
			e.printStackTrace();
		} finally {
			sesObj.close();
		}
		return actadminList;
	}

	public List<RegisterDTO> getDeactivatedAdminList() {
		Session sesObj = null;
		List<RegisterDTO> deactadminList = null;
		boolean flag = false;
		try {
			deactadminList = new ArrayList<>();
			sesObj = HibernateUtil.getSession();

			Query qry = sesObj
					.createQuery("select regDTO.userId,regDTO.email from RegisterDTO regDTO where regDTO.role=?");
			qry.setParameter(0, 0);
			qry.list();
			Iterator<?> itr = qry.iterate();
			while (itr.hasNext()) {
				RegisterDTO regObj = new RegisterDTO();
				Object obj[] = (Object[]) itr.next();
				String email = (String) obj[1];
				regObj.setEmail((String) obj[1]);
				regObj.setUserId((Integer) obj[0]);
				deactadminList.add(regObj);

			}

		} catch (HibernateException e) {
			e.printStackTrace();
		} finally {
			sesObj.close();
		}
		return deactadminList;
	}

	public List<?> getCompanyRec() {

		Transaction trObj = null;
		Session sesObj = null;
		List<?> listObj = null;

		try {
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);

			// All companies, unfiltered; null on failure after the rollback.
			Query query = sesObj.createQuery("from CompanyDTO");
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

	public List<CompanyDTO> getCompany(int compId) {
		Session sesObj = null;
		List<CompanyDTO> companyList = null;
		try {
			companyList = new ArrayList<>();
			sesObj = HibernateUtil.getSession();

			// Reads only the id and name for the given compId; no match gives an empty list, and
			// other CompanyDTO fields stay unset.
			Query qry = sesObj
					.createQuery("select compDTO.companyId,compDTO.companyName from CompanyDTO compDTO where compDTO.companyId=:cid");
			qry.setInteger("cid", compId);
			qry.list();
			Iterator<?> itr = qry.iterate();
			while (itr.hasNext()) {
				CompanyDTO compObj = new CompanyDTO();
				Object obj[] = (Object[]) itr.next();
				compObj.setCompanyId((Integer) obj[0]);
				compObj.setCompanyName((String) obj[1]);
				companyList.add(compObj);

			}

		} catch (HibernateException e) {
			e.printStackTrace();
		} finally {
			sesObj.close();
		}
		return companyList;
	}

}
