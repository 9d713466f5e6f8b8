/*
 * Implements ReportsManager with Retrofit. Each method builds a ReportsAPI client from the shared
 * RestAdapter, creates a Call, and hands it to one of two dispatch paths. Subject list, percentile
 * graph and performance summary go straight to HttpCallUtil.apiCall with the caller's callback.
 * Recent attempts, test performance and strengths go through requestAPI, which checks
 * connectivity, enqueues the call and lets respond decode the JSON by ResponseType. On both paths
 * the outcome reaches the caller only through the ReportsCallback.
 */
package com.caldevio.sdk.managers.reports

import android.content.Context

import com.google.gson.JsonObject
import com.caldevio.sdk.R
import com.caldevio.sdk.constants.Constants
import com.caldevio.sdk.enums.ResponseType
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.reports.baseSubject.BaseSubjectListResponse
import com.caldevio.sdk.model.reports.percentilegraph.PercentileGraphResponse
import com.caldevio.sdk.model.reports.performance.PerformanceSummaryResponse
import com.caldevio.sdk.model.reports.recentAtteptTest.RecentlyAttempTestResponse
import com.caldevio.sdk.model.reports.strengths.StrengthsReponse
import com.caldevio.sdk.model.reports.testperformance.TestPerformanceResponse
import com.caldevio.sdk.model.test.MasterResponse
import com.caldevio.sdk.rest.DataHelper
import com.caldevio.sdk.rest.api.ReportsAPI
import com.caldevio.sdk.rest.network.RestAdapter
import com.caldevio.sdk.utils.HttpCallUtil
import com.caldevio.sdk.utils.OttLog
import com.caldevio.sdk.utils.ValidatorUtils

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds the Context used to build the REST client, read error strings and check connectivity. No
 * other state is kept between calls, so the methods can be called in any order.
 */
class ReportsManagerImpl(val context: Context) : ReportsManager {
    private val TAG = "ReportsMangerImp"
    override fun getQuizBaseSubjectList(courseId: Int, testType: String, callback: ReportsCallback<BaseSubjectListResponse>) {
        val reportsApi = RestAdapter.getInstance(context).getApiClient().create(ReportsAPI::class.java)
        val service: Call<MasterResponse<BaseSubjectListResponse>>
        // An empty testType is replaced by null before it reaches the client, so "" becomes null
        // while "MOCK" stays "MOCK".
        if (testType.isNotEmpty())
            service = reportsApi.getBaseSubjectsList(courseId, testType)
        else
            service = reportsApi.getBaseSubjectsList(courseId, null)
        HttpCallUtil.apiCall(context, service, callback)
    }

    override fun getPercentileGraph(courseId: Int, startTime: Long, endTime: Long, testType: String, callback: ReportsCallback<PercentileGraphResponse>, subjectCode: String) {
        val service: Call<MasterResponse<PercentileGraphResponse>>
        // Both branches build the same client; only the last argument differs. An empty
        // subjectCode is sent as null, just as getQuizBaseSubjectList treats an empty testType.
        if (subjectCode.isNotEmpty()) {
            val reportsApi = RestAdapter.getInstance(context).getApiClient().create(ReportsAPI::class.java)
             service = reportsApi.getPercentileGraph(courseId, startTime,
                endTime, testType, subjectCode)
        }else{
            val reportsApi = RestAdapter.getInstance(context).getApiClient().create(ReportsAPI::class.java)
            service = reportsApi.getPercentileGraph(courseId, startTime,
                endTime, testType, null)
    }
        HttpCallUtil.apiCall(context, service, callback)

}

    override fun getRecentlyAttemptTest(courseId: Int, testType: String, page: Int, pageSize: Int, subjectIds: List<Int>?, callback: ReportsCallback<RecentlyAttempTestResponse>) {
        // The body is built as JSON. For example, courseId 5, testType "X", page 1, pageSize 10
        // and subjectIds [3, 7] give
        // {"courseId":5,"testType":"X","page":1,"pageSize":10,"subjectIds":[3,7]}.
        var jsonObject = JSONObject()
        try {
            jsonObject.put("courseId", courseId)
            jsonObject.put("testType", testType)
            jsonObject.put("page", page)
            jsonObject.put("pageSize", pageSize)
            var array = JSONArray()
            // A null subjectIds leaves the key out entirely, while an empty list still sends
            // "subjectIds":[].
            if (subjectIds != null) {
                for (value in subjectIds)
                    array.put(value)
                jsonObject.put("subjectIds", array)
            }
        }catch (e: JSONException) {  }
        // The JSON is serialised once and posted as the request body with a UTF-8 JSON media type.
        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), jsonObject.toString())
        val reportsApi = RestAdapter.getInstance(context).getApiClient().create(ReportsAPI::class.java)
        val service = reportsApi.getRecentlyTakenTests(body)
        // Routed through requestAPI with ReportRecentlyAttempTestResponse, so respond decodes the
        // body as RecentlyAttempTestResponse.
        requestAPI(service, ResponseType.ReportRecentlyAttempTestResponse, callback, body)
    }

    override fun getPerformanceSummary(courseId: Int, testType: String, startTime: Long, endTime: Long, callback: ReportsCallback<PerformanceSummaryResponse>) {
        val reportsApi = RestAdapter.getInstance(context).getApiClient().create(ReportsAPI::class.java)
        val service = reportsApi.getPerformanceSummary(courseId, startTime, endTime, testType)
        HttpCallUtil.apiCall(context, service, callback)
    }

    override fun getTestPerformance(courseId: Int, subjectBaseCode: String, testType: String, startTime: Long, endTime: Long, callback: ReportsCallback<TestPerformanceResponse>) {
        val reportsApi = RestAdapter.getInstance(context).getApiClient().create(ReportsAPI::class.java)
        val service = reportsApi.getTestPerformance(courseId, startTime,
            endTime, testType, subjectBaseCode)
        // The ResponseType passed here, not the Call, decides which model class respond decodes
        // the body into.
        requestAPI(service, ResponseType.ReportTestPerformanceResponse, callback)
    }

    override fun getStrongAndWeakChapter(courseId: Int, subjectBaseCode: String, callback: ReportsCallback<StrengthsReponse>) {
        val reportsApi = RestAdapter.getInstance(context).getApiClient().create(ReportsAPI::class.java)
        val service = reportsApi.getStrengths(courseId, subjectBaseCode)
        // Decoded as StrengthsReponse through the ReportStrenthResponse branch in respond.
        requestAPI(service, ResponseType.ReportStrenthResponse, callback)
    }

    /**
     * Sends the call asynchronously after a connectivity check. Without a connection it reports
     * ErrorData with code 1 and the check-internet message, and returns without sending anything.
     * With a connection and a null call, nothing is sent and no callback is made.
     */
    private fun <U> requestAPI(call: Call<JsonObject>?, type: ResponseType, callback: ReportsCallback<U>, body: RequestBody? = null) {
        OttLog.error(TAG, "Reqeust session : " + call?.request()?.url)
        if (!ValidatorUtils.hasInternet(context)) {
            val errorData = ErrorData()
            errorData.code = 1
            errorData.message = context.resources.getString(R.string.error_checkinternet)
            callback.onFailure(errorData)
            return
        }
        // Any HTTP response, including error statuses, goes to respond. Only transport-level
        // failures reach onFailure below.
        call?.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                respond(response, type, callback)
            }

            // Every transport failure is reported as code 100000 with the timeout message,
            // whatever the Throwable was.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                callback.onFailure(ErrorData(Constants.API_REQUEST_FAILED,
                        context.resources.getString(R.string.error_timeout)))
            }
        })
    }

    /**
     * Turns a Retrofit response into a callback. Only status 200 is parsed. Any other status fails
     * with the HTTP code and message, so a 404 becomes ErrorData(404, message).
     */
    fun <U> respond(response: Response<JsonObject>, type: ResponseType, callback: ReportsCallback<U>) {
        if (200 == response.code()) {
            var responseObject: Any? = null
            try {
                // The body string goes to getResponseObject first. An exception there is swallowed
                // and leaves responseObject null, and that null is then treated as a normal
                // result.
                responseObject = DataHelper.getInstance(context).getResponseObject(response.body().toString())
                OttLog.error("responseObject", "++++++++++" + responseObject)
            } catch (msg: Exception) {
            }
            // An ErrorData from the parser is sent to onFailure even though the HTTP status was
            // 200.
            if (responseObject is ErrorData) {
                val errorData = responseObject
                if (errorData.code!! == 1301) {
                }
                callback.onFailure(errorData)
            } else {
                OttLog.error(TAG, "" + "not null")
                    // The caller's ResponseType picks the model class. getReportsResponseData then
                    // decodes the same body string again and receives the callback to report with.
                    when (type) {
                        ResponseType.ReportBaseSubjectListResponse -> DataHelper.getInstance(context).getReportsResponseData(response.body().toString(), callback, BaseSubjectListResponse::class.java)
                        ResponseType.ReportRecentlyAttempTestResponse -> DataHelper.getInstance(context).getReportsResponseData(response.body().toString(), callback, RecentlyAttempTestResponse::class.java)
                        ResponseType.ReportPercentileGraphResponse -> DataHelper.getInstance(context).getReportsResponseData(response.body().toString(), callback, PercentileGraphResponse::class.java)
                        ResponseType.ReportPerformanceResponse -> DataHelper.getInstance(context).getReportsResponseData(response.body().toString(), callback, PerformanceSummaryResponse::class.java)
                        ResponseType.ReportTestPerformanceResponse -> DataHelper.getInstance(context).getReportsResponseData(response.body().toString(), callback, TestPerformanceResponse::class.java)
                        ResponseType.ReportStrenthResponse -> DataHelper.getInstance(context).getReportsResponseData(response.body().toString(), callback, StrengthsReponse::class.java)
                        else -> {}
                    }

            }
        }else{
            callback.onFailure(ErrorData(response.code(), response.message()))
        }
    }


}
