/*
 * Declares the callbacks a white-board live player screen implements: loading, two-way loading and
 * error states, starting a web socket from a stream url and room, and opening fragments with a
 * Bundle.
 */
package com.evvero.master.ui.activity.white.board

import android.os.Bundle

interface WhiteBoardLivePlayerNavigator {
    fun showLoading(showLoading: Boolean)
    fun showTwoWayLoading(showTwoWayLoading: Boolean)
    fun showError(showError: Boolean)
    fun startWebSocket(mStreamUrl: String, mRoomStream: String, mBundle: Bundle)
    fun openSLDPPlayerFragment(mBundle: Bundle)
    fun openWebRtcPlayerFragment(mBundle: Bundle)
    fun updateWelcomeScreenData(mBundle: Bundle)
    fun openChatFragment(mBundle: Bundle)
    fun openWhiteBoardFragment(mBundle: Bundle)
    fun openInteractionFragment(mBundle: Bundle)
}
