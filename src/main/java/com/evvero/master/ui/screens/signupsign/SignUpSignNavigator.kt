/*
 * Callbacks the view model calls for the sign-up and sign-in choices.
 */
package com.evvero.master.ui.screens.signupsign

interface SignUpSignNavigator {
    fun openSignUpFragment()
    fun openSignInFragment()
}
