/*
 * Validates the email or phone number typed on the sign-up screen, asks the CaldeVio SDK whether
 * that identifier is already registered, and decides where the user goes next. When the identifier
 * is free, cached system-config flags choose between two routes: going straight to the
 * set-password screen, or calling sign-up so the OTP screen opens. The SDK reports that OTP was
 * sent as error code -40. An expired session (-17) gets a new session and one more sign-up
 * attempt. Loading is switched on at the start, and each branch that ends the flow switches it off
 * again through the navigator.
 */
package com.evvero.master.ui.screens.signup

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.evvero.master.ui.activity.base.BaseViewModel
import com.evvero.master.utils.NavigationUtils
import com.evvero.master.utils.ScreenType
import com.evvero.master.utils.others.CommonUtils
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.User.UserManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.SigninIdentifier
import com.caldevio.sdk.model.User

/**
 * Every call on navigator uses ?., so that call is skipped while no navigator is attached.
 */
class SignupFragmentViewModel : BaseViewModel<SignUpNavigator>() {
    /**
     * Only asks the navigator for the entered values; no validation happens here.
     */
    fun openContinueClick() {
        navigator?.getEmailAndPhoneNumber()
    }

    fun onNavBackClick() {

    }

    /**
     * An empty signInWith accepts a phone number or an email, and "1" accepts only an email. Any
     * other value accepts only a phone number; anything else entered then is rejected as an
     * invalid mobile number.
     */
    fun validateEmailOrPhoneNumber(countryCodes: String, email: String, signInWith: String, context: FragmentActivity?, whatsAppNotification : Boolean, marketingNotification : Boolean) {
        // Whatever checkNumber returns is used as the prefix of a phone identifier and is passed
        // to the OTP screen in phone mode.
        var countryCode = CommonUtils.checkNumber(countryCodes)
        var dataToSignUp = ""
        // Stays false in phone mode. It picks which OTP flag is checked below and is passed on as
        // sign_in_with.
        var signInWithEmail = false
        // Loading goes on before validation, so every early return below must switch it off first.
        navigator?.showLoading(true)
        if(signInWith == "") {
            // With no restriction, the shape of the input picks the mode: text that passes
            // isNumber is treated as a phone number, and anything else as an email.
            if (CommonUtils.isNumber(email)) {
                //Number case
                if (!CommonUtils.isValidMobileNo(email)) {
                    navigator?.handleError("Enter a valid Mobile Number", true)
                    navigator?.showLoading(false)
                    return

                }else{
                    // Phone identifiers are built as code, hyphen, number; a country code "91" and
                    // input "9876543210" give "91-9876543210".
                    dataToSignUp = countryCode+"-"+email
                }

            }
            else{
                //email case
                if(!CommonUtils.isValidEmail(email)){
                    navigator?.handleError("Enter a valid Email", true)
                    navigator?.showLoading(false)
                    return
                }else{
                    dataToSignUp = email
                    signInWithEmail = true
                }
            }
        }
        else{
            //if sign in with value is 1 then only email id can be used
            if(signInWith == "1"){
                //email case
                if(!CommonUtils.isValidEmail(email)){
                    navigator?.handleError("Enter a valid Email", true)
                    navigator?.showLoading(false)
                    return
                }else{
                    dataToSignUp = email
                    signInWithEmail = true
                }
            }else{
                if (CommonUtils.isNumber(email)) {

                    //Number case
                    if (!CommonUtils.isValidMobileNo(email)) {
                        navigator?.handleError("Enter a valid Mobile Number", true)
                        navigator?.showLoading(false)
                        return

                    }else{
                        dataToSignUp = countryCode+"-"+email
                    }
                }else{
                    navigator?.handleError("Enter a valid Mobile Number", true)
                    navigator?.showLoading(false)
                    return
                }
            }
        }

        //call signin identifier api
        CaldeVioSDK.getInstance().userManager.signinIdentifier(dataToSignUp,object : UserManager.UserCallback<SigninIdentifier>{
            override fun onSuccess(signinIdentifier: SigninIdentifier) {
               // A checkValue of false means the identifier is not yet registered, so sign-up
               // continues. Any other value goes to the already-exists branch.
               if(signinIdentifier.checkValue == false){

                   //check otp generation case
                   var emailOtpMandatoryForSignup = CaldeVioSDK.getInstance().preferenceManager.systemConfigResponse.configs?.emailOtpMandatoryForSignup
                   var mobileOtpMandatoryForSignup = CaldeVioSDK.getInstance().preferenceManager.systemConfigResponse.configs?.mobileOtpMandatoryForSignup


                   //make a bundle to pass the number or email ID value to the next page.
                   val bundle = Bundle()
                   // One bundle serves both routes; the OTP route adds more keys to this same
                   // object before opening its screen.
                   bundle.putString("nav_from","sign_up_page")
                   bundle.putString("email_value",dataToSignUp)
                   bundle.putBoolean("sign_in_with",signInWithEmail)
                   bundle.putBoolean("whatsapp_notification",whatsAppNotification)
                   bundle.putBoolean("marketing_notification",marketingNotification)


                   // Loading is turned off before either route is taken, so the sign-up request
                   // below starts with it already off. Its callbacks switch it off again.
                   navigator?.showLoading(false)
                   // Each flag only matters for its own mode. For example, in email mode with the
                   // email flag "Y", this goes to sign-up even when the mobile flag is "N",
                   // because the next test also needs phone mode.
                   if(
                       (emailOtpMandatoryForSignup.equals("N")) && signInWithEmail
                   ){
                       //Other Sign In Page -- Set Password Screen

                       NavigationUtils.onBoardNavigation(context,ScreenType.SET_PASSWORD,bundle)
                       // Event logging happens only after navigating to set-password, not on the
                       // OTP route.
                       navigator?.eventLogs()

                   }
                   else
                       if(
                           (mobileOtpMandatoryForSignup.equals("N")) && !signInWithEmail
                       ){
                           //Other Sign In Page -- Set Password Screen

                       NavigationUtils.onBoardNavigation(context,ScreenType.SET_PASSWORD,bundle)
                       navigator?.eventLogs()

                   }
                       else {
                        //call sign up api and then navigate to otp page.
                        CaldeVioSDK.getNewInstance(context).userManager.signUp("", "", dataToSignUp,"",signInWithEmail,object :UserManager.UserCallback<User>{

                            // A successful sign-up is not a way forward here. It shows a generic
                            // toast and ends, because this flow waits for the -40 error to reach
                            // OTP.
                            override fun onSuccess(data: User?) {
                                Toast.makeText(context as Context,"Something went wrong!!",Toast.LENGTH_SHORT).show()
                                navigator?.showLoading(false)
                                return
                            }

                            override fun onFailure(error: ErrorData) {
                                //via error value open otp screen

                                if(error.code ==  -40){
                                    //otp page
                                    if(signInWithEmail == false) {
                                        // The country code is added only in phone mode; email
                                        // sign-ups carry no country_code_value.
                                        bundle.putString("country_code_value", countryCode)
                                    }
                                    bundle.putString("email_value",dataToSignUp)
                                    bundle.putBoolean("sign_in_with",signInWithEmail)

                                    bundle.putString("nav_from","sign_up_page")

                                    bundle.putString("nav_target_path","set_pwd_page")
                                    bundle.putString("otp_type","signup")
                                    // If error.details is null, the reference id stored here is
                                    // null.
                                    bundle.putString("reference_id_value",error.details?.referenceId)
                                    navigator?.openOtpFragment(bundle)
                                    navigator?.showLoading(false)
                                    return
                                }
                                else if(error.code == -17){
                                    //session expired: generate a new session and retry sign up
                                    CaldeVioSDK.getNewInstance(context).generateNewSession(object :
                                        CaldeVioSDK.OttSDKCallback<String> {
                                        // The retry goes through getInstance, after the new
                                        // session has been generated, and is made only once.
                                        override fun onSuccess(response: String?) {
                                            CaldeVioSDK.getInstance().userManager.signUp(
                                                "", "", dataToSignUp, "",
                                                signInWithEmail, object : UserManager.UserCallback<User> {
                                                override fun onSuccess(data: User?) {
                                                    Toast.makeText(context as Context,"Something went wrong!!",Toast.LENGTH_SHORT).show()
                                                    navigator?.showLoading(false)
                                                    return
                                                }

                                                override fun onFailure(error: ErrorData) {
                                                    // Only -40 is handled on the retry. A second -17 is
                                                    // not retried and falls through to the toast, so
                                                    // there is at most one extra attempt.
                                                    if(error.code ==  -40){
                                                        //open otp screen
                                                        if(signInWithEmail == false) {
                                                            bundle.putString("country_code_value", countryCode)
                                                        }
                                                        bundle.putString("email_value", dataToSignUp)
                                                        bundle.putBoolean("sign_in_with", signInWithEmail)

                                                        bundle.putString("nav_from", "sign_up_page")

                                                        bundle.putString("nav_target_path", "set_pwd_page")
                                                        bundle.putString("otp_type", "signup")
                                                        bundle.putString("reference_id_value",error.details?.referenceId)
                                                        navigator?.openOtpFragment(bundle)
                                                        navigator?.showLoading(false)
                                                        return
                                                    }

                                                    // Any other code from the retry, including another
                                                    // -17, shows the SDK message and ends the flow.
                                                    Toast.makeText(context as Context,error.message,Toast.LENGTH_SHORT).show()
                                                    navigator?.showLoading(false)
                                                    return
                                                }

                                            })

                                        }

                                        // Progress updates are ignored; loading stays on until
                                        // success or failure arrives.
                                        override fun onProgressChanged(progress: Double) {

                                        }

                                        override fun onFailure(errorData: ErrorData) {
                                           // If a new session cannot be generated, sign-up is not
                                           // attempted again.
                                           Toast.makeText(context as Context,errorData?.message,Toast.LENGTH_SHORT).show()
                                            navigator?.showLoading(false)
                                            return
                                        }


                                    })

                                    // Returns as soon as the session request starts; the callbacks
                                    // above finish the flow and turn loading off.
                                    return
                                }
                                else{
                                    // Every first-attempt code other than -40 and -17 ends here
                                    // with the SDK's message.
                                    Toast.makeText(context as Context,error.message,Toast.LENGTH_SHORT).show()
                                    navigator?.showLoading(false)
                                    return
                                }

                            }

                        })
                    }


               }else{
                   //the signup identifier already exists
                   if(signInWithEmail){
                       // The message follows the mode that was chosen during validation, not the
                       // raw input.
                       navigator?.handleError("Your email id already exists", true)
                   }else{
                       navigator?.handleError("Your phone number already exists", true)
                   }
                   navigator?.showLoading(false)
                   return
               }

            }

            override fun onFailure(error: ErrorData) {
                // Failure of the identifier check itself shows the SDK message as a toast. This is
                // different from the validation errors, which go through handleError.
                Toast.makeText(context as Context,error.message,Toast.LENGTH_SHORT).show()

                navigator?.showLoading(false)
                return
            }
        })
    }

}
