/*
 * Loads three kinds of course report data from the SDK's reports manager and exposes each one as
 * LiveData wrapped in Resource. Each loader first rejects an empty course id by posting an error.
 * Otherwise it converts the id to Int, sends the request, and posts Success or Error from the
 * callback. The three streams are independent of each other, so a screen can observe and trigger
 * them in any order.
 */
package com.evvero.master.ui.screens.performanceSummary.newApi

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.evvero.master.utils.Resource
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.reports.ReportsCallback
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.reports.baseSubject.BaseSubjectListResponse
import com.caldevio.sdk.model.reports.performance.PerformanceSummaryResponse
import com.caldevio.sdk.model.reports.testperformance.TestPerformanceResponse

class TestPerformanceSummaryViewModel : ViewModel() {
    /**
     * Mock-test summary results. postValue is used throughout, so the callbacks may deliver from
     * any thread and observers still receive the value on the main thread.
     */
    var mockTestPerformanceData = MutableLiveData<Resource<PerformanceSummaryResponse>>()
    var practiceTestPerformanceData = MutableLiveData<Resource<TestPerformanceResponse>>()
    var baseSubjectListResponse = MutableLiveData<Resource<BaseSubjectListResponse>>()

    fun getMockTestPerformanceData(
        mContext: Context, courseId: String, startTime: Long, endTime: Long
    ) {
        // An empty course id posts an error and skips the SDK entirely. A non-empty id must be
        // numeric, or toInt throws NumberFormatException.
        if (courseId.isEmpty()) {
            mockTestPerformanceData.postValue(Resource.Error(""))
            return
        }
        CaldeVioSDK.getNewInstance(mContext).reportsManager.getPerformanceSummary(
            courseId.toInt(), "mock", startTime, endTime,
            object : ReportsCallback<PerformanceSummaryResponse> {
                override fun onFailure(errorData: ErrorData) {
                    // The message may be null, and then the Error carries a null message.
                    mockTestPerformanceData.postValue(Resource.Error(errorData?.message))
                }

                override fun onSuccess(success: PerformanceSummaryResponse) {
                    mockTestPerformanceData.postValue(Resource.Success(success))
                }
            })
    }

    fun getPracticeTestPerformanceData(
        mContext: Context,
        courseId: String,
        startTime: Long,
        endTime: Long,
        subjectBaseCode: String
    ) {
        if (courseId.isEmpty()) {
            practiceTestPerformanceData.postValue(Resource.Error(""))
            return
        }
        // This follows the same guard-then-request pattern as the mock loader, but asks for
        // practice-test results restricted to the given subject base code.
        CaldeVioSDK.getNewInstance(mContext).reportsManager.getTestPerformance(
            courseId.toInt(),
            subjectBaseCode,
            "practice",
            startTime,
            endTime,
            object : ReportsCallback<TestPerformanceResponse> {
                override fun onFailure(errorData: ErrorData) {
                    practiceTestPerformanceData.postValue(Resource.Error(errorData?.message))
                }

                override fun onSuccess(success: TestPerformanceResponse) {
                    practiceTestPerformanceData.postValue(Resource.Success(success))
                }
            })
    }

    /**
     * testType is passed through unchanged, whereas the other two loaders fix the type to "mock"
     * or "practice".
     */
    fun getBaseSubjectList(context: Context, courseId: String, testType: String) {
        if (courseId.isEmpty()) {
            baseSubjectListResponse.postValue(Resource.Error(""))
            return
        }
        CaldeVioSDK.getNewInstance(context).reportsManager.getQuizBaseSubjectList(
            courseId.toInt(),
            testType,
            object : ReportsCallback<BaseSubjectListResponse> {
                override fun onFailure(errorData: ErrorData) {
                    baseSubjectListResponse.postValue(Resource.Error(errorData?.message))
                }

                override fun onSuccess(success: BaseSubjectListResponse) {
                    baseSubjectListResponse.postValue(Resource.Success(success))
                }
            })
    }
}
