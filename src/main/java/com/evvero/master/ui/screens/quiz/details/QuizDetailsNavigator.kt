/*
 * Callbacks a quiz details screen implements to toggle loading and error indicators.
 */
package com.evvero.master.ui.screens.quiz.details

interface QuizDetailsNavigator {
    fun showLoading(show: Boolean)
    fun showError(show: Boolean)
    fun showMoodleError()
}
