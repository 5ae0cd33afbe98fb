package com.lanvovo.questionbank.level.form;

import org.apache.struts.action.ActionForm;

/**
 * This form is used for updating a level and to get the corresponding values
 *
 */
public class LevelForm extends ActionForm {
	/**
	* Level Update Form extends ActionForm class of struts framework  
	*/
private static final long serialVersionUID = 1L;

/**
 * Struts fills these from request parameters of the same names.
 */
private String level,updateLevel,operation;
/**
 * levelid stays 0 when the request does not carry it.
 */
private int levelid;
private String startPage;
public int getLevelid() {
	return levelid;
}

public void setLevelid(int levelid) {
	this.levelid = levelid;
}

public String getStartPage() {
	return startPage;
}

public void setStartPage(String startPage) {
	this.startPage = startPage;
}

public String getOperation() {
	return operation;
}

public void setOperation(String operation) {
	this.operation = operation;
}
public String getUpdateLevel() {
	return updateLevel;
}
public void setUpdateLevel(String updateLevel) {
	this.updateLevel = updateLevel;
}

public String getLevel() {
	return level;
}

public void setLevel(String level) {
	this.level = level;
}


}
