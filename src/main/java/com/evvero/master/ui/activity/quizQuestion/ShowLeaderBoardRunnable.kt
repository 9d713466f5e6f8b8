/*
 * Pushes a leaderboard list captured at construction into the view model's leaderboard live data
 * when run; a null list clears it.
 */
package com.evvero.master.ui.activity.quizQuestion

import com.evvero.master.data.bean.LeaderBoard

internal class ShowLeaderBoardRunnable : Runnable {
    private val callback: QuizQuestionActivityViewModelSubscribeCallback

    private val list: List<LeaderBoard>?

    constructor(callback: QuizQuestionActivityViewModelSubscribeCallback, list: List<LeaderBoard>?) : super() {
        this.callback = callback
        this.list = list
    }

    override fun run() {
        callback.viewModel.mLeaderBoardLiveData?.setValue(list)
    }
}
