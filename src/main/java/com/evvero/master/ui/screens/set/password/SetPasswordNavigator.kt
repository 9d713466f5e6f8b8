/*
 * Callbacks the set-password view model uses for field errors, loading and navigation.
 */
package com.evvero.master.ui.screens.set.password

import android.os.Bundle

interface SetPasswordNavigator {
    fun getSetPasswordValues()
    fun handleError(text: String, status: Boolean, type: Int)
    fun showLoading(show: Boolean)
    fun openPersonalDetailFragment(bundle: Bundle)
    fun goBack()

}
