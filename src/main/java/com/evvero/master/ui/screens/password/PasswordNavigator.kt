/*
 * Defines the callbacks a password view model uses to drive its screen: errors, loading, button
 * state, reading the password, and opening the next screens with a bundle.
 */
package com.evvero.master.ui.screens.password

import android.os.Bundle

interface PasswordNavigator {
    // Declare functions of your contract
    fun goBack()
    fun enableDisableBtn(show: Boolean)
    fun handleError(text: String, status: Boolean)
    fun getPassword()
    fun showLoading(show: Boolean)
    fun openDashBoard(bundle: Bundle?)
    fun openDefaultCourseScreen(bundle: Bundle?)
    fun openOtpFragment(bundle: Bundle)
    fun loginWithOTP(bundle: Bundle)
    fun openSignUpFragment(bundle: Bundle)
    fun openForgotPasswordFragment(bundle: Bundle)
    fun openSelectGradeScreen(bundle: Bundle?)
    fun openPersonalDetailScreen(bundle: Bundle?)
}
