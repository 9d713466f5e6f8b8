/*
 * Declares the callbacks the sign-up view model uses to drive navigation, loading, analytics and
 * error display.
 */
package com.evvero.master.ui.screens.signup

import android.os.Bundle

interface SignUpNavigator {

    fun openOtpFragment(bundle: Bundle?)

    fun eventLogs()

    fun openSignInFragment()

    fun getEmailAndPhoneNumber()

    fun showLoading(show: Boolean)

    fun handleError(text: String, status: Boolean)
}
