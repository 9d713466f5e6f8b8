/*
 * Screen actions the change-password view model calls: field errors, loading, input collection,
 * back and close.
 */
package com.evvero.master.ui.screens.changepassword

import android.os.Bundle

interface ChangePasswordNavigator {
    fun handleError(text: String, status: Boolean, type: Int)
    fun showLoading(show: Boolean)
    fun getResetPasswordValues()
    fun goBack()
    fun closeScreen(bundle: Bundle)
}
