/*
 * Declares the asynchronous operations of the learning-management client: each method takes its
 * request values plus a typed callback and returns nothing, so results arrive only through that
 * callback. Success delivers a model object, a list of models or a raw org.json JSONArray, and
 * failure delivers ErrorData. The interface holds no state and fixes no order between calls,
 * leaving threading, transport and how often a callback fires to the implementation.
 */
package com.caldevio.sdk.managers.lms;

import com.caldevio.sdk.model.ErrorData;
import com.caldevio.sdk.model.captureanswer.CaptureAnswer;
import com.caldevio.sdk.model.insertlecture.InsertLecture;
import com.caldevio.sdk.model.leaderboard.LeaderBoard;
import com.caldevio.sdk.model.lms.UserDetails.UserDetails;
import com.caldevio.sdk.model.lms.content.GetCourseContent;
import com.caldevio.sdk.model.lms.courses.GetCourse;
import com.caldevio.sdk.model.lms.courses.GetUserCourse;
import com.caldevio.sdk.model.lms.forum.discussion.GetUserForumDiscussionsByCourseId;
import com.caldevio.sdk.model.lms.forumeby.courses.GetForumsByCourse;
import com.caldevio.sdk.model.lms.forumeby.forum.GetForumsByForum;
import com.caldevio.sdk.model.lms.forums.discussion.courses.GetUserForumDiscussionsByCourseIds;
import com.caldevio.sdk.model.lms.getlecture.Getlecture;
import com.caldevio.sdk.model.lms.getsessiondetails.GetSessionDetails;
import com.caldevio.sdk.model.lms.insertanswerqueue.Insertanswerqueue;
import com.caldevio.sdk.model.lms.postsby.discussion.GetPostsByDiscussion;
import com.caldevio.sdk.model.lms.question.PublishedQuestions;
import com.caldevio.sdk.model.lms.testReports.AttemptsItem;
import com.caldevio.sdk.model.lms.testReports.ExamInfo;
import com.caldevio.sdk.model.lms.testReports.SubjectTopicsResponse;
import com.caldevio.sdk.model.lms.testReports.TopRankerData;
import com.caldevio.sdk.model.lms.testReports.UserAttemptsResponse;
import com.caldevio.sdk.model.lms.testReports.UserTestReportResponse;
import com.caldevio.sdk.model.lms.testResults.MoodleTestResultsResponse;
import com.caldevio.sdk.model.overallscoreboard.OverAllScoreBoard;
import com.caldevio.sdk.model.performanceSummary.MockTestGraphPerformanceDetails;
import com.caldevio.sdk.model.performanceSummary.MockTestPerformanceDetails;
import com.caldevio.sdk.model.performanceSummary.PracticeTestGraphDetails;
import com.caldevio.sdk.model.performanceSummary.PracticeTestPerformanceDetials;
import com.caldevio.sdk.model.strengths.StrengthsModel;
import com.caldevio.sdk.model.questionscoreboard.QuestionScoreBoard;
import com.caldevio.sdk.model.questionslist.QuestionsList;
import com.caldevio.sdk.model.quizsessiondetails.GetQuizSessionDetails;
import com.caldevio.sdk.model.studentscore.StudentScoreV2;
import com.caldevio.sdk.model.studentscoretotal.StudentScoreTotal;
import com.caldevio.sdk.model.userSubjectsByCategory.GetUserSubjectsByCategory;

import java.util.List;

import org.json.JSONArray;

public interface LmsManager {
    void getCourses(LmsManagerCallback<List<GetCourse>> callback);

    /**
     * The three int identifiers come first, in question, attempt, answer order; because they share
     * a type, swapped arguments still compile, so this order is the contract. TimeTaken is a long
     * while the remaining values are strings.
     */
    void getCaptureAnswer(int questionID,
                          int attemptID,
                          int answerID,
                          String Answer,
                          String SessionUUID,
                          long TimeTaken,
                          String Mode,
                          com.caldevio.sdk.managers.lms.LmsManager.LmsManagerCallback<CaptureAnswer> lmsManagerCallback);

    void getQuestionsList(int TestID,
                          com.caldevio.sdk.managers.lms.LmsManager.LmsManagerCallback<QuestionsList> lmsManagerCallback);

    void getCourseContents(String courseId, LmsManagerCallback<List<GetCourseContent>> callback);

    void getForumsByCourse(String courseId, LmsManagerCallback<List<GetForumsByCourse>> callback);

    void getForumsByForum(String eventId, LmsManagerCallback<GetForumsByForum> callback);

    void getPostsByDiscussion(String discussionId, LmsManagerCallback<GetPostsByDiscussion> callback);

    void getUserCourses(String id, LmsManagerCallback<List<GetUserCourse>> callback);

    /**
     * Like getUserCourses this takes one id string, but the success value is a list, so a single
     * call can yield several UserDetails entries.
     */
    void getUserDetails(String id, LmsManagerCallback<List<UserDetails>> callback);

    void getUserForumDiscussionsByCourseId(String id, String courseId, LmsManagerCallback<GetUserForumDiscussionsByCourseId> callback);

    /**
     * courseIds is one String, not a collection; the interface does not fix how several ids are
     * joined inside it, so caller and implementation must agree on that format.
     */
    void getUserForumDiscussionsByCourseIds(String id, String courseIds, LmsManagerCallback<List<GetUserForumDiscussionsByCourseIds>> callback);

    void getUserSubjectsByCategory(String courseId, LmsManagerCallback<GetUserSubjectsByCategory> callback);

    void insertlecture(String lectureId, String courseId, LmsManagerCallback<InsertLecture> callback);

    /**
     * userId, questionId and attemptId are consecutive ints while answerId is a String, unlike the
     * int answerID of getCaptureAnswer, so ids from one method need converting before use in the
     * other.
     */
    void getInsertanswerqueue(int userId, int questionId, int attemptId, String answerId, String crtAnswer, LmsManagerCallback<Insertanswerqueue> callback);

    /**
     * courseId is an int here but a String in insertlecture and the other course-based calls.
     */
    void getlecture(int courseId, String lectureId, String userId, LmsManagerCallback<Getlecture> callback);

    /**
     * limit precedes testid and both are ints, so the argument order must be kept exactly.
     */
    void getLeaderBoard(int limit, int testid, LmsManagerCallback<LeaderBoard> callback);

    void getQuestionScoreBoard(int quesId, int attemptId, LmsManagerCallback<QuestionScoreBoard> callback);

    void getOverAllScoreBoard(int testId, LmsManagerCallback<OverAllScoreBoard> callback);

    void getSessionDetails(String sessionId, LmsManagerCallback<GetSessionDetails> callback);

    void getQuizSessionDetails(String sessionId, LmsManagerCallback<GetQuizSessionDetails> callback);

    void getStudentScorev2(int quizId, int questionId, String studentId, LmsManagerCallback<StudentScoreV2> callback);

    void getStudentScoreTotal(int testId, String courseIds, LmsManagerCallback<StudentScoreTotal> callback);

    void getMyQuestions(String path, String sortBy, String search, LmsManagerCallback<PublishedQuestions> callback);


    /**
     * Both genre calls deliver a raw JSONArray rather than a typed model, leaving parsing of each
     * element to the callback's onSuccess.
     */
    void getGenres(LmsManagerCallback<JSONArray> callback);

    void getGenreContent(String id, String langId, LmsManagerCallback<JSONArray> callback);


    void getMoodleExamInfo(String examId, LmsManagerCallback<ExamInfo> callback);

    /**
     * attempt_id comes after testId here but before it in getMoodleUserReportByAttemptId; their
     * types differ, so a swap there fails to compile instead of passing silently.
     */
    void getMoodleTestResults(String testId, int attempt_id, LmsManagerCallback<MoodleTestResultsResponse> callback);

    void getMoodleUserReport(String testId, LmsManagerCallback<UserTestReportResponse> callback);

    void getMoodleUserReportByAttemptId(int attempt_id, String testId, LmsManagerCallback<UserTestReportResponse> callback);

    void getMoodleUserAttempts(String testId,
                               LmsManagerCallback<List<AttemptsItem>> callback);

    void getMoodleUserAttemptsResponse(String testId, LmsManagerCallback<UserAttemptsResponse> callback);

    /**
     * examId is an int here while getMoodleExamInfo takes it as a String.
     */
    void getMoodleLeaderBoard(int examId, LmsManagerCallback<TopRankerData> callback);

    /**
     * getTopics and isCurrentAffairs are adjacent booleans, so swapping them compiles; the
     * ByAttemptId variant keeps the same order after a leading attempt id.
     */
    void getMoodleSubjectsTopics(String subject_id, boolean getTopics, boolean isCurrentAffairs, LmsManagerCallback<SubjectTopicsResponse> callback);

    void getMoodleSubjectsTopicsByAttemptId(int attemptId, String subject_id, boolean getTopics, boolean isCurrentAffairs, LmsManagerCallback<SubjectTopicsResponse> callback);

    void getMockTestGraphDetails(int userId, String subjectId, boolean b, LmsManagerCallback<MockTestGraphPerformanceDetails> callback);
    void getMockTestPerformanceDetails(int userId, String subjectId, boolean b, LmsManagerCallback<MockTestPerformanceDetails> callback);
    /**
     * Unlike the neighbouring mock and practice calls, this one takes an extra int duration after
     * the boolean.
     */
    void getPracticeTestGraphDetails(int userId, String subjectId,boolean latest,int duration, LmsManagerCallback<PracticeTestGraphDetails> callback);
    void getPracticeTestPerformanceDetails(int userId, String subjectId,boolean type, LmsManagerCallback<PracticeTestPerformanceDetials> callback);
    void getStrengthsWeaknessDetails(String courseId, LmsManagerCallback<StrengthsModel> callback);


    /**
     * Generic over the result type so every method above shares one callback shape; an implementer
     * supplies both onSuccess and onFailure, and nothing here limits which one, or how many times,
     * is called per request.
     */
    interface LmsManagerCallback<T> {
        void onSuccess(T response);

        void onFailure(ErrorData errorData);
    }
}
