/*
 * Posted as a Runnable, it publishes a quiz taken from history and its leader-board list to the
 * view model's LiveData, quiz first.
 */
package com.evvero.master.ui.activity.quizQuestion

import com.evvero.master.data.bean.LeaderBoard
import com.evvero.master.data.bean.Quiz

class HistoryLeaderBoardRunnable(
    val callback: PubNubHistoryCallback,
    val quiz: Quiz,
    private val list: MutableList<LeaderBoard>
) : Runnable {

    override fun run() {
        callback.viewModel.mQuizLiveData?.value = quiz
        callback.viewModel.mLeaderBoardLiveData?.value = list
    }
}
