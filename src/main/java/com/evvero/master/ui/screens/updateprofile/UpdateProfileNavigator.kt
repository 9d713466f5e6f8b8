package com.evvero.master.ui.screens.updateprofile

/**
 * Callbacks UpdateProfileViewModel drives and UpdateProfileFragment implements.
 */
interface UpdateProfileNavigator {
    fun showLoading(show: Boolean)
    fun goBack()
    fun eventLog(text: String)
    fun handleError(type: UpdateProfileFragment.ErrorType, error: String, show: Boolean)
}
