/*
 * Shows the wait state by calling the navigator's showWait with true and false, then clears both
 * the quiz and leaderboard live data to null.
 */
package com.evvero.master.ui.activity.quizQuestion

internal class CloseOverAllScoreRunnable : Runnable {
    private val callback: QuizQuestionActivityViewModelSubscribeCallback

    constructor(callback: QuizQuestionActivityViewModelSubscribeCallback) : super() {
        this.callback = callback
    }

    override fun run() {
        callback.viewModel.navigator?.showWait(true, false)
        callback.viewModel.mQuizLiveData?.setValue(null)
        callback.viewModel.mLeaderBoardLiveData?.setValue(null)
    }
}
