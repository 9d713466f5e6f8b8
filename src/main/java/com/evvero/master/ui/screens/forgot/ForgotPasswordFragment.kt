/*
 * The fragment collects an email or phone number for a password reset and reacts to its view
 * model's checks. getViewModels obtains the view model and registers the fragment as its
 * navigator. The view model then calls back through ForgotPasswordNavigator to read the inputs,
 * toggle loading, show errors and open OTP verification. The signInWith flag is set by the text
 * watcher, "1" for email and "2" for phone, and is passed along when validating. Country codes
 * come from the application's cached list; if that list is empty, they are fetched first and
 * applied in onCountryCodeResponseReceived.
 */
package com.evvero.master.ui.screens.forgot

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModelProviders

import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.CaldeVioApplication
import com.evvero.master.databinding.FragmentForgotpasswordBinding
import com.evvero.master.interfaces.DialogListener
import com.evvero.master.ui.activity.base.BaseFragment
import com.evvero.master.utils.NavigationUtils
import com.evvero.master.utils.ScreenType
import com.evvero.master.utils.enums.DialogType
import com.evvero.master.utils.others.CommonUtils
import com.evvero.master.view.CustomTextView

import java.util.HashMap

class ForgotPasswordFragment() :
    BaseFragment<FragmentForgotpasswordBinding, ForgotPasswordFragmentViewModel?>(),
    ForgotPasswordNavigator, DialogListener,
    NavigationUtils.CountryCodeListener {



    private var factory: ViewModelProviderFactory? = null
    /**
     * Each call creates a new factory and asks ViewModelProviders for the view model scoped to
     * this fragment, which returns the same stored instance on later calls. It then registers this
     * fragment as navigator again. The cast throws if the field is null.
     */
    fun getViewModels(): ForgotPasswordFragmentViewModel {
        factory = ViewModelProviderFactory()
         mForgotPasswordFragmentViewModel =
            ViewModelProviders.of(this, factory).get(ForgotPasswordFragmentViewModel::class.java)

        mForgotPasswordFragmentViewModel?.setNavigator(this)
        return mForgotPasswordFragmentViewModel as ForgotPasswordFragmentViewModel
    }

    /**
     * Input mode handed to validateEmailOrPhoneNumber: "1" is email and "2" is phone. The text
     * watcher sets it again on every edit.
     */
    private var signInWith = "1"

    override fun getBindingVariable(): Int {
        return 5
    }

    companion object {
        val TAG: String = ForgotPasswordFragment::class.java.simpleName

        fun newInstance(): ForgotPasswordFragment {
            val fragment = ForgotPasswordFragment()
            return fragment
        }
    }

    private var mForgotPasswordFragmentViewModel: ForgotPasswordFragmentViewModel? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_forgotpassword
    }

    override fun getViewModel(): ForgotPasswordFragmentViewModel? {
        return getViewModels()
    }


    /**
     * With status true, the text goes into the error label, the label is shown and the underline
     * view takes the error color. With false, the label is hidden and the line goes back to
     * grey_2; the label's old text stays.
     */
    override fun handleError(text: String, status: Boolean) {
        if (status) {
            requireView().findViewById<CustomTextView>(R.id.error_not_TextView)?.setText(text)
            requireView().findViewById<CustomTextView>(R.id.error_not_TextView)?.visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.view6)
                ?.setBackgroundColor(resources.getColor(R.color.error_text_color))
        } else {
            requireView().findViewById<CustomTextView>(R.id.error_not_TextView)?.visibility = View.GONE
            requireView().findViewById<View>(R.id.view6)
                ?.setBackgroundColor(resources.getColor(R.color.grey_2))
        }
    }

    /**
     * Tags the bundle with the page navigation came from and the page to reach after OTP, then
     * opens OTP_VERIFY. With a null bundle the tags are skipped, but navigation still runs.
     */
    override fun openOtpFragment(bundle: Bundle?) {
        bundle?.putString("nav_from", "forget_pwd_page")
        bundle?.putString("nav_target_path", "re_set_pwd_page")

        NavigationUtils.onBoardNavigation(
            activity,
            ScreenType.OTP_VERIFY,
            bundle
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stores the arguments in the view model, or an empty Bundle if there are none, so results
        // can be added to them before OTP opens.
        mForgotPasswordFragmentViewModel?.startSeeding(arguments)

        // The country code text can only be filled once the list exists. When it is empty, the
        // list is loaded with this fragment as listener, and onCountryCodeResponseReceived then
        // calls setSpinnerValues.
        if (CaldeVioApplication.countries.size == 0) {
            NavigationUtils.countryCodeList(this)
        } else {
            setSpinnerValues()
        }

        requireView().findViewById<AppCompatEditText>(R.id.userEmailMobileEdittext)
            ?.addTextChangedListener(userNameTextWatcher)


        // Both a click and gaining focus open the countries dialog with this fragment as listener.
        // The choice comes back in itemClicked(status, position).
        requireView().findViewById<CustomTextView>(R.id.userCountryCodeTextView)
            ?.setOnClickListener {
                NavigationUtils.showDialog(
                    activity!!,
                    DialogType.COUNTRIES_DIALOG, HashMap<String, Any>(), this
                )
        }

        requireView().findViewById<CustomTextView>(R.id.userCountryCodeTextView)
            .setOnFocusChangeListener(object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    if (hasFocus) {
                        NavigationUtils.showDialog(
                            activity!!,
                            DialogType.COUNTRIES_DIALOG, HashMap<String, Any>(), this@ForgotPasswordFragment
                        )
                    }
                }
            })
    }


    /**
     * Reached from the view model's openResetPasswordClick. It reads the country code and the
     * input text and returns them, together with the current mode, for validation.
     */
    override fun getEmailAndPhoneNumber() {

        val countryCode = requireView().findViewById<CustomTextView>(R.id.userCountryCodeTextView)?.text.toString()
        val email = requireView().findViewById<AppCompatEditText>(R.id.userEmailMobileEdittext)?.text.toString()

        mForgotPasswordFragmentViewModel?.validateEmailOrPhoneNumber(countryCode, email, activity, signInWith)

    }

    override fun showLoading(show: Boolean) {
        if (show) {
            showLoading()
        } else {
            hideLoading()
        }
    }


    override fun goBack() {
        getBaseActivitys()?.onBackPressed()
    }


    // Shows the country code field only while the input looks like a phone number
    private val userNameTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        // Every edit first clears any shown error. Text that CommonUtils.isNumber accepts switches
        // to phone mode and shows the country code field and its divider. Any other text switches
        // back to email mode and hides them.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            handleError("", false)
            if (CommonUtils.isNumber(s.toString())) {
                signInWith = "2"
                requireView().findViewById<CustomTextView>(R.id.userCountryCodeTextView)?.visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.view5)?.visibility = View.VISIBLE

            } else {
                signInWith = "1"
                requireView().findViewById<CustomTextView>(R.id.userCountryCodeTextView)?.visibility = View.GONE
                requireView().findViewById<View>(R.id.view5)?.visibility = View.GONE
            }

        }

        override fun afterTextChanged(s: Editable) {
        }
    }



    override fun itemClicked(status: Boolean, position: Int, action: Int) {
    }


    /**
     * Fills the country code field through getCountryText with position -1, then moves focus to
     * the email or phone input.
     */
    private fun setSpinnerValues() {
        NavigationUtils.getCountryText(
            activity,
            requireView().findViewById<CustomTextView>(R.id.userCountryCodeTextView),
            -1
        )
        requireView().findViewById<CustomTextView>(R.id.userCountryCodeTextView).text = requireView().findViewById<CustomTextView>(R.id.userCountryCodeTextView).text
        requireView().findViewById<AppCompatEditText>(R.id.userEmailMobileEdittext)?.requestFocus()

    }

    /**
     * Countries dialog result: writes the text for the chosen position into the code field and
     * returns focus to the input.
     */
    override fun itemClicked(status: Boolean, position: Int) {
        NavigationUtils.getCountryText(
            activity,
            requireView().findViewById<CustomTextView>(R.id.userCountryCodeTextView),
            position
        )
        requireView().findViewById<CustomTextView>(R.id.userCountryCodeTextView).text = requireView().findViewById<CustomTextView>(R.id.userCountryCodeTextView).text
        requireView().findViewById<AppCompatEditText>(R.id.userEmailMobileEdittext)?.requestFocus()

    }


    /**
     * Runs after the country list was fetched because it was empty in onViewCreated.
     */
    override fun onCountryCodeResponseReceived() {
        setSpinnerValues()
    }





}
