/*
 * Collects a new mobile number or email, asks the user SDK whether that identifier already belongs
 * to an account, and hands off to OTP verification only when it does not. The companion show puts
 * the requested type into the sheet's arguments, and onCreateView reads it back, closes any open
 * OTP sheet and sets up the title and input field for that type. The verify button runs the input
 * field's own validity check before callApi. callApi picks its OTP type from the same type field,
 * so onCreateView must set type before callApi runs.
 */
package com.evvero.master.ui.screens.myprofile.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.evvero.master.databinding.BottomSheetEnterMobileOrEmailBinding
import com.evvero.master.ui.screens.myprofile.OTPVerificationBottomSheet
import com.evvero.master.utils.ScreenType
import com.evvero.master.utils.enums.OTPType
import com.evvero.master.utils.others.CommonUtils
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.User.UserManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.SigninIdentifier

class EnterMobileOrEmailBottomSheet : MyProfileBottomSheet() {

    var binding: BottomSheetEnterMobileOrEmailBinding? = null
    /**
     * Starts as mobile and is replaced in onCreateView by the value from the arguments.
     */
    var type: Int = TypeMobile

    companion object {

        private const val TypeKey = "typeKey"
        private const val TypeEmail: Int = 0
        private const val TypeMobile: Int = 1

        /**
         * These public getters expose the private constants, so callers pass typeEmail or
         * typeMobile to show without seeing the raw keys.
         */
        val typeKey get() = TypeKey
        val typeEmail get() = TypeEmail
        val typeMobile get() = TypeMobile

        fun show(
            fragment: Fragment, type: Int
        ) {
            val sheet = EnterMobileOrEmailBottomSheet()
            sheet.arguments = bundleOf(
                typeKey to type
            )
            // If the fragment has no activity, the elvis returns early and no sheet is shown.
            sheet.show(fragment.activity?.supportFragmentManager ?: return, "entermobile")
        }
    }

    var referenceId = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetEnterMobileOrEmailBinding.inflate(inflater)
        // The typeMobile fallback applies only when arguments is null, because Bundle.getInt
        // returns 0 (typeEmail) when the bundle exists but the key is missing.
        this.type = arguments?.getInt(typeKey) ?: typeMobile

        // This closes every OTP sheet still attached to the parent manager, so the two sheets are
        // never shown together when the user comes back here to change the entry.
        parentFragmentManager?.fragments?.forEach {
            if (it is OTPVerificationBottomSheet)
                it.dismiss()
        }

         // If type matches neither constant, the title and field keep their layout defaults.
         if (type == typeMobile) {
            binding?.titleTV?.text = "Add new mobile number"
            binding?.numberOrEmailPIV?.enableFlagChange(activity)
            binding?.numberOrEmailPIV?.updateType("Mobile", "Enter mobile", 5)
        } else if (type == typeEmail) {
            binding?.titleTV?.text = "Add new email"
            binding?.numberOrEmailPIV?.updateType("Email", "Enter email", 3)
        }

        binding?.verifyBtn?.setOnClickListener {
            if (binding?.numberOrEmailPIV?.checkValidity() == true) {
                val numberOrEmail = binding?.numberOrEmailPIV?.input
                callApi(numberOrEmail!!)
            }
        }

        return binding?.root
    }

    private fun openOtpVerify() {
        myProfileFragment?.let {
            OTPVerificationBottomSheet.show(
                it,
                bundleOf()
            )
        }
    }

    fun callApi(numberOrEmail: String) {
        var otpType: String = ""
        if(type == typeMobile)
            otpType = OTPType.VERIFY_STUDENT_MOBILE.otpType
        else if(type == typeEmail)
            otpType = OTPType.VERIFY_STUDENT_EMAIL.otpType
        CaldeVioSDK.getInstance().userManager.signinIdentifier(
            numberOrEmail, object : UserManager.UserCallback<SigninIdentifier> {
                override fun onSuccess(signinIdentifier: SigninIdentifier) {
                    if (signinIdentifier.checkValue == true) {      //if account already registered
                        // The message depends on whether the entered text looks like an email, not
                        // on the sheet's type.
                        if (CommonUtils.isValidEmail(numberOrEmail))
                            Toast.makeText(
                                activity,
                                "Account with Email already exist",
                                Toast.LENGTH_SHORT
                            ).show()
                        else
                            Toast.makeText(
                                activity,
                                "Account with Mobile already exists",
                                Toast.LENGTH_SHORT
                            ).show()
                    } else {
                        // The OTP sheet receives the source, the OTP type chosen above, the screen
                        // type and the raw entered text as its input object.
                        var bundle: Bundle = Bundle()
                        bundle.putString("screen_source", "to_add_mobile")
                        bundle.putString("otp_type", otpType)
                        bundle.putSerializable("screen_type", ScreenType.OTP_VERIFY)
                        bundle.putSerializable("input_object", numberOrEmail)
                        OTPVerificationBottomSheet.show(
                            this@EnterMobileOrEmailBottomSheet,
                            bundle
                        )
                        // This sheet dismisses itself only after it has asked for the OTP sheet,
                        // so the flow moves forward and does not return here.
                        dismiss()
                    }
                }

                override fun onFailure(error: ErrorData) {
                    Toast.makeText(
                        activity,
                        "Could not verify, please try again",
                        Toast.LENGTH_SHORT
                    ).show()
                }

            })
    }
}
