/*
 * Callbacks that a password-reset view model uses to drive its screen: errors, loading, reading
 * input, navigation and going back.
 */
package com.evvero.master.ui.screens.reset.password

import android.os.Bundle

interface ResetPasswordNavigator {

    fun handleError(text: String, status: Boolean, type: Int) // type 1: new password field, otherwise: confirm password field

    fun showLoading(show: Boolean)

    fun openDashBoard(bundle: Bundle?)
    fun openDefaultCourseScreen(bundle: Bundle?)
    fun openPersonalDetailScreen(bundle: Bundle?)
    fun openSelectGradeScreen(bundle: Bundle?)
    /**
     * Asks the screen to read its fields and submit them.
     */
    fun getResetPasswordValues()
    fun goBack()

}
