/*
 * Defines the screen-side callbacks that the login view model calls for navigation, error
 * messages, the loading indicator and event logging.
 */
package com.evvero.master.ui.screens.login

import android.os.Bundle

interface LoginNavigator {


    fun getEmailAndPhoneNumber()

    fun handleError(errorMessage: String?,status: Boolean)

    fun openOtpFragment(args : Bundle?)




    fun goBack()

    fun openEnterPasswordFragment(args : Bundle?)


    fun openSignUpFragment(args : Bundle?)

    // Progress Bar
    fun showLoading(status: Boolean)
    fun eventLogs()
}
