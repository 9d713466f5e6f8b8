package com.evvero.master.ui.screens.live.player.white.board

class EraseBoardUpdate(
    private val callback: WhiteBoardSubscribeCallback,
) {
    /*
      This updates the live data when subscription is received
      */

    fun execute() {
        // Clears the map data before the canvas erase is requested.
        callback.viewModel.mMapLiveData?.let {
            it.value = null
        }
        callback.viewModel.navigator?.closeAll()
        callback.viewModel.navigator?.canvasDraw("erase-board")
    }
}
