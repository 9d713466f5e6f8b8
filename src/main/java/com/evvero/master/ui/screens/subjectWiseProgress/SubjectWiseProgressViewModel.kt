/*
 * Loads a parent's subject-progress figures through the CaldeVio SDK's parent manager and
 * exposes each result as a Resource in its own LiveData, which a screen observes. Recent subjects
 * are fetched alone. Content analysis starts a chain: its callback, on success or failure, starts
 * chapter completion, whose callback starts content completion. So the three LiveData fill in that
 * order. The date-range overloads follow the same path and pass startDate and endDate through
 * every step. All callbacks write with postValue, so results reach observers on the main thread
 * whatever thread the SDK calls back on.
 */
package com.evvero.master.ui.screens.subjectWiseProgress

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.Resource
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.parent.ParentManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.progressSummary.contentAnalysis.ContentAnalysisResponse
import com.caldevio.sdk.model.progressSummary.contentCompletion.ContentCompletionResponse
import com.caldevio.sdk.model.recentlyTakenTests.getSubjets.RecentSubjectsResponse
import com.caldevio.sdk.model.subjectProgress.UserChapterCompletionResponse

class SubjectWiseProgressViewModel() : ViewModel() {

    /**
     * Tag for every AppLog.e call here, which logs successful responses as well as failures.
     */
    private val TAG: String = "SubjectWiseViewModel"

    /**
     * Result of getSubjects; it starts in Loading because of the init block, before any request is
     * made.
     */
    var recentSubjectsResponse: MutableLiveData<Resource<RecentSubjectsResponse>> =
        MutableLiveData<Resource<RecentSubjectsResponse>>()

    /**
     * Shared by both contentAnalysis overloads, so when calls overlap, the result posted last is
     * what observers keep.
     */
    var contentAnalysisResponse = MutableLiveData<Resource<ContentAnalysisResponse>>()
    var contentCompletionResponse = MutableLiveData<Resource<ContentCompletionResponse>>()
    /**
     * Written by both userChapterCompletion overloads; only the dated one posts Loading first.
     */
    var userChapterCompletionResponse =
        MutableLiveData<Resource<UserChapterCompletionResponse>>()

    init {
        // postValue delivers asynchronously on the main thread, so an observer attached right
        // after construction gets Loading as its first value.
        recentSubjectsResponse.postValue(Resource.Loading())
    }


    fun getSubjects(course_id: String, activity: FragmentActivity) {
        // Unlike the other methods, this builds an SDK instance from the given activity instead of
        // calling getInstance().
        val caldeVioSDK = CaldeVioSDK.getNewInstance(activity)
        val parentManager = caldeVioSDK.parentManager
        parentManager.getRecentTakenTestSubjects(
            course_id,
            object : ParentManager.ParentCallback<RecentSubjectsResponse> {
                override fun onFailure(error: ErrorData) {
                    AppLog.e(TAG, "getsubjects : $error")
                    // The Error carries the error's message.
                    recentSubjectsResponse.postValue(Resource.Error(error?.message))
                }

                override fun onSuccess(success: RecentSubjectsResponse) {
                    AppLog.e(TAG, success.toString())
                    // A response counts as Success only when subjects is non-null; otherwise the
                    // Error carries the whole response's string form as its message.
                    if (success.subjects != null)
                        recentSubjectsResponse.postValue(Resource.Success(success))
                    else
                        recentSubjectsResponse.postValue(Resource.Error(success.toString()))

                }

            })
    }

    // Loads content analysis, then chains chapter completion and content completion.
    fun contentAnalysis(course_id: String, subjectId: String,fragment: Fragment) {
        // Loading is posted before the request so the screen can show progress while it waits for
        // this first step of the chain.
        contentAnalysisResponse.postValue(Resource.Loading())
        val caldeVioSDK = CaldeVioSDK.getInstance()
        caldeVioSDK.parentManager.getSubjectProgressContentAnalysis(
            course_id,
            subjectId,
            object : ParentManager.ParentCallback<ContentAnalysisResponse> {
                override fun onFailure(error: ErrorData) {
                    AppLog.e(TAG, error.toString())
                    // This uses the ErrorData's string form rather than its message.
                    contentAnalysisResponse.postValue(Resource.Error(error.toString()))
                    // The chain goes on after a failure, so chapter and content completion still
                    // load when content analysis fails.
                    userChapterCompletion(
                        course_id,
                        subjectId
                    )
                }

                override fun onSuccess(success: ContentAnalysisResponse) {
                    AppLog.e(TAG, success.toString())
                    // A response whose contentAnalyses is null is reported as Error "No data"
                    // instead of as an empty success, and the chain still goes on.
                    if (success.contentAnalyses != null)
                        contentAnalysisResponse.postValue(Resource.Success(success))
                    else
                        contentAnalysisResponse.postValue(Resource.Error("No data"))
                    userChapterCompletion(
                        course_id,
                        subjectId
                    )
                }

            })
    }


    /**
     * The undated step posts no Loading, so observers keep their previous value until this
     * request's callback posts.
     */
    fun userChapterCompletion(course_id: String, subjectId: String) {
        CaldeVioSDK.getInstance().parentManager
            .getSubjectProgressChapterCompletion(course_id, subjectId,
                object : ParentManager.ParentCallback<UserChapterCompletionResponse> {
                    override fun onFailure(error: ErrorData) {
                        AppLog.e(TAG, error.toString())
                        userChapterCompletionResponse.postValue(
                            Resource.Error(
                                error?.message
                            )
                        )
                        // A chapter-completion failure still starts the content-completion
                        // request, which is the last step of the chain.
                        getResourceCompletionAnalysis(course_id, subjectId)
                    }

                    override fun onSuccess(success: UserChapterCompletionResponse) {
                        AppLog.e(TAG, success.toString())
                        // Both branches post Success, so a total of 0 reaches observers as a
                        // successful result holding the same response.
                        if (success.total == 0)
                            userChapterCompletionResponse.postValue(
                                Resource.Success(
                                    success
                                )
                            )
                        else
                            userChapterCompletionResponse.postValue(
                                Resource.Success(
                                    success
                                )
                            )

                        getResourceCompletionAnalysis(course_id, subjectId)
                    }

                })
    }

    /**
     * The last step of the undated chain; it starts no further request and posts no Loading before
     * its result.
     */
    fun getResourceCompletionAnalysis(course_id: String, subjectId: String) {
        CaldeVioSDK.getInstance().parentManager
            .getSubjectProgressContentCompletion(course_id, subjectId,
                object : ParentManager.ParentCallback<ContentCompletionResponse> {
                    override fun onFailure(error: ErrorData) {
                        // Logs the error object's string form.
                        AppLog.e(TAG, error?.message.toString())
                        contentCompletionResponse.postValue(
                            Resource.Error(
                                error?.message
                            )
                        )
                    }

                    override fun onSuccess(success: ContentCompletionResponse) {
                        AppLog.e(TAG, success.toString())
                        // Null contents become Error "No Data Found"; non-null contents are posted
                        // as Success, even when the list is empty.
                        if (success.contents != null) {
                            contentCompletionResponse.postValue(Resource.Success(success))
                        } else {
                            contentCompletionResponse.postValue(Resource.Error("No Data Found"))
                        }
                    }
                })
    }

    /**
     * Overload that narrows every step to a date range; the two strings go to the SDK unchanged,
     * and their format is decided there.
     */
    fun contentAnalysis(course_id: String, subjectId: String, startDate: String, endDate: String) {
        contentAnalysisResponse.postValue(Resource.Loading())
        CaldeVioSDK.getInstance().parentManager.getSubjectProgressContentAnalysis(
            course_id,
            subjectId,
            startDate,
            endDate,
            object : ParentManager.ParentCallback<ContentAnalysisResponse> {
                override fun onFailure(error: ErrorData) {
                    AppLog.e(TAG, error.toString())
                    contentAnalysisResponse.postValue(Resource.Error(error.toString()))
                    // A failure still moves on to the dated chapter-completion step with the same
                    // range.
                    userChapterCompletion(course_id, subjectId, startDate, endDate)
                }

                override fun onSuccess(success: ContentAnalysisResponse) {
                    AppLog.e(TAG, success.toString())
                    if (success.contentAnalyses != null) {
                        contentAnalysisResponse.postValue(Resource.Success(success))
                    } else {
                        contentAnalysisResponse.postValue(Resource.Error("No Data Found"))
                    }
                    // This call runs after either branch, so a null contentAnalyses still leads to
                    // chapter completion.
                    userChapterCompletion(course_id, subjectId, startDate, endDate)
                }

            })
    }


    fun userChapterCompletion(
        course_id: String,
        subjectId: String,
        startDate: String,
        endDate: String
    ) {
        // Loading is posted here, in contrast to the undated overload, so observers can tell this
        // step is waiting separately from content analysis.
        userChapterCompletionResponse.postValue(Resource.Loading())
        CaldeVioSDK.getInstance().parentManager
            .getSubjectProgressChapterCompletion(course_id, subjectId, startDate, endDate,
                object : ParentManager.ParentCallback<UserChapterCompletionResponse> {
                    override fun onFailure(error: ErrorData) {
                        AppLog.e(TAG, error.toString())
                        userChapterCompletionResponse.postValue(
                            Resource.Error(
                                error?.message
                            )
                        )
                        // The same range is passed on so content completion covers the same dates
                        // as the steps before it.
                        getResourceCompletionAnalysis(course_id, subjectId, startDate, endDate)
                    }

                    override fun onSuccess(success: UserChapterCompletionResponse) {
                        AppLog.e(TAG, success.toString())
                        // Either branch posts Success with the same response, so the value of
                        // total does not change what observers get.
                        if (success.total != 0)
                            userChapterCompletionResponse.postValue(
                                Resource.Success(
                                    success
                                )
                            )
                        else
                            userChapterCompletionResponse.postValue(
                                Resource.Success(
                                    success
                                )
                            )
                        // The dated chain always reaches content completion after chapter
                        // completion ends, whatever the outcome.
                        getResourceCompletionAnalysis(course_id, subjectId, startDate, endDate)
                    }

                })
    }

    /**
     * The last step of the dated chain; it posts no Loading, so contentCompletionResponse keeps
     * any earlier value until this callback posts.
     */
    fun getResourceCompletionAnalysis(
        course_id: String,
        subjectId: String,
        startDate: String,
        endDate: String
    ) {
        CaldeVioSDK.getInstance().parentManager
            .getSubjectProgressContentCompletion(course_id, subjectId, startDate, endDate,
                object : ParentManager.ParentCallback<ContentCompletionResponse> {
                    override fun onFailure(error: ErrorData) {
                        AppLog.e(TAG, "getResourceCompletionAnalysis ${error?.message}")
                        // The Error carries only the message.
                        contentCompletionResponse.postValue(Resource.Error(error?.message))
                    }

                    override fun onSuccess(success: ContentCompletionResponse) {
                        AppLog.e(TAG, "getResourceCompletionAnalysis $success")
                        if (success.contents != null) {
                            contentCompletionResponse.postValue(Resource.Success(success))
                        } else {
                            // Null contents become Error "No Data Found", the same result the
                            // undated overload gives.
                            contentCompletionResponse.postValue(Resource.Error("No Data Found"))
                        }
                    }
                })
    }
}
