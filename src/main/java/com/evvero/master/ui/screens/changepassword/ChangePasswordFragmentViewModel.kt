/*
 * Drives a change-password screen. seedStarting copies the screen's argument Bundle into fields.
 * The Continue click asks the navigator for the typed passwords, and validatePasswordField checks
 * them in a fixed order and reports only the first failure. Only when every check passes does
 * changePassword send the request through the SDK's user manager. All feedback goes through
 * ChangePasswordNavigator, and seedStarting must run before a successful change because onSuccess
 * passes the lateinit mBundle to closeScreen.
 */
package com.evvero.master.ui.screens.changepassword

import android.os.Bundle
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.evvero.master.R
import com.evvero.master.ui.activity.base.BaseViewModel
import com.evvero.master.utils.others.CommonUtils
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.User.UserManager
import com.caldevio.sdk.model.ErrorData

class ChangePasswordFragmentViewModel : BaseViewModel<ChangePasswordNavigator>() {

    /**
     * Set only by seedStarting, so reading it earlier (for example in onSuccess) throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBundle: Bundle
    var navigation: String = ""
    var countryCode: String = ""
    var email: String = ""
    /**
     * Filled from "sign_in_with" and stays false when that key is absent, so a missing key is
     * treated as phone sign-in.
     */
    private var isLoginViaEmail = false

    lateinit var activity: FragmentActivity
    /**
     * seedStarting fills this, but changePassword overwrites it with the logged-in user's email
     * before the request is sent.
     */
    var value: String = ""

    fun openContinueClick() {
        // Nothing is validated here; checks only start when validatePasswordField is called.
        navigator?.getResetPasswordValues()
    }

    fun onNavBackClick() {
        navigator?.goBack()
    }

    fun seedStarting(bundle: Bundle?, activity: FragmentActivity?) {

        // Both arguments are asserted non-null, so a null Bundle or activity throws
        // NullPointerException here.
        mBundle = bundle!!
        this.activity = activity!!
        if (mBundle.containsKey("nav_target_path")) {
            // A null stored value becomes the text "null" through toString.
            navigation = mBundle.getString("nav_target_path").toString()
        }

        if (mBundle.containsKey("sign_in_with")) {
            isLoginViaEmail = mBundle.getBoolean("sign_in_with")
        }

        if (mBundle.containsKey("email_value")) {
            email = mBundle.getString("email_value", "")
        }
        // In phone mode the email value is passed through CommonUtils.checkNumber and the country
        // code is read; in email mode it is used as typed.
        if (!isLoginViaEmail) {

            if (mBundle.containsKey("country_code_value")) {
                countryCode = mBundle.getString("country_code_value", "")
            }
            value = CommonUtils.checkNumber(email)

        } else {

            value = email
        }

    }

    fun validatePasswordField(
        currentPassword: String,
        newPassword: String,
        confirmPassword: String,
        context: FragmentActivity?
    ) {


        // Every failed check below turns loading off before returning, so each call reports at
        // most one error.
        navigator?.showLoading(true)

        // Fields are checked in the order current, new, confirm, and type 1, 2 or 3 tells the
        // navigator which field failed. The current password allows 4 to 32 characters and is
        // checked for emptiness, then spaces, then length, so "a b" fails on its space.
        if (currentPassword.isEmpty()) {


            navigator?.handleError(
                context?.resources?.getString(R.string.error_empty_current_password)!!,
                true,
                1
            )
            navigator?.showLoading(false)
            return
        } else if (currentPassword.contains(" ")) {

            navigator?.handleError(
                context?.resources?.getString(R.string.errorPassworinvalid)!!,
                true,
                1
            )
            navigator?.showLoading(false)
            return
        } else if (currentPassword.length < 4 ||
            currentPassword.length > 32
        ) {
            navigator?.handleError(
                context?.resources?.getString(R.string.errorPwdSignInLength)!!,
                true,
                1
            )
            navigator?.showLoading(false)
            return
        }
        // The new password needs 8 to 32 characters and length is checked before spaces, so "a b"
        // gets the length message.
        if (newPassword.isEmpty()) {

            navigator?.handleError(
                context?.resources?.getString(R.string.error_empty_new_password)!!,
                true,
                2
            )
            navigator?.showLoading(false)
            return
        } else if (newPassword.length < 8 ||
            newPassword.length > 32
        ) {

            navigator?.handleError(
                context?.resources?.getString(R.string.errorPwdSignUpLength)!!,
                true,
                2
            )
            navigator?.showLoading(false)
            return
        } else if (newPassword.contains(" ")) {

            navigator?.handleError(
                context?.resources?.getString(R.string.errorPassworinvalid)!!,
                true,
                2
            )
            navigator?.showLoading(false)
            return
        }
        if (confirmPassword.isEmpty()) {


            navigator?.handleError(
                context?.resources?.getString(R.string.error_empty_confirm_password)!!,
                true,
                3
            )
            navigator?.showLoading(false)
            return
        } else if (confirmPassword.length < 8 ||
            confirmPassword.length > 32
        ) {

            navigator?.handleError(
                context?.resources?.getString(R.string.errorPwdSignUpLength)!!,
                true,
                3
            )
            navigator?.showLoading(false)
            return
        } else if (confirmPassword.contains(" ")) {

            navigator?.handleError(
                context?.resources?.getString(R.string.errorPassworinvalid)!!,
                true,
                3
            )
            navigator?.showLoading(false)
            return
        } else if (newPassword != confirmPassword) {

            navigator?.handleError(
                (context?.resources?.getString(R.string.error_mismatch_password) ?: ""),
                true,
                3
            )
            navigator?.showLoading(false)
            return
        }

        // Loading is turned on again there and is only turned off from the SDK callbacks.
        changePassword(context, currentPassword, newPassword)


    }

    private fun changePassword(
        context: FragmentActivity?,
        oldpassword: String,
        newPassword: String
    ) {
        navigator?.showLoading(true)

        val preferenceManager = CaldeVioSDK.getNewInstance(context).preferenceManager
        // The account sent is the stored logged-in user's email, not the value derived in
        // seedStarting.
        value = preferenceManager.loggedUser.email.toString()
        CaldeVioSDK.getNewInstance(context).userManager.changePassword(
            value,
            oldpassword,
            newPassword,
            object : UserManager.UserCallback<String> {
                override fun onSuccess(response: String) {
                    // The password has changed even when the user has left the screen, so the
                    // toast still shows; only the gone screen is not touched.
                    val viewGone = isViewGone()
                    if (!viewGone) navigator?.showLoading(false)
                    Toast.makeText(context, "Your password has been updated successfully", Toast.LENGTH_SHORT).show()
                    if (!viewGone) navigator?.closeScreen(mBundle)
                }

                override fun onFailure(error: ErrorData) {
                    // On failure the screen stays open and the SDK's error message is shown as it
                    // is.
                    if (!isViewGone()) navigator?.showLoading(false)
                    Toast.makeText(context, error.message, Toast.LENGTH_SHORT).show()
                }

            }

        )

    }

    /**
     * The screen counts as gone only when the navigator is a Fragment whose view is null; any
     * other navigator, or none, counts as present.
     */
    private fun isViewGone(): Boolean =
        (navigator as? Fragment)?.let { it.view == null } ?: false
}
