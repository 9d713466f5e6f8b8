/*
 * PromptForgotPwdFragment implements this callback and registers it with its view model to open
 * the OTP screen with a bundle.
 */
package com.evvero.master.ui.screens.forgot

import android.os.Bundle

interface PromptForgotPwdNavigator {
    fun openOtpFragment(bundle: Bundle?)
}
