/*
 * Declares the screen-side actions OtpFragmentViewModel calls back into: moving to other screens,
 * toggling the loader and resend button, setting countdown and header text, reading the typed code
 * and logging analytics.
 */
package com.evvero.master.ui.screens.otp

import android.os.Bundle

interface OtpNavigator {

        fun handleError(throwable: Throwable)
        fun openDashBoard(bundle: Bundle?)
        fun openSelectGradeScreen(bundle: Bundle?)
        fun openPersonalDetailScreen(bundle: Bundle?)
        fun openResetPasswordFragment(bundle: Bundle?)
        fun openSetPasswordFragment(bundle: Bundle?)
        fun updateTimerViewColor(value: String?)
        fun showLoading(show: Boolean)
        fun getOTPFromEditTexView()
        fun startTimerShow(value: String?)
        fun enableResendButton(state: Boolean?)
    fun updateHeaderMessage(value: String?)
        /**
         * status is false for success and true for failure.
         */
        fun eventLogs(otpType: String, status: Boolean, message: String)

    fun goBack();
    fun openPreLoginDashBoard(bundle: Bundle?)
    fun openDefaultCourseScreen(bundle: Bundle?)

}
