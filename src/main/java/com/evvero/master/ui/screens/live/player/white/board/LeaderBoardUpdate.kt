/*
 * Follows the same flow as the empty-leaderboard update but publishes the given entries: it sets
 * the list, closes the leaderboard and overall-score views, reopens the leaderboard, and logs
 * Quiz_Question_Leaderboard with the participant count and the current time.
 */
package com.evvero.master.ui.screens.live.player.white.board

import com.evvero.master.utils.CTAnalytics
import java.util.Date
import com.evvero.master.data.bean.LeaderBoard

class LeaderBoardUpdate(
    private val callback: WhiteBoardSubscribeCallback,
    private val list: List<LeaderBoard>,
    private val lengthData: Int,
) {

    fun execute() {
        callback.viewModel.mLeaderBoardLiveData?.let {
            it.value = list
        }
        callback.viewModel.navigator?.closeLeaderBoard()
        callback.viewModel.navigator?.closeShowOverAllScore()
        callback.viewModel.navigator?.showLeaderBoard()

        // The count comes from lengthData, not from list.size.
        callback.viewModel.map["No_Of_Participants"] = "${lengthData}"
        callback.viewModel.map["Click_Time"] =
            "${Date(System.currentTimeMillis())}"

        CTAnalytics.getInstance().trackEvents("Quiz_Question_Leaderboard",
            callback.viewModel.map)


    }

}
