/*
 * Callbacks through which the view model shows or hides error and loading views.
 */
package com.evvero.master.ui.screens.quiz.list

interface QuizListNavigator {
    fun showError(show: Boolean)
    fun showLoading(show: Boolean)
}
