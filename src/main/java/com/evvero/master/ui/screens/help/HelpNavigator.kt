/*
 * Callbacks that the help view model uses to drive its screen.
 */
package com.evvero.master.ui.screens.help

interface HelpNavigator {
    fun goBack()
    fun postFeedback()
    fun showLoading(show: Boolean)
}
