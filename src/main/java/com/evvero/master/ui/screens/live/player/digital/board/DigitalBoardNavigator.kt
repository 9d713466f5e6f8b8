/*
 * Callback the digital board view model uses to toggle loading.
 */
package com.evvero.master.ui.screens.live.player.digital.board

interface DigitalBoardNavigator {
    fun showLoading(show: Boolean)
}
