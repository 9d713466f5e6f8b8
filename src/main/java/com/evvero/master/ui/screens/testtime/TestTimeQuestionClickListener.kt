/*
 * Handles a question-button tap: marks navigation as button-driven, records the selection, reports
 * the jump to the tapped seqNo, then loads that question's details.
 */
package com.evvero.master.ui.screens.testtime

import com.caldevio.sdk.model.test.navigation.QuestionX

internal class TestTimeQuestionClickListener(
    private val fragment: TestTimeFragment,
    private val currentQuestionNumber: Int?
) : (QuestionX) -> Unit {
    override fun invoke(question: QuestionX) {
        fragment.currentNavFrom = NavFrom.QUESTION_BUTTON
        fragment.selected = question.questionId
        fragment.questionClickEvent(currentQuestionNumber, question.seqNo)
        question.questionId?.let { fragment.viewModel.getQuizQuestionDetails(fragment.requireContext(), it) }
    }
}
