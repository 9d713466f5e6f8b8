/*
 * View operations for the resume-details screen: loading state and opening a URL.
 */
package com.evvero.master.ui.screens.resumecontent.resumedetails

interface ResumeDetailsNavigator {
    fun showLoading(show: Boolean)
    fun isShowingLoader(): Boolean
    fun openZoom(url: String)
}
