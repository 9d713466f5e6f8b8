/*
 * Wraps the quiz REST endpoints behind the QuizManager interface, turning each Retrofit request
 * into a single QuizCallback success or failure. Each public method builds a QuizApi from
 * RestAdapter's client, gets a Call for the matching endpoint and hands it to call, which checks
 * connectivity, enqueues the request and unwraps the MasterResponse envelope into either the
 * payload or an ErrorData. Batch answer saving instead runs on a plain Thread with blocking
 * execute calls and reports a list of per-request Booleans. No state is kept between requests
 * apart from the Context, which serves the adapter, the connectivity check and the error strings.
 */
package com.caldevio.sdk.managers.test

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.caldevio.sdk.R
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.constants.Constants
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.test.MasterResponse
import com.caldevio.sdk.model.test.QuizAttemptDetails
import com.caldevio.sdk.model.test.QuizAttemptSummary
import com.caldevio.sdk.model.test.QuizClearAnswer
import com.caldevio.sdk.model.test.QuizDetailsResponse
import com.caldevio.sdk.model.test.QuizEvaluate
import com.caldevio.sdk.model.test.QuizFlagQuestion
import com.caldevio.sdk.model.test.QuizReportQuestion
import com.caldevio.sdk.model.test.QuizSaveAnswer
import com.caldevio.sdk.model.test.QuizSaveAttemptState
import com.caldevio.sdk.model.test.QuizStatus
import com.caldevio.sdk.model.test.QuizSubmit
import com.caldevio.sdk.model.test.navigation.QuizNavigation
import com.caldevio.sdk.model.test.questiondetails.QuizQuestionDetails
import com.caldevio.sdk.model.test.reports.attemptReport.AttemptReport
import com.caldevio.sdk.model.test.reports.attemptsolutions.AttemptSolutions
import com.caldevio.sdk.model.test.reports.attempttiming.AttemptTiming
import com.caldevio.sdk.model.test.reports.chapters.Chapters
import com.caldevio.sdk.model.test.reports.quizattempts.QuizAttempts
import com.caldevio.sdk.model.test.reports.quizsubjects.QuizSubjects
import com.caldevio.sdk.model.test.reports.taxonomyreport.TaxonomyReport
import com.caldevio.sdk.rest.api.QuizApi
import com.caldevio.sdk.rest.network.RestAdapter
import com.caldevio.sdk.utils.ValidatorUtils

import java.io.IOException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds no per-request state; every method creates its own QuizApi proxy and Call, so requests are
 * independent of one another, and any ordering between them, such as starting an attempt before
 * saving answers, is not enforced here.
 */
class QuizManagerImpl(val context: Context) : QuizManager {

    /**
     * Like the other single-request methods, this returns nothing and reports only through
     * quizCallback; when offline, onFailure runs synchronously before the method returns.
     */
    override fun getQuizDetails(quizCode: String, quizCallback: QuizCallback<QuizDetailsResponse>) {
        val apiClient =
            RestAdapter.getInstance(context).apiClient.create(QuizApi::class.java)
        val call: Call<MasterResponse<QuizDetailsResponse>> =
            apiClient.getQuizDetails(quizCode)
        call(call, quizCallback)
    }

    override fun getQuizLastAttemptDetails(
        quizId: Int,
        quizCallback: QuizCallback<QuizAttemptDetails>
    ) {
        val apiClient =
            RestAdapter.getInstance(context).apiClient.create(QuizApi::class.java)
        val call: Call<MasterResponse<QuizAttemptDetails>> =
            apiClient.getQuizLastAttemptDetails(quizId)
        call(call, quizCallback)
    }

    /**
     * courseId may be null and is forwarded to the API unchanged.
     */
    override fun startQuizAttempt(
        quizCode: String,
        courseId: Int?,
        quizCallback: QuizCallback<QuizAttemptDetails>
    ) {
        val apiClient =
            RestAdapter.getInstance(context).apiClient.create(QuizApi::class.java)
        val call: Call<MasterResponse<QuizAttemptDetails>> =
            apiClient.startQuizAttempt(quizCode, courseId)
        call(call, quizCallback)
    }

    override fun checkQuizStatus(
        quizCode: String,
        quizCallback: QuizCallback<QuizStatus>
    ) {
        val apiClient =
            RestAdapter.getInstance(context).apiClient.create(QuizApi::class.java)
        val call: Call<MasterResponse<QuizStatus>> =
            apiClient.checkQuizStatus(quizCode)
        call(call, quizCallback)
    }

    override fun getQuizAttemptState(
        quizCode: String,
        quizAttemptId: Int,
        quizCallback: QuizCallback<QuizQuestionDetails>
    ) {
        val apiClient =
            RestAdapter.getInstance(context).apiClient.create(QuizApi::class.java)
        val call: Call<MasterResponse<QuizQuestionDetails>> =
            apiClient.getQuizAttemptState(quizCode, quizAttemptId)
        call(call, quizCallback)
    }

    override fun getQuizQuestionDetails(
        quizCode: String,
        quizAttemptId: Int,
        questionId: Int,
        quizCallback: QuizCallback<QuizQuestionDetails>
    ) {
        val apiClient =
            RestAdapter.getInstance(context).apiClient.create(QuizApi::class.java)
        val call: Call<MasterResponse<QuizQuestionDetails>> =
            apiClient.getQuizQuestionDetails(quizCode, quizAttemptId, questionId)
        call(call, quizCallback)
    }

    /**
     * questionId is the reference question; which question comes back is decided by the endpoint,
     * not by this class.
     */
    override fun getQuizNextQuestionDetails(
        quizCode: String,
        quizAttemptId: Int,
        questionId: Int,
        quizCallback: QuizCallback<QuizQuestionDetails>
    ) {
        val apiClient =
            RestAdapter.getInstance(context).apiClient.create(QuizApi::class.java)
        val call: Call<MasterResponse<QuizQuestionDetails>> =
            apiClient.getQuizNextQuestionDetails(quizCode, quizAttemptId, questionId)
        call(call, quizCallback)
    }

    override fun getQuizPreviousQuestionDetails(
        quizCode: String,
        quizAttemptId: Int,
        questionId: Int,
        quizCallback: QuizCallback<QuizQuestionDetails>
    ) {
        val apiClient =
            RestAdapter.getInstance(context).apiClient.create(QuizApi::class.java)
        val call: Call<MasterResponse<QuizQuestionDetails>> =
            apiClient.getQuizPreviousQuestionDetails(quizCode, quizAttemptId, questionId)
        call(call, quizCallback)
    }

    override fun getQuizAttemptNavigation(
        quizCode: String,
        quizAttemptId: Int,
        quizCallback: QuizCallback<QuizNavigation>
    ) {
        val apiClient =
            RestAdapter.getInstance(context).apiClient.create(QuizApi::class.java)
        val call: Call<MasterResponse<QuizNavigation>> =
            apiClient.getQuizAttemptNavigation(quizCode, quizAttemptId)
        call(call, quizCallback)
    }

    override fun getQuizAttemptSummary(
        quizCode: String,
        quizAttemptId: Int,
        quizCallback: QuizCallback<QuizAttemptSummary>
    ) {
        val apiClient =
            RestAdapter.getInstance(context).apiClient.create(QuizApi::class.java)
        val call: Call<MasterResponse<QuizAttemptSummary>> =
            apiClient.getQuizAttemptSummary(quizCode, quizAttemptId)
        call(call, quizCallback)
    }

    /**
     * Although the payload type is String?, call still reports a null response as failure 100001,
     * so onSuccess here always receives a non-null string.
     */
    override fun saveQuizAttemptState(
        quizSaveAttemptState: QuizSaveAttemptState,
        quizCallback: QuizCallback<String?>
    ) {
        val apiClient =
            RestAdapter.getInstance(context).apiClient.create(QuizApi::class.java)
        val call: Call<MasterResponse<String?>> =
            apiClient.saveQuizAttemptState(quizSaveAttemptState)
        call(call, quizCallback)
    }

    override fun flagQuestion(
        quizFlagQuestion: QuizFlagQuestion,
        quizCallback: QuizCallback<String?>
    ) {
        val apiClient =
            RestAdapter.getInstance(context).apiClient.create(QuizApi::class.java)
        val call: Call<MasterResponse<String?>> = apiClient.flagQuestion(quizFlagQuestion)
        call(call, quizCallback)
    }

    override fun saveAnswer(
        quizSaveAnswer: QuizSaveAnswer,
        quizCallback: QuizCallback<String?>
    ) {
        val apiClient =
            RestAdapter.getInstance(context).apiClient.create(QuizApi::class.java)
        val call: Call<MasterResponse<String?>> = apiClient.saveAnswer(quizSaveAnswer)
        call(call, quizCallback)
    }

    override fun clearAnswer(
        quizClearAnswer: QuizClearAnswer,
        quizCallback: QuizCallback<String?>
    ) {
        val apiClient =
            RestAdapter.getInstance(context).apiClient.create(QuizApi::class.java)
        val call: Call<MasterResponse<String?>> = apiClient.clearAnswer(quizClearAnswer)
        call(call, quizCallback)
    }

    override fun reportQuestion(
        quizReportQuestion: QuizReportQuestion,
        quizCallback: QuizCallback<String?>
    ) {
        val apiClient =
            RestAdapter.getInstance(context).apiClient.create(QuizApi::class.java)
        val call: Call<MasterResponse<String?>> =
            apiClient.reportQuestion(quizReportQuestion)
        call(call, quizCallback)
    }

    override fun submitQuiz(
        quizSubmit: QuizSubmit,
        quizCallback: QuizCallback<String?>
    ) {
        val apiClient =
            RestAdapter.getInstance(context).apiClient.create(QuizApi::class.java)
        val call: Call<MasterResponse<String?>> = apiClient.submitQuiz(quizSubmit)
        call(call, quizCallback)
    }

    override fun evaluateQuiz(
        quizEvaluate: QuizEvaluate,
        quizCallback: QuizCallback<String?>
    ) {
        val apiClient: QuizApi =
            RestAdapter.getInstance(context).apiClient.create(QuizApi::class.java)
        val call: Call<MasterResponse<String?>> = apiClient.evaluateQuiz(quizEvaluate)
        call(call, quizCallback)
    }

    /**
     * Unlike the other methods, this sends one request per answer rather than a single Call, and
     * reports one Boolean per request.
     */
    override fun saveOrClearAllAnswers(
        quizSaveAnswers: ArrayList<QuizSaveAnswer?>,
        quizClearAnswers: ArrayList<QuizClearAnswer?>,
        quizCallback: QuizCallback<ArrayList<Boolean?>?>
    ) {
        // Checking before the thread starts means that when offline, the failure is reported
        // synchronously on the caller's thread and no thread or request is created.
        if (!validateInternetConnection(quizCallback)) {
            return
        }
        val quizManagerImplSaveOrClearAllAnswers =
            QuizManagerImplSaveOrClearAllAnswers(
                quizSaveAnswers,
                quizClearAnswers,
                quizCallback
            )
        // A new Thread per invocation; its run blocks on each request in turn, then posts the
        // outcome to the main looper.
        Thread(quizManagerImplSaveOrClearAllAnswers).start()
    }

    override fun getQuizAttempts(quizId: Int, callback: QuizCallback<QuizAttempts>) {
        val api = RestAdapter.getInstance(context).apiClient.create(
            QuizApi::class.java
        )
        val req: Call<MasterResponse<QuizAttempts>> = api.getQuizAttempts(quizId)
        call(req, callback)
    }

    override fun getAttemptReport(
        quizId: Int,
        quizAttemptId: Int,
        callback: QuizCallback<AttemptReport>
    ) {
        val api = RestAdapter.getInstance(context).apiClient.create(
            QuizApi::class.java
        )
        val req: Call<MasterResponse<AttemptReport>> =
            api.getQuizAttempts(quizId, quizAttemptId)
        call(req, callback)
    }

    override fun getQuizSubject(quizId: Int, callback: QuizCallback<QuizSubjects>) {
        val api = RestAdapter.getInstance(context).apiClient.create(
            QuizApi::class.java
        )
        val req: Call<MasterResponse<QuizSubjects>> = api.getQuizSubjects(quizId)
        call(req, callback)
    }

    override fun getTaxonomyReport(
        quizCode: String,
        quizAttemptId: Int,
        callback: QuizCallback<TaxonomyReport>
    ) {
        val api = RestAdapter.getInstance(context).apiClient.create(
            QuizApi::class.java
        )
        val req: Call<MasterResponse<TaxonomyReport>> =
            api.getTaxonomyReport(quizCode, quizAttemptId)
        call(req, callback)
    }

    /**
     * Arguments reach the API in the same order they are received: code, subject id, attempt id.
     */
    override fun getChapters(
        quizCode: String,
        quizSubjectId: Int,
        quizAttemptId: Int,
        callback: QuizCallback<Chapters>
    ) {
        val api = RestAdapter.getInstance(context).apiClient.create(
            QuizApi::class.java
        )
        val req: Call<MasterResponse<Chapters>> = api.getChapters(
            quizCode, quizSubjectId, quizAttemptId
        )
        call(req, callback)
    }

    override fun getAttemptSolutions(
        quizCode: String,
        quizAttemptId: Int,
        callback: QuizCallback<AttemptSolutions>
    ) {
        val api = RestAdapter.getInstance(context).apiClient.create(
            QuizApi::class.java
        )
        val req: Call<MasterResponse<AttemptSolutions>> =
            api.getAttemptSolutions(quizCode, quizAttemptId)
        call(req, callback)
    }

    /**
     * Returns the String? payload through call, with the same null-response rule as
     * saveQuizAttemptState.
     */
    override fun updateAttemptTiming(
        attemptTiming: AttemptTiming,
        callback: QuizCallback<String?>
    ) {
        val api = RestAdapter.getInstance(context).apiClient.create(
            QuizApi::class.java
        )
        val req: Call<MasterResponse<String?>> = api.updateAttemptTiming(attemptTiming)
        call(req, callback)
    }


    /**
     * Binding MR to MasterResponse<Res> ties the Call's body type to the callback's payload type,
     * so a Call<MasterResponse<QuizStatus>> can only be paired with a QuizCallback<QuizStatus>.
     * Every path ends in exactly one onSuccess or onFailure.
     */
    fun <MR : MasterResponse<Res>, Res> call(call: Call<MR>, callback: QuizCallback<Res>) {

        // validateInternetConnection has already called onFailure when it returns false, so
        // returning here keeps the callback from firing twice and skips the request.
        if (!validateInternetConnection(callback)) return


        // enqueue runs the request asynchronously; this method returns before any result arrives.
        call.enqueue(
                object : Callback<MR> {

                    override fun onResponse(
                            call: Call<MR>,
                            response: Response<MR>
                    ) {

                        val body = response.body()
                        // Outcome handling is posted to the main looper, so onSuccess and
                        // onFailure from onResponse always run on the main thread.
                        Handler(Looper.getMainLooper()).post {
                            // Only an exact 200 with a parsed body counts as delivered; for
                            // example, a 201 or a 200 with an empty body falls through to the
                            // HTTP-error branch below.
                            if (response.code() == 200 && body != null) {
                                // status is the envelope's own flag: a 200 can still carry an
                                // application-level failure when status is false.
                                if (body.status) {
                                    if (body.response != null) {
                                        callback.onSuccess(body.response!!)
                                    } else callback.onFailure(
                                            ErrorData(
                                                    100001,
                                                    "response is null from server"
                                            )
                                    )
                                } else {
                                    // A server-supplied ErrorData is passed through unchanged; if
                                    // it is missing, the generic 100001 is used, the same code as
                                    // for a missing payload.
                                    if (body.error != null) callback.onFailure(body.error!!)
                                    else callback.onFailure(
                                            ErrorData(
                                                    100001,
                                                    "error is null from server"
                                            )
                                    )
                                }
                            } else {
                                // Uses the HTTP status and reason phrase, e.g. a 500 reply yields
                                // ErrorData(500, response.message()).
                                callback.onFailure(ErrorData(response.code(), response.message()))
                            }
                        }



                    }
                    // Reached for transport problems, such as no connection or a failed request,
                    // rather than for HTTP error codes, which arrive in onResponse.
                    override fun onFailure(call: Call<MR>, t: Throwable) {

                        // The throwable's message is logged only when the SDK's debug flag is set;
                        // it is not passed to the callback.
                        if (CaldeVioSDK.debugEnabled) Log.d(
                                "TAG_FAILURE",
                                "onFailure: ${t.message}"
                        )

                        // Every transport failure maps to code 100000 with the timeout string,
                        // whatever the actual cause, and the callback is invoked directly rather
                        // than posted like the onResponse results.
                        callback.onFailure(
                                ErrorData(
                                        Constants.API_REQUEST_FAILED, context.resources.getString(R.string.error_timeout)
                                )
                        )
                    }

                })
    }

    /**
     * Returns true when online; when offline it reports code 1 with the check-internet string to
     * the callback and returns false, leaving the caller only to stop.
     */
    private fun <T> validateInternetConnection(callback: QuizCallback<T>): Boolean {
        var status = true
        if (!ValidatorUtils.hasInternet(context)) {
            status = false
            val errorData = ErrorData()
            errorData.code = 1
            errorData.message = context.resources.getString(R.string.error_checkinternet)
            callback.onFailure(errorData)
        }
        return status
    }

    /**
     * Clears each answer with a blocking execute call, one after another; because execute blocks,
     * run belongs on a worker thread, the way saveOrClearAllAnswers starts its sibling runnable.
     */
    inner class QuizManagerImplClearAllAnswers(var quizClearAnswers: ArrayList<QuizClearAnswer?>, var quizCallback: QuizCallback<ArrayList<Boolean?>?>) :
            Runnable {
        override fun run() {
            val isSuccessful: ArrayList<Boolean?> = ArrayList<Boolean?>()
            for (quizClearAnswer in quizClearAnswers) {
                // Null entries are skipped without adding a result, so the Boolean list can be
                // shorter than the input: [a, null, b] yields two entries.
                if (quizClearAnswer == null) continue;
                val apiClient =
                        RestAdapter.getInstance(context).apiClient.create(QuizApi::class.java)
                val response = apiClient.clearAnswer(quizClearAnswer).execute()
                // isSuccessful reflects only the HTTP status range (2xx), not the MasterResponse
                // status flag in the body.
                isSuccessful.add(response.isSuccessful)
            }

            Handler(Looper.getMainLooper()).post {
                // One successful request is enough for onSuccess; for example, [false, true] still
                // succeeds, and the caller must inspect the list to find which requests failed.
                if (isSuccessful.contains(true)) {
                    quizCallback.onSuccess(isSuccessful)
                } else {
                    quizCallback.onFailure(ErrorData(-102301, "ALL REQUESTS FAILED WHILE ANSWERING PASSAGE"))
                }
            }
        }
    }

    /**
     * Saves every answer, then clears every answer, sequentially with blocking calls, and reports
     * the combined HTTP outcomes once on the main looper.
     */
    inner class QuizManagerImplSaveOrClearAllAnswers(var quizSaveAnswers: ArrayList<QuizSaveAnswer?>, var quizClearAnswers: ArrayList<QuizClearAnswer?>, var quizCallback: QuizCallback<ArrayList<Boolean?>?>) :
            Runnable {
        override fun run() {
            val isSuccessful: ArrayList<Boolean?> = ArrayList<Boolean?>()
            // Save results come first in list order, so with 3 saves and 2 clears, indices 0 to 2
            // are the saves and 3 to 4 are the clears.
            for (quizSaveAnswer in quizSaveAnswers) {
                if (quizSaveAnswer == null) continue
                val apiClient =
                        RestAdapter.getInstance(context).apiClient.create(QuizApi::class.java)
                try {
                    val response = apiClient.saveAnswer(quizSaveAnswer).execute()
                    isSuccessful.add(response.isSuccessful)
                } catch (e: IOException) {
                    isSuccessful.add(false)
                }
            }

            for (quizClearAnswer in quizClearAnswers) {
                // A fresh QuizApi is created for each request, as in the save loop above.
                val apiClient =
                        RestAdapter.getInstance(context).apiClient.create(QuizApi::class.java)
                try {
                    val response = apiClient.clearAnswer(quizClearAnswer!!).execute()
                    isSuccessful.add(response.isSuccessful)
                } catch (e: IOException) {
                    isSuccessful.add(false)
                }
            }

            Handler(Looper.getMainLooper()).post {
                // If both input lists are empty, the result list is empty, contains(true) is
                // false, and the failure branch runs even though nothing was sent.
                if (isSuccessful.contains(true)) {
                    quizCallback.onSuccess(isSuccessful)
                } else {
                    // Uses the same code and message as the clear-only runnable, so callers cannot
                    // tell from the ErrorData which batch failed.
                    quizCallback.onFailure(ErrorData(-102301, "ALL REQUESTS FAILED WHILE ANSWERING PASSAGE"))
                }
            }
        }
    }

}
