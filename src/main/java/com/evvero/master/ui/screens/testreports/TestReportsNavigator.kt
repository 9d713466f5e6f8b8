/*
 * Screen callbacks for navigation, loading display and going back.
 */
package com.evvero.master.ui.screens.testreports

interface TestReportsNavigator {
    fun navigationToFlow()
    fun showLoading(show: Boolean)
    fun goBack()
}
