/*
 * Callbacks the grade-and-stream view model uses to drive its screen: loading, analytics and
 * navigation.
 */
package com.evvero.master.ui.screens.gradestreamedit

import android.os.Bundle

interface GradeStreamEditNavigator {
    fun goBack()
    fun eventLog(text:String)
    fun openNextClick()
    fun showLoading(show: Boolean)
    fun navigationToFlow()
    fun removeCurrentScreen(bundle: Bundle)
}
