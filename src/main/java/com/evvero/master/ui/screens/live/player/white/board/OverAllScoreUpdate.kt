package com.evvero.master.ui.screens.live.player.white.board

class OverAllScoreUpdate(
    private val callback: SubscribeCallback,
    private val list: List<Any>,
) {

    fun execute() {
        callback.viewModel.mOVerAllScoreLiveData?.let {
            it.value = list
        }
        // Closes the leaderboard first so only the overall score stays open.
        callback.viewModel.navigator?.closeLeaderBoard()
        callback.viewModel.navigator?.showOverAllScore()
    }
}
