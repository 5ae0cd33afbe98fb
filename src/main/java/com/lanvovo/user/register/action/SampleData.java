/*
 * Clones a company's starter data from the rows kept under company id -1 into a newly registered
 * company. assignData runs the copy steps in a fixed order because later steps look up new ids in
 * the static maps filled by earlier ones: subjects before topics; levels, topics and subjects
 * before questions and question papers; candidates and papers before schedules. Each schedule step
 * then copies the given-test rows and results of its test, and each result copies its question
 * answers. Many steps log and skip a record whose lookup or save throws, so a copy can finish only
 * partly.
 */
package com.lanvovo.user.register.action;

import com.lanvovo.common.db.QueryHelper;
import com.lanvovo.group.dao.impl.GroupImplementor;
import com.lanvovo.group.dao.impl.UserGroupImplementor;
import com.lanvovo.group.dto.GroupDTO;
import com.lanvovo.group.dto.UserGroupDTO;
import com.lanvovo.questionbank.answer.dao.impl.AnswerImplementor;
import com.lanvovo.questionbank.answer.dto.AnswerDTO;
import com.lanvovo.questionbank.level.dao.impl.LevelImplementor;
import com.lanvovo.questionbank.level.dto.LevelDTO;
import com.lanvovo.questionbank.question.dao.impl.QuestionImplementor;
import com.lanvovo.questionbank.question.dto.QuestionDTO;
import com.lanvovo.questionbank.subject.dao.impl.SubjectImplementor;
import com.lanvovo.questionbank.subject.dto.SubjectDTO;
import com.lanvovo.questionbank.technology.dao.impl.TechnologyImpl;
import com.lanvovo.questionbank.technology.dto.CompTechInfoDTO;
import com.lanvovo.questionbank.topic.dao.impl.TopicImplementor;
import com.lanvovo.questionbank.topic.dto.TopicDTO;
import com.lanvovo.reports.dao.impl.ReportImplementor;
import com.lanvovo.test.executetest.dao.impl.ExecuteTestImplementor;
import com.lanvovo.test.executetest.dto.TestGivenDTO;
import com.lanvovo.test.executetest.dto.TestQuestAnsDTO;
import com.lanvovo.test.executetest.dto.TestResultDTO;
import com.lanvovo.test.scheduletest.dao.impl.ScheduleTestImplementor;
import com.lanvovo.test.scheduletest.dto.TestScheduleDTO;
import com.lanvovo.test.settest.dao.impl.QuestionPaperImplementor;
import com.lanvovo.test.settest.dto.QuestionPaperDTO;
import com.lanvovo.test.settest.dto.TopicQuestionDTO;
import com.lanvovo.user.register.dao.impl.AcademicInfoImplementor;
import com.lanvovo.user.register.dao.impl.CandidateImpl;
import com.lanvovo.user.register.dao.impl.ExperienceInfoImplementor;
import com.lanvovo.user.register.dao.impl.PersonalInfoImplementor;
import com.lanvovo.user.register.dao.impl.TechInfoImplementor;
import com.lanvovo.user.register.dto.AcademicInfoDTO;
import com.lanvovo.user.register.dto.CandidateDTO;
import com.lanvovo.user.register.dto.ExperienceInfoDTO;
import com.lanvovo.user.register.dto.PersonalInfoDTO;
import com.lanvovo.user.register.dto.TechInfoDTO;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.struts.action.Action;
import org.json.JSONObject;

/**
 * Copies the records stored under sampleCompanyId into a new company. Each static JSONObject below
 * maps a sample row id, as a string key, to the id of its copy, so later steps can repoint foreign
 * keys. The maps are static and keep their entries between calls; put replaces an entry when the
 * same sample id is seen again. assignData is synchronized, so one copy at a time uses them.
 */
public class SampleData extends Action {

	static final int sampleCompanyId = -1; // This is company id which is used
											// for storing the sample data.

	static JSONObject candidateJson = new JSONObject();
	static JSONObject levelJson = new JSONObject();
	static JSONObject subJson = new JSONObject();
	static JSONObject topicJson = new JSONObject();
	static JSONObject questionJson = new JSONObject();
	static JSONObject answerJson = new JSONObject();
	/**
	 * Test ids are strings, so this map goes from string to string and is read with getString,
	 * unlike the int-valued maps around it.
	 */
	static JSONObject questionPaperJson = new JSONObject();
	static JSONObject testGivenJson = new JSONObject();
	static JSONObject resultJson = new JSONObject();
	static JSONObject schtestJson = new JSONObject();
	static JSONObject testtopicJson = new JSONObject();

	/**
	 * Technologies and candidates depend on no map and can run first. An unchecked exception
	 * thrown outside a step's own try, such as a null candidate email, leaves every later step
	 * unrun.
	 */
	public static synchronized boolean assignData(int userCompanyId) {
		setsample_technology(userCompanyId);
		setsample_candidate(userCompanyId);
		setsample_Level(userCompanyId);
		setsample_subject(userCompanyId);
		setsample_Topic(userCompanyId);
		setsample_question(userCompanyId);
		setsample_questioPaper(userCompanyId);
		setsample_schtest(userCompanyId);
		

		// Callers get false on every path; the value says nothing about how much was copied.
		return false;

	}

	// this method is used for add sample company related result
	private static void setsample_result(String sampletestid, int examId) {
		// Copies every result of one sample test, swapping its user and test ids for their copies
		// and pointing each copy at the given exam. The try wraps the whole loop, so one missing
		// mapping stops the copy of the remaining results of that test.
		ReportImplementor implReport = new ReportImplementor();
		ExecuteTestImplementor excImpl = new ExecuteTestImplementor();
		try {
			List<?> listObj1 = implReport.getResultbyTestId(sampletestid);
			for (int i = 0; i < listObj1.size(); i++) {
				// The sample id is read before saveResult, and the same DTO is read after the save
				// for the copy's id, so resultJson maps old to new.
				int sampleResultId = ((TestResultDTO) listObj1.get(i)).getResultId();
				TestResultDTO resultDto = (TestResultDTO) listObj1.get(i);
				resultDto.setUserId(candidateJson.getInt(Integer.toString(resultDto.getUserId())));
				resultDto.setTestId(questionPaperJson.getString(resultDto.getTestId()));
				resultDto.setExamId(examId);
				excImpl.saveResult(resultDto);
				resultJson.put(Integer.toString(sampleResultId), resultDto.getResultId());

				// Must follow the resultJson put, because setsample_questionAns looks up the new
				// result id there.
				setsample_questionAns(sampleResultId);
			}

		} catch (Exception e) {
			System.out.println("Exception in setsample_result" + e);
		}

	}

	private static void setsample_questionAns(int sampleresultid) {
		ReportImplementor rptImpl = new ReportImplementor();
		// Copies the answer rows of one sample result. Each row has its own try, so a question
		// absent from questionJson skips only that row.
		List<?> listObj1 = rptImpl.getQueAnsDtoByResultId(sampleresultid);
		for (int i = 0; i < listObj1.size(); i++) {
			TestQuestAnsDTO queansdto = (TestQuestAnsDTO) listObj1.get(i);
			try {
				queansdto.setQuestId(questionJson.getInt(Integer.toString(queansdto.getQuestId())));
				queansdto.setResultid(resultJson.getInt(Integer.toString(sampleresultid)));
				rptImpl.saveQueAnsDto(queansdto);
			} catch (Exception e) {
				System.out.println("Exception in setsample_questionAns" + e);
			}

		}

	}

	private static void setsample_testGiven(String sampleTest, int examId) {
		ExecuteTestImplementor excImpl = new ExecuteTestImplementor();
		List<?> listObj1 = excImpl.getGivenTest(sampleTest);
		try {
			for (int t = 0; t < listObj1.size(); t++) {
				// Given-test rows are fetched by the sample test id string; a missing test or
				// candidate mapping ends the loop for this test.
				int sampletestgivenId = ((TestGivenDTO) listObj1.get(t)).getTestGivenId();
				String sampletestid = ((TestGivenDTO) listObj1.get(t)).getTestId();
				TestGivenDTO givendto = (TestGivenDTO) listObj1.get(t);
				givendto.setTestId(questionPaperJson.getString(givendto.getTestId()));
				givendto.setUserId(candidateJson.getInt(Integer.toString(givendto.getUserId())));
				givendto.setExamId(examId);
				excImpl.saveGivenTestInfo(givendto);
				testGivenJson.put(Integer.toString(sampletestgivenId), givendto.getTestGivenId());
			}
		} catch (Exception e) {
			System.out.println("Exception in setsample_testGiven" + e);
		}

	}

	private static void setsample_technology(int userCompanyId) {
		TechnologyImpl teImpl = new TechnologyImpl();
		CompTechInfoDTO comtechdto = new CompTechInfoDTO();
		// Technology rows are saved under the new company and no id map is kept; no later step in
		// this class refers to a technology id.
		List<?> listObj1 = teImpl.showTechnology(sampleCompanyId);
		for (int i = 0; i < listObj1.size(); i++) {
			comtechdto = (CompTechInfoDTO) listObj1.get(i);
			comtechdto.setCompanyId(userCompanyId);
			teImpl.saveTechnology(comtechdto);
		}
	}

	private static void setsample_Level(int userCompanyId) {
		LevelImplementor levelImpl = new LevelImplementor();
		LevelDTO leveldto = new LevelDTO();
		List<?> listObj1 = levelImpl.showLevel(sampleCompanyId);
		for (int i = 0; i < listObj1.size(); i++) {
			// Read before saveLevel, so the key is the sample id and the value is the id the DTO
			// holds after the save, e.g. sample level 3 saved as 57 stores "3" to 57.
			int sampleLevelId = ((LevelDTO) listObj1.get(i)).getLevelid();
			leveldto = (LevelDTO) listObj1.get(i);
			leveldto.setCompanyId(userCompanyId);
			levelImpl.saveLevel(leveldto);
			try {
				levelJson.put(Integer.toString(sampleLevelId), leveldto.getLevelid());
			} catch (Exception e) {
				System.out.println("Exception in setsample_Level" + e);
			}

		}

	}

	private static void setsample_Topic(int userCompanyId) {
		TopicImplementor topicImpl = new TopicImplementor();
		TopicDTO topicdto = new TopicDTO();
		List<?> listObj1 = topicImpl.showTopic(sampleCompanyId);
		for (int i = 0; i < listObj1.size(); i++) {
			int sampleTopicId = ((TopicDTO) listObj1.get(i)).getTopicId();
			int sampleSubId = ((TopicDTO) listObj1.get(i)).getSubjectId();
			topicdto = (TopicDTO) listObj1.get(i);
			topicdto.setCompanyId(userCompanyId);
			try {
				// Needs setsample_subject to have run; a topic whose subject is not in subJson
				// makes getInt throw, and that topic is neither saved nor mapped.
				topicdto.setSubjectId(subJson.getInt(Integer.toString(sampleSubId)));
				topicImpl.saveTopic(topicdto);
				topicJson.put(Integer.toString(sampleTopicId), topicdto.getTopicId());
			} catch (Exception e) {
				System.out.println("Exception in setsample_Topic" + e);
			}

		}

	}

	private static void setsample_candidate(int userCompanyId) {
		CandidateDTO candidatedto = new CandidateDTO();
		CandidateImpl candImpl = new CandidateImpl();
		List<?> listObj1 = candImpl.show(sampleCompanyId);
		for (int i = 0; i < listObj1.size(); i++) {
			// Kept before save so the academic, experience, personal and technology rows can still
			// be fetched by the sample user id.
			int sampleuserId = ((CandidateDTO) listObj1.get(i)).getUserId();
			candidatedto = (CandidateDTO) listObj1.get(i);
			candidatedto.setCompanyId(userCompanyId);
			String sampleEmail = candidatedto.getEmail();
			candidatedto.setEmail(sampleEmail.replaceFirst("@", userCompanyId + "@"));
			
			candImpl.save(candidatedto);

			GroupImplementor groupImpl = new GroupImplementor();
			GroupDTO dtoObj = new GroupDTO();
			// A group named "Default Group" is saved with the first copied candidate. Its id is
			// then fetched by name and company for every candidate.
			dtoObj.setGroupname("Default Group");
			dtoObj.setCompanyid(userCompanyId);
			// With no sample candidates the loop never runs and no default group is created.
			if (i == 0) {
				groupImpl.saveGroup(dtoObj);
			}

			int groupid = groupImpl.getGroupid("Default Group", userCompanyId);
			UserGroupDTO usergroupDTO = new UserGroupDTO();
			usergroupDTO.setGroupid(groupid);
			usergroupDTO.setUserid(candidatedto.getUserId());
			UserGroupImplementor userGroupImpl = new UserGroupImplementor();
			userGroupImpl.saveUserGroup(usergroupDTO);

			AcademicInfoImplementor acImpl = new AcademicInfoImplementor();
			List<?> listObj2 = acImpl.getAcademicRecord(sampleuserId);
			for (int j = 0; j < listObj2.size(); j++) {
				AcademicInfoDTO academicInfodto = (AcademicInfoDTO) listObj2.get(j);
				// Each child record is given the copied candidate DTO before saving, so it is
				// stored against the new user rather than the sample one.
				academicInfodto.setCandidateDTO(candidatedto);
				acImpl.save(academicInfodto);
			}
			listObj2 = null;

			ExperienceInfoImplementor expImpl = new ExperienceInfoImplementor();
			listObj2 = expImpl.getExpRecord(sampleuserId);
			for (int j = 0; j < listObj2.size(); j++) {
				ExperienceInfoDTO expdto = (ExperienceInfoDTO) listObj2.get(j);
				expdto.setCandidateDTO(candidatedto);
				expImpl.save(expdto);
			}
			listObj2 = null;

			PersonalInfoImplementor personalInfoImpl = new PersonalInfoImplementor();
			listObj2 = personalInfoImpl.getPersonalRecord(sampleuserId);
			// Only the first personal record is copied; an empty list copies none.
			if(listObj2.size()!=0)
			{
				PersonalInfoDTO personalInfodto = (PersonalInfoDTO) listObj2.get(0);
				personalInfodto.setCandidateDTO(candidatedto);
				personalInfoImpl.save(personalInfodto);
			}
			
			listObj2 = null;

			TechInfoImplementor techinfoImpl = new TechInfoImplementor();
			listObj2 = techinfoImpl.getTechnology(sampleuserId);
			for (int j = 0; j < listObj2.size(); j++) {
				TechInfoDTO techdto = (TechInfoDTO) listObj2.get(j);
				techdto.setCandidateDTO(candidatedto);
				techinfoImpl.save(techdto);
			}
			listObj2 = null;

			try {
				// Schedules, given tests and results read this map to repoint their user ids.
				candidateJson.put(Integer.toString(sampleuserId), candidatedto.getUserId());
			} catch (Exception e) {
				System.out.println("Exception in setsample_candidate" + e);
			}
		}

	}

	private static void setsample_question(int userCompanyId) {
		QuestionImplementor questionImpl = new QuestionImplementor();
		AnswerImplementor ansImpl = new AnswerImplementor();
		QuestionDTO questiondto = new QuestionDTO();
		List<?> listObj1 = questionImpl.showQuestion(sampleCompanyId);
		for (int i = 0; i < listObj1.size(); i++) {
			int sampleQuestionId = ((QuestionDTO) listObj1.get(i)).getQuestionid();
			try {
				questiondto = (QuestionDTO) listObj1.get(i);
				questiondto.setCompanyId(userCompanyId);
				// Level, topic and subject ids are swapped for their copies; an id absent from its
				// map makes getInt throw, and the question is then logged and skipped.
				questiondto.setLevelid(levelJson.getInt(Integer.toString(questiondto.getLevelid())));
				questiondto.setTopicid(topicJson.getInt(Integer.toString(questiondto.getTopicid())));
				questiondto.setSubjectId(subJson.getInt(Integer.toString(questiondto.getSubjectId())));
				questionImpl.saveQuestion(questiondto);
				questionJson.put(Integer.toString(sampleQuestionId), questiondto.getQuestionid());
			} catch (Exception e) {
				System.out.println("Exception in setsample_question" + e);
				e.printStackTrace();
				// A question that is not copied has no answer to copy.
				continue;
			}

			// One answer is fetched per sample question; it is repointed to the copied question,
			// and answerJson records the answer's old and new ids.
			AnswerDTO ansdto = ansImpl.getAnswer(sampleQuestionId);
			int sampleAnsId = ansdto.getAnswerId();
			try {
				ansdto.setQuestionId(questiondto.getQuestionid());
				ansImpl.saveAnswer(ansdto);
				answerJson.put(Integer.toString(sampleAnsId), ansdto.getAnswerId());
			} catch (Exception e) {
				System.out.println("Exception in setsample_question" + e);
			}
		}
	}

	private static void setsample_subject(int userCompanyId) {
		SubjectDTO subdto = new SubjectDTO();
		SubjectImplementor subImpl = new SubjectImplementor();
		List<?> listObj1 = subImpl.showSubject(sampleCompanyId);

		for (int i = 0; i < listObj1.size(); i++) {
			int samplesubId = ((SubjectDTO) listObj1.get(i)).getSubjectId();
			subdto = (SubjectDTO) listObj1.get(i);
			subdto.setCompanyId(userCompanyId);
			subImpl.saveSubject(subdto);
			try {
				subJson.put(Integer.toString(samplesubId), subdto.getSubjectId());
			} catch (Exception e) {
				System.out.println("Exception in setsample_subject" + e);
			}

		}
	}

	private static void setsample_questioPaper(int userCompanyId) {
		QuestionPaperImplementor qpimpl = new QuestionPaperImplementor();
		ExecuteTestImplementor exetestImpl = new ExecuteTestImplementor();

		List<?> listObj1 = qpimpl.getTestList(sampleCompanyId);
		for (int i = 0; i < listObj1.size(); i++) {
			String sampletestId = ((QuestionPaperDTO) listObj1.get(i)).getTestId();
			try {
				QuestionPaperDTO quedto = (QuestionPaperDTO) listObj1.get(i);
				quedto.setCompanyId(userCompanyId);
				// Each paper gets a fresh string id from getNewTestId; if the level lookup below
				// throws, the whole paper is skipped and not mapped.
				String newTestId = qpimpl.getNewTestId();
				quedto.setTestId(newTestId);
				quedto.setLevelid(levelJson.getInt(Integer.toString(quedto.getLevelid())));
				qpimpl.saveData(quedto);
				questionPaperJson.put(sampletestId, quedto.getTestId());
				// Topic rows are fetched with the sample test id and saved with the new one, each
				// with topic, subject and level remapped. A failed lookup ends this paper's topic
				// loop, leaving the paper saved with only the topics before it.
				List<?> listObj2 = exetestImpl.getTestTopic(sampletestId);
				for (int j = 0; j < listObj2.size(); j++) {
					TopicQuestionDTO topicquedto = (TopicQuestionDTO) listObj2.get(j);
					topicquedto.setTestId(quedto.getTestId());
					topicquedto.setTopicid(topicJson.getInt(Integer.toString(topicquedto.getTopicid())));
					topicquedto.setSubjectid(subJson.getInt(Integer.toString(topicquedto.getSubjectid())));
					topicquedto.setLevelid(levelJson.getInt(Integer.toString(topicquedto.getLevelid())));
					qpimpl.saveSelectedTopic(topicquedto);

				}

			} catch (Exception e) {
				System.out.println("Exception in setsample_questioPaper" + e);
				e.printStackTrace();
			}

		}
	}

	private static void setsample_schtest(int userCompanyId) {
		ScheduleTestImplementor stestimpl = new ScheduleTestImplementor();
		TestScheduleDTO schdto = new TestScheduleDTO();
		List<?> listObj1 = stestimpl.getSchduleTestDto(sampleCompanyId);
		// One exam is created for the whole copy, and every copied schedule, given test and result
		// points at it; if saveExam fails, its 0 is used as the exam id.
		int newExamID = saveExam(userCompanyId);
		String testID = "";
		Set<String> copiedTests = new HashSet<String>();
		for (int i = 0; i < listObj1.size(); i++) {
			int sampleSchTestId = ((TestScheduleDTO) listObj1.get(i)).getSchId();

			schdto = (TestScheduleDTO) listObj1.get(i);
			schdto.setCompanyId(userCompanyId);
			try {
				// testID keeps the sample test id before setTestId replaces it, because the
				// given-test and result copies look rows up by the sample id.
				testID = schdto.getTestId();
				schdto.setTestId(questionPaperJson.getString(schdto.getTestId()));
				schdto.setUserId(candidateJson.getInt(Integer.toString(schdto.getUserId())));
				schdto.setExamId(newExamID);
				stestimpl.saveScheduleTestDto(schdto);
				schtestJson.put(Integer.toString(sampleSchTestId), schdto.getSchId());
				// The test-given rows and results of a test are copied with its first schedule only.
				if (!copiedTests.add(testID)) {
					continue;
				}
				// Each copy has its own try, so an unchecked exception from one still lets the
				// other run.
				try {
					setsample_testGiven(testID, newExamID);
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					setsample_result(testID, newExamID);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} catch (Exception e) {
				System.out.println("Exception in setsample_schtest" + e);
			}

		}
	}
	/**
	 * This method will simply save the exam in the exm_exam.
	 * 
	 * @param userCompanyId
	 * @return the id of the saved exam, or 0 if saving failed
	 */
	private static int saveExam(int userCompanyId) {
		QueryHelper qh = new QueryHelper();
		String sql;
		int examid = 0;
		try {
			// Joins the millisecond clock and a random number below 1000 as text, such as the
			// clock digits followed by 412.73, to tag the inserted row so its generated examid can
			// be selected back.
			String uniqueId = System.currentTimeMillis() + "" + Math.random() * 1000.00;

			sql = "insert into exm_exam (examname,udid,createddate,companyid) values('First Exam',?,now(),?)";
			qh.addParam(uniqueId);
			qh.addParam(userCompanyId);
			qh.runQuery(sql);
			// Cleared so the select, which embeds uniqueId in its SQL text, runs without the two
			// values bound for the insert.
			qh.clearParams();

			examid = qh.runQuery("select examid from exm_exam where udid= '" + uniqueId + "'").getInt(0, "examid");

			return examid;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs on every path; when the insert or select throws, examid stays 0 and is returned
			// below.
			qh.releaseConnection();
		}
		return examid;
	}

}
