/*
 * Re-enables raise-hand clicks by passing false to the navigator's disableRaiseHandClick.
 */
package com.evvero.master.ui.screens.live.player.white.board

class EnableRaiseHandTask(
    private val callback: WhiteBoardSubscribeCallback
) {
    fun execute() {

        callback.viewModel.navigator?.disableRaiseHandClick(false)

    }


}
