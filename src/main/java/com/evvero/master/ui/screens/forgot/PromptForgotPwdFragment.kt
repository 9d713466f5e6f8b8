/*
 * Lets a user choose whether the forgot-password OTP goes to their mobile or their email. On view
 * creation it reads the user name from the arguments, asks the view model to load masked contact
 * details, and shows a radio button only for each non-empty masked value. Choosing any radio
 * button enables the continue button. Continuing writes the chosen channel into the fragment's own
 * argument bundle and passes it to openOtpFragment, which adds navigation keys and opens the OTP
 * screen. mPromptForgotPwdModel is assigned only in the viewModels getter, so the loads and
 * observers in onViewCreated do nothing unless that getter has run first.
 */
package com.evvero.master.ui.screens.forgot

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProviders

import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.databinding.FragmentForgotPwdUsernameBinding
import com.evvero.master.ui.activity.base.BaseFragment
import com.evvero.master.utils.NavigationUtils
import com.evvero.master.utils.ScreenType
import com.evvero.master.utils.disable
import com.evvero.master.utils.enable
import com.evvero.master.utils.enums.OTPType
import com.caldevio.sdk.model.MaskedDetails

class PromptForgotPwdFragment : BaseFragment<FragmentForgotPwdUsernameBinding, PromptForgotPwdModel>(), PromptForgotPwdNavigator {

    /**
     * Factory used to create the view model instance.
     */

    private var factory: ViewModelProviderFactory? = null

    /**
     * ViewModel object used to store & manage UI-related data in a lifecycle conscious
     * PromptForgotPwdModel extends androidx.lifecycle.ViewModel
     */

    private var mPromptForgotPwdModel: PromptForgotPwdModel? = null

    var userName : String? =null
    /**
     * Holds the latest observed details and is read when continue is clicked. It stays null if the
     * details have not arrived yet.
     */
    var maskedDetails: MaskedDetails?=null


    /**
     * Every call runs the viewModels getter again rather than returning a stored instance.
     */
    override fun getViewModel(): PromptForgotPwdModel {
        return this.viewModels
    }

    /**
     * Creates the PromptForgotPwdModel and registers this fragment as its navigator.
     *
     * @return PromptForgotPwdModel
     */

    val viewModels: PromptForgotPwdModel
        get() {
            // A new factory is built on each read, but ViewModelProviders returns the same model
            // for the same fragment. setNavigator is therefore simply reapplied.
            factory = ViewModelProviderFactory()
            mPromptForgotPwdModel = ViewModelProviders.of(this, factory)[PromptForgotPwdModel::class.java]
            mPromptForgotPwdModel?.setNavigator(this)
            return this.mPromptForgotPwdModel as PromptForgotPwdModel
        }

    override fun getBindingVariable(): Int {
        return 5
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_forgot_pwd_username
    }

    companion object {

        val TAG: String = PromptForgotPwdFragment::class.java.simpleName

        /**
         * The bundle becomes the fragment's arguments directly, so the put calls in the continue
         * handler modify this same Bundle object.
         */
        fun newInstance(bundle: Bundle): PromptForgotPwdFragment{
            val args = bundle
            val fragment =
                PromptForgotPwdFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Log.e("bundle","PromptForgotPwdFragment : ${arguments}")

        // If "user_name" is absent, toString on null gives the text "null". userName is therefore
        // never null here, and the !! below cannot throw.
        userName   = arguments?.getString("user_name").toString()
        requireView().findViewById<AppCompatTextView>(R.id.user_info_tv)?.text = userName

        // Loading starts only while the fragment is attached to an activity.
        activity?.let { mPromptForgotPwdModel?.seedStart(userName!!, it) }

        val textView = view?.findViewById<AppCompatButton>(R.id.continue_button)
        // Continue stays disabled until a radio button is checked.
        textView?.disable()

        mPromptForgotPwdModel?.userMaskedDetails?.observe(viewLifecycleOwner
        ) { userResponse ->
            maskedDetails =  userResponse.maskedDetails
            // A missing or empty masked value hides that option, so only channels with an address
            // can be chosen.
            if (maskedDetails?.maskedMobile.isNullOrEmpty() ){
                requireView().findViewById<RadioButton>(R.id.mobileRadioButton).visibility = View.GONE
            }
            else{
                requireView().findViewById<RadioButton>(R.id.mobileRadioButton)?.text = maskedDetails?.maskedMobile
                requireView().findViewById<RadioButton>(R.id.mobileRadioButton).visibility = View.VISIBLE
            }
            if (maskedDetails?.maskedEmail.isNullOrEmpty()){
                requireView().findViewById<RadioButton>(R.id.emailRadioButton).visibility = View.GONE
            }
            else {
                requireView().findViewById<RadioButton>(R.id.emailRadioButton)?.text = maskedDetails?.maskedEmail
                requireView().findViewById<RadioButton>(R.id.emailRadioButton).visibility = View.VISIBLE
            }
        }

        // Any change in the checked radio button enables continue. Nothing in this fragment
        // disables it again.
        requireView().findViewById<RadioGroup>(R.id.radioGroup1).setOnCheckedChangeListener { _, _ ->
            val textView1 = requireView().findViewById<AppCompatButton>(R.id.continue_button)
            textView1.enable()
        }

        requireView().findViewById<LinearLayout>(R.id.edit_layout)?.setOnClickListener {
            activity?.onBackPressed()
        }

        requireView().findViewById<AppCompatButton>(R.id.continue_button)?.setOnClickListener {
            // The click handler re-checks the selection, because continue could be pressed while
            // neither option is checked.
            if (requireView().findViewById<RadioButton>(R.id.mobileRadioButton)?.isChecked == true || requireView().findViewById<RadioButton>(R.id.emailRadioButton)?.isChecked == true) {
                val bundle = arguments
                // For mobile, the masked mobile goes under "value_masked", the raw mobile under
                // "email_value", and sign_in_with is set to false. The email branch fills the same
                // keys from the email fields and sets sign_in_with to true.
                if (requireView().findViewById<RadioButton>(R.id.mobileRadioButton)?.isChecked == true){
                        bundle?.apply {
                            putString("value_masked", maskedDetails?.maskedMobile)
                            putString("email_value",maskedDetails?.mobile)
                            putBoolean("sign_in_with",false)
                        }
                }
                else{
                    bundle?.apply {
                        putString("value_masked", maskedDetails?.maskedEmail)
                        putString("email_value",maskedDetails?.email)
                        putBoolean("sign_in_with",true)
                    }
                }
                // user_name and otp_type are added whichever channel was chosen.
                bundle?.putString("user_name", userName)
                bundle?.putString("otp_type", OTPType.CHILD_FORGOT_PASSWORD.otpType)
                openOtpFragment(bundle)
            }
            else{
                Toast.makeText(requireActivity(), "Please select Email or Mobile", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Adds the source label and the target path before navigating. If the fragment had no
     * arguments, bundle is null and null is passed on to the OTP screen.
     */
    override fun openOtpFragment(bundle: Bundle?) {
        bundle?.putString("nav_from", "Forgot password")
        bundle?.putString("nav_target_path", "username_reset_pwd_page")

        NavigationUtils.onBoardNavigation(activity, ScreenType.OTP_VERIFY, bundle)
    }
}
