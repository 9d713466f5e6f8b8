/*
 * Sends sign-up and sign-in clicks to the attached navigator; if no navigator is set, both calls
 * do nothing.
 */
package com.evvero.master.ui.screens.signupsign

import com.evvero.master.ui.activity.base.BaseViewModel

class SignUpSignViewModel :
    BaseViewModel<SignUpSignNavigator?>() {
    fun openSignUpClick() {
        navigator?.openSignUpFragment()
    }

    fun openSignInClick() {
        navigator?.openSignInFragment()
    }
}
