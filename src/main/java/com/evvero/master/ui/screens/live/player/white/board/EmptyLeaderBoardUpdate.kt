package com.evvero.master.ui.screens.live.player.white.board

import com.evvero.master.utils.CTAnalytics
import java.util.ArrayList
import java.util.Date
import kotlin.jvm.internal.Ref

class EmptyLeaderBoardUpdate(
    private val callback: SubscribeCallback,
    private val lengthData: Ref.IntRef,
) {

    fun execute() {
        // Posts an empty list rather than null, so observers render an empty leaderboard.
        val list = ArrayList<Any>()
        callback.viewModel.mLeaderBoardLiveData?.let {
            it.value = list
        }
        callback.viewModel.navigator?.closeLeaderBoard()
        callback.viewModel.navigator?.closeShowOverAllScore()
        callback.viewModel.navigator?.showLeaderBoard()

        // Analytics still records the participant count even though no entries are shown.
        callback.viewModel.map["No_Of_Participants"] = "${lengthData.element}"
        callback.viewModel.map["Click_Time"] = "${Date(System.currentTimeMillis())}"

        CTAnalytics.getInstance().trackEvents("Quiz_Question_Leaderboard",
            callback.viewModel.map)


    }


}
