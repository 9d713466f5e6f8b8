package com.evvero.master.ui.screens.live.player.white.board

/*
   This updates the live data when subscription is received
  */

class CanvasImageUpdate(
    private val callback: WhiteBoardSubscribeCallback
) {

    fun execute() {
        // Same reset as EraseBoardUpdate; only the canvasDraw key differs.
        callback.viewModel.mMapLiveData?.let {
            it.value = null
        }
        callback.viewModel.navigator?.closeAll()
        callback.viewModel.navigator?.canvasDraw("canvas-image")
    }

}
