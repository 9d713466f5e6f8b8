/*
 * Callbacks the stream view model calls on its screen for loading, navigation and analytics.
 */
package com.evvero.master.ui.screens.select.stream

import android.os.Bundle

interface SelectStreamNavigator {
    fun goBack()
    fun showLoading(show: Boolean)
    fun openNextClick()
    fun navigationToFlow()
    fun removeCurrentScreen(bundle: Bundle)
    fun eventLog(text : String)
}
