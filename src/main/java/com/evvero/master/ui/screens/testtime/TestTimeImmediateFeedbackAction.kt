/*
 * Decides whether to request details for the question now shown, so that immediate feedback can be
 * fetched. It reads the question id from the view model's current details and prefers the first
 * sub-question of a cloze passage. It requests only when feedback is immediate, the question is
 * unanswered or has new answers to submit, and the shared flag shows the action has not run yet.
 */
package com.evvero.master.ui.screens.testtime

import android.content.Context
import com.evvero.master.utils.TestTimeUtils
import com.evvero.master.utils.log
import com.caldevio.sdk.model.test.questiondetails.ClozeQuestionInfo
import kotlin.jvm.internal.Ref

internal class TestTimeImmediateFeedbackAction(
    private val fragment: TestTimeFragment,
    private val actionDone: Ref.BooleanRef,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        var questionId = fragment.viewModel.questionDetails.value
            ?.questionAttempt
            ?.question
            ?.questionId
        fragment.viewModel.questionDetails.value
            ?.questionAttempt?.question?.clozeQuestionInfo?.let { clozeQuestionInfo: ClozeQuestionInfo ->
                questionId = clozeQuestionInfo.questionInfos?.first()?.question?.id

                log(fragment, questionId.toString())
            }

        log(fragment, "TEST_SAVE_PASSAGE ${fragment.hasToSubmitAnyNewAnswers()}")

        // actionDone is a mutable holder shared with the caller, so a flag set elsewhere before
        // invoke suppresses this request.
        if (questionId != null &&
            fragment.feedbackBehaviour == TestTimeUtils.IMMEDIATE_FEEDBACK &&
            (!fragment.isQuestionAnswered() || fragment.hasToSubmitAnyNewAnswers()) &&
            !actionDone.element
        ) {
            log(fragment, "IMMEDIATE 4")
            fragment.viewModel.getQuizQuestionDetails(context, questionId)
        }
    }
}
