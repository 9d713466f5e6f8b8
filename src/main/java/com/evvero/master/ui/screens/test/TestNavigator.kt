/*
 * Actions a test screen asks of its host: loading, errors, expired-course state and opening a
 * Moodle page.
 */
package com.evvero.master.ui.screens.test

interface TestNavigator {

    fun openMoodleUrl()
    fun showLoading(isShowLoading: Boolean)
    fun showError(flag: Boolean)
    fun showMoodleError(errorMsg: String)
    fun showExpiredCoursesUI(isCourseExpired: Boolean)
}
