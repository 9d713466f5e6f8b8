/*
 * Declares the callbacks that HelperViewModel invokes on its navigator; HelperActivity implements
 * them, several by forwarding the bundle to NavigationUtils.onBoardNavigation.
 */
package com.evvero.master.ui.activity.helper

import android.os.Bundle

interface HelperNavigator {

    fun handleError(throwable: Throwable)

    fun openLoginFragment(bundle: Bundle)

    fun openSignUpSignInFragment(bundle: Bundle)

    fun openOtpFragment(bundle: Bundle)

    fun openProfileDetailFragment(bundle: Bundle)

    fun openProfileFragment(bundle: Bundle)

    fun openResetPasswordFragment(bundle: Bundle)

    fun openForgotPasswordFragment(bundle: Bundle)

    fun openNavigation(bundle: Bundle)

    fun loadFragment(bundle: Bundle)

    /**
     * Called from HelperViewModel's SDK session listeners.
     */
    fun sessionExpired()
}
