/*
 * Declares the callbacks the default-course view model uses to drive its screen.
 */
package com.evvero.master.ui.screens.defaultcourse

interface DefaultCourseNavigator {
    fun navigateToNext()
    fun launchMainActivity()
    fun showLoading(show : Boolean)
}
