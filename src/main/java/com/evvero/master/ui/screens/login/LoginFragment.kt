/*
 * Drives the login screen by building its view model through a provider factory and registering
 * itself as that view model's navigator, so validation can call back for navigation, loading,
 * analytics and error display. When the view is created it fills the country-code view from the
 * application's cached country list, or requests the list and fills it in
 * onCountryCodeResponseReceived. A text watcher on the username field switches signInWith between
 * "1" and "2", showing the country code only for numeric input. getEmailAndPhoneNumber hands the
 * country code, the input, the activity and signInWith to the view model for validation.
 */
package com.evvero.master.ui.screens.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.evvero.master.BR
import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.CaldeVioApplication
import com.evvero.master.databinding.FragmentLoginBinding
import com.evvero.master.interfaces.DialogListener
import com.evvero.master.ui.activity.base.BaseFragment
import com.evvero.master.utils.CTAnalytics
import com.evvero.master.utils.NavigationUtils
import com.evvero.master.utils.ScreenType
import com.evvero.master.utils.enums.DialogType
import com.evvero.master.utils.others.CommonUtils
import com.evvero.master.view.CustomTextView

/**
 *  A simple [Fragment] subclass.
 *  Use the [LoginFragment.newInstance] factory method to
 *  create an instance of this fragment.
 */
class LoginFragment : BaseFragment<FragmentLoginBinding?, LoginFragmentViewModel?>(), LoginNavigator,
    DialogListener, NavigationUtils.CountryCodeListener {
    private var factory: ViewModelProviderFactory? = null
    private var mLoginViewModel: LoginFragmentViewModel? = null
    /**
     * Passed to validateEmailOrPhoneNumber; starts at "1", and the text watcher sets "2" when the
     * input passes CommonUtils.isNumber and "1" otherwise.
     */
    private var signInWith: String = "1"
    /**
     * Shared analytics payload, cleared before each event so keys from an earlier event are not
     * sent again.
     */
    private val map = HashMap<String, Any>()
    override fun getLayoutId(): Int {
        return R.layout.fragment_login
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    /**
     * Creates a factory and fetches the view model scoped to this fragment, then sets this
     * fragment as its navigator; repeated calls get the same retained instance and set the
     * navigator again.
     */
    fun getViewModels(): LoginFragmentViewModel {
        factory = ViewModelProviderFactory()
        mLoginViewModel =
            ViewModelProviders.of(this, factory).get(LoginFragmentViewModel::class.java)
        mLoginViewModel?.setNavigator(this)
        return mLoginViewModel as LoginFragmentViewModel
    }

    override fun getViewModel(): LoginFragmentViewModel {
        return getViewModels()
    }

    override fun goBack() {
        baseActivitys?.onBackPressed()
    }

    /**
     * Navigates to sign-up first, then logs Signup_Click with source Header_Menu.
     */
    override fun openSignUpFragment(bundle: Bundle?) {
        NavigationUtils.onBoardNavigation(activity, ScreenType.SIGNUP, bundle)
        map.clear()
        map["source"] = "Header_Menu"
        CTAnalytics.getInstance().trackEvents("Signup_Click", map)
    }

    override fun openEnterPasswordFragment(bundle: Bundle?) {
        NavigationUtils.onBoardNavigation(activity, ScreenType.ENTER_PASSWORD, bundle)
    }

    /**
     * Returns quietly when the layout has no progressBar, otherwise shows or hides it through the
     * base-class overloads that take a ProgressBar.
     */
    override fun showLoading(isload: Boolean) {
        requireView().findViewById<View>(R.id.progressBar) ?: return
        if (isload) showLoading(requireView().findViewById<ProgressBar>(R.id.progressBar))
        else hideLoading(requireView().findViewById<ProgressBar>(R.id.progressBar))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A non-empty cached list is used at once; an empty one triggers a request whose response
        // arrives through onCountryCodeResponseReceived.
        if (CaldeVioApplication.countries.size != 0) setSpinnerValues() else NavigationUtils.countryCodeList(this)
        requireView().findViewById<AppCompatEditText?>(R.id.userEmailMobileEdittext)?.addTextChangedListener(
            userNameTextWatcher
        )
        // Tapping the country code and giving it focus both open the countries dialog with this
        // fragment as listener and an empty argument map.
        requireView().findViewById<AppCompatTextView>(R.id.userCountryCodeTextView)
            ?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    activity?.let {
                        NavigationUtils.showDialog(
                            it,
                            DialogType.COUNTRIES_DIALOG,
                            HashMap<String?, Any?>(),
                            this@LoginFragment
                        )
                    }
                }
            })

        requireView().findViewById<AppCompatTextView>(R.id.userCountryCodeTextView)
            .setOnFocusChangeListener(object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    if (hasFocus) {
                        activity?.let {
                            NavigationUtils.showDialog(
                                it,
                                DialogType.COUNTRIES_DIALOG,
                                HashMap<String?, Any?>(),
                                this@LoginFragment
                            )
                        }
                    }
                }

            })
    }

    /**
     * Asks getCountryText to fill the country-code view with position -1, then moves focus to the
     * username field.
     */
    private fun setSpinnerValues() {
        NavigationUtils.getCountryText(
            activity,
            requireView().findViewById<AppCompatTextView>(R.id.userCountryCodeTextView),
            -1
        )
        requireView().findViewById<AppCompatTextView>(R.id.userCountryCodeTextView).text =
            requireView().findViewById<AppCompatTextView>(R.id.userCountryCodeTextView).text
        requireView().findViewById<AppCompatEditText>(R.id.userEmailMobileEdittext)?.requestFocus()
    }

    /**
     * Fills the country-code view for the chosen position, in the same way setSpinnerValues does
     * with -1, then returns focus to the username field.
     */
    override fun itemClicked(isFromSpinner: Boolean, position: Int) {
        NavigationUtils.getCountryText(
            activity,
            requireView().findViewById<AppCompatTextView>(R.id.userCountryCodeTextView),
            position
        )
        requireView().findViewById<AppCompatTextView>(R.id.userCountryCodeTextView).text =
            requireView().findViewById<AppCompatTextView>(R.id.userCountryCodeTextView).text
        requireView().findViewById<AppCompatEditText>(R.id.userEmailMobileEdittext)?.requestFocus()
    }

    override fun itemClicked(isFromCountryListAdapter: Boolean, selectedPhoneCode: Int, pos: Int) {

    }

    /**
     * Logs Signin_Username with source Header_Menu, reusing the cleared shared map.
     */
    override fun eventLogs() {
        map.clear()
        map["source"] = "Header_Menu"
        CTAnalytics.getInstance().trackEvents("Signin_Username", map)
    }

    override fun openOtpFragment(bundle: Bundle?) {

    }

    /**
     * Runs once the requested country list arrives, so the view is filled only after data exists.
     */
    override fun onCountryCodeResponseReceived() {
        setSpinnerValues()
    }

    private val userNameTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            handleError("", false)
            if (CommonUtils.isNumber(s.toString())) {
                signInWith = "2"
                requireView().findViewById<AppCompatTextView>(R.id.userCountryCodeTextView)?.visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.view5)?.visibility = View.VISIBLE
            } else {
                signInWith = "1"
                requireView().findViewById<AppCompatTextView>(R.id.userCountryCodeTextView)?.visibility = View.GONE
                requireView().findViewById<View>(R.id.view5)?.visibility = View.GONE
            }
        }

        override fun afterTextChanged(s: Editable) {}
    }

    /**
     * Reads both views at call time; if a view is missing, toString on the null text passes the
     * string "null".
     */
    override fun getEmailAndPhoneNumber() {
        mLoginViewModel?.validateEmailOrPhoneNumber(
            requireView().findViewById<AppCompatTextView>(R.id.userCountryCodeTextView)?.text.toString(),
            requireView().findViewById<AppCompatEditText>(R.id.userEmailMobileEdittext)?.text.toString(),
            activity,
            signInWith
        )
    }

    /**
     * True shows Message and colors view6 with error_text_color; false hides the message and
     * restores grey_2, but leaves the old text in the hidden view.
     */
    override fun handleError(Message: String?, status: Boolean) {
        if (status) {
            requireView().findViewById<CustomTextView>(R.id.error_not_TextView)?.text = Message
            requireView().findViewById<CustomTextView>(R.id.error_not_TextView)?.visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.view6)
                ?.setBackgroundColor(resources.getColor(R.color.error_text_color))
        } else {
            requireView().findViewById<CustomTextView>(R.id.error_not_TextView)?.visibility = View.GONE
            requireView().findViewById<View>(R.id.view6)
                ?.setBackgroundColor(resources.getColor(R.color.grey_2))
        }
    }

    companion object {
        val TAG: String = LoginFragment::class.java.simpleName

        /**
         * Returns a fragment with no arguments bundle.
         */
        fun newInstance(): LoginFragment {
            return LoginFragment()
        }
    }
}
