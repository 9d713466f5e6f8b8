/*
 * Declares the screen actions a calendar view model can call: meetings, empty states and loader.
 */
package com.evvero.master.ui.screens.calendar

interface CalendarNavigator {
    fun openZoom(url: String)
    fun showNoContentUI()
    fun showCoursesExpiredUI()
    fun showLoading(show:Boolean)
    fun isShowingLoader():Boolean
}
