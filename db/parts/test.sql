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
