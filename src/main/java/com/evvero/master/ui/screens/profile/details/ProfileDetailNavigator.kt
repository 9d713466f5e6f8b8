/*
 * Callbacks through which the view model drives loading, back navigation and refresh.
 */
package com.evvero.master.ui.screens.profile.details

import android.os.Bundle

interface ProfileDetailNavigator {
    fun showLoading(show: Boolean)
    fun goBack()
    fun updateData(bundle: Bundle)
}
