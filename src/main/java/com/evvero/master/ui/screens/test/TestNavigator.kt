package com.evvero.master.ui.screens.test

interface TestNavigator {

    fun openMoodleUrl()
    fun showLoading(isLoading: Boolean)
    fun showError(isError: Boolean)
    fun showMoodleError(error: String?)
    /**
     * Takes a flag here, unlike the subject screen's no-argument call.
     */
    fun showExpiredCoursesUI(isExpired: Boolean)
}
