/*
 * Publishes the given overall-score list to mOVerAllScoreLiveData, then closes the leaderboard and
 * shows the overall-score view in its place.
 */
package com.evvero.master.ui.screens.live.player.white.board

import com.evvero.master.data.bean.Data

class OverAllScoreUpdate(
    private val callback: WhiteBoardSubscribeCallback,
    private val list: List<Data>,
) {

    fun execute() {
        callback.viewModel.mOVerAllScoreLiveData?.let {
            it.value = list
        }
        callback.viewModel.navigator?.closeLeaderBoard()
        callback.viewModel.navigator?.showOverAllScore()
    }
}
