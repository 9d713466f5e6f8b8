/*
 * Callbacks the view model uses to show loading, navigate or go back.
 */
package com.evvero.master.ui.screens.testinstructions

interface TestInstructionsNavigator {
    fun showLoading(show: Boolean)
    fun navigationToFlow()
    fun goBack()
}
