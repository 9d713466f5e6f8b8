/*
 * Declares the callbacks that PersonalDetailsViewModel uses to drive its screen: navigating,
 * showing field layouts and errors, and toggling loading.
 */
package com.evvero.master.ui.screens.personal.details

import android.os.Bundle

interface PersonalDetailsNavigator {
    fun openOTPFragment(bundle: Bundle)
    fun openGradeFragment(bundle: Bundle)
    fun goBack()
    fun getNameAndEmail()
    fun emailOrPhoneFieldVisibility(value: Int, mobileNumber: String)
    fun handleError(error: String, isError: Boolean, num: Int)
    fun showLoading(isLoading: Boolean)
}
