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
