/*
 * Loads quiz data through the SDK quiz manager and publishes each result to its own LiveData for
 * the screen to observe. Most requests call showLoading(true) on the navigator and call
 * showLoading(false) in both the success and the failure callbacks. Most results are sent with
 * postValue, so callbacks may arrive on any thread; startNewQuizAttempt never toggles loading. The
 * navigator is looked up again at each callback, so a detached screen just gets no loading update.
 */
package com.evvero.master.ui.screens.testinstructions

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.evvero.master.ui.activity.base.BaseViewModel
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.Resource
import com.evvero.master.utils.Util
import com.evvero.master.utils.log
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.test.QuizCallback
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.test.QuizAttemptDetails
import com.caldevio.sdk.model.test.QuizDetailsResponse
import com.caldevio.sdk.model.test.QuizStatus
import com.caldevio.sdk.model.test.reports.quizattempts.QuizAttempts

class TestInstructionsViewModel : BaseViewModel<TestInstructionsNavigator>() {
    private val TAG: String = "TestInstructionViewModel"
    var lastQuestion: Int? = null
    var maxAttempts: Int? = null
    /**
     * Starts as an empty Bundle and is replaced only by seedStart.
     */
    var mbundle = Bundle()
    var quizDetailsResponse: MutableLiveData<QuizDetailsResponse> = MutableLiveData()
    var quizAttemptDetailsResponse: MutableLiveData<Resource<QuizAttemptDetails?>> = MutableLiveData()
    var checkQuizStatusResponse: MutableLiveData<Resource<QuizStatus?>> = MutableLiveData()
    var startNewTestAttempt: MutableLiveData<Resource<QuizAttemptDetails?>> = MutableLiveData()
    val quizAttempts = MutableLiveData<QuizAttempts>()

    /**
     * A null bundle keeps whatever was stored before, rather than clearing it.
     */
    fun seedStart(bundle: Bundle?){
        if(bundle != null)
        mbundle = bundle
    }

    /**
     * On failure only the loader is hidden; quizDetailsResponse keeps its old value, so observers
     * get no error signal.
     */
    fun getQuizDetails(context: Context, quizCode: String) {
        getNavigator()?.showLoading(true)
        val manager =
            CaldeVioSDK.getNewInstance(context)
                ?.quizManager
        manager?.getQuizDetails(quizCode, object : QuizCallback<QuizDetailsResponse> {
            override fun onSuccess(quizDetailsResponse: QuizDetailsResponse) {
                getNavigator()?.showLoading(false)
                this@TestInstructionsViewModel.quizDetailsResponse.postValue(quizDetailsResponse)

            }

            override fun onFailure(errorData: ErrorData) {
                getNavigator()?.showLoading(false)
            }
        })

    }

    /**
     * If Util.isNull rejects the arguments, the method returns before the loader is shown;
     * otherwise quizId is unwrapped with !!.
     */
    fun getQuizAttempts(context: Context?, quizId: Int?) {
        if(Util.isNull(context,quizId))
            return
        getNavigator()?.showLoading(true)
        val manager =
            CaldeVioSDK.getNewInstance(context)
                ?.quizManager
        manager?.getQuizAttempts(
            quizId!!,
            Util.getCallback({
                // Assigns value directly instead of posting, which LiveData allows only on the
                // main thread.
                quizAttempts.value = it
                getNavigator()?.showLoading(false)
                log("TestReportsFragment getQuizAttempts ${it::class.java.canonicalName}")
            }, {
                getNavigator()?.showLoading(false)
                log("TestReportsFragment getQuizAttempts $it")
            })
        )

    }

    /**
     * Both outcomes are wrapped in Resource, so observers can tell an error (message possibly
     * null) from a result.
     */
    fun getQuizLatestAttemptDetails(context: Context, quizId: Int) {
        getNavigator()?.showLoading(true)

        CaldeVioSDK.getNewInstance(context)
            .quizManager?.getQuizLastAttemptDetails(quizId, object : QuizCallback<QuizAttemptDetails> {
                override fun onFailure(errorData: ErrorData) {
                    getNavigator()?.showLoading(false)
                    log("QUIZ_ATTEMPT_ID_ERROR $errorData")
                    quizAttemptDetailsResponse.postValue(Resource.Error(errorData?.message))
                }

                override fun onSuccess(attemptDetails: QuizAttemptDetails) {
                    getNavigator()?.showLoading(false)
                    AppLog.e("jordan","onSuccess: quizattemptdetails  $attemptDetails")
                    quizAttemptDetailsResponse.postValue(Resource.Success(attemptDetails))

                }
            })
    }

    /**
     * Follows the same loader and Resource pattern as getQuizLatestAttemptDetails, keyed by quiz
     * code rather than id.
     */
    fun checkQuizStatusResponse(
        context: Context,
        quizCode: String
    ) {
        getNavigator()?.showLoading(true)
        CaldeVioSDK.getNewInstance(context)
            .quizManager?.checkQuizStatus(
                quizCode, object : QuizCallback<QuizStatus> {
                    override fun onFailure(errorData: ErrorData) {
                        getNavigator()?.showLoading(false)
                        checkQuizStatusResponse.postValue(Resource.Error(errorData?.message))
                    }

                    override fun onSuccess(quizStatus: QuizStatus) {
                        getNavigator()?.showLoading(false)
                        checkQuizStatusResponse.postValue(Resource.Success(quizStatus))
                    }

                })
    }

    /**
     * A null or empty courceId posts Resource.Error("") without calling the SDK. Otherwise it is
     * parsed with toInt, so "42" becomes 42 and a non-numeric string throws NumberFormatException.
     */
    fun startNewQuizAttempt(context: Context, quizCode: String, courceId: String?) {
        log("startNewQuizAttempt ${courceId}")
        if (courceId.isNullOrEmpty()) {
            startNewTestAttempt.postValue(Resource.Error(""))
        } else {
            AppLog.e("startNewQuizAttempt", "+++++++++$quizCode")
            CaldeVioSDK.getNewInstance(context)
                .quizManager
                ?.startQuizAttempt(
                    quizCode,
                    courceId?.toInt(),
                    object : QuizCallback<QuizAttemptDetails> {
                        override fun onFailure(errorData: ErrorData) {
                            startNewTestAttempt.postValue(Resource.Error(errorData?.message))
                        }

                        override fun onSuccess(quizDetailsResponse: QuizAttemptDetails) {
                            startNewTestAttempt.postValue(Resource.Success(quizDetailsResponse))
                        }
                    })
        }
    }

    /**
     * Pure delegation to the navigator; nothing happens if none is attached.
     */
    fun goBack() {
        getNavigator()?.goBack()
    }

    fun navigateToFlow() {
        getNavigator()?.navigationToFlow()
    }

}
