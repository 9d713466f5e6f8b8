/*
 * Calls that a view model uses to make the live player screen open fragments, toggle chat and
 * report state.
 */
package com.evvero.master.ui.activity.white.digital

import android.os.Bundle

interface DigitalBoardLivePlayerNavigator {
    fun openVimeoPlayerFragment(bundle: Bundle)
    fun openExoPlayerFragment(bundle: Bundle)
    fun openChatFragment(bundle: Bundle)
    fun hideChatWindow()
    fun hideChatOption()
    fun sessionExpired()
    fun showLoading(show: Boolean)
}
