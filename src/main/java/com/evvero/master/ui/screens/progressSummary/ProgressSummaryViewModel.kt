/*
 * Loads a parent's progress figures for one course through the SDK's parent manager and publishes
 * each result as LiveData wrapped in Resource. The two progress entry points first mark four
 * streams as Loading: time spent, subject analysis, content analysis and content completion. They
 * then start four independent SDK requests, either unfiltered or with a start and end date. Each
 * request's callback posts Error or Success only to its own stream, so the four streams settle
 * separately and in any order. A separate entry point loads the subjects of recently taken tests
 * into its own stream. All updates go through postValue, which may be called from any thread.
 */
package com.evvero.master.ui.screens.progressSummary

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evvero.master.data.bean.ProgressSummaryModel
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.Resource
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.parent.ParentManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.progressSummary.contentAnalysis.ContentAnalysisResponse
import com.caldevio.sdk.model.progressSummary.contentCompletion.ContentCompletionResponse
import com.caldevio.sdk.model.progressSummary.subjectAnalysis.SubjectAnalysisResponse
import com.caldevio.sdk.model.progressSummary.timeSpent.TimeSpentResponse
import com.caldevio.sdk.model.recentlyTakenTests.getSubjets.RecentSubjectsResponse

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ProgressSummaryViewModel : ViewModel() {
    /**
     * Tag for every AppLog.e call in this class, including the ones that log successful responses.
     */
    private val TAG = "ProgressSummaryViewModel"
    /**
     * Observers subscribe to these LiveData instances. Assigning a new instance to one of these
     * vars would leave existing observers attached to the old one.
     */
    var timeSpentResponse = MutableLiveData<Resource<TimeSpentResponse>>()
    var subjectAnalysisResponse = MutableLiveData<Resource<SubjectAnalysisResponse>>()
    var contentAnalysisResponse = MutableLiveData<Resource<ContentAnalysisResponse>>()
    var contentCompletionResponse = MutableLiveData<Resource<ContentCompletionResponse>>()
    var recentSubjectsResponse = MutableLiveData<Resource<RecentSubjectsResponse>>()
    var progressSummary = MutableLiveData<Resource<ProgressSummaryModel>>()

    /**
     * Unlike the progress entry points, this posts no Loading first. Observers keep whatever value
     * they had until the callback posts.
     */
    fun getRecentlyTakeTestSubjectsResponse(courseId: String) {
        CaldeVioSDK.getInstance().parentManager.getRecentTakenTestSubjects(courseId,
            object : ParentManager.ParentCallback<RecentSubjectsResponse> {
                override fun onFailure(error: ErrorData) {
                    AppLog.e(TAG, error.toString())
                    // The Error carries the SDK's message.
                    recentSubjectsResponse.postValue(Resource.Error(error?.message))
                }

                override fun onSuccess(success: RecentSubjectsResponse) {
                    AppLog.e(TAG, success.toString())
                    // Only a missing subjects list is treated as an error. A present but empty
                    // list still posts Success.
                    if (success?.subjects == null) {
                        recentSubjectsResponse.postValue(Resource.Error(""))
                    } else {
                        recentSubjectsResponse.postValue(Resource.Success(success!!))
                    }
                }

            })
    }
    /**
     * The returned Job does not track the results. The four helpers are plain functions that hand
     * a callback to the SDK and return. The outcomes arrive later through the LiveData fields.
     */
    fun getProgressResponse(
        mCourseId: String
    ): Job {
        return viewModelScope.launch {
            // Loading is posted to all four streams before any request starts, so each stream
            // resets. postValue keeps only the latest pending value, so a callback that posts
            // before the main thread runs can replace Loading unseen.
            timeSpentResponse.postValue(Resource.Loading())
            subjectAnalysisResponse.postValue(Resource.Loading())
            contentAnalysisResponse.postValue(Resource.Loading())
            contentCompletionResponse.postValue(Resource.Loading())
            // The order of these calls sets only the order in which requests are dispatched, not
            // the order in which results arrive.
            getTimeSpentData(mCourseId)
            getContentAnalysis(mCourseId)
            getSubjectAnalysis(mCourseId)
            getResourceCompletionAnalysis(mCourseId)

        }
    }

    /**
     * Same flow as getProgressResponse, but the start and end date strings are forwarded to every
     * request. Their format is not checked here.
     */
    fun getProgressResponseWithFilters(
        mCourseId: String,
        startDate: String,
        endDate: String
    ): Job {
        return viewModelScope.launch {
            timeSpentResponse.postValue(Resource.Loading())
            subjectAnalysisResponse.postValue(Resource.Loading())
            contentAnalysisResponse.postValue(Resource.Loading())
            contentCompletionResponse.postValue(Resource.Loading())
            getTimeSpentData(mCourseId, startDate, endDate)
            getContentAnalysis(mCourseId, startDate, endDate)
            getSubjectAnalysis(mCourseId, startDate, endDate)
            getResourceCompletionAnalysis(mCourseId, startDate, endDate)
        }
    }


    /**
     * Passing null for both dates requests the unfiltered data. The filtered overload below shares
     * this validation logic.
     */
    private fun getTimeSpentData(mCourseId: String) {
        CaldeVioSDK.getInstance().parentManager.getTimeSpentData(mCourseId,startDate = null,endDate = null,
            object : ParentManager.ParentCallback<TimeSpentResponse> {
                override fun onFailure(error: ErrorData) {
                    AppLog.e(TAG, error?.message.toString())
                    timeSpentResponse.postValue(Resource.Error(error?.message))
                }

                override fun onSuccess(success: TimeSpentResponse) {
                    AppLog.e(TAG, success.toString())
                    // An empty result list posts Error. Success needs a non-empty list in which
                    // every entry has a date.
                    if (success.tImeSpentResult?.isNotEmpty()!!) {
                        // Success is posted only once every entry has been checked for a date
                        for (i in 0 until success.tImeSpentResult!!.size) {

                            // Example: with dates [d1, null, d3], this posts Error at i = 1 and
                            // breaks, so the Success branch is never reached.
                            if (success.tImeSpentResult!![i].date == null) {
                                timeSpentResponse.postValue(Resource.Error(""))
                                break
                            }

                            // Example: with three dated entries, i reaches 2, which equals size -
                            // 1, so Success is posted exactly once after all entries pass the
                            // check.
                            if (i == success.tImeSpentResult!!.size - 1) {
                                timeSpentResponse.postValue(Resource.Success(success))

                            }
                        }

                    } else {
                        // Reached when the list is present but has no entries.
                        timeSpentResponse.postValue(Resource.Error(""))
                    }
                }

            })
    }

    /**
     * Posts Error for an empty subjectAnalyses list and Success for any non-empty one. No
     * per-entry fields are checked.
     */
    private fun getSubjectAnalysis(mCourseId: String) {
        CaldeVioSDK.getInstance().parentManager.getSubjectAnalysisData(mCourseId,startDate = null,endDate = null,
            object : ParentManager.ParentCallback<SubjectAnalysisResponse> {
                override fun onFailure(error: ErrorData) {
                    AppLog.e(TAG, error?.message.toString())
                    subjectAnalysisResponse.postValue(Resource.Error(error?.message))
                }

                override fun onSuccess(success: SubjectAnalysisResponse) {
                    AppLog.e(TAG, success.toString())
                    if (success.subjectAnalyses!!.isEmpty())
                        subjectAnalysisResponse.postValue(Resource.Error(""))
                    else
                        subjectAnalysisResponse.postValue(Resource.Success(success))
                }

            })

    }

    /**
     * Same rule as subject analysis, applied to contentAnalyses: an empty list posts Error, and
     * any entry at all posts Success.
     */
    private fun getContentAnalysis(mCourseId: String) {
        CaldeVioSDK.getInstance().parentManager.getContentAnalysisData(mCourseId,startDate = null,endDate = null,
            object : ParentManager.ParentCallback<ContentAnalysisResponse> {
                override fun onFailure(error: ErrorData) {
                    AppLog.e(TAG, error?.message.toString())
                    contentAnalysisResponse.postValue(Resource.Error(error?.message))
                }

                override fun onSuccess(success: ContentAnalysisResponse) {
                    AppLog.e(TAG, success.toString())
                    if (success.contentAnalyses!!.isEmpty())
                        contentAnalysisResponse.postValue(Resource.Error(""))
                    else
                        contentAnalysisResponse.postValue(Resource.Success(success))
                }

            })

    }

    /**
     * Posts Error for an empty contents list and Success otherwise. This feeds the content
     * completion stream.
     */
    private fun getResourceCompletionAnalysis(mCourseId: String) {
        CaldeVioSDK.getInstance().parentManager.getContentCompletionData(mCourseId,startDate = null,endDate = null,
            object : ParentManager.ParentCallback<ContentCompletionResponse> {
                override fun onFailure(error: ErrorData) {
                    AppLog.e(TAG, error?.message.toString())
                    contentCompletionResponse.postValue(Resource.Error(error?.message))
                }

                override fun onSuccess(success: ContentCompletionResponse) {
                    AppLog.e(TAG, success.toString())

                    if (success.contents!!.isEmpty())
                        contentCompletionResponse.postValue(Resource.Error(""))
                    else
                        contentCompletionResponse.postValue(Resource.Success(success))
                }

            })

    }


    //Start End date set

    private fun getTimeSpentData(mCourseId: String, startDate: String, endDate: String) {

        // Dated variant of the time spent request. Validation matches the unfiltered overload: a
        // non-empty list in which every entry has a date.
        CaldeVioSDK.getInstance().parentManager.getTimeSpentData(mCourseId,startDate = startDate,endDate = endDate,
            object : ParentManager.ParentCallback<TimeSpentResponse> {
                override fun onFailure(error: ErrorData) {
                    AppLog.e(TAG, error?.message.toString())
                    timeSpentResponse.postValue(Resource.Error(error?.message))
                }

                override fun onSuccess(success: TimeSpentResponse) {
                    AppLog.e(TAG, success.toString())


                    // An empty list posts Error, the same as in the unfiltered overload.
                    if (success.tImeSpentResult!!.isNotEmpty()) {
                        // Success is posted only once every entry has been checked for a date
                        for (i in 0 until success.tImeSpentResult!!.size) {

                            // The first undated entry ends the scan with Error. Later entries are
                            // not inspected.
                            if (success.tImeSpentResult!![i].date == null) {
                                timeSpentResponse.postValue(Resource.Error(""))
                                break
                            }
                            // Success is posted only on the final index, after every earlier entry
                            // has passed the date check.
                            if (i == success.tImeSpentResult!!.size - 1) {
                                timeSpentResponse.postValue(Resource.Success(success))

                            }
                        }

                    } else {
                        timeSpentResponse.postValue(Resource.Error(""))
                    }
                }

            })

    }

    /**
     * Dated variant of the subject analysis request. The empty list rule is identical to the
     * unfiltered version.
     */
    private fun getSubjectAnalysis(mCourseId: String, startDate: String
                                   , endDate: String) {

        // The dates go to the SDK as named arguments, exactly as received from
        // getProgressResponseWithFilters.
        CaldeVioSDK.getInstance().parentManager.getSubjectAnalysisData(mCourseId,startDate = startDate,endDate = endDate,
            object : ParentManager.ParentCallback<SubjectAnalysisResponse> {
                override fun onFailure(error: ErrorData) {
                    AppLog.e(TAG, error?.message.toString())
                    subjectAnalysisResponse.postValue(Resource.Error(error?.message))
                }

                override fun onSuccess(success: SubjectAnalysisResponse) {
                    AppLog.e(TAG, success.toString())
                    if (success.subjectAnalyses!!.isEmpty())
                        subjectAnalysisResponse.postValue(Resource.Error(""))
                    else
                        subjectAnalysisResponse.postValue(Resource.Success(success))
                }

            })

    }

    /**
     * Dated variant of the content analysis request. An empty contentAnalyses list posts Error,
     * and a non-empty one posts Success.
     */
    private fun getContentAnalysis(mCourseId: String, startDate: String
                                   , endDate: String) {

        CaldeVioSDK.getInstance().parentManager.getContentAnalysisData(mCourseId,startDate = startDate,endDate = endDate,
            object : ParentManager.ParentCallback<ContentAnalysisResponse> {
                override fun onFailure(error: ErrorData) {
                    AppLog.e(TAG, error?.message.toString())
                    contentAnalysisResponse.postValue(Resource.Error(error?.message))
                }

                override fun onSuccess(success: ContentAnalysisResponse) {
                    AppLog.e(TAG, success.toString())
                    if (success.contentAnalyses!!.isEmpty())
                        contentAnalysisResponse.postValue(Resource.Error(""))
                    else
                        contentAnalysisResponse.postValue(Resource.Success(success))
                }

            })

    }

    /**
     * Dated variant of the content completion request. Its callback updates the same
     * contentCompletionResponse stream as the unfiltered version.
     */
    private fun getResourceCompletionAnalysis(mCourseId: String, startDate: String
                                              , endDate: String) {

        CaldeVioSDK.getInstance().parentManager.getContentCompletionData(mCourseId,startDate = startDate,endDate = endDate,
            object : ParentManager.ParentCallback<ContentCompletionResponse> {
                override fun onFailure(error: ErrorData) {
                    AppLog.e(TAG, error?.message.toString())
                    contentCompletionResponse.postValue(Resource.Error(error?.message))
                }

                override fun onSuccess(success: ContentCompletionResponse) {
                    AppLog.e(TAG, success.toString())
                    // The list is checked for emptiness here, the same effective rule as the
                    // unfiltered overload: empty posts Error, and any entries post Success.
                    if (success.contents!!.isNullOrEmpty())
                        contentCompletionResponse.postValue(Resource.Error(""))
                    else
                        contentCompletionResponse.postValue(Resource.Success(success))
                }

            })

    }
}
