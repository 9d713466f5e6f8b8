package com.evvero.master.ui.screens.live.player.white.board

import com.evvero.master.utils.CTAnalytics
import java.util.Date
import kotlin.jvm.internal.Ref

class LeaderBoardUpdate(
    private val callback: SubscribeCallback,
    private val list: List<Any>,
    private val lengthData: Ref.IntRef,
) {

    fun execute() {
        callback.viewModel.mLeaderBoardLiveData?.let {
            it.value = list
        }
        // Both panels close first so only the leaderboard stays open.
        callback.viewModel.navigator?.closeLeaderBoard()
        callback.viewModel.navigator?.closeShowOverAllScore()
        callback.viewModel.navigator?.showLeaderBoard()

        // Reads the shared IntRef when execute runs, not when this object was built.
        callback.viewModel.map["No_Of_Participants"] = "${lengthData.element}"
        callback.viewModel.map["Click_Time"] =
            "${Date(System.currentTimeMillis())}"

        CTAnalytics.getInstance().trackEvents("Quiz_Question_Leaderboard",
            callback.viewModel.map)


    }

}
