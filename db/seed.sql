-- Seed data: the super admin (role 2) and the mail templates 1-7 with the placeholders their callers replace.

INSERT INTO exm_admin (userid, username, password, email, firstname, lastname, role) VALUES
(1, 'superadmin@localhost', 'O3SDdO0wON2XLSBKEDnsQw==', 'superadmin@localhost', 'Super', 'Admin', 2);

INSERT INTO exm_email_template (id, mailtype, mailsubject, mailcontent, type, fromfield) VALUES
(1, 'Registration', 'Your Online Test account', 'Welcome! Your login is $$USERNAME$$ and your password is $$PASSWORD$$. Activate your account by clicking $$URL$$.', 'text/html', 'noreply@localhost'),
(2, 'Activation', 'Your Online Test account is active', 'Your account is now active. Login: $$USERNAME$$, password: $$PASSWORD$$.', 'text/html', 'noreply@localhost'),
(3, 'Google registration', 'Your Online Test account', 'Welcome! Your company is registered; sign in with your Google account $$USERNAME$$.', 'text/html', 'noreply@localhost'),
(4, 'Forgot password', 'Your Online Test password', 'Dear $$USERFULLNAME$$, your login is $$USERNAME$$ and your password is $$PASSWORD$$.', 'text/html', 'noreply@localhost'),
(5, 'Test result', 'Result of $$EXAMENAME$$: ', 'Dear $$USERFULLNAME$$, the candidate $$CANDIDATEEMAIL$$ finished $$EXAMENAME$$: $$CURRECTANSER$$ of $$TOTALQUESTIONS$$ questions correct, result $$RESULT$$.', 'text/html', 'noreply@localhost'),
(6, 'Exam invitation', 'Exam invitation', 'Dear $$USERNAME$$, you are invited to the exam $$EXAMENAME$$ from $$STARTDATE$$ to $$ENDDATE$$. Login at $$URL$$ with $$USERNAME$$ and password $$PASSWORD$$. $$COMMENTS$$', 'text/html', 'noreply@localhost'),
(7, 'Public exam result', 'Your result of $$EXAMENAME$$: ', 'You answered $$CURRECTANSER$$ of $$TOTALQUESTIONS$$ questions of $$EXAMENAME$$ correctly. Result: $$RESULT$$.', 'text/html', 'noreply@localhost');

-- Demo data of company -1. SampleData.assignData copies it into every company that signs up: a candidate
-- with profile rows, a technology, a level, a category with a sub-category, a question with its answer,
-- a paper with its topic, a schedule, and a given test with its result and answers.

INSERT INTO exm_comp_technology (technology, companyid) VALUES ('Java', -1);

INSERT INTO exm_candidate (email, password, companyid, status, question, answer) VALUES
('demo.candidate@example.com', 'O3SDdO0wON2XLSBKEDnsQw==', -1, 1, 'Favourite colour?', 'Blue');
SET @demo_user = LAST_INSERT_ID();

INSERT INTO exm_personal_info (userid, firstname, lastname, emailid, birthdate, address1, city, state, country, mobilenumber) VALUES
(@demo_user, 'Demo', 'Candidate', 'demo.candidate@example.com', '1995-04-12', '1 Demo Street', 'Pune', 'Maharashtra', 'India', '9000000000');
INSERT INTO exm_academic_info (userid, qualification, university, passingyear, percentage) VALUES
(@demo_user, 'B.E. Computer Science', 'Pune University', '2016', '72');
INSERT INTO exm_experience_info (userid, companyname, description, fromdate, todate) VALUES
(@demo_user, 'Demo Software', 'Java developer', '2016-07-01', '2019-06-30');
INSERT INTO exm_tech_info (userid, technology, skills) VALUES
(@demo_user, 'Java', 'Core Java, JDBC');

INSERT INTO exm_level (level, companyid) VALUES ('Beginner', -1);
SET @demo_level = LAST_INSERT_ID();
INSERT INTO exm_subject (subjectname, companyid) VALUES ('Java', -1);
SET @demo_subject = LAST_INSERT_ID();
INSERT INTO exm_topic (topicname, subjectid, companyid) VALUES ('Java basics', @demo_subject, -1);
SET @demo_topic = LAST_INSERT_ID();

INSERT INTO exm_question (occurrance, questiontype, topicid, levelid, question, subjectid, showasmcq, companyid, questionhint, uid) VALUES
(0, 0, @demo_topic, @demo_level, 'Which keyword makes a Java class impossible to extend?', @demo_subject, 0, -1, 'A modifier', 'demo-1');
SET @demo_question = LAST_INSERT_ID();
INSERT INTO exm_answer (questionid, answer, optiona, optionb, optionc, optiond) VALUES
(@demo_question, 'b', 'static', 'final', 'abstract', 'private');

INSERT INTO exm_test (testid, testname, companyid, noofquestions, duration, passingmarks, totalmarks, negativemarks, perquestionmarks, levelid, comments) VALUES
('T0900', 'Java demo test', -1, 1, 10, 1, 1, 0, 1, @demo_level, 'Demo paper');
INSERT INTO exm_test_topic (testid, subjectid, topicid, levelid, countofquestion) VALUES
('T0900', @demo_subject, @demo_topic, @demo_level, 1);

INSERT INTO exm_test_schedule (testid, userid, startdate, enddate, companyid, examid, mailsendstatus) VALUES
('T0900', @demo_user, '2024-01-01', '2024-01-31', -1, 0, 1);
INSERT INTO exm_test_given (testid, userid, examid, testdate) VALUES ('T0900', @demo_user, 0, '2024-01-10');
INSERT INTO exm_result (examid, testid, userid, marks, remark) VALUES (0, 'T0900', @demo_user, 1, 'PASS');
INSERT INTO exm_test_question_answer (resultid, questid, answer) VALUES (LAST_INSERT_ID(), @demo_question, 'b');
