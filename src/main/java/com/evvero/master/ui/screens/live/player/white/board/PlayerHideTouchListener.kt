/*
 * Touch listener that marks the player as hidden and toggles the chat view through onHideChatView.
 * It schedules the flag reset on the fragment's handler and returns false so the touch keeps
 * propagating.
 */
package com.evvero.master.ui.screens.live.player.white.board

import android.view.MotionEvent
import android.view.View

internal class PlayerHideTouchListener(val fragment: WhiteBoardFragment) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        fragment.isPlayerHideClicked = true
        fragment.onHideChatView()
        // Clear the hide flag again after five seconds
        fragment.handler.postDelayed(PlayerHideResetRunnable(this), 5000L)
        return false
    }

}
