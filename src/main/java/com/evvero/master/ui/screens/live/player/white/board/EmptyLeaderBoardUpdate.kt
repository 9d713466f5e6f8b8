/*
 * Shows an empty leaderboard: it publishes an empty list, closes the leaderboard and overall-score
 * views, reopens the leaderboard, and then logs a Quiz_Question_Leaderboard analytics event with
 * the participant count and the current time.
 */
package com.evvero.master.ui.screens.live.player.white.board

import com.evvero.master.utils.CTAnalytics
import java.util.ArrayList
import java.util.Date
import com.evvero.master.data.bean.LeaderBoard

class EmptyLeaderBoardUpdate(
    private val callback: WhiteBoardSubscribeCallback,
    private val lengthData: Int,
) {

    fun execute() {
        val list = ArrayList<LeaderBoard>()
        callback.viewModel.mLeaderBoardLiveData?.let {
            it.value = list
        }
        callback.viewModel.navigator?.closeLeaderBoard()
        callback.viewModel.navigator?.closeShowOverAllScore()
        callback.viewModel.navigator?.showLeaderBoard()

        // These keys overwrite earlier values in the view model's shared map before that map is
        // sent.
        callback.viewModel.map["No_Of_Participants"] = "${lengthData}"
        callback.viewModel.map["Click_Time"] = "${Date(System.currentTimeMillis())}"

        CTAnalytics.getInstance().trackEvents("Quiz_Question_Leaderboard",
            callback.viewModel.map)


    }


}
