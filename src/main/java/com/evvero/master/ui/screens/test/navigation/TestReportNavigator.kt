/*
 * Declares a loading-indicator callback, showLoading, for a test report screen.
 */
package com.evvero.master.ui.screens.test.navigation

interface TestReportNavigator {
    fun showLoading(show: Boolean)
}
