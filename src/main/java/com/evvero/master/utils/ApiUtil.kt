package com.evvero.master.utils

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.evvero.master.CaldeVioApplication
import com.evvero.master.ui.activity.helper.HelperActivity
import com.evvero.master.ui.screens.test.OfflineNoMDMErrorDialog
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Course.CourseManager
import com.caldevio.sdk.managers.lms.LmsManager
import com.caldevio.sdk.managers.test.QuizCallback
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.lms.testReports.ExamInfo
import com.caldevio.sdk.model.test.MasterResponse
import com.caldevio.sdk.model.test.QuizDetailsResponse
import com.caldevio.sdk.model.testContentDetails.TestContentDetails
import com.caldevio.sdk.utils.HttpCallUtil
import com.caldevio.sdk.utils.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call

object ApiUtil {


    /**
     * Delegates to HttpCallUtil.call with a null third argument. The generic bounds tie the
     * response wrapper MR to its payload type Res, so a Call<MR> comes back as a Result<Res> with
     * no cast at the call site.
     */
    fun <MR : MasterResponse<Res>, Res : Any> execute(
        context: Context, call: Call<MR>,
    ): Result<Res> = HttpCallUtil.call(context, call, null)


    /**
     * Navigates to a test screen based on available information.
     *
     * This function sets up a coroutine to navigate to a test screen using [HelperActivity]. It uses the provided [TestApi]
     * instance to get the necessary test details such as quiz code, course ID, content ID, and provider.
     *
     * @param context The current [Context] used to launch the test screen.
     * @param coroutineScope The [CoroutineScope] used to launch the coroutine.
     * @param testApi An instance of [TestApi] containing test details such as quiz code, course ID, and content ID.
     *
     * @param testApi.showLoading A callback function to show or hide a loading indicator. Called with `true` to show loading
     *                            and `false` to hide it. This function is invoked when the process starts and finishes.
     * @param testApi.onCompleted A callback function called when the test navigation process is completed.
     *
     *
     * If the `quizCode` is available, the function performs the following:
     * - Shows the loading indicator by calling [testApi.showLoading] with `true`.
     * - Checks if the provider is "pelnovia". If it is, it fetches the test content details and the quiz details;
     *   otherwise it fetches the exam info.
     * - Creates an [Intent] to launch [HelperActivity] with necessary data, such as content ID, quiz code, event name, and course ID.
     * - For other providers, if the user's progress is "completed", a report screen is shown; otherwise, the test details screen is shown.
     * - Starts the [HelperActivity] and calls [testApi.onCompleted] upon successful navigation.
     */

    fun openTest(
        context: Context,
        coroutineScope: CoroutineScope,
        testApi: TestApi
    ) {
        // Loading is shown before the offline-course check so the blocked path below has a
        // matching hide call; the coroutine shows it again later, so callers should tolerate
        // repeated true calls.
        testApi.showLoading?.invoke(true)

        // If courseId is null, toString yields the text "null", which matches no real course id,
        // so course stays null and blockUser evaluates to false.
        val courseId = testApi.courseId.toString()
        // Ids are compared as strings against the app-wide userCoursesList; the first match wins,
        // and no match leaves course null.
        val course = CaldeVioApplication.userCoursesList.find { it.courseInfo?.id?.toString() == courseId }
        AppLog.e("startNewTest", "++++++++ : $courseId")

        val courseType = course?.courseInfo?.info?.courseType

        AppLog.e("startNewTest", "++++++++ : $courseType")
        AppLog.e("startNewTest", "+++++isDeviceManaged ${Util.isDeviceManaged(context)}")
        // If configs or mdmProvider is null, toString produces the text "null", and that text is
        // what the verified-admin check receives.
        val mdmProvider =
            CaldeVioSDK.getInstance().preferenceManager.systemConfigResponse.configs?.mdmProvider.toString()
        AppLog.e("startNewTest", "isDeviceVerifiedAdmin : $mdmProvider")
        // Only courses whose courseType is exactly "offline" can be blocked; for them, failing
        // either device check blocks the user. The || short-circuits, so isDeviceVerifiedAdmin
        // runs only on a managed device. Example: offline course, managed device, admin check
        // false gives true.
        val blockUser = course?.courseInfo?.info?.courseType == "offline" && (!Util.isDeviceManaged(context) || !Util.isDeviceVerifiedAdmin(context, mdmProvider))

        AppLog.e("blockUser", "+++++ :  $blockUser")

        // On this path loading is hidden, a non-cancelable dialog is shown and the method returns
        // before any network call, so onCompleted is never invoked.
        if (blockUser) {
            testApi.showLoading?.invoke(false)
            val nomdmDialog = OfflineNoMDMErrorDialog()
            nomdmDialog.apply {
                setCancelable(false)
            }
            if (context is Fragment) {
                context.childFragmentManager?.let {
                    nomdmDialog.show(it, OfflineNoMDMErrorDialog.TAG)
                }
            } else if (context is AppCompatActivity) {
                // An AppCompatActivity context shows the dialog through its support fragment
                // manager; for any other Context type no dialog appears, although loading is
                // already hidden and the method still returns.
                context.supportFragmentManager?.let {
                    nomdmDialog.show(it, OfflineNoMDMErrorDialog.TAG)
                }
            }

            return
        }




        // Everything after this runs asynchronously on the caller's scope, and the SDK requests
        // inside answer through callbacks, so openTest returns before any navigation takes place.
        coroutineScope.launch {
            log(this, "TEST ${testApi.contentId} ${testApi.quizCode} ${testApi.courseId} ${testApi.provider}")

            // All remaining work needs quizCode; when it is null the coroutine hides loading
            // and ends without calling onCompleted.
            if (testApi.quizCode == null) testApi.showLoading?.invoke(false)
            testApi.quizCode?.let { quizCode ->

                testApi.showLoading?.invoke(true)

                // A provider equal to this literal takes a two-step lookup (test content details,
                // then quiz details); any other provider, including null, takes the single
                // exam-info lookup in the else branch.
                if (testApi.provider == "pelnovia") {
                    // The content-details request needs contentId. When it is null, the run block
                    // only hides loading, yet the Test_Click event below is still tracked.
                    testApi.contentId?.let { contentId ->
                        CaldeVioSDK.getNewInstance(context).courseManager.getTestContentDetails(
                            contentId.toString(),
                            object : CourseManager.CourseManagerCallback<TestContentDetails> {
                                override fun onSuccess(t: TestContentDetails) {

                                    // status comes from the content response's event and is
                                    // forwarded as event_status. progressStatus is declared here
                                    // so the nested quiz callback can overwrite it.
                                    val status = t.response?.event?.status
                                    var progressStatus = ""

                                    log(this, "TEST $progressStatus")

                                    // quizCode was non-null when the enclosing let began. Because
                                    // of the safe calls, a null SDK instance or quizManager skips
                                    // the request and neither callback runs.
                                    CaldeVioSDK.getNewInstance(context)?.quizManager?.getQuizDetails(
                                        testApi.quizCode!!, object :
                                            QuizCallback<QuizDetailsResponse> {
                                            override fun onSuccess(t: QuizDetailsResponse) {
                                                // A missing latestAttemptStatus becomes an empty
                                                // status, which never equals "finished" and so
                                                // routes to the instructions screen.
                                                progressStatus = t.latestAttemptStatus ?: ""
                                                val feedbackBehaviour = t.quizDetails?.quiz?.questionsBehaviour?.feedbackBehaviour
                                                // isFeedbackPostQuiz and isResultPending together
                                                // decide whether a finished attempt may open its
                                                // report.
                                                val isFeedbackPostQuiz = feedbackBehaviour == TestTimeUtils.POST_QUIZ
                                                val resultReleaseStatus = t.quizDetails?.quiz?.resultReleaseStatus
                                                val isResultPending = resultReleaseStatus == "pending"

                                                log(this, "ApiUtil status: $progressStatus, feedbackBehaviour: $feedbackBehaviour, resultReleaseStatus: $resultReleaseStatus")

                                                testApi.showLoading?.invoke(false)

                                                val intent = HelperActivity.newIntent(context)
                                                intent.apply {
                                                    putExtra("content_id", testApi.contentId.toString())
                                                    putExtra("exam_id", testApi.quizCode)
                                                    putExtra("event_name", "Test")
                                                    putExtra("quiz_code", testApi.quizCode)
                                                    putExtra("event_status", status)
                                                    putExtra("course_id", testApi.courseId)
                                                    putExtra("clever_tap_map", testApi.map)
                                                    putExtra("progress_status", progressStatus)
                                                    putExtra("feedbackBehaviour", feedbackBehaviour)
                                                }

                                                // The condition reduces to: attempt finished and
                                                // either feedback is not post-quiz or the result is
                                                // not pending. Example: finished, post-quiz feedback
                                                // and result "pending" goes to instructions with
                                                // open_reports true; finished with any other release
                                                // status goes to the report fragment.
                                                if (progressStatus == "finished" && (progressStatus != "finished" || !isFeedbackPostQuiz || !isResultPending)) {
                                                    intent.putExtra("screen_type", ScreenType.TEST_REPORT_FRAGMENT)
                                                    intent.putExtra("quiz_id", t.quizDetails?.quiz?.id)
                                                    intent.putExtra("max_attempts", t.quizDetails?.quiz?.grade?.maxAttempts)
                                                    } else {
                                                    // Unfinished attempts, and finished ones still
                                                    // awaiting post-quiz results, land here;
                                                    // test_result_status carries the raw release status,
                                                    // which is null when the quiz details lack it.
                                                    intent.putExtra("screen_type", ScreenType.TEST_INSTRUCTIONS)
                                                    intent.putExtra("test_result_status", resultReleaseStatus)
                                                    intent.putExtra("open_reports", true)
                                                    }

                                                // Dispatchers.Main keeps startActivity and
                                                // onCompleted on the main thread, whatever thread
                                                // delivers the SDK callback. It reuses the caller's
                                                // scope, so if that scope is cancelled, the
                                                // navigation is dropped.
                                                coroutineScope.launch(Dispatchers.Main) {
                                                    context.startActivity(intent)
                                                    testApi.onCompleted?.invoke()

                                                }
                                            }

                                            // A failed quiz-details request only clears the
                                            // loading indicator; no navigation or completion
                                            // callback follows.
                                            override fun onFailure(errorData: ErrorData) {
                                                testApi.showLoading?.invoke(false)

                                            }
                                        })
                                }

                                override fun onFailure(errorData: ErrorData) {
                                    log(this, errorData?.message)
                                    testApi.showLoading?.invoke(false)
                                }
                            })
                    } ?: run {
                        testApi.showLoading?.invoke(false)

                    }
                    // Test_Click is tracked as soon as the request is issued, before any response,
                    // and also when contentId is null.
                    CTAnalytics.getInstance().trackEvents("Test_Click", testApi.map)

                } else {
                    // Other providers look up exam info by quizCode on the shared SDK instance
                    // rather than a new one; the ExamInfo itself is never read, and success only
                    // gates navigation.
                    CaldeVioSDK.getInstance().lmsManager.getMoodleExamInfo(
                        quizCode,
                        object : LmsManager.LmsManagerCallback<ExamInfo> {
                            override fun onSuccess(success: ExamInfo) {
                                testApi.showLoading?.invoke(false)

                                val intent = HelperActivity.newIntent(context)
                                intent.apply {
                                    // String concatenation stores contentId and quizCode as String
                                    // extras, so a null contentId becomes the text "null" rather
                                    // than a missing value.
                                    putExtra("content_id", "" + testApi.contentId)
                                    putExtra("exam_id", "" + testApi.quizCode)
                                    putExtra("quiz_code", testApi.quizCode)
                                    putExtra("event_name", "Test")
                                    putExtra("clever_tap_map", testApi.map)
                                }
                                // Only a progress of exactly "completed" opens the report screen;
                                // null or any other value, such as "in_progress", opens the detail
                                // fragment.
                                if (testApi.progress == "completed") {
                                    intent.putExtra("screen_type", ScreenType.TEST_REPORT_SCREEN)
                                } else {
                                    intent.putExtra("screen_type", ScreenType.TEST_DETAIL_FRAGMENT)
                                }
                                coroutineScope.launch(Dispatchers.Main) {
                                    context.startActivity(intent)
                                    testApi.onCompleted?.invoke()
                                }

                                // Unlike the other provider branch, the event is tracked here only
                                // after a successful exam-info response.
                                CTAnalytics.getInstance().trackEvents("Test_Click", testApi.map)
                            }

                            // Failure only hides loading, and onCompleted is not called.
                            override fun onFailure(error: ErrorData) {
                                testApi.showLoading?.invoke(false)
                            }

                        })
                }
            }
        }
    }


    /**
     * Entry point when only a content id is known. It applies the same offline-course block as
     * openTest, fetches test content details to build a TestApi, and then hands off to openTest.
     */
    fun getContentDetailsAndOpenTest(
        context: Context,
        coroutineScope: CoroutineScope,
        contentId: String?,
        courseID: String?,
        map: HashMap<String, out Any?>,
        showLoading: ((isLoading: Boolean) -> Unit)? = null,
        onCompleted: (() -> Unit)? = null
    ) {
        // courseID is compared unchanged, so a null courseID matches the first course whose
        // courseInfo or id is null.
        val course = CaldeVioApplication.userCoursesList.find { it.courseInfo?.id?.toString() == courseID }
        AppLog.e("startNewTest", "++++++++ : $courseID")

        val courseType = course?.courseInfo?.info?.courseType

        AppLog.e("startNewTest", "++++++++ : $courseType")
        AppLog.e("startNewTest", "+++++isDeviceManaged ${Util.isDeviceManaged(context)}")
        val mdmProvider = CaldeVioSDK.getInstance().preferenceManager.systemConfigResponse.configs?.mdmProvider.toString()
        AppLog.e("startNewTest", "isDeviceVerifiedAdmin : $mdmProvider")
        val blockUser = course?.courseInfo?.info?.courseType == "offline" && (!Util.isDeviceManaged(context) || !Util.isDeviceVerifiedAdmin(context, mdmProvider))

        AppLog.e("blockUser", "+++++ :  $blockUser")


        // Unlike openTest, showLoading is not touched here, because this method never shows
        // loading before the check.
        if (blockUser) {
            val nomdmDialog = OfflineNoMDMErrorDialog()
            nomdmDialog.apply {
                setCancelable(false)
            }
            if (context is Fragment) {
                context.childFragmentManager?.let {
                    nomdmDialog.show(it, OfflineNoMDMErrorDialog.TAG)
                }
            } else if (context is AppCompatActivity) {
                context.supportFragmentManager?.let {
                    nomdmDialog.show(it, OfflineNoMDMErrorDialog.TAG)
                }
            }

            return
        }


        // The block check runs again inside openTest against the same course once this request
        // succeeds.
        CaldeVioSDK.getNewInstance(context).courseManager.getTestContentDetails(
            contentId,
            object : CourseManager.CourseManagerCallback<TestContentDetails> {
                // A null data leaves provider, contentId and progress all null, so openTest takes
                // the non-matching provider branch. The values go to TestApi by position in the
                // order shown, so their order matters.
                override fun onSuccess(data: TestContentDetails?) {
                    val testDetails = data?.response?.testContent
                    val progress = data?.response?.userProgress?.status

                    openTest(
                        context, coroutineScope,
                        TestApi(
                            map, courseID, testDetails?.provider, testDetails?.providerId,
                            testDetails?.contentId, progress, showLoading, onCompleted
                        )
                    )
                }

                // This method has shown no loading, so a failure ends silently with no callbacks.
                override fun onFailure(error: ErrorData) {

                }
            })
    }


}
