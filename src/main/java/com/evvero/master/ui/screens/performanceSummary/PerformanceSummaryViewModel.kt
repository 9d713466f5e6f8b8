/*
 * Fetches performance-summary data through the SDK and exposes each result as a LiveData holding a
 * Resource that is either Success with the payload or Error with a message. Each public method
 * starts one asynchronous request, and its callbacks post to one field, using postValue so they
 * may run on any thread. The lmsManager methods use getInstance and take a filter id and a course
 * id string. The reportsManager methods use getNewInstance with a Context and need a course id
 * that parses as an Int. Only the mock graph request chains another: it triggers the mock
 * performance request after it finishes.
 */
package com.evvero.master.ui.screens.performanceSummary

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.evvero.master.utils.AppLog
import com.evvero.master.utils.Resource
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.lms.LmsManager
import com.caldevio.sdk.managers.reports.ReportsCallback
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.performanceSummary.MockTestGraphPerformanceDetails
import com.caldevio.sdk.model.performanceSummary.MockTestPerformanceDetails
import com.caldevio.sdk.model.performanceSummary.PracticeTestGraphDetails
import com.caldevio.sdk.model.performanceSummary.PracticeTestPerformanceDetials
import com.caldevio.sdk.model.recentlyTakenTests.getSubjets.RecentSubjectsResponse
import com.caldevio.sdk.model.reports.baseSubject.BaseSubjectListResponse
import com.caldevio.sdk.model.reports.percentilegraph.PercentileGraphResponse
import com.caldevio.sdk.model.reports.performance.PerformanceSummaryResponse

class PerformanceSummaryViewModel : ViewModel() {

    private val TAG = "PerformanceSummaryViewModel"

    /**
     * These fields are filled by the lmsManager-based methods and start with no value, so
     * observers receive nothing until a callback posts.
     */
    var mockTestGraphPerformanceDetails = MutableLiveData<Resource<MockTestGraphPerformanceDetails>>()
    var mockTestPerformanceDetials= MutableLiveData<Resource<MockTestPerformanceDetails>>()
    var practiceTestGraphDetails= MutableLiveData<Resource<PracticeTestGraphDetails>>()
    var practiceTestPerformanceDetials= MutableLiveData<Resource<PracticeTestPerformanceDetials>>()
    var recentSubjectsResponse: MutableLiveData<Resource<RecentSubjectsResponse>> = MutableLiveData()
    /**
     * These fields are filled by the reportsManager-based methods; each gets an Error at once,
     * with no request made, when the course id is empty.
     */
    var mockTestGraphData: MutableLiveData<Resource<PercentileGraphResponse>> = MutableLiveData()
    var practiceTestGraphData: MutableLiveData<Resource<PercentileGraphResponse>> = MutableLiveData()
    var mockTestPerformanceData: MutableLiveData<Resource<PerformanceSummaryResponse>> = MutableLiveData()
    var practiceTestPerformanceData: MutableLiveData<Resource<PerformanceSummaryResponse>> = MutableLiveData()
    var baseSubjectListResponse: MutableLiveData<Resource<BaseSubjectListResponse>> = MutableLiveData()

    /**
     * Mock Test Graph Details
     */
    fun getMockTestGraphDetails(filterId: Int, mCourseId: String){
        // Both outcomes call getMockTestPerformanceDetails with the same arguments, so one call
        // here fills mockTestGraphPerformanceDetails and then mockTestPerformanceDetials, always
        // posting the graph result before the second request starts.
        CaldeVioSDK.getInstance().lmsManager.getMockTestGraphDetails(filterId, mCourseId, true, object:LmsManager.LmsManagerCallback<MockTestGraphPerformanceDetails>{
            override fun onSuccess(details: MockTestGraphPerformanceDetails) {
                AppLog.e("success", details.toString())
                mockTestGraphPerformanceDetails.postValue(Resource.Success(details))
                getMockTestPerformanceDetails(filterId, mCourseId)
            }

            override fun onFailure(error: ErrorData?) {
                AppLog.e("Error", error?.message ?: "")
                // The chained request below still runs after a failure, so the performance section
                // gets its own Success or Error even when the graph could not load.
                mockTestGraphPerformanceDetails.postValue(Resource.Error(error?.message))
                getMockTestPerformanceDetails(filterId, mCourseId)
            }

        })
    }

    /**
     * Mock Test Performance Details
     */
    fun getMockTestPerformanceDetails(filterId: Int, mCourseId: String){
        // This is also reached from both mock graph callbacks, so calling it directly after
        // getMockTestGraphDetails starts a second request and posts to mockTestPerformanceDetials
        // twice.
        CaldeVioSDK.getInstance().lmsManager.getMockTestPerformanceDetails(filterId, mCourseId, true, object:LmsManager.LmsManagerCallback<MockTestPerformanceDetails>{
            override fun onSuccess(details: MockTestPerformanceDetails) {
                AppLog.e("success", details.toString())
                mockTestPerformanceDetials.postValue(Resource.Success(details))
            }

            override fun onFailure(error: ErrorData?) {
                AppLog.e("Error", error?.message ?: "")
                mockTestPerformanceDetials.postValue(Resource.Error(error?.message))
            }

        })
    }


    /**
     * Practice Test Graph Details
     */
    fun getPracticeTestGraphDetails(filterId: Int, subjectId: Int, mCourseId: String){
        // subjectId goes after the boolean flag here, and this method chains nothing; callers that
        // need practiceTestPerformanceDetials must call getPracticeTestPerformanceDetails
        // themselves.
        CaldeVioSDK.getInstance().lmsManager.getPracticeTestGraphDetails(filterId, mCourseId, true, subjectId, object:LmsManager.LmsManagerCallback<PracticeTestGraphDetails>{
            override fun onSuccess(details: PracticeTestGraphDetails) {
                AppLog.e("success", details.toString())
                practiceTestGraphDetails.postValue(Resource.Success(details))
            }

            override fun onFailure(error: ErrorData?) {
                AppLog.e("Error", error?.message ?: "")
                practiceTestGraphDetails.postValue(Resource.Error(error?.message))
            }

        })
    }

    /**
     * practice Test Performance Details
     */
    fun getPracticeTestPerformanceDetails(filterId: Int, mCourseId: String){
        // This is a standalone request whose result goes only to practiceTestPerformanceDetials.
        CaldeVioSDK.getInstance().lmsManager.getPracticeTestPerformanceDetails(filterId, mCourseId, true, object:LmsManager.LmsManagerCallback<PracticeTestPerformanceDetials>{
            override fun onSuccess(details: PracticeTestPerformanceDetials) {
                AppLog.e("success", details.toString())
                practiceTestPerformanceDetials.postValue(Resource.Success(details))
            }

            override fun onFailure(error: ErrorData?) {
                AppLog.e("Error", error?.message ?: "")
                practiceTestPerformanceDetials.postValue(Resource.Error(error?.message))
            }

        })
    }

    /**
     * Requests the mock percentile graph for the startTime to endTime range and posts it to
     * mockTestGraphData.
     */
    fun getMockTestGraphData(mContext: Context, courseId: String, startTime: Long, endTime: Long) {
        // courseId must parse for toInt below, and toInt throws NumberFormatException on an empty
        // string, so that case is answered with an Error instead of a request.
        if (courseId.isEmpty()) {
            mockTestGraphData.postValue(Resource.Error(""))
            return
        }
        // The test type string comes after the times in getPercentileGraph;
        // getPracticeTestGraphData sends practice to this same call and also passes a subject code
        // as the last argument.
        CaldeVioSDK.getNewInstance(mContext).reportsManager.getPercentileGraph(
            courseId.toInt(),
            startTime,
            endTime,
            "mock",
            object : ReportsCallback<PercentileGraphResponse> {
                override fun onFailure(errorData: ErrorData) {
                    // When the message is null, the Error is posted with a null message.
                    mockTestGraphData.postValue(Resource.Error(errorData?.message))
                }

                // success is declared non-null, so the Success posted here always wraps a response
                // object.
                override fun onSuccess(success: PercentileGraphResponse) {
                    mockTestGraphData.postValue(Resource.Success(success))


                }

            }, ""
        )

    }

    /**
     * This is the practice counterpart of getMockTestGraphData, with the same empty-id guard;
     * subjectCode is forwarded unchanged as the final argument.
     */
    fun getPracticeTestGraphData(mContext: Context, courseId: String, startTime: Long, endTime: Long, subjectCode: String) {
        if (courseId.isEmpty()) {
            practiceTestGraphData.postValue(Resource.Error(""))
            return
        }
        CaldeVioSDK.getNewInstance(mContext).reportsManager.getPercentileGraph(
            courseId.toInt(),
            startTime,
            endTime,
            "practice",
            object : ReportsCallback<PercentileGraphResponse> {
                override fun onFailure(errorData: ErrorData) {
                    practiceTestGraphData.postValue(Resource.Error(errorData?.message))
                }

                override fun onSuccess(success: PercentileGraphResponse) {
                    practiceTestGraphData.postValue(Resource.Success(success))


                }

            }, subjectCode
        )

    }

    /**
     * getPerformanceSummary takes the test type before the times, the reverse of
     * getPercentileGraph, so keep the order when editing these calls.
     */
    fun getMockTestPerformanceData(mContext: Context, courseId: String, startTime: Long, endTime: Long) {
        if (courseId.isEmpty()) {
            mockTestPerformanceData.postValue(Resource.Error(""))
            return
        }
        CaldeVioSDK.getNewInstance(mContext).reportsManager.getPerformanceSummary(
            courseId.toInt(),
            "mock",
            startTime,
            endTime,
            object : ReportsCallback<PerformanceSummaryResponse> {
                override fun onFailure(errorData: ErrorData) {
                    // A null message yields an Error with a null message, just as in the graph
                    // callbacks.
                    mockTestPerformanceData.postValue(Resource.Error(errorData?.message))
                }

                override fun onSuccess(success: PerformanceSummaryResponse) {
                    mockTestPerformanceData.postValue(Resource.Success(success))

                }

            }
        )

    }

    /**
     * This is the practice counterpart of getMockTestPerformanceData and writes only to
     * practiceTestPerformanceData.
     */
    fun getPracticeTestPerformanceData(mContext: Context, courseId: String, startTime: Long, endTime: Long) {
        if (courseId.isEmpty()) {
            practiceTestPerformanceData.postValue(Resource.Error(""))
            return
        }
        CaldeVioSDK.getNewInstance(mContext).reportsManager.getPerformanceSummary(
            courseId.toInt(),
            "practice",
            startTime,
            endTime,
            object : ReportsCallback<PerformanceSummaryResponse> {
                override fun onFailure(errorData: ErrorData) {
                    practiceTestPerformanceData.postValue(Resource.Error(errorData?.message))
                }

                override fun onSuccess(success: PerformanceSummaryResponse) {
                    practiceTestPerformanceData.postValue(Resource.Success(success))

                }

            }
        )

    }

    /**
     * testType is forwarded as given, and unlike the other reportsManager methods this request
     * takes no time range.
     */
    fun getBaseSubjectList(context: Context, courseId: String, testType: String) {
        if (courseId.isEmpty()) {
            baseSubjectListResponse.postValue(Resource.Error(""))
            return
        }
        CaldeVioSDK.getNewInstance(context).reportsManager.getQuizBaseSubjectList(courseId.toInt(), testType, object : ReportsCallback<BaseSubjectListResponse> {
            override fun onFailure(errorData: ErrorData) {
                // As elsewhere, a missing message becomes an Error with a null message.
                baseSubjectListResponse.postValue(Resource.Error(errorData?.message))
            }

            override fun onSuccess(success: BaseSubjectListResponse) {
                baseSubjectListResponse.postValue(Resource.Success(success))

            }

        })
    }
}
