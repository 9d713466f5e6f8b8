/*
 * Validates the identifier a user enters to sign in, either an email or a mobile number, asks the
 * CaldeVio SDK whether it is registered, and drives the login screen through LoginNavigator. The
 * click handlers only forward to the navigator. validateEmailOrPhoneNumber turns the loading
 * indicator on first. Each validation failure and both SDK callbacks turn it off again. A known
 * identifier is passed to the password screen in a Bundle.
 */
package com.evvero.master.ui.screens.login

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.evvero.master.ui.activity.base.BaseViewModel
import com.evvero.master.utils.others.CommonUtils
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.User.UserManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.SigninIdentifier

class LoginFragmentViewModel : BaseViewModel<LoginNavigator>() {

    fun onNavBackClick() {
        navigator?.goBack()
    }





    /**
     * The sign-up screen is opened with an empty Bundle, so no input carries over.
     */
    fun openSignUpClick() {
        val args = Bundle()
        navigator?.openSignUpFragment(args)
    }



    /**
     * The clicked view is not read; the navigator is asked to collect the entered identifier
     * itself.
     */
    fun openContinueClick(view: View) {
        navigator?.getEmailAndPhoneNumber()
    }


    /**
     * signInWith chooses the path. With "" the type is inferred from the input, "1" forces email
     * validation, and any other non-empty value treats the input as a mobile number. countryCodes
     * goes through CommonUtils.checkNumber and is prefixed only to numbers.
     */
    fun validateEmailOrPhoneNumber(countryCodes: String, email: String, context: FragmentActivity?, signInWith: String) {
        navigator?.showLoading(true)
        // true when the identifier is an email address
        var isPhoneNumber = false
        // Identifier sent to the SDK: either the plain email, or the country code, a hyphen and
        // the number.
        var result = ""
        val countryCode = CommonUtils.checkNumber(countryCodes)

        if (signInWith != "") {

            // In this mode only numeric input is checked and given the country-code prefix here.
            if (signInWith != "1") {  // number

                if (CommonUtils.isNumber(email)) {
                    if (!CommonUtils.isValidMobileNo(email)) {
                        navigator?.handleError("Enter a valid Mobile Number", true)
                        navigator?.showLoading(false)
                        return
                    } else {
                        // For example, a country code of 91 and the number 9876543210 become
                        // "91-9876543210".
                        result = countryCode + "-" + email
                    }
                }

            } else {

                if (!CommonUtils.isValidEmail(email)) {
                    navigator?.handleError("Enter a valid Email", true)

                    navigator?.showLoading(false)
                    return

                } else {
                    result = email
                    isPhoneNumber = true
                }

            }

        } else {

            // With no explicit mode, input that CommonUtils.isNumber accepts is treated as a
            // mobile number and anything else as an email.
            if (CommonUtils.isNumber(email)) {

                if (!CommonUtils.isValidMobileNo(email)) {
                    navigator?.handleError("Enter a valid Mobile Number", true)

                    navigator?.showLoading(false)
                    return

                } else {
                    result = countryCode + "-" + email
                }
            } else {

                if (!CommonUtils.isValidEmail(email)) {
                    navigator?.handleError("Enter a valid Email", true)

                    navigator?.showLoading(false)
                    return

                } else {
                    result = email
                    isPhoneNumber = true
                }
            }
        }



        // A fresh SDK instance is built for each check, using the given activity, which may be
        // null.
        val mCaldeVioSDK = CaldeVioSDK.getNewInstance(context)
        mCaldeVioSDK.userManager.signinIdentifier(result, object : UserManager.UserCallback<SigninIdentifier> {
            override fun onSuccess(signinResult: SigninIdentifier) {

                // Only an explicit true counts as registered; false or null falls through to the
                // not-found message.
                if (signinResult.checkValue == true) {
                    val bundle = Bundle()
                    // isPhoneNumber is false for numbers, so only phone sign-ins get the country
                    // code argument.
                    if (!isPhoneNumber) {
                        bundle.putString("country_code_value", countryCode)
                    }
                    bundle.putString("email_value", result)
                    // Despite the key name, this boolean is true when the identifier is an email.
                    bundle.putBoolean("sign_in_with", isPhoneNumber)
                    navigator?.openEnterPasswordFragment(bundle)
                    navigator?.eventLogs()
                    navigator?.showLoading(false)
                } else {
                    if (isPhoneNumber) {
                        navigator?.handleError("Your email id does not exists", true)
                    } else {
                        navigator?.handleError("Your phone number does not exists", true)
                    }
                    navigator?.showLoading(false)
                }


            }

            override fun onFailure(error: ErrorData) {
                // SDK failures are shown as a Toast with the nullable activity as context, not
                // through the navigator's handleError.
                Toast.makeText(context, error.message, Toast.LENGTH_SHORT).show()
                navigator?.showLoading(false)
            }
        })

    }



}
