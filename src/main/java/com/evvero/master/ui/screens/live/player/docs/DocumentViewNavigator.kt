/*
 * Screen callbacks the document view model calls for clicks, loading and bookmark state.
 */
package com.evvero.master.ui.screens.live.player.docs

interface DocumentViewNavigator {
    fun onLeftClick()
    fun onRightClick()
    fun showLoading(show: Boolean)
    fun isBookmarked(status: Boolean)
}
