/*
 * Handles a name plus email-or-phone form, either for a new sign-up or for profile edits.
 * seedStarting copies the incoming Bundle into fields and picks a field layout through the
 * navigator. validateNameAndEmailOrPhoneNumber checks the input and asks the SDK whether the
 * identifier is already registered. If it is free, the result opens the OTP screen for profile
 * edits or the grade screen for sign-up. Name-only edits instead call updatePreference and
 * getUserInfo, which reopen OTP with the original bundle. seedStarting must run first, because
 * mBundle and activity are lateinit and every later method reads them.
 */
package com.evvero.master.ui.screens.personal.details

import android.content.Context
import android.os.Bundle
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.evvero.master.ui.activity.base.BaseViewModel
import com.evvero.master.utils.ScreenType
import com.evvero.master.utils.enums.OTPType
import com.evvero.master.utils.others.CommonUtils
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.User.UserManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.SigninIdentifier
import com.caldevio.sdk.model.UpdatePreferenceInfo
import com.caldevio.sdk.model.User

class PersonalDetailsViewModel : BaseViewModel<PersonalDetailsNavigator>() {

    /**
     * Assigned only in seedStarting. getUserInfo forwards this same bundle unchanged to the OTP
     * screen.
     */
    lateinit var mBundle: Bundle
    lateinit var activity: FragmentActivity

    private var isLoginViaEmail = false

    private var navigation = ""
    private var countryCode = ""
    private var email = ""
    /**
     * Text passed to emailOrPhoneFieldVisibility. It stays "" on the profile_page path and copies
     * email on the other path.
     */
    private var value = ""
    private var otpValue = ""
    /**
     * Default to false and are replaced only when the bundle has the key. On sign-up they are
     * forwarded to the grade screen with !!.
     */
    private var isWhatsAppNotification: Boolean? = false
    private var isMarketingNotification: Boolean? = false
    fun openNextClick() {
        navigator?.getNameAndEmail()
    }

    fun onNavBackClick() {
        navigator?.goBack()
    }

    /**
     * Both arguments must be non-null, or !! throws. Each key is copied only when present, so
     * missing keys keep the defaults. Example: nav_target_path "profile_page" with sign_in_with
     * true calls emailOrPhoneFieldVisibility(0, ""). No target path with sign_in_with false reads
     * the country code, sets value to email and also passes 0.
     */
    fun seedStarting(bundle: Bundle?, activity: FragmentActivity?) {
        mBundle = bundle!!
        this.activity = activity!!
        // The string template turns a stored null into the text "null", which never equals
        // "profile_page".
        if (mBundle?.containsKey("nav_target_path")!!)
            navigation = "${mBundle?.getString("nav_target_path")}"
        if (mBundle?.containsKey("sign_in_with")!!)
            isLoginViaEmail = bundle?.getBoolean("sign_in_with")!!
        if (mBundle?.containsKey("email_value")!!)
            email = mBundle.getString("email_value", "")
        if (mBundle?.containsKey("otp_value")!!)
            otpValue = mBundle.getString("otp_value", "")
        if (mBundle?.containsKey("whatsapp_notification")!!)
            isWhatsAppNotification = mBundle?.getBoolean("whatsapp_notification",)
        if (mBundle?.containsKey("marketing_notification")!!)
            isMarketingNotification = mBundle?.getBoolean("marketing_notification")
        // The code for email login differs by branch: on the profile page it is 0, elsewhere it is
        // 1.
        if (navigation == "profile_page"){
            if (isLoginViaEmail) {
                navigator?.emailOrPhoneFieldVisibility(0, value)
            } else {
                navigator?.emailOrPhoneFieldVisibility(1, value)
            }
        }else {
            if (!isLoginViaEmail) {
                // Read only on the non-profile, non-email path; otherwise countryCode keeps its
                // previous value.
                if (mBundle?.containsKey("country_code_value")!!)
                    countryCode = mBundle.getString("country_code_value", "")
                value = email
                navigator?.emailOrPhoneFieldVisibility(0,value)
            }
            else {
                value = email
                navigator?.emailOrPhoneFieldVisibility(1,value)
            }
        }
    }

    /**
     * The email parameter holds either an email or phone digits, and it shadows the field of the
     * same name, as countryCode does. signInWith "1" forces email rules, any other non-empty value
     * forces phone rules, and "" decides by whether the input is numeric. Loading is shown first
     * and hidden before each early return.
     */
    fun validateNameAndEmailOrPhoneNumber(
        name: String?,
        email: String?,
        countryCode: String?,
        phoneNumber: String?,
        context: FragmentActivity? ,
        signInWith:String?
    ) {
        // Starts as the raw input. For phones it becomes "countryCode-number", e.g. "44" and
        // "7700900123" give "44-7700900123".
        var identifier:String?=email
        navigator?.showLoading(true)
        var isEmailLogin= false
        //we don't give any type of validation for name if it's from the profile page
        if(!(mBundle.containsKey("nav_from") && mBundle.getString("nav_from").equals("profile_page"))){
            // A null name passes both checks; only an empty string is rejected here. Error code 1
            // goes with name messages, 2 with email and 3 with mobile.
            if (name?.length == 0) {
                navigator?.handleError("Enter a Name", true, 1)
                navigator?.showLoading(false)
                return
            } else if (name != null && CommonUtils.isNumber(name) || name != null && CommonUtils.isStringContainDigits(name)) {
                navigator?.handleError("Enter a valid Name", true, 1)
                navigator?.showLoading(false)
                return
            }else if(mBundle.getString("nav_from").equals("profile_page_name_edit")){
                val firstname="$name".split("\\s".toRegex())
                val lastname= name?.substring(firstname[0].length,name.length)?.trim()
                // Only the first two of the eleven positional strings are filled. On success,
                // getUserInfo reopens OTP with the incoming bundle.
                CaldeVioSDK.getInstance().userManager.updatePreference(firstname[0],lastname,"","","","","","","","","",object : UserManager.UserCallback<UpdatePreferenceInfo> {
                    override fun onSuccess(updatePreferenceInfo: UpdatePreferenceInfo) {
                        navigator?.showLoading(false)
                        getUserInfo(activity)
                    }

                    override fun onFailure(error: ErrorData) {
                        navigator?.showLoading(false)
                        Toast.makeText(activity, error?.message, Toast.LENGTH_SHORT).show();
                    }

                })
                return
            }
        }


        if(signInWith!=""){
            if(signInWith=="1"){
                if (email == null || email == "" || CommonUtils.isValidEmail(email) == false) {
                    navigator?.handleError("Enter a valid Email", true, 2)
                    navigator?.showLoading(false)
                    return
                }
                isEmailLogin=true
            }else if(email!=""&&CommonUtils.isNumber(email!!)){
                if (!CommonUtils.isValidMobileNo(email!!)) {
                    navigator?.handleError("Enter a Mobile Number", true, 3)
                    navigator?.showLoading(false)
                    return
                }
                identifier="$countryCode-$email"

            }else{
                navigator?.handleError("Enter a Mobile Number", true, 3)
                navigator?.showLoading(false)
                return
            }
        }else{
            // Auto-detect: all-digit input is treated as a phone number and everything else must
            // be a valid email.
            if(email!="" && CommonUtils.isNumber(email!!)) {
                if (!CommonUtils.isValidMobileNo(email!!)) {
                    navigator?.handleError("Enter a Mobile Number", true, 3)
                    navigator?.showLoading(false)
                    return
                }
                identifier="$countryCode-$email"

            }else{
                if (email == null || email == "" || CommonUtils.isValidEmail(email) == false) {
                    navigator?.handleError("Enter a valid Email", true, 2)
                    navigator?.showLoading(false)
                    return
                }
                isEmailLogin=true
            }
        }

        //sign-in to check email/phone is already exist or not
        CaldeVioSDK.getInstance().userManager.signinIdentifier(
            identifier,
            object : UserManager.UserCallback<SigninIdentifier> {
                // checkValue true means the identifier is already registered, so an error is shown
                // on the email or phone field. A null checkValue throws.
                override fun onSuccess(signinIdentifier: SigninIdentifier) {
                    if (signinIdentifier.checkValue!!) {
                        if (isEmailLogin) {
                            navigator?.handleError("Your email id already exists", true, 2)
                        } else {
                            navigator?.handleError("Your phone number already exists", true, 3)
                        }
                    } else {
                        // Profile edit: the new identifier is saved as the third updatePreference
                        // argument. After that, OTP opens with otp_type set to match the
                        // identifier kind.
                        if (mBundle.containsKey("nav_from") && mBundle.getString("nav_from").equals("profile_page")) {
                            CaldeVioSDK.getNewInstance(activity).userManager.updatePreference(
                                "",
                                "",
                                identifier,
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                object : UserManager.UserCallback<UpdatePreferenceInfo> {
                                    override fun onSuccess(updatePreferenceInfo: UpdatePreferenceInfo) {
                                        navigator?.showLoading(false)
                                        val bundle = Bundle()
                                        if (!isEmailLogin) {
                                            bundle.putString("country_code_value", countryCode)
                                        }
                                        // The identifier here already carries the country-code
                                        // prefix for phones.
                                        bundle.putString("email_value", identifier)
                                        bundle.putBoolean("sign_in_with", isEmailLogin)
                                        bundle.putString("nav_from", "profile_page")
                                        bundle.putString("nav_target_path","profile_page")
                                        if (isEmailLogin) {
                                            bundle.putString("otp_type", OTPType.VERIFY_EMAIL.otpType)
                                        } else {
                                            bundle.putString("otp_type", OTPType.VERIFY_MOBILE.otpType)
                                        }

                                        navigator?.openOTPFragment(bundle)
                                    }

                                    override fun onFailure(error: ErrorData) {
                                        Toast.makeText(activity, error?.message, Toast.LENGTH_SHORT)
                                            .show();
                                    }

                                })
                        } else {
                            // Sign-up: name, identifier and both notification flags move to the
                            // grade screen, with nav_from taken from ScreenType.
                            val bundle = Bundle()
                            if (!isEmailLogin) {
                                bundle.putString("country_code_value", countryCode)
                            }
                            bundle.putString("email_value", identifier)
                            bundle.putString("person_name", name)
                            bundle.putBoolean("sign_in_with", isEmailLogin)
                            bundle.putBoolean("whatsapp_notification",isWhatsAppNotification!!)
                            bundle.putBoolean("marketing_notification",isMarketingNotification!!)
                            bundle.putString("nav_from", ScreenType.PERSONAL_DETAILS.screen_type)
                            navigator?.openGradeFragment(bundle)
                        }
                    }
                    // Runs once onSuccess's branches finish. On the profile-page path this happens
                    // before updatePreference answers, and that callback clears loading again.
                    navigator?.showLoading(false)
                }

                override fun onFailure(error: ErrorData) {
                    navigator?.showLoading(false)
                    Toast.makeText(context, error.message, Toast.LENGTH_SHORT).show();
                }

            })
    }

    /**
     * The returned User is not read; success only opens OTP with mBundle, so seedStarting must
     * have run.
     */
    fun getUserInfo(activity: Context) {
        CaldeVioSDK.getNewInstance(activity).userManager.getUserInfo(object : UserManager.UserCallback<User> {
            override fun onSuccess(t: User?) {
                navigator?.openOTPFragment(mBundle)
            }

            override fun onFailure(errorData: ErrorData) {
                Toast.makeText(activity, errorData.message, Toast.LENGTH_SHORT).show()
            }


        })
    }

    /**
     * Replaces the value from the bundle; it is forwarded on the next navigation to the grade
     * screen.
     */
    fun setMarketingUpdate(status: Boolean) {
        isMarketingNotification = status
    }

}
