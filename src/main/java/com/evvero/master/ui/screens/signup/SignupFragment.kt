/*
 * Runs the sign-up screen, where the user enters an email or phone number, picks a country code
 * and sets two notification opt-ins before the view model checks the input. The fragment builds
 * its view model with itself as the SignUpNavigator, so the view model calls back here to show
 * loading, show errors, log events or move to OTP and sign-in screens. Typing decides whether the
 * input counts as a phone number or an email, and this shows or hides the country code picker. The
 * country list is loaded at most once per process, and the picker text is filled only after it is
 * loaded.
 */
package com.evvero.master.ui.screens.signup

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProviders

import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.CaldeVioApplication
import com.evvero.master.databinding.FragmentSignupBinding
import com.evvero.master.interfaces.DialogListener
import com.evvero.master.ui.activity.base.BaseFragment
import com.evvero.master.utils.CTAnalytics
import com.evvero.master.utils.NavigationUtils
import com.evvero.master.utils.ScreenType
import com.evvero.master.utils.enums.DialogType
import com.evvero.master.utils.others.CommonUtils
import com.evvero.master.view.CustomTextView

import java.util.HashMap

class SignupFragment : BaseFragment<FragmentSignupBinding, SignupFragmentViewModel>(), SignUpNavigator,
        DialogListener, NavigationUtils.CountryCodeListener {

    /**
     * Set by getViewModels; the fragment's calls into the view model go through this reference.
     */
    private var mSignUpFragmentViewModel: SignupFragmentViewModel? = null
    /**
     * "1" while the input is treated as an email and "2" while it is treated as a number, set on
     * every text change and passed on to validation.
     */
    private var signInWith: String = "1"
    /**
     * Both opt-ins start checked, matching the checked icon the layout is expected to show first.
     */
    private var isWhatsAppNotification: Boolean = true
    private var isMarketingNotification: Boolean = true
    private lateinit var factory: ViewModelProviderFactory
    /**
     * Scratch parameter map reused by every analytics call; each caller clears it first so
     * parameters from an earlier event never leak into the next.
     */
    private val map: HashMap<String, Any> = HashMap()

    companion object {
        val TAG: String = SignupFragment::class.java.simpleName
        // Attaches an empty arguments bundle, so arguments is never null for this fragment.
        fun newInstance(): SignupFragment {
            val args = Bundle()
            val fragment = SignupFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getBindingVariable(): Int {
        return 5
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_signup
    }

    /**
     * Creates a new factory on each call and registers this fragment as the navigator, so view
     * model callbacks reach this instance. The final cast throws if the provider returned no view
     * model.
     */
    fun getViewModels(): SignupFragmentViewModel {
        factory = ViewModelProviderFactory()
        mSignUpFragmentViewModel =
            ViewModelProviders.of(this, factory).get(SignupFragmentViewModel::class.java)
        mSignUpFragmentViewModel?.setNavigator(this)
        return mSignUpFragmentViewModel as SignupFragmentViewModel
    }

    override fun getViewModel(): SignupFragmentViewModel {
        return getViewModels()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.imageView)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                baseActivitys?.onBackPressed()
            }
        })

        // Header sign-in link, doing the same navigation and analytics as openSignInFragment.
        requireView().findViewById<AppCompatTextView>(R.id.customTextView13)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val args = Bundle()
                args.putBoolean("need_to_disable_stack", false)
                NavigationUtils.onBoardNavigation(activity, ScreenType.SIGNIN, args)
                map.clear()
                map.put("source", "Header_Menu")
                CTAnalytics.getInstance().trackEvents("Signin_Click", map)
            }
        })

        // An empty shared list triggers a fetch whose completion arrives in
        // onCountryCodeResponseReceived; otherwise the picker text is filled at once.
        if (CaldeVioApplication.countries.size == 0) {
            NavigationUtils.countryCodeList(this)
        } else {
            setSpinnerValues()
        }
        requireView().findViewById<AppCompatEditText>(R.id.userEmailMobileEdittext)?.addTextChangedListener(userNameTextWatcher)

        // The country code field opens the countries dialog both on click and on gaining focus,
        // with this fragment as the listener that receives itemClicked.
        requireView().findViewById<CustomTextView>(R.id.userCountryCodeTextView)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                activity?.let {
                    NavigationUtils.showDialog(
                        it,
                        DialogType.COUNTRIES_DIALOG,
                        HashMap<String, Any>(),
                        this@SignupFragment
                    )
                }
            }
        })

        requireView().findViewById<AppCompatImageView>(R.id.view7)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Toggles the WhatsApp opt-in and swaps the icon: box_blue means off,
                // check_box_checked means on.
                if (isWhatsAppNotification) {
                    isWhatsAppNotification = false
                    requireView().findViewById<AppCompatImageView>(R.id.view7)
                        ?.setImageResource(R.drawable.box_blue)
                } else {
                    isWhatsAppNotification = true
                    requireView().findViewById<AppCompatImageView>(R.id.view7)
                        ?.setImageResource(R.drawable.check_box_checked)
                }
            }
        })

        requireView().findViewById<AppCompatImageView>(R.id.imageView5)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The marketing opt-in follows the same toggle and icon rule as the WhatsApp one.
                if (isMarketingNotification) {
                    isMarketingNotification = false
                    requireView().findViewById<AppCompatImageView>(R.id.imageView5)
                        ?.setImageResource(R.drawable.box_blue)
                } else {
                    isMarketingNotification = true
                    requireView().findViewById<AppCompatImageView>(R.id.imageView5)
                        ?.setImageResource(R.drawable.check_box_checked)
                }
            }
        })


        requireView().findViewById<CustomTextView>(R.id.userCountryCodeTextView)
            .setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    // Inside this lambda, `this` is the fragment itself, so it is passed as the
                    // dialog listener just as in the click handler above.
                    val map = HashMap<String, Any>()
                    activity?.let {
                        NavigationUtils.showDialog(
                            it,
                            DialogType.COUNTRIES_DIALOG,
                            map,
                            this
                        )
                    }
                }
            }

        // SpannableString for Terms of condition
        val TncClickableSpan = object : ClickableSpan() {
            // Opens the terms page in the in-app web view, then redraws the text view.
            override fun onClick(widget: View) {
                activity?.let {
                    NavigationUtils.onBoardWebViewNavigation(
                        it,
                        "nav_terms_service",
                        "",
                        "Terms of Service"
                    )
                }
                widget.invalidate();
            }

            // Leaving this empty skips ClickableSpan's default link colour and underline, so only
            // the colour and bold spans added below style the link.
            override fun updateDrawState(ds: TextPaint) {
                // do nothing
            }
        }

        // SpannableString for PrivacyPolicy
        val PrivacyPolicyClickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                activity?.let {
                    NavigationUtils.onBoardWebViewNavigation(
                        it,
                        "nav_privacy_policy",
                        "",
                        "Privacy Policy"
                    )
                }
                widget.invalidate();
            }

            override fun updateDrawState(ds: TextPaint) {
                // do nothing
            }
        }

        val ss = SpannableString(activity?.getString(R.string.signup_terms))

        // Offsets 62 to 79 are fixed character positions in R.string.signup_terms. If that text or
        // a translation of it changes, the link lands on the wrong words, or setSpan throws when
        // the text is too short.
        ss.setSpan(TncClickableSpan, 62, 79, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(ForegroundColorSpan(resources.getColor(R.color.rm_theme_color)), 62, 79, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(StyleSpan(Typeface.BOLD), 62, 79, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The privacy span runs from offset 84 to one character before the end, so the last
        // character is left unstyled and cannot be clicked. The string must be longer than 84
        // characters or setSpan throws.
        ss.setSpan(PrivacyPolicyClickSpan, 84, ss.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(ForegroundColorSpan(resources.getColor(R.color.rm_theme_color)), 84, ss.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(StyleSpan(Typeface.BOLD), 84, ss.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        requireView().findViewById<AppCompatTextView>(R.id.customTextView12)
            .setText(ss, TextView.BufferType.SPANNABLE)

        // LinkMovementMethod is what forwards touches to the ClickableSpans; without it the links
        // are drawn but never fire.
        requireView().findViewById<AppCompatTextView>(R.id.customTextView12).movementMethod =
            LinkMovementMethod.getInstance()

    }

    /**
     * After moving to OTP verification, this logs two events, Signup_Username and then Signup_OTP,
     * each with a freshly cleared map.
     */
    override fun openOtpFragment(bundle: Bundle?) {
        NavigationUtils.onBoardNavigation(activity, ScreenType.OTP_VERIFY, bundle)
        map.clear()
        map.put("source", "Header_Menu")
        CTAnalytics.getInstance().trackEvents("Signup_Username", map)
        map.clear()
        map.put("source", "Header_Menu")
        CTAnalytics.getInstance().trackEvents("Signup_OTP", map)


    }

    /**
     * Logs only the username event, for view model paths that do not go on to OTP.
     */
    override fun eventLogs() {
        map.clear()
        map.put("source", "Header_Menu")
        CTAnalytics.getInstance().trackEvents("Signup_Username", map)
    }

    override fun openSignInFragment() {
        val args = Bundle()
        args.putBoolean("need_to_disable_stack", false)
        NavigationUtils.onBoardNavigation(activity, ScreenType.SIGNIN, args)
        map.clear()
        map.put("source", "Header_Menu")
        CTAnalytics.getInstance().trackEvents("Signin_Click", map)
    }

    /**
     * Reads the country code even when the input is an email and the picker is hidden, and passes
     * the current signInWith and both opt-in flags, so validation sees the latest toggle state.
     */
    override fun getEmailAndPhoneNumber() {
        val countryCode = requireView().findViewById<CustomTextView>(R.id.userCountryCodeTextView)?.text.toString()
        val emailPhoneNumber = requireView().findViewById<AppCompatEditText>(R.id.userEmailMobileEdittext)?.text.toString()
        mSignUpFragmentViewModel?.validateEmailOrPhoneNumber(
            countryCode,
            emailPhoneNumber,
            signInWith,
            activity,
            isWhatsAppNotification,
            isMarketingNotification
        )
    }

    /**
     * Calls the base class showLoading and hideLoading overloads that take a ProgressBar, not this
     * method again. Nothing happens if the layout has no progressBar.
     */
    override fun showLoading(show: Boolean) {
        if (requireView().findViewById<ProgressBar>(R.id.progressBar) != null) {
            if (show)
                showLoading(requireView().findViewById<ProgressBar>(R.id.progressBar))
            else
                hideLoading(requireView().findViewById<ProgressBar>(R.id.progressBar))
        }
    }

    private val userNameTextWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {

        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        // Each keystroke clears any shown error first. Then the text is treated as a phone number
        // whenever CommonUtils.isNumber accepts it, and the country code field and its view5
        // divider are shown only in that case.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            handleError("", false)
            val isValid = CommonUtils.isNumber(s.toString())
            if (isValid) {
                // number
                signInWith = "2"
                requireView().findViewById<CustomTextView>(R.id.userCountryCodeTextView)
                    ?.visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.view5)?.visibility = View.VISIBLE

            } else {
                // email
                signInWith = "1"
                requireView().findViewById<CustomTextView>(R.id.userCountryCodeTextView)
                    ?.visibility = View.GONE
                requireView().findViewById<View>(R.id.view5)?.visibility = View.GONE

            }
        }
    }

    /**
     * Fills the picker using position -1, where a dialog pick uses the chosen position, then moves
     * focus to the email or phone input.
     */
    private fun setSpinnerValues() {
        val activity = getActivity()
        NavigationUtils.getCountryText(
            activity,
            requireView().findViewById<CustomTextView>(R.id.userCountryCodeTextView),
            -1
        )
        requireView().findViewById<CustomTextView>(R.id.userCountryCodeTextView).text = requireView().findViewById<CustomTextView>(R.id.userCountryCodeTextView).text

        requireView().findViewById<AppCompatEditText>(R.id.userEmailMobileEdittext)?.requestFocus()
    }

    /**
     * The three-argument variant is left empty; only the two-argument variant reacts to a country
     * pick.
     */
    override fun itemClicked(status: Boolean, position: Int, action: Int) {

    }

    /**
     * Called when a country is picked in the dialog; it writes that position's text into the
     * picker and returns focus to the input field.
     */
    override fun itemClicked(status: Boolean, position: Int) {
        val activity = getActivity()
        NavigationUtils.getCountryText(
            activity,
            requireView().findViewById<CustomTextView>(R.id.userCountryCodeTextView),
            position
        )
        requireView().findViewById<CustomTextView>(R.id.userCountryCodeTextView).text =
            requireView().findViewById<CustomTextView>(R.id.userCountryCodeTextView).text
        requireView().findViewById<AppCompatEditText>(R.id.userEmailMobileEdittext)?.requestFocus()
    }

    /**
     * Completes the fetch started in onViewCreated when the shared country list was empty.
     */
    override fun onCountryCodeResponseReceived() {
        setSpinnerValues()
    }

    /**
     * When status is true, the given text is shown and the view6 underline turns the error colour.
     * When false, the message is hidden and the underline is set back to grey_2, while the old
     * text is kept but not visible.
     */
    override fun handleError(text: String, status: Boolean) {
        if (status) {
            requireView().findViewById<AppCompatTextView>(R.id.error_not_TextView)?.text = text
            requireView().findViewById<AppCompatTextView>(R.id.error_not_TextView)?.visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.view6)
                ?.setBackgroundColor(resources.getColor(R.color.error_text_color))
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.error_not_TextView)?.visibility = View.GONE
            requireView().findViewById<View>(R.id.view6)
                ?.setBackgroundColor(resources.getColor(R.color.grey_2))
        }
    }
}
