/*
 * Declares the callbacks a screen implements to show loading, errors and an expired-courses state,
 * and to open a URL.
 */
package com.evvero.master.ui.screens.resumecontent

interface ResumeContentNavigator {
    fun showLoading(show: Boolean)
    fun showError(message: String)
    fun showCoursesExpiredUI()
    fun isShowingLoader(): Boolean
    fun openZoom(url: String)
}
