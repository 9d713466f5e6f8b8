/*
 * Declares the screen actions a quiz question screen's implementer must supply, with no behaviour
 * of its own.
 */
package com.evvero.master.ui.activity.quizQuestion

interface QuizQuestionActivityNavigator {
    fun quizDraw(needToInvalidate: Boolean, needToQuestion: Boolean)
    fun showWait(needToInvalidate: Boolean, needToQuestion: Boolean)
    fun getRegisterNetworkListener()
    fun showQuestionScreen()
    fun showLeaderBoardScreen(quizId: Int)
    fun closeQuestionScreen()
    fun closeWaitScreen()
    fun showWaitScreen()
    /**
     * Overloads the quizId version, so implementers must provide both leaderboard entry points.
     */
    fun showLeaderBoardScreen()
    fun closeLeaderBoardScreen()
}
