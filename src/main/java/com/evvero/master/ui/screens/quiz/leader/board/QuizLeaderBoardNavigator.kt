/*
 * Callbacks through which the leaderboard view model drives the screen's spinner, loading, error
 * and result views.
 */
package com.evvero.master.ui.screens.quiz.leader.board

interface QuizLeaderBoardNavigator {
    fun showSpinner(state:Boolean)
    fun showLeaderBoardView()
    fun showNoLeaderBoardResultsView()
    fun showError(state:Boolean)
    fun showLoading(state:Boolean)
}
