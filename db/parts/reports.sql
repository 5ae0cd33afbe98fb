-- Groups, error log, activity log, feedback and company settings.

CREATE TABLE exm_group (
	groupid INT NOT NULL AUTO_INCREMENT,
	groupname VARCHAR(255) NOT NULL,
	companyid INT NOT NULL,
	PRIMARY KEY (groupid),
	KEY idx_group_company (companyid)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE exm_candidate_group (
	id INT NOT NULL AUTO_INCREMENT,
	groupid INT NOT NULL,
	userid INT NOT NULL,
	PRIMARY KEY (id),
	KEY idx_candidate_group_group (groupid),
	KEY idx_candidate_group_user (userid)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE exm_errorlog (
	id INT NOT NULL AUTO_INCREMENT,
	intype VARCHAR(20),
	actionname VARCHAR(255),
	exceptiontype TEXT,
	stacktrace LONGTEXT,
	userid INT NOT NULL DEFAULT 0,
	updatedon DATETIME,
	PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE exm_activity_log (
	id INT NOT NULL AUTO_INCREMENT,
	session VARCHAR(100),
	browser TEXT,
	page VARCHAR(255),
	userid VARCHAR(50),
	PRIMARY KEY (id),
	KEY idx_activity_log_page (page)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE feedback (
	fb_id INT NOT NULL AUTO_INCREMENT,
	fb_message TEXT,
	fb_userIP VARCHAR(45),
	fb_screen LONGTEXT,
	fb_browserName VARCHAR(255),
	fb_browserVersion VARCHAR(255),
	fb_os VARCHAR(255),
	fb_refrer TEXT,
	fb_timestamp DATETIME,
	PRIMARY KEY (fb_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE exm_settings (
	companyid INT NOT NULL,
	showcandidateresult VARCHAR(10) NOT NULL DEFAULT '0',
	summary_details VARCHAR(10) NOT NULL DEFAULT '0',
	PRIMARY KEY (companyid)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
