/*
 * Callbacks the forgot-password view model makes into its screen for input, loading, errors, back
 * and OTP.
 */
package com.evvero.master.ui.screens.forgot

import android.os.Bundle

interface ForgotPasswordNavigator {

    fun getEmailAndPhoneNumber()

    fun showLoading(show: Boolean)

    fun goBack()

    fun handleError(text: String, status: Boolean)

    fun openOtpFragment(bundle: Bundle?)

}
