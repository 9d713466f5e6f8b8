/*
 * Callbacks the exoplayer view model uses to drive its screen: loading spinner, bookmark state and
 * hiding the chat.
 */
package com.evvero.master.ui.screens.live.player.exoplayer

interface ExoPlayerNavigator {
    fun showLoading(show: Boolean)
    fun isBookmarked(status: Boolean)
    fun onHideChatView()
}
