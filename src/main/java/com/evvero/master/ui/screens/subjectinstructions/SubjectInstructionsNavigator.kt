/*
 * Callbacks the instructions view model uses for navigation and loading.
 */
package com.evvero.master.ui.screens.subjectinstructions

interface SubjectInstructionsNavigator {
    fun goBack()
    fun navigationToFlow()
    fun showLoading(show: Boolean)
}
