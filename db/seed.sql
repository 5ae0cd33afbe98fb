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
