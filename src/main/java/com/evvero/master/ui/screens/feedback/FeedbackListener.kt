/*
 * Callbacks for student feedback submission and multi-answer selection changes.
 */
package com.evvero.master.ui.screens.feedback

interface FeedbackListener {
    fun onStudentSubmitFeedback()

    fun multiAnswerSelectionListener(atleastOneSelected: Boolean)
}
