/*
 * Lets a view model toggle a loading state and hand over a stream URL.
 */
package com.evvero.master.ui.screens.live.player.webrtc

interface WebRtcPlayerNavigator {
    fun showLoading(show: Boolean)
    fun setVideoURI(url: String?)
}
