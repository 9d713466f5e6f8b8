/*
 * Run as a Runnable, it shows the wait indicator through the navigator and clears the quiz and
 * leaderboard live data.
 */
package com.evvero.master.ui.activity.quizQuestion

internal class ClearQuizRunnable(private val subscriber: QuizQuestionActivityViewModelSubscribeCallback) : Runnable {

    override fun run() {
        subscriber.viewModel.navigator?.showWait(true,false)
        subscriber.viewModel.mQuizLiveData?.value = null
        subscriber.viewModel.mLeaderBoardLiveData?.value = null
    }
}
