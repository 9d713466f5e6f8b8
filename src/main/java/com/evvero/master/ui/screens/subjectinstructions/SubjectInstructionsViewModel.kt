/*
 * Loads the latest attempt state of a quiz for the instructions screen. The SDK quiz manager is
 * called asynchronously, and its callback hides loading through the navigator. On success, the
 * callback also posts the result to the LiveData the fragment observes. Navigation calls are
 * forwarded to the navigator and are skipped while it is unset.
 */
package com.evvero.master.ui.screens.subjectinstructions

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.evvero.master.ui.activity.base.BaseViewModel
import com.evvero.master.utils.AppLog
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.test.QuizCallback
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.test.questiondetails.QuizQuestionDetails

class SubjectInstructionsViewModel : BaseViewModel<SubjectInstructionsNavigator>() {

    private val TAG: String = "SubjectInstructionViewModel"
    /**
     * Starts empty and is replaced only by a non-null bundle in seedStart.
     */
    var mbundle: Bundle = Bundle()
    /**
     * Emits only on success; failures leave any earlier value in place.
     */
    var getUserQuizRecentAttemptQuestionObserver: MutableLiveData<QuizQuestionDetails> = MutableLiveData()

    fun seedStart(bundle: Bundle?) {
        bundle?.let {
            mbundle = bundle
        }
    }

    fun goBack() {
        navigator?.goBack()
    }

    fun navigateToFlow() {
        navigator?.navigationToFlow()
    }

    fun getUserQuizRecentAttemptQuestion(context: Context,quizCode: String, quizAttemptId: Int) {
        navigator?.showLoading(true)
        // The request is made only when both the SDK instance and its quiz manager are non-null.
        CaldeVioSDK.getNewInstance(context)?.quizManager?.getQuizAttemptState(quizCode,quizAttemptId,object : QuizCallback<QuizQuestionDetails>{
            override fun onFailure(errorData: ErrorData) {
                navigator?.showLoading(false)
                // Failure is only logged, so the screen keeps its previous or default labels.
                AppLog.e(TAG,"getQuizRecentAttemptQuestionFailure: ${errorData?.message}")

            }

            override fun onSuccess(t: QuizQuestionDetails) {
                navigator?.showLoading(false)
                // postValue lets the callback run on any thread; observers receive the value on
                // the main thread.
                getUserQuizRecentAttemptQuestionObserver.postValue(t)
                AppLog.e(TAG,"getQuizRecentAttemptQuestionSuccess: ${t.questionAttempt?.toString()}")
            }

        })
    }

}
