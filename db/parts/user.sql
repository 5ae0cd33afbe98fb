-- Admins, companies, candidates and the candidate profile tables.

CREATE TABLE exm_company (
	companyid INT NOT NULL AUTO_INCREMENT,
	companyname VARCHAR(255),
	companyurl VARCHAR(255),
	isactive INT NOT NULL DEFAULT 0,
	isdeleted INT NOT NULL DEFAULT 0,
	isprofile INT NOT NULL DEFAULT 0,
	PRIMARY KEY (companyid)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE exm_admin (
	userid INT NOT NULL AUTO_INCREMENT,
	username VARCHAR(255),
	password VARCHAR(255),
	email VARCHAR(255),
	firstname VARCHAR(100),
	lastname VARCHAR(100),
	contactnumber VARCHAR(50),
	role INT NOT NULL DEFAULT 0,
	companyid INT,
	address VARCHAR(255),
	country VARCHAR(100),
	state VARCHAR(100),
	city VARCHAR(100),
	PRIMARY KEY (userid),
	KEY idx_admin_username (username),
	KEY idx_admin_company (companyid)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE exm_candidate (
	userid INT NOT NULL AUTO_INCREMENT,
	email VARCHAR(255),
	password VARCHAR(255),
	companyid INT,
	status INT NOT NULL DEFAULT 0,
	question VARCHAR(255),
	answer VARCHAR(255),
	PRIMARY KEY (userid),
	KEY idx_candidate_email (email),
	KEY idx_candidate_company (companyid)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE exm_personal_info (
	personalid INT NOT NULL AUTO_INCREMENT,
	userid INT,
	firstname VARCHAR(100),
	lastname VARCHAR(100),
	emailid VARCHAR(255),
	birthdate DATE,
	address1 VARCHAR(255),
	address2 VARCHAR(255),
	city VARCHAR(100),
	state VARCHAR(100),
	country VARCHAR(100),
	mobilenumber VARCHAR(50),
	phonenumber VARCHAR(50),
	PRIMARY KEY (personalid),
	KEY idx_personal_info_user (userid)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE exm_academic_info (
	academicid INT NOT NULL AUTO_INCREMENT,
	userid INT,
	qualification VARCHAR(255),
	university VARCHAR(255),
	passingyear VARCHAR(20),
	percentage VARCHAR(20),
	PRIMARY KEY (academicid),
	KEY idx_academic_info_user (userid)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE exm_experience_info (
	experienceid INT NOT NULL AUTO_INCREMENT,
	userid INT,
	companyname VARCHAR(255),
	description TEXT,
	fromdate DATE,
	todate DATE,
	PRIMARY KEY (experienceid),
	KEY idx_experience_info_user (userid)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE exm_tech_info (
	techid INT NOT NULL AUTO_INCREMENT,
	userid INT,
	technology VARCHAR(255),
	skills TEXT,
	PRIMARY KEY (techid),
	KEY idx_tech_info_user (userid)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE exm_unregistered_users (
	id INT NOT NULL AUTO_INCREMENT,
	emailid VARCHAR(255),
	status INT NOT NULL DEFAULT 0,
	companyid INT NOT NULL DEFAULT 0,
	PRIMARY KEY (id),
	KEY idx_unregistered_users_company (companyid)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
