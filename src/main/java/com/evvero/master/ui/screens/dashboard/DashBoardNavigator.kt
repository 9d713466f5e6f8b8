/*
 * Callbacks the dashboard view model gets through setNavigator to reach its screen.
 */
package com.evvero.master.ui.screens.dashboard

interface DashBoardNavigator {
    fun openDashBoardFragment()
    fun handleError(throwable: Throwable)
}
