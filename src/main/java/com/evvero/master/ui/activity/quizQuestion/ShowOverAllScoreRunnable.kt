/*
 * Publishes a captured leaderboard list to the view model's live data, then records an analytics
 * event with the participant count and the time of running.
 */
package com.evvero.master.ui.activity.quizQuestion

import com.evvero.master.data.bean.LeaderBoard
import com.evvero.master.utils.CTAnalytics
import java.util.Date
import kotlin.jvm.internal.Ref

internal class ShowOverAllScoreRunnable : Runnable {
    private val callback: QuizQuestionActivityViewModelSubscribeCallback

    private val list: List<LeaderBoard>?

    // Shared counter, read when the runnable executes
    private val lengthData: Ref.IntRef

    constructor(callback: QuizQuestionActivityViewModelSubscribeCallback, list: List<LeaderBoard>?, lengthData: Ref.IntRef) {
        this.callback = callback
        this.list = list
        this.lengthData = lengthData
    }

    override fun run() {
        callback.viewModel.mLeaderBoardLiveData?.setValue(list)
        // The map belongs to the view model, so these puts overwrite the same keys on every run
        // and keep any entries other code added.
        val map = callback.viewModel.map
        // The counter is read here rather than in the constructor, so a count of 12 set after
        // posting but before running reports "12".
        map.put("No_Of_Participants", "" + lengthData.element)
        map.put("Click_Time", "" + Date(System.currentTimeMillis()))
        CTAnalytics.getInstance().trackEvents("Quiz_Question_Leaderboard", map)
    }
}
