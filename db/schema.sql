-- Schema of the online test system for MariaDB: every table the mappings and the plain SQL use.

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

-- Question bank (questions, answers, complexity levels, categories, sub-categories),
-- company technologies and mail templates.

CREATE TABLE exm_question (
	questionid INT NOT NULL AUTO_INCREMENT,
	occurrance INT NOT NULL DEFAULT 0,
	questiontype INT NOT NULL DEFAULT 0,
	topicid INT NOT NULL DEFAULT 0,
	levelid INT NOT NULL DEFAULT 0,
	question TEXT,
	subjectid INT NOT NULL DEFAULT 0,
	showasmcq INT NOT NULL DEFAULT 0,
	companyid INT NOT NULL DEFAULT 0,
	questionhint TEXT,
	uid VARCHAR(50),
	PRIMARY KEY (questionid),
	KEY idx_question_company (companyid),
	KEY idx_question_subject (subjectid),
	KEY idx_question_topic (topicid),
	KEY idx_question_level (levelid),
	KEY idx_question_uid (uid)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE exm_answer (
	answerid INT NOT NULL AUTO_INCREMENT,
	questionid INT NOT NULL DEFAULT 0,
	answer TEXT,
	optiona TEXT,
	optionb TEXT,
	optionc TEXT,
	optiond TEXT,
	optione TEXT,
	optionf TEXT,
	optiong TEXT,
	PRIMARY KEY (answerid),
	KEY idx_answer_question (questionid)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE exm_level (
	levelid INT NOT NULL AUTO_INCREMENT,
	level VARCHAR(255),
	companyid INT NOT NULL DEFAULT 0,
	PRIMARY KEY (levelid),
	KEY idx_level_company (companyid)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE exm_subject (
	subjectid INT NOT NULL AUTO_INCREMENT,
	subjectname VARCHAR(255),
	companyid INT NOT NULL DEFAULT 0,
	PRIMARY KEY (subjectid),
	KEY idx_subject_company (companyid)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE exm_topic (
	topicid INT NOT NULL AUTO_INCREMENT,
	topicname VARCHAR(255),
	subjectid INT NOT NULL DEFAULT 0,
	companyid INT NOT NULL DEFAULT 0,
	PRIMARY KEY (topicid),
	KEY idx_topic_subject (subjectid),
	KEY idx_topic_company (companyid)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE exm_comp_technology (
	ctechid INT NOT NULL AUTO_INCREMENT,
	technology VARCHAR(255),
	companyid INT NOT NULL DEFAULT 0,
	PRIMARY KEY (ctechid),
	KEY idx_comp_technology_company (companyid)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE exm_email_template (
	id INT NOT NULL AUTO_INCREMENT,
	mailtype VARCHAR(255),
	mailsubject VARCHAR(255),
	mailcontent TEXT,
	type VARCHAR(100),
	fromfield VARCHAR(255),
	ccfield VARCHAR(255),
	bccfield VARCHAR(255),
	header TEXT,
	footer TEXT,
	PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Question papers, their topic selections, exams, schedules, tests given, results and answers.

CREATE TABLE exm_test (
	testid VARCHAR(20) NOT NULL,
	testname VARCHAR(255),
	companyid INT NOT NULL DEFAULT 0,
	noofquestions INT NOT NULL DEFAULT 0,
	duration INT NOT NULL DEFAULT 0,
	passingmarks INT NOT NULL DEFAULT 0,
	totalmarks INT NOT NULL DEFAULT 0,
	negativemarks INT NOT NULL DEFAULT 0,
	perquestionmarks INT NOT NULL DEFAULT 0,
	levelid INT NOT NULL DEFAULT 0,
	comments TEXT,
	exmurl VARCHAR(255),
	PRIMARY KEY (testid),
	KEY idx_test_company (companyid),
	KEY idx_test_exmurl (exmurl)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE exm_test_topic (
	id INT NOT NULL AUTO_INCREMENT,
	testid VARCHAR(20) NOT NULL,
	subjectid INT NOT NULL DEFAULT 0,
	topicid INT NOT NULL DEFAULT 0,
	levelid INT NOT NULL DEFAULT 0,
	countofquestion INT NOT NULL DEFAULT 0,
	PRIMARY KEY (id),
	KEY idx_test_topic_test (testid)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE exm_exam (
	examid INT NOT NULL AUTO_INCREMENT,
	examname VARCHAR(255),
	udid VARCHAR(64),
	createddate DATETIME,
	companyid INT NOT NULL DEFAULT 0,
	description TEXT,
	PRIMARY KEY (examid),
	KEY idx_exam_udid (udid),
	KEY idx_exam_company (companyid)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE exm_test_schedule (
	dummyid INT NOT NULL AUTO_INCREMENT,
	testid VARCHAR(20),
	userid INT NOT NULL DEFAULT 0,
	startdate DATE,
	enddate DATE,
	companyid INT NOT NULL DEFAULT 0,
	examid INT NOT NULL DEFAULT 0,
	exmurl VARCHAR(255),
	question_sequence INT,
	mailsendstatus INT NOT NULL DEFAULT 0,
	PRIMARY KEY (dummyid),
	KEY idx_schedule_exam_test (examid, testid),
	KEY idx_schedule_test_user (testid, userid),
	KEY idx_schedule_user (userid),
	KEY idx_schedule_company (companyid),
	KEY idx_schedule_exmurl (exmurl)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE exm_test_given (
	test_givenid INT NOT NULL AUTO_INCREMENT,
	testid VARCHAR(20),
	userid INT NOT NULL DEFAULT 0,
	examid INT NOT NULL DEFAULT 0,
	testdate DATE,
	PRIMARY KEY (test_givenid),
	KEY idx_given_test_user (testid, userid),
	KEY idx_given_exam (examid)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE exm_result (
	resultid INT NOT NULL AUTO_INCREMENT,
	examid INT NOT NULL DEFAULT 0,
	testid VARCHAR(20),
	userid INT NOT NULL DEFAULT 0,
	marks INT NOT NULL DEFAULT 0,
	remark VARCHAR(20),
	PRIMARY KEY (resultid),
	KEY idx_result_test_user (testid, userid),
	KEY idx_result_exam (examid)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE exm_test_question_answer (
	id INT NOT NULL AUTO_INCREMENT,
	resultid INT NOT NULL DEFAULT 0,
	questid INT NOT NULL DEFAULT 0,
	answer TEXT,
	PRIMARY KEY (id),
	KEY idx_test_answer_result (resultid)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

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

