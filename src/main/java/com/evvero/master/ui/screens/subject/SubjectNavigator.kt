/*
 * Callbacks the subject view model uses to drive loading and course-state screens.
 */
package com.evvero.master.ui.screens.subject

interface SubjectNavigator  {
    fun showLoading(show: Boolean)
    fun isShowingLoader(): Boolean
    fun showNoActiveCoursesUI(show:Boolean)
    fun showExpiredCoursesUI()
}
