/*
 * Callbacks for the courses screen: loading, errors, back navigation and session links.
 */
package com.evvero.master.ui.screens.profile.courses

interface CoursesNavigator {
    fun showLoading(show: Boolean)
    fun goBack()
    fun showError(message: String)
    fun openZoom(url: String)
}
