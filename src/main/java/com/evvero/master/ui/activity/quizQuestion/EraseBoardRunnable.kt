/*
 * Clears the quiz and leaderboard live data to null first, then calls the navigator's showWait
 * with true and false.
 */
package com.evvero.master.ui.activity.quizQuestion

internal class EraseBoardRunnable : Runnable {
    private val callback: QuizQuestionActivityViewModelSubscribeCallback

    constructor(callback: QuizQuestionActivityViewModelSubscribeCallback) : super() {
        this.callback = callback
    }

    override fun run() {
        callback.viewModel.mQuizLiveData?.setValue(null)
        callback.viewModel.mLeaderBoardLiveData?.setValue(null)
        callback.viewModel.navigator?.showWait(true, false)
    }
}
