/*
 * Fetches a quiz's reports through the SDK quiz manager and publishes each response in its own
 * LiveData for the screen to observe. Callers set quizId, quizCode and currentQuizAttemptId before
 * calling a loader. Each loader returns early when Util.isNull reports the context or an id it
 * needs as missing. Otherwise it gets an SDK instance from CaldeVioSDK.getNewInstance, turns the
 * navigator's loading state on, and turns it off again in both the success and the error callback.
 */
package com.evvero.master.ui.screens.testreports

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.evvero.master.ui.activity.base.BaseViewModel
import com.evvero.master.utils.TestTimeUtils
import com.evvero.master.utils.Util
import com.evvero.master.utils.log
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.model.test.QuizDetailsResponse
import com.caldevio.sdk.model.test.reports.attemptReport.AttemptReport
import com.caldevio.sdk.model.test.reports.chapters.Chapters
import com.caldevio.sdk.model.test.reports.quizattempts.QuizAttempts
import com.caldevio.sdk.model.test.reports.quizsubjects.QuizSubjects
import com.caldevio.sdk.model.test.reports.taxonomyreport.TaxonomyReport


class TestReportsViewModel : BaseViewModel<TestReportsNavigator>() {

    private val TAG="TestReportsViewModel"

    /**
     * Starts as an empty Bundle, so it is never null; seedStart replaces it only when given a
     * non-null bundle.
     */
    var mbundle: Bundle = Bundle()
    /**
     * Stays null until updateAnsNumbering succeeds, and becomes null again if any link from
     * quizDetails down to flags is missing.
     */
    var ansNumbering: String? = null

    var maxAttempts: Int? = null
    var quizId: Int? = null
    var quizCode: String? = null
    var currentQuizAttemptId: Int? = null

    val quizAttempts = MutableLiveData<QuizAttempts>()
    val attemptReport = MutableLiveData<AttemptReport>()
    val quizSubjects = MutableLiveData<QuizSubjects>()
    val taxonomyReport = MutableLiveData<TaxonomyReport>()
    val chapters = MutableLiveData<Chapters>()
    val quizDetailsResponse = MutableLiveData<QuizDetailsResponse>()

    fun seedStart(bundle: Bundle?) {
        bundle?.let {
            mbundle = it
        }
    }


    // Loads the quiz details and keeps the answer numbering flag; errors are ignored.
    fun updateAnsNumbering(context: Context?) {
        val caldeVioSDK = CaldeVioSDK.getNewInstance(context)
        // quizCode must already be set here, because there is no Util.isNull guard and the !!
        // throws on null. The result is stored with postValue, which may be called from any
        // thread, while the other loaders assign value, which LiveData allows only on the main
        // thread.
        caldeVioSDK?.quizManager?.getQuizDetails(
            quizCode!!,
            TestTimeUtils.getCallback({ sdkInfoResponse ->
                quizDetailsResponse.postValue(sdkInfoResponse)
                ansNumbering = sdkInfoResponse.quizDetails?.quiz?.flags?.answerNumbering
            }, {

            })
        )
    }

    fun getQuizAttempts(context: Context?) {
        // Needs only the context and quizId, so it can run before any attempt is selected.
        if (Util.isNull(context, quizId)) {
            return
        }
        // Turned on before the request and turned off in both callbacks, so a failed request does
        // not leave the spinner showing.
        navigator?.showLoading(true)
        val caldeVioSDK = CaldeVioSDK.getNewInstance(context)
        caldeVioSDK?.quizManager?.getQuizAttempts(quizId!!,
            Util.getCallback({ quizAttemptsResp ->
                quizAttempts.value = quizAttemptsResp
                navigator?.showLoading(false)
                log(this,"TestReportsFragment getQuizAttempts "+quizAttemptsResp.javaClass.canonicalName)
            }, {
                navigator?.showLoading(false)
                log(this,"TestReportsFragment getQuizAttempts $it")
            })
        )
    }

    fun getAttemptReport(context: Context?) {
        // The report belongs to one attempt, so both quizId and currentQuizAttemptId must be set.
        // Usually the id comes from the attempts that getQuizAttempts loaded.
        if (Util.isNull(context, quizId, currentQuizAttemptId)) {
            return
        }
        navigator?.showLoading(true)
        val caldeVioSDK = CaldeVioSDK.getNewInstance(context)
        caldeVioSDK?.quizManager?.getAttemptReport(quizId!!,
            currentQuizAttemptId!!,
            Util.getCallback({ attemptReportResp ->
                attemptReport.value = attemptReportResp
                navigator?.showLoading(false)
                log(this,"TestReportsFragment getAttemptReport "+attemptReportResp.javaClass.canonicalName)
            }, {
                navigator?.showLoading(false)
                log(this,"TestReportsFragment getAttemptReport $it")
            })
        )
    }

    fun getSubjects(context: Context?) {
        if (Util.isNull(context, quizId)) {
            return
        }
        navigator?.showLoading(true)
        val caldeVioSDK = CaldeVioSDK.getNewInstance(context)
        caldeVioSDK?.quizManager?.getQuizSubject(quizId!!,
            Util.getCallback({ quizSubjectResp ->
                quizSubjects.value = quizSubjectResp
                navigator?.showLoading(false)
                log(this,"TestReportsFragment getQuizSubject "+quizSubjectResp.javaClass.canonicalName)
            }, {
                navigator?.showLoading(false)
                log(this,"TestReportsFragment getQuizSubject $it")
            }))
    }

    fun getTaxonomy(context: Context?) {
        // Unlike the attempt report, the taxonomy request is keyed by quizCode rather than quizId,
        // together with the selected attempt.
        if (Util.isNull(context, quizCode, currentQuizAttemptId)) {
            return
        }
        navigator?.showLoading(true)
        val caldeVioSDK = CaldeVioSDK.getNewInstance(context)
        caldeVioSDK?.quizManager?.getTaxonomyReport(quizCode!!,
            currentQuizAttemptId!!,
            Util.getCallback({ taxonomyReportResp ->
                taxonomyReport.value = taxonomyReportResp
                navigator?.showLoading(false)
                log(this,"TestReportsFragment getTaxonomy "+taxonomyReportResp.javaClass.canonicalName)
            }, {
                navigator?.showLoading(false)
                log(this,"TestReportsFragment getTaxonomy $it")
            })
        )
    }

    fun getChapters(context: Context?, quizSubjectId: Int?) {
        // All four inputs are required. When any is missing, the values are logged and no request
        // is sent, so the chapters LiveData keeps its previous value.
        if (Util.isNull(context, quizCode, currentQuizAttemptId, quizSubjectId)) {
            log(this,"SUBJECTS getChapters $context, $quizCode, $currentQuizAttemptId, $quizSubjectId")
            return
        }
        navigator?.showLoading(true)
        val caldeVioSDK = CaldeVioSDK.getNewInstance(context)
        caldeVioSDK?.quizManager?.getChapters(
            quizCode!!,
            quizSubjectId!!,
            currentQuizAttemptId!!,
            Util.getCallback({ chaptersResp ->
                chapters.value = chaptersResp
                navigator?.showLoading(false)
                log(this,"TestReportsFragment getChapters "+chaptersResp.javaClass.canonicalName)
            }, {
                navigator?.showLoading(false)
                log(this,"TestReportsFragment getChapters $it")
            })
        )
    }

    /**
     * Delegates to the navigator and does nothing if no navigator is attached.
     */
    fun goBack() {
        navigator?.goBack()
    }

    /**
     * Delegates to the navigator's navigationToFlow and does nothing if no navigator is attached.
     */
    fun navigateToFlow() {
        navigator?.navigationToFlow()
    }
}
