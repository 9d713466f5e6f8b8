/*
 * Callbacks through which a quiz question view model switches answer clicks, success, score,
 * timer, submit-button, error and loading states on its screen.
 */
package com.evvero.master.ui.screens.quiz.question

interface QuizQuestionNavigator {
    fun disableClickAnswered(value : Boolean)
    fun showSuccessView(value : Boolean)
    fun showScoreAndTimerView(value : Boolean)
    fun showScoreView(value : Boolean)
    fun showTimerView(value : Boolean)
    fun updateSubmitButton(value: Boolean)
    fun updateSubmitShowError(value: Boolean)
    fun updateSubmitErrorText(value: Boolean)
    fun showLoading(state : Boolean)
}
