/*
 * Drives a test report screen by requesting course tests, test content details and several LMS
 * report pieces, each published through its own LiveData. seedStart reads a stored course_id and,
 * when it is present, loads that course's tests. getExamInfo starts a report: once the exam info
 * arrives it publishes it and then requests the attempts, user report, leaderboard and subject
 * topics for the same exam id. Overloads taking an attempt id fetch one attempt's report and
 * topics instead. Loading-indicator calls go to the TestNavigator from BaseViewModel and are
 * skipped when none is attached.
 */
package com.evvero.master.ui.screens.test.navigation

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvero.master.data.adapters.TestAdapter
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.ui.activity.base.BaseViewModel
import com.evvero.master.ui.screens.test.TestNavigator
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Course.CourseManager
import com.caldevio.sdk.managers.User.UserManager
import com.caldevio.sdk.managers.lms.LmsManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.User
import com.caldevio.sdk.model.courseTests.CourseTests
import com.caldevio.sdk.model.lms.testReports.AttemptsItem
import com.caldevio.sdk.model.lms.testReports.ExamInfo
import com.caldevio.sdk.model.lms.testReports.SubjectTopicsResponse
import com.caldevio.sdk.model.lms.testReports.TopRankerData
import com.caldevio.sdk.model.lms.testReports.UserTestReportResponse
import com.caldevio.sdk.model.testContentDetails.TestContentDetails

class TestReportViewModel : BaseViewModel<TestNavigator>() {
    private val _text: MutableLiveData<String>
    val text: LiveData<String>
    /**
     * Written only by getCourseTests and exposed read-only as courseTestsLiveDataData.
     */
    private val mCourseTestsLiveData: MutableLiveData<CourseTests>
    val testContentDetails: MutableLiveData<TestContentDetails?>
    val examInfoTestReport: MutableLiveData<ExamInfo?>
    val userTestResponse: MutableLiveData<UserTestReportResponse?>
    /**
     * Written only by the attempt-id overload of getMoodleUserReport, so an attempt's report never
     * replaces the quiz-level one in userTestResponse.
     */
    val userTestResponseByAttemptID: MutableLiveData<UserTestReportResponse?>
    val topRankerData: MutableLiveData<TopRankerData?>
    /**
     * Both getMoodleSubjectsTopics overloads write here, so the quiz-level and per-attempt topics
     * overwrite each other and observers see whichever arrived last.
     */
    val subjectTopicsResponse: MutableLiveData<SubjectTopicsResponse?>

    init {
        _text = MutableLiveData()
        _text.setValue("This is notifications Fragment")
        text = _text
        mCourseTestsLiveData = MutableLiveData()
        testContentDetails = MutableLiveData<TestContentDetails?>()
        examInfoTestReport = MutableLiveData<ExamInfo?>()
        userTestResponse = MutableLiveData<UserTestReportResponse?>()
        userTestResponseByAttemptID = MutableLiveData<UserTestReportResponse?>()
        topRankerData = MutableLiveData<TopRankerData?>()
        subjectTopicsResponse = MutableLiveData<SubjectTopicsResponse?>()
    }

    /**
     * Fetches nothing without an activity, since course_id then stays null, or when the stored
     * value is empty: a stored "" skips the request while "42" leads to getCourseTests(activity,
     * "42").
     */
    fun seedStart(
        bundle: Bundle?,
        activity: FragmentActivity?
    ) {
        val sdkInstance: CaldeVioSDK =
            CaldeVioSDK.getNewInstance(activity)
        if (sdkInstance.getPreferenceManager() != null) {
            val course_id: String? =
                if (activity != null) PreferencesUtils.getInstance(activity).getStringPreference("course_id") else null
            if (course_id != "" && course_id != null) getCourseTests(
                activity,
                course_id
            )
        }
    }


    /**
     * Turns loading on first; only the course-tests callbacks turn it off, success after
     * publishing the tests and failure without touching mCourseTestsLiveData.
     */
    private fun getCourseTests(activity: FragmentActivity?, course_id: String?) {
        if (getNavigator() != null) getNavigator().showLoading(true)
        val sdkInstance2: CaldeVioSDK? =
            CaldeVioSDK.getNewInstance(activity)
        if (sdkInstance2 != null) {
            val userManager: UserManager? =
                sdkInstance2.getUserManager()
            if (userManager != null) {
                userManager.getUserInfo(object : UserManager.UserCallback<User> {
                    override fun onSuccess(data: User?) {
                    }

                    override fun onFailure(error: ErrorData) {

                    }
                })
            }
        }
        val sdkInstance: CaldeVioSDK =
            CaldeVioSDK.getNewInstance(activity)

        sdkInstance.getCourseManager().getCourseTests(
            course_id,
            object : CourseManager.CourseManagerCallback<CourseTests> {
                // LiveData.setValue throws IllegalStateException off the main thread, so this and
                // the other callbacks that publish must be delivered on it.
                override fun onSuccess(success: CourseTests) {
                    if (mCourseTestsLiveData != null) mCourseTestsLiveData.setValue(success)
                    if (getNavigator() != null) getNavigator().showLoading(false)
                }

                override fun onFailure(error: ErrorData) {
                    if (getNavigator() != null) getNavigator().showLoading(false)
                }
            })
    }

    /**
     * Read-only view so observers cannot push values into the course tests.
     */
    val courseTestsLiveDataData: LiveData<CourseTests>
        get() = mCourseTestsLiveData

    /**
     * Hides loading in both callbacks; only success writes testContentDetails, so after a failure
     * observers keep the previous details.
     */
    fun getTestContentDetails(contentID: String) {
        if (getNavigator() != null) getNavigator().showLoading(true)
        val sdkInstance: CaldeVioSDK = CaldeVioSDK.getInstance()
        sdkInstance.getCourseManager().getTestContentDetails(
            contentID,
            object : CourseManager.CourseManagerCallback<TestContentDetails> {
                override fun onSuccess(data: TestContentDetails) {
                    if (getNavigator() != null) {
                        getNavigator().showLoading(false)
                    }
                    if (testContentDetails != null) testContentDetails.setValue(data)
                }

                override fun onFailure(error: ErrorData) {
                    if (getNavigator() != null) {
                        getNavigator().showLoading(false)
                    }
                }
            })
    }

    /**
     * Entry point for a full report. Hides loading only on success; on failure none of the
     * follow-up requests start, so every report LiveData keeps its old value.
     */
    fun getExamInfo(mContext: Context, examId: String) {
        val sdkInstance: CaldeVioSDK = CaldeVioSDK.getInstance()
        sdkInstance.getLmsManager().getMoodleExamInfo(
            "" + examId,
            object : LmsManager.LmsManagerCallback<ExamInfo> {
                override fun onSuccess(success: ExamInfo) {
                    if (getNavigator() != null) getNavigator().showLoading(false)
                    if (examInfoTestReport != null) examInfoTestReport.setValue(success)
                    // Once the exam is known, load the rest of the report
                    getMoodleUserAttempts(mContext, examId)
                    getMoodleUserReport(
                        examId
                    )
                    getMoodleLeaderBoard(
                        examId
                    )
                    getMoodleSubjectsTopics(mContext, examId)
                }

                override fun onFailure(error: ErrorData) {
                }
            })
    }

    fun getMoodleLeaderBoard(examId: String) {
        val sdkInstance: CaldeVioSDK = CaldeVioSDK.getInstance()
        // Converts the id to Int for this endpoint: "12" becomes 12, while text such as "abc"
        // throws NumberFormatException before any request.
        sdkInstance.getLmsManager().getMoodleLeaderBoard(
            examId.toInt(),
            object : LmsManager.LmsManagerCallback<TopRankerData> {
                override fun onSuccess(success: TopRankerData) {
                    if (topRankerData != null) topRankerData.setValue(success)
                }

                override fun onFailure(error: ErrorData) {
                }
            })
    }

    fun getMoodleSubjectsTopics(mContext: Context, quizd: String) {
        val sdkInstance: CaldeVioSDK = CaldeVioSDK.getInstance()
        sdkInstance.getLmsManager().getMoodleSubjectsTopics(
            "" + quizd, true, true,
            object : LmsManager.LmsManagerCallback<SubjectTopicsResponse> {
                override fun onSuccess(success: SubjectTopicsResponse) {
                    if (subjectTopicsResponse != null) subjectTopicsResponse.setValue(success)
                }

                override fun onFailure(error: ErrorData) {
                }
            })
    }

    /**
     * Queries topics for one attempt of quiz quizd with the same two flags as the quiz-level
     * overload, and publishes to the shared subjectTopicsResponse.
     */
    fun getMoodleSubjectsTopics(mContext: Context, attempId: Int, quizd: String) {
        val sdkInstance: CaldeVioSDK = CaldeVioSDK.getInstance()
        sdkInstance.getLmsManager().getMoodleSubjectsTopicsByAttemptId(
            attempId,
            "" + quizd, true, true,
            object : LmsManager.LmsManagerCallback<SubjectTopicsResponse> {
                override fun onSuccess(success: SubjectTopicsResponse) {
                    if (subjectTopicsResponse != null) subjectTopicsResponse.setValue(success)
                }

                override fun onFailure(error: ErrorData) {
                }
            })
    }

    /**
     * Quiz-level report, published to userTestResponse; pass an attempt id to the overload below
     * for one attempt's report.
     */
    fun getMoodleUserReport(quizd: String) {
        val sdkInstance: CaldeVioSDK = CaldeVioSDK.getInstance()
        sdkInstance.getLmsManager().getMoodleUserReport(
            quizd,
            object : LmsManager.LmsManagerCallback<UserTestReportResponse> {
                override fun onSuccess(success: UserTestReportResponse) {
                    if (userTestResponse != null) userTestResponse.setValue(success)
                }

                override fun onFailure(error: ErrorData) {
                }
            })
    }

    fun getMoodleUserReport(attempId: Int, quizd: String) {
        val sdkInstance: CaldeVioSDK = CaldeVioSDK.getInstance()
        sdkInstance.getLmsManager().getMoodleUserReportByAttemptId(
            attempId,
            quizd,
            object : LmsManager.LmsManagerCallback<UserTestReportResponse> {
                override fun onSuccess(success: UserTestReportResponse) {
                    if (userTestResponseByAttemptID != null) userTestResponseByAttemptID.setValue(success)
                }

                override fun onFailure(error: ErrorData) {
                }
            })
    }

    fun getMoodleUserAttempts(mContext: Context, exam_id: String) {
        val sdkInstance: CaldeVioSDK = CaldeVioSDK.getInstance()
        sdkInstance.getLmsManager().getMoodleUserAttempts(
            "" + exam_id,
            object : LmsManager.LmsManagerCallback<List<AttemptsItem>> {
                override fun onSuccess(success: List<AttemptsItem>) {
                }

                override fun onFailure(error: ErrorData) {
                }
            })
    }

    /**
     * Builds a new TestAdapter with an empty list on every call, so callers must keep the returned
     * instance to reuse it.
     */
    fun provideTestAdapter(activity: FragmentActivity?): TestAdapter {
        return TestAdapter(activity, ArrayList())
    }

    private fun openReattemptUrl() {
    }
}
