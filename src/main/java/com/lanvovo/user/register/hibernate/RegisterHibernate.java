/*
 * Handles user registration rows: listing them, finding one by company and identity, inserting,
 * updating profile fields or the password, finding the highest userId, and reading a user name for
 * a company. Each method opens its own session from HibernateUtil and, except getEmail, a
 * transaction from getTrascation, then closes the session in finally. Caught failures give null in
 * query methods, an empty string in getEmail, and false in write methods.
 */
package com.lanvovo.user.register.hibernate;

import com.lanvovo.common.util.HibernateUtil;
import com.lanvovo.user.register.dto.RegisterDTO;

import java.util.Iterator;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Projections;

public class RegisterHibernate {

    public List<?> show() {

	Transaction trObj = null;
	Session sesObj = null;
	List<?> listObj = null;
	try {
	    sesObj = HibernateUtil.getSession();
	    trObj = HibernateUtil.getTrascation(sesObj);
	    // Returns every RegisterDTO row with no filter, or null after a caught HibernateException.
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

    public List<?> show(int companyid, RegisterDTO registerDTO) {

	Transaction trObj = null;
	Session sesObj = null;
	List<?> listObj = null;
	try {
	    sesObj = HibernateUtil.getSession();
	    trObj = HibernateUtil.getTrascation(sesObj);

	    // Positional parameters 0 to 3 fill the ? markers in order, so a row is returned only when
	    // company, user name, role and userId all agree; every such row is included.
	    Query qry = sesObj.createQuery("from RegisterDTO regDTO where regDTO.companyId=? AND regDTO.userName=? AND regDTO.role=? AND regDTO.userId=?");
	    qry.setParameter(0, companyid);
	    qry.setParameter(1, registerDTO.getUserName());
	    qry.setParameter(2, registerDTO.getRole());
	    qry.setParameter(3, registerDTO.getUserId());
	    listObj = qry.list();
	    trObj.commit();
	} catch (HibernateException e) {
	    trObj.rollback();
	    e.printStackTrace();
	} finally {
	    sesObj.close();
	}
	return listObj;
    }

    public boolean save(RegisterDTO regObj) {
	Transaction trObj = null;
	Session sesObj = null;
	try {
	    sesObj = HibernateUtil.getSession();
	    trObj = HibernateUtil.getTrascation(sesObj);
	    // Inserts regObj as a new row; on a HibernateException the transaction rolls back and
	    // false is returned.
	    sesObj.save(regObj);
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
	// Returns the highest userId in the table
	public Integer getAdminUserId(){
		Transaction trObj = null;
		Session sesObj = null;
		Integer userId = null;
		try {
			sesObj = HibernateUtil.getSession();
			trObj = HibernateUtil.getTrascation(sesObj);
			 Criteria criteria = sesObj.createCriteria(RegisterDTO.class);
		     // The max projection makes uniqueResult a single value, and toString plus parseInt
		     // turn it into an Integer whatever numeric type comes back. With an empty table
		     // uniqueResult is null, toString throws, and the RuntimeException catch returns null.
		     criteria.setProjection( Projections.max("userId"));
		      userId=Integer.parseInt(criteria.uniqueResult().toString());
		      trObj.commit();
		} catch (RuntimeException e) {
			trObj.rollback();
			e.printStackTrace();
			return userId;
		} finally {
			sesObj.close();
		}
		return userId;
	}

    public boolean update(RegisterDTO regObj, int companyid) {

	Transaction trObj = null;
	Session sesObj = null;
	try {
	    sesObj = HibernateUtil.getSession();

	    trObj = HibernateUtil.getTrascation(sesObj);
	    // This changes the one RegisterDTO row of the given user in the given company. Every
	    // named parameter must be bound before executeUpdate. The order of the set calls does not
	    // matter.
	    String hql = "update RegisterDTO dtoObj set dtoObj.firstName = :fname,dtoObj.lastName=:lname,dtoObj.contactNumber=:cno,dtoObj.email=:email,dtoObj.address=:add,dtoObj.country=:country,dtoObj.State=:state,dtoObj.city=:city where dtoObj.companyId =:cid and dtoObj.userId =:uid";

	    Query query = sesObj.createQuery(hql);
	    query.setString("fname", regObj.getFirstName());
	    query.setString("lname", regObj.getLastName());
	    query.setString("cno", regObj.getContactNumber());
	    query.setString("email", regObj.getEmail());
	    query.setString("add", regObj.getAddress());
	    // companyid is bound as an int, while uid takes whatever type getUserId returns through
	    // setParameter.
	    query.setInteger("cid", companyid);
	    query.setParameter("uid", regObj.getUserId());
	    query.setString("country", regObj.getCountry());
	    query.setString("state", regObj.getState());
	    query.setString("city", regObj.getCity());
	    // The affected-row count is discarded, so true is returned even when no row has this
	    // company and user id.
	    query.executeUpdate();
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

    public boolean updateUser(RegisterDTO regObj) {

	Transaction trObj = null;
	Session sesObj = null;
	try {
	    sesObj = HibernateUtil.getSession();
	    trObj = HibernateUtil.getTrascation(sesObj);
	    // Only the password is copied onto the attached row; the commit writes it and every other
	    // column keeps its stored value.
	    RegisterDTO dtoObj = (RegisterDTO) sesObj.get(RegisterDTO.class, regObj.getUserId());
	    dtoObj.setPassword(regObj.getPassword());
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

    public String getEmail(int companyid) {

	String email = "";
	Session sesObj = null;
	try {
	    sesObj = HibernateUtil.getSession();
	    // Selects userName, which the method returns as the email; no transaction is opened for
	    // this read.
	    final String SQL_QUERY = "SELECT registerDTO.userName FROM RegisterDTO registerDTO WHERE registerDTO.companyId = ?";
	    Query query = sesObj.createQuery(SQL_QUERY);
	    query.setParameter(0, companyid);
	    // Each row overwrites email, so with several users in the company the last one iterated is
	    // returned, and with none the initial empty string.
	    for (final Iterator<?> it = query.iterate(); it.hasNext();) {
		email = it.next().toString();
	    }
	} catch (HibernateException e) {
	    e.printStackTrace();
	} finally {
	    sesObj.close();
	}
	return email;
    }

}
