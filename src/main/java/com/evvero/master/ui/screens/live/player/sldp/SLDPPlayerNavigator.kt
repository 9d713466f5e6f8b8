/*
 * Callbacks the SLDP view model uses to set the stream URL and the loading state.
 */
package com.evvero.master.ui.screens.live.player.sldp

interface SLDPPlayerNavigator {
    fun setVideoURI(url: String)
    fun showLoading(show: Boolean)

}
