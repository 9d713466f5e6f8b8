/*
 * Screen callbacks for going back and toggling a loading indicator.
 */
package com.evvero.master.ui.screens.punctualityreports

interface PunctualityReportsNavigator {
    fun goBack()
    fun showLoading(show: Boolean)
}
