/*
 * Drives the set-password step of sign-up: seedStarting copies sign-up state from the incoming
 * Bundle into private fields, validatePasswordField checks the two typed passwords, and
 * updatePassword sends the password through the SDK user manager. Every visible effect goes
 * through the navigator: loading on or off, field errors, and the move to the personal-detail
 * screen with the same Bundle. seedStarting must run first, because the SDK callbacks read the
 * lateinit mBundle and activity. A non-empty OTP in the Bundle selects signupComplete; without
 * one, a fresh signUp is sent with the identifier held in value.
 */
package com.evvero.master.ui.screens.set.password

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.evvero.master.R
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.ui.activity.base.BaseViewModel
import com.evvero.master.utils.others.CommonUtils
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.User.UserManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.User

class SetPasswordFragmentViewModel: BaseViewModel<SetPasswordNavigator>() {
    /**
     * Set only by seedStarting; reading this or mBundle before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activity: FragmentActivity
    lateinit var mBundle: Bundle
    private var navigation = ""
    private var isLoginViaEmail = false
    private var countryCode = ""
    private var email = ""
    /**
     * Identifier passed to signUp: the email as given when isLoginViaEmail is true, otherwise
     * CommonUtils.checkNumber applied to it.
     */
    private var value = ""
    /**
     * Empty means no OTP arrived, which makes updatePassword call signUp instead of
     * signupComplete.
     */
    private var otpValue = ""
    private var isWhatsAppNotification: Boolean? = false
    private var isMarketingNotification: Boolean? = false
    private var referenceIdSingUp = ""


    fun openContinueClick() {
        getNavigator()?.getSetPasswordValues()
    }

    fun onNavBackClick() {
        getNavigator()?.goBack()
    }

    /**
     * Both arguments must be non-null, or the !! throws NullPointerException. Each key is read
     * only when present, so a missing key leaves the field at its default.
     */
    fun seedStarting(bundle: Bundle?, activity: FragmentActivity?) {
        this.mBundle = bundle!!
        this.activity = activity!!
        if (mBundle.containsKey("nav_target_path"))
            navigation = mBundle.getString("nav_target_path").toString()

        if (mBundle.containsKey("sign_in_with"))
            isLoginViaEmail = mBundle.getBoolean("sign_in_with")

        if (mBundle.containsKey("email_value"))
            email = mBundle.getString("email_value", "")

        if (mBundle.containsKey("otp_value"))
            otpValue = mBundle.getString("otp_value", "")

        if (mBundle.containsKey("reference_id_value"))
            referenceIdSingUp = mBundle.getString("reference_id_value", "")

        if (mBundle.containsKey("whatsapp_notification"))
            isWhatsAppNotification = mBundle.getBoolean("whatsapp_notification")

        if (mBundle.containsKey("marketing_notification"))
            isMarketingNotification = bundle.getBoolean("marketing_notification")

        // countryCode is read only on the non-email path, and value is rebuilt from email on both
        // paths.
        if (!isLoginViaEmail) {

            if (mBundle.containsKey("country_code_value"))
                countryCode = mBundle.getString("country_code_value", "")

            value = CommonUtils.checkNumber(email)
        } else {
            value = email
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure. The third handleError argument is
     * 1 for the new-password field and 2 for the confirm field. For example, "abc" fails the
     * length rule with 1. "abcdefgh" against "abcdefgi" passes every other check but fails the
     * match check with 2.
     */
    fun validatePasswordField(newPassword: String, confirmPassword: String, context: FragmentActivity?) {
        getNavigator()?.showLoading(true)
        if (newPassword.isEmpty()) {
            // The !! throws if context or its resources are null.
            getNavigator()?.handleError(context?.resources?.getString(R.string.error_empty_new_password)!!, true, 1)
            getNavigator()?.showLoading(false)
            return
        }
        // Passwords must be between 8 and 32 characters long
        if (newPassword.length < 8 || newPassword.length > 32) {
            getNavigator()?.handleError(context?.resources?.getString(R.string.errorPwdSignUpLength)!!, true, 1)
            getNavigator()?.showLoading(false)
            return
        }
        if (newPassword.contains(" ")) {
            getNavigator()?.handleError(context?.resources?.getString(R.string.errorPassworinvalid)!!, true, 1)
            getNavigator()?.showLoading(false)
            return
        }
        if (confirmPassword.isEmpty()) {
            getNavigator()?.handleError(context?.resources?.getString(R.string.error_empty_confirm_password)!!, true, 2)
            getNavigator()?.showLoading(false)
            return
        }
        if (confirmPassword.length < 8 || confirmPassword.length > 32) {
            getNavigator()?.handleError(context?.resources?.getString(R.string.errorPwdSignUpLength)!!, true, 2)
            getNavigator()?.showLoading(false)
            return
        }
        if (confirmPassword.contains(" ")) {
            getNavigator()?.handleError(context?.resources?.getString(R.string.errorPassworinvalid)!!, true, 2)
            getNavigator()?.showLoading(false)
            return
        }
        if (newPassword != confirmPassword) {
            getNavigator()?.handleError(context?.resources?.getString(R.string.error_mismatch_password).orEmpty(), true, 2)
            getNavigator()?.showLoading(false)

            return
        }
        // Reached only when both fields are 8 to 32 characters, contain no spaces and are equal.
        updatePassword(newPassword, context)
    }

    private fun updatePassword(newPassword: String, context: FragmentActivity?) {
        getNavigator()?.showLoading(true)
        // The OTP path completes a sign-up already started under referenceIdSingUp and sets stored
        // flags; the other path starts a new sign-up.
        if (otpValue.isNotEmpty()) {
            CaldeVioSDK.getInstance().userManager.signupComplete(
                "", "",
                referenceIdSingUp.toLong(),
                otpValue.toInt(),
                newPassword,
                object : UserManager.UserCallback<String> {
                    override fun onSuccess(success: String) {
                        if (activity != null) {
                            // Records that sign-up began and whether it used email, before the
                            // personal-detail screen opens.
                            PreferencesUtils.getInstance(activity!!)
                                .setBooleanPreference("signup_intiated", true)
                            PreferencesUtils.getInstance(activity!!).setBooleanPreference("signup_intiated_withEmail", isLoginViaEmail)
                        }
                        getNavigator()?.showLoading(false)
                        getNavigator()?.openPersonalDetailFragment(mBundle)
                    }

                    override fun onFailure(error: ErrorData) {
                        // On failure the SDK message appears in a toast and loading is hidden, so
                        // the user stays on this screen.
                        Toast.makeText(context, error.message, Toast.LENGTH_LONG).show()
                        getNavigator()?.showLoading(false)
                    }
                },
            )
        } else {
            CaldeVioSDK.getInstance().userManager.signUp("", "", value, newPassword, isLoginViaEmail, object : UserManager.UserCallback<User> {
                override fun onSuccess(user: User?) {
                    getNavigator()?.showLoading(false)
                    getNavigator()?.openPersonalDetailFragment(mBundle)

                }

                override fun onFailure(error: ErrorData) {
                    Toast.makeText(context, error.message, Toast.LENGTH_LONG).show()

                    getNavigator()?.showLoading(false)
                }
            }, )
        }
    }
}
