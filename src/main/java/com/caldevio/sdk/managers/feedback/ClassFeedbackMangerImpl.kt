/*
 * Runs the class feedback calls through FeedbackAPI on the shared RestAdapter's API client. Every
 * reply goes through respond: a non-200 status fails with the HTTP code and message, a body whose
 * status is false fails with its error, and a successful body's response is parsed into the model
 * the caller asked for (or handed over as text for a submission). Transport failures are reported
 * as code 100000 with the timeout message, and no request is sent while offline (code 1).
 */
package com.caldevio.sdk.managers.feedback

import android.content.Context
import com.google.gson.JsonObject
import com.caldevio.sdk.R
import com.caldevio.sdk.constants.Constants
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.feedback.FeedbackFormResponse
import com.caldevio.sdk.model.feedback.FeedbackQuestionResponse
import com.caldevio.sdk.model.feedback.FeedbackSummary
import com.caldevio.sdk.model.feedback.autofeedback.AutoFeedbackResponse
import com.caldevio.sdk.model.feedback.submit.SubmitFeedbackQuestion
import com.caldevio.sdk.rest.DataHelper
import com.caldevio.sdk.rest.api.FeedbackAPI
import com.caldevio.sdk.rest.network.RestAdapter
import com.caldevio.sdk.utils.ValidatorUtils
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The context is used to find the RestAdapter, to check connectivity and to read the error
 * strings. Nothing else is kept between calls.
 */
class ClassFeedbackMangerImpl(val context: Context) : ClassFeedbackManager {

    /**
     * Each request builds a new FeedbackAPI proxy from the client the RestAdapter currently holds.
     */
    private fun api() = RestAdapter.getInstance(context).apiClient.create(FeedbackAPI::class.java)

    override fun getRecentCompletedClassFeedback(feedbackCallback: ClassFeedbackCallback<AutoFeedbackResponse>) {
        request(api().getRecentCompletedClassFeedback(), AutoFeedbackResponse::class.java, feedbackCallback)
    }

    override fun getFeedbackForm(category: String, feedbackCallback: ClassFeedbackCallback<FeedbackFormResponse>) {
        request(api().getFeedbackForm(category), FeedbackFormResponse::class.java, feedbackCallback)
    }

    override fun getFeedbackFormQuestionFirst(formId: Int, feedbackCallback: ClassFeedbackCallback<FeedbackQuestionResponse>) {
        request(api().getFeedbackQuestionFirst(formId), FeedbackQuestionResponse::class.java, feedbackCallback)
    }

    override fun getFeedbackFormQuestion(formId: Int, previousQuestionId: Int, ratingResponseIfConditional: Int?, feedbackCallback: ClassFeedbackCallback<FeedbackQuestionResponse>) {
        // ratingResponseIfConditional may be null and is passed to FeedbackAPI unchanged.
        request(api().getFeedbackQuestion(formId, previousQuestionId, ratingResponseIfConditional), FeedbackQuestionResponse::class.java, feedbackCallback)
    }

    override fun submitFeedbackQuestion(submitFeedbackQuestion: SubmitFeedbackQuestion, feedbackCallback: ClassFeedbackCallback<String>) {
        // Asking for String sends the reply through the text branch of respond, instead of mapping
        // it to a model.
        request(api().submitFeedBackQuestion(submitFeedbackQuestion), String::class.java, feedbackCallback)
    }

    override fun getFeedbackSummary(courseId: Int, fromDate: Long, toDate: Long, feedbackCallback: ClassFeedbackCallback<FeedbackSummary>) {
        request(api().getFeedbackSummary(courseId, fromDate, toDate), FeedbackSummary::class.java, feedbackCallback)
    }

    private fun <T> request(call: Call<JsonObject>, type: Class<T>, callback: ClassFeedbackCallback<T>) {
        // An offline call fails at once on the caller's thread with code 1, and the Call is never
        // enqueued.
        if (!ValidatorUtils.hasInternet(context)) {
            callback.onFailure(ErrorData(1, context.resources.getString(R.string.error_checkinternet)))
            return
        }
        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                respond(response, type, callback)
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                // Every transport throwable is reported the same way. The Throwable itself is not
                // passed on.
                callback.onFailure(ErrorData(Constants.API_REQUEST_FAILED, context.resources.getString(R.string.error_timeout)))
            }
        })
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> respond(response: Response<JsonObject>, type: Class<T>, callback: ClassFeedbackCallback<T>) {
        // Any status other than 200, or a missing body, fails with the HTTP code and message. For
        // example, a 500 reply with message "Internal Server Error" becomes ErrorData(500,
        // "Internal Server Error").
        if (response.code() != 200 || response.body() == null) {
            callback.onFailure(ErrorData(response.code(), response.message()))
            return
        }
        // The Gson body is turned into text so that org.json and DataHelper can read it.
        val body = response.body().toString()
        if (type == String::class.java) {
            val json = JSONObject(body)
            // For a submission with status true, the "response" field is handed over as text.
            // optString gives "" when the field is missing and the JSON text when it is an object.
            // The cast holds because only the String request reaches this branch.
            if (json.optBoolean("status")) {
                callback.onSuccess(json.optString("response") as T)
                return
            }
        }
        // Model requests, and submissions whose status is not true, go to DataHelper. It yields
        // either an ErrorData, which becomes onFailure, or the JSONObject that is mapped into the
        // requested type.
        val result = DataHelper.getInstance(context).getResponseObject(body)
        if (result is ErrorData)
            callback.onFailure(result)
        else
            callback.onSuccess(DataHelper.getInstance(context).getDataFromJSONObject(result as JSONObject, type))
    }
}
