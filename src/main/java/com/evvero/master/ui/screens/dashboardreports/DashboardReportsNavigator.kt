/*
 * Lets the view model toggle a loading indicator and ask to navigate back.
 */
package com.evvero.master.ui.screens.dashboardreports

interface DashboardReportsNavigator {
    fun showLoading(show: Boolean)
    fun goBack()
}
