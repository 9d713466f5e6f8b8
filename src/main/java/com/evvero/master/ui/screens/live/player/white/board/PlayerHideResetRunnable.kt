/*
 * Runnable that clears the fragment's isPlayerHideClicked flag through the touch listener's
 * fragment.
 */
package com.evvero.master.ui.screens.live.player.white.board

internal class PlayerHideResetRunnable(private val listener: PlayerHideTouchListener) : Runnable {
    override fun run() {
        listener.fragment.isPlayerHideClicked = false
    }
}
