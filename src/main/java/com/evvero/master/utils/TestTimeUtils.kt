/*
 * Shared helpers for quiz screens: they fill count labels in a view, format signed scores and
 * percentages, decide whether a question holds any response, and bridge Kotlin lambdas to the
 * SDK's QuizCallback interface. The two network helpers get a new SDK instance on each call and
 * send their request through its quiz manager. updateQuestionTiming builds its callback with
 * getCallback, while getQuizNavInfo supplies its own anonymous callback. The object keeps no state
 * between calls.
 */
package com.evvero.master.utils

import android.content.Context
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.evvero.master.R
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.test.QuizCallback
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.test.navigation.QuizNavigation
import com.caldevio.sdk.model.test.questiondetails.QuizQuestionDetails
import com.caldevio.sdk.model.test.reports.attempttiming.AttemptTiming

object TestTimeUtils {
    val IMMEDIATE_FEEDBACK = "post_question_submission"
    val DEFERRED_FEEDBACK = "post_attempt_submission"
    val POST_QUIZ = "post_quiz_duration"
    val isCorrect = "gradedright"
    val isWrong = "gradedwrong"
    val isInteger = "integer"
    val isDecimal = "decimal"


    /**
     * Writes each count into its label. A null count shows as -1, and a label that is missing from
     * the view is skipped by the safe call.
     */
    fun updateQuestionInfo(
        view: View,
        unanswered: Int?,
        answered: Int?,
        marked: Int?,
        answeredAndMarked: Int?,
    ) {
        view.findViewById<TextView>(R.id.unanswered_count_tv)?.text = (unanswered ?: -1).toString()
        view.findViewById<TextView>(R.id.answered_count_tv)?.text = (answered ?: -1).toString()
        view.findViewById<TextView>(R.id.marked_count_tv)?.text = (marked ?: -1).toString()
        view.findViewById<TextView>(R.id.answered_marked_count_tv)
            ?.text = (answeredAndMarked ?: -1).toString()
    }

    /**
     * Applies the same -1 rule to the solution summary labels.
     */
    fun updateQuestionInfoForSolution(
        view: View,
        correct: Int?,
        unanswered: Int?,
        incorrect: Int?,
    ) {
        view.findViewById<TextView>(R.id.correct_count_tv)?.text = (correct ?: -1).toString()
        view.findViewById<TextView>(R.id.total_unanswered_count_tv)?.text =
            (unanswered ?: -1).toString()
        view.findViewById<TextView>(R.id.incorrect_count_tv)?.text =
            (incorrect ?: -1).toString()
    }

    /**
     * Wraps two lambdas in an anonymous QuizCallback so that SDK results can be handled inline.
     */
    fun <T> getCallback(
        onSuccess: (T) -> Unit,
        onFailure: (ErrorData) -> Unit,
    ): QuizCallback<T> {
        return object : QuizCallback<T> {
            override fun onSuccess(result: T) {
                onSuccess(result)
            }

            override fun onFailure(errorData: ErrorData) {
                onFailure(errorData)
            }
        }
    }

    fun toast(context: Context, text: String?) {
        // A null text shows no toast.
        text ?: return
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    /**
     * Returns true if the plain question has a response summary or, for a cloze question, if any
     * of its parts has one.
     */
    fun isQuestionAnswered(questionDetails: QuizQuestionDetails?): Boolean {
        val questionInfo = questionDetails?.questionAttempt?.question

        val isAnswered = questionInfo?.questionInfo?.attempt?.responseSummary != null
        if (isAnswered)
            return true

        // run is inline, so return@clozeBlock makes the block yield true, while the bare return
        // false exits the whole function. A null part list goes straight to false.
        return run clozeBlock@{
            questionInfo?.clozeQuestionInfo?.questionInfos?.forEach { clozeInfo ->
                if (clozeInfo.attempt?.responseSummary != null)
                    return@clozeBlock true
            }
            return false
        }
    }


    /**
     * The prefix is put in front of the format string. An exact 0 gives "+0", and any other value
     * gets two decimals, so 3.456 gives "+3.46". A null f is formatted as 0 through the decimal
     * branch, which gives "+0.00".
     */
    fun toString(prefix: Char = '+', f: Float?): String {
        return String.format(
            prefix + if (f == 0f) "0" else "%.2f", f ?: 0f
        )
    }

    /**
     * Converts the integers to Float and delegates to the Float overload.
     */
    fun findPercent(a: Int?, b: Int?, based: Int = 100): Float {
        return findPercent(a?.toFloat(), b?.toFloat(), based.toFloat())
    }

    fun findPercent(a: Float?, b: Float?, based: Float = 100f): Float {
        // A null or zero numerator returns 0 early. For example, a=3 and b=4 gives 3 / 4 * 100 =
        // 75.
        val num = if (a == null || a == 0f) return 0f else a
        // A missing or zero denominator counts as 1
        val den = if (b == null || b == 0f) 1f else b
        // With b=0 the result is a*based, so a=3 gives 300.
        return num / den * based
    }

    fun updateQuestionTiming(
        context: Context?,
        attemptId: Int?,
        questionId: Int?,
        timeSpentInSec: Int?,
    ) {
        // If any argument is missing, the update is dropped without notice.
        if (attemptId == null || context == null || questionId == null || timeSpentInSec == null) {
            return
        }

        // Both callbacks are empty, so the result is ignored and failures are not reported.
        CaldeVioSDK.getNewInstance(context)?.quizManager?.updateAttemptTiming(
            AttemptTiming(
                questionId,
                attemptId,
                timeSpentInSec
            ), getCallback(onSuccess = {}, onFailure = {})
        )
    }

    fun getQuizNavInfo(
        context: Context?,
        quizCode: String?,
        quizAttemptId: Int?,
        onComplete: (QuizNavigation?) -> Unit,
    ) {
        // On this early return onComplete is never called, so callers must not depend on receiving
        // a callback.
        if (Util.isNull(context, quizCode, quizAttemptId)) {
            return
        }

        CaldeVioSDK.getNewInstance(context)?.quizManager?.getQuizAttemptNavigation(
            quizCode!!,
            quizAttemptId!!,
            object : QuizCallback<QuizNavigation> {
                override fun onSuccess(navigation: QuizNavigation) {
                    onComplete(navigation)
                }

                // A failure reaches the caller as null, which looks the same as having no
                // navigation.
                override fun onFailure(errorData: ErrorData) {
                    onComplete(null)
                }

            })
    }


}
