/*
 * Validates a password-reset identifier and asks the SDK's user manager whether it belongs to an
 * account. The fragment first calls startSeeding with its arguments. openResetPasswordClick asks
 * the navigator for the inputs, which come back through validateEmailOrPhoneNumber. That method
 * picks email or phone rules and reports bad input through handleError; otherwise it sends the
 * value to signinIdentifier. On a positive answer it adds the identifier to the stored bundle and
 * opens OTP. Each validation failure and each SDK response turns loading off again.
 */
package com.evvero.master.ui.screens.forgot

import android.os.Bundle
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.evvero.master.ui.activity.base.BaseViewModel
import com.evvero.master.utils.others.CommonUtils
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.User.UserManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.SigninIdentifier

class ForgotPasswordFragmentViewModel() : BaseViewModel<ForgotPasswordNavigator?>() {

    /**
     * Set by startSeeding; the success callback adds the identifier fields and passes it to
     * openOtpFragment. Before startSeeding runs it is null, and those puts are skipped.
     */
    private var mBundle: Bundle? = null

    fun openResetPasswordClick() {
        val otpNavigator = navigator
        otpNavigator?.getEmailAndPhoneNumber()

    }

    fun startSeeding(bundle: Bundle?) {
        if (bundle != null) {
            mBundle = bundle
        } else {
            mBundle = Bundle()
        }
    }

    fun openTryEmailClick() {

    }

    fun validateEmailOrPhoneNumber(
            countryCodes: String,
        email: String,
        context: FragmentActivity?,
        signInWith: String
    ) {

        var value = ""
        var isEmailLogin = false
        val otpNavigator = navigator
        otpNavigator?.showLoading(true)

        val countryCode = CommonUtils.checkNumber(countryCodes) //use country code only we get phone number


        // "1" forces email rules and any other non-empty value forces phone rules. With an empty
        // mode the content decides: numeric text is checked as a phone number, anything else as an
        // email.
        if (signInWith != "") {

            if (signInWith == "1") {
                if (CommonUtils.isValidEmail(email)) {
                    value = email
                    isEmailLogin = true
                } else {
                    val otpNavigator = navigator
                    otpNavigator?.handleError("Enter a valid Email", true)

                    val otpNavigator1 = navigator
                    otpNavigator1?.showLoading(false)

                    return


                }

            } else {

                // In phone mode, input that is not numeric is rejected as an invalid mobile number.
                if (CommonUtils.isNumber(email) && CommonUtils.isValidMobileNo(email)) {
                    // Phone values are sent as code-dash-number: if checkNumber returned "91" for
                    // "9876543210", the value becomes "91-9876543210".
                    value = "$countryCode-" + email
                    isEmailLogin = false
                } else {

                    val otpNavigator = navigator
                    otpNavigator?.handleError("Enter a valid Mobile Number", true)

                    val otpNavigator1 = navigator
                    otpNavigator1?.showLoading(false)

                    return
                }


            }

        } else {

            if (CommonUtils.isNumber(email)) {
                if (CommonUtils.isValidMobileNo(email)) {
                    value = "$countryCode-" + email
                    isEmailLogin = false
                } else {

                    val otpNavigator = navigator
                    otpNavigator?.handleError("Enter a valid Mobile Number", true)

                    val otpNavigator1 = navigator
                    otpNavigator1?.showLoading(false)

                    return
                }

            } else {
                if (CommonUtils.isValidEmail(email)) {
                    value = email
                    isEmailLogin = true
                } else {
                    val otpNavigator = navigator
                    otpNavigator?.handleError("Enter a valid Email", true)

                    val otpNavigator1 = navigator
                    otpNavigator1?.showLoading(false)
                    return
                }
            }

        }


        // checkValue true means the identifier exists. The bundle then gets country_code_value
        // (phone only), email_value and sign_in_with (true for email), and OTP opens. Otherwise a
        // not-found message for the current mode is shown. Callbacks read the navigator at the
        // time they run.
        CaldeVioSDK.getInstance()!!.getUserManager()!!.signinIdentifier(
            value,
            object : UserManager.UserCallback<SigninIdentifier> {
                override fun onSuccess(signinIdentifier: SigninIdentifier) {
                    if (signinIdentifier.checkValue == true) {

                        if (!isEmailLogin) {
                            mBundle?.putString("country_code_value", countryCode)
                        }

                        mBundle?.putString("email_value", value)
                        mBundle?.putBoolean("sign_in_with", isEmailLogin)

                        val otpNavigator = navigator
                        otpNavigator?.showLoading(false)

                        val otpNavigator1 = navigator
                        otpNavigator1?.openOtpFragment(mBundle)

                    } else {
                        if (isEmailLogin) {
                            val otpNavigator = navigator
                            otpNavigator?.handleError("Your email id does not exists",true)

                        } else {
                            val otpNavigator = navigator
                            otpNavigator?.handleError("Your phone number does not exists",true)

                        }
                    }
                    val otpNavigator = navigator
                    otpNavigator?.showLoading(false)
                }

                override fun onFailure(error: ErrorData) {
                    // Failures show the SDK message as a toast on the passed activity rather than
                    // through handleError.
                    Toast.makeText(context,error.message,Toast.LENGTH_SHORT).show()

                    val otpNavigator = navigator
                    otpNavigator?.showLoading(false)
                }
            })
    }

    /**
     * Back navigation is left to the fragment through the navigator.
     */
    fun onNavBackClick() {
        val otpNavigator = navigator
        otpNavigator?.goBack()
    }
}
