/*
 * Callbacks the fragment registers on its view model for loading, analytics and navigation.
 */
package com.evvero.master.ui.screens.gradeselect

interface GradeSelectNavigator {
    fun showLoading(show: Boolean)
    fun eventLog(text: String)
    fun openNextClick()
    fun goBack()
    fun navigationToFlow()
}
