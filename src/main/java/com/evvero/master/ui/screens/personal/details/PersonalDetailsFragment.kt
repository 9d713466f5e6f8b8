/*
 * Collects a user's name plus either an email address or a phone number with a country code, and
 * an opt-in for marketing updates, then hands them to PersonalDetailsViewModel for validation. The
 * "nav_from" argument picks the layout: "profile_page" hides the name row,
 * "profile_page_name_edit" shows only the name row, and any other value shows the full form. The
 * view model is given this fragment as its navigator, and the overridden methods are how it asks
 * for field values, shows errors, switches between the email and phone fields, and moves to the
 * next screen. The country code field is filled once the shared country list is loaded, and again
 * whenever a country is picked in the dialog.
 */
package com.evvero.master.ui.screens.personal.details

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import com.evvero.master.BR
import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.CaldeVioApplication
import com.evvero.master.databinding.FragmentPersonalDetailsBinding
import com.evvero.master.interfaces.DialogListener
import com.evvero.master.ui.activity.base.BaseFragment
import com.evvero.master.ui.screens.profile.FragmentCallback
import com.evvero.master.utils.NavigationUtils
import com.evvero.master.utils.ScreenType
import com.evvero.master.utils.enums.DialogType
import com.evvero.master.view.CustomTextView

class PersonalDetailsFragment: BaseFragment<FragmentPersonalDetailsBinding, PersonalDetailsViewModel>(),
    PersonalDetailsNavigator, DialogListener, NavigationUtils.CountryCodeListener {
    /**
     * Set only when the host context implements FragmentCallback; openOTPFragment calls it after a
     * name edit, and stays silent while it is null.
     */
    private var callback: FragmentCallback?=null
    private var factory: ViewModelProviderFactory?=null
    /**
     * Assigned by getViewModels; every later call uses ?. so a missing view model turns those
     * calls into no-ops.
     */
    private var mPersonalDetailsViewModel: PersonalDetailsViewModel? =null
    /**
     * Set in onViewCreated with toString() on a nullable value, so with no "nav_from" argument it
     * holds the text "null", which goBack treats as the onboarding path.
     */
    var nav_from: String?=null
    /**
     * Mirrors the checkbox image and the view model's marketing flag; starts true to match the
     * setMarketingUpdate(true) call in onViewCreated.
     */
    private var isMarketingNotification = true
    /**
     * -1 until getNameAndEmail first runs, then 1 when the email field was read or 0 when the
     * phone field was read; sent to validation as "1" or "0".
     */
    private var state = -1

    companion object {
        val TAG: String = PersonalDetailsFragment::class.java.simpleName
        /**
         * Creates the fragment with no arguments, so onViewCreated takes the full-form branch.
         */
        fun newInstance(): PersonalDetailsFragment {
            return PersonalDetailsFragment()
        }
    }

    /**
     * The check is made on the context, but the value stored is the hosting activity cast to
     * FragmentCallback.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentCallback) {
            callback = activity as FragmentCallback?
        }
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_personal_details
    }

    /**
     * Each call repeats the provider lookup; ViewModelProviders returns the same instance for this
     * fragment's scope, so only the navigator registration is repeated.
     */
    override fun getViewModel(): PersonalDetailsViewModel {
        mPersonalDetailsViewModel = getViewModels()
        return mPersonalDetailsViewModel as PersonalDetailsViewModel
    }

    /**
     * Builds a new factory on each call and registers this fragment as the navigator, so the view
     * model's callbacks land in the override methods below.
     */
    fun getViewModels(): PersonalDetailsViewModel{
        factory = ViewModelProviderFactory()
        mPersonalDetailsViewModel = ViewModelProviders.of(this, factory).get(PersonalDetailsViewModel::class.java)
        mPersonalDetailsViewModel?.setNavigator(this)
        return mPersonalDetailsViewModel as PersonalDetailsViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var bundle = arguments
        // Example: with no arguments, bundle is null and nav_from becomes "null", which matches
        // neither profile branch below.
        nav_from = bundle?.getString("nav_from").toString()
        if(arguments?.getString("nav_from").equals("profile_page")) {
            requireView().findViewById<RelativeLayout>(R.id.nameLayout).visibility = View.GONE
            requireView().findViewById<AppCompatTextView>(R.id.name_textView).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.bottomDotLayout).visibility = View.INVISIBLE
            requireView().findViewById<AppCompatButton>(R.id.sign_in_button).text = "Update"
        }else if(arguments?.getString("nav_from").equals("profile_page_name_edit")) {
            var value = arguments?.getString("email_value")
            requireView().findViewById<AppCompatEditText>(R.id.nameEditText).setText(value)
            requireView().findViewById<AppCompatTextView>(R.id.phone_textView).visibility = View.GONE
            requireView().findViewById<AppCompatTextView>(R.id.email_textView).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.emailLayout).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.phoneLayout).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.bottomDotLayout).visibility = View.INVISIBLE
            requireView().findViewById<AppCompatButton>(R.id.sign_in_button).text = "Save "
        }else{
            requireView().findViewById<RelativeLayout>(R.id.nameLayout).visibility = View.VISIBLE
        }
        // Runs after the layout is adjusted, so any visibility callbacks from the view model act
        // on the already trimmed form.
        mPersonalDetailsViewModel?.seedStarting(getArguments(), getActivity())

        // An empty shared list starts a fetch with this fragment as listener, and
        // onCountryCodeResponseReceived fills the field later; otherwise the field is filled right
        // away.
        if(CaldeVioApplication.countries.size==0) {
            NavigationUtils.countryCodeList(this)
        } else {
            setSpinnerValues()
        }

        requireView().findViewById<TextView>(R.id.userCountryCodeEditText)?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                NavigationUtils.showDialog(requireActivity(), DialogType.COUNTRIES_DIALOG, HashMap<String, Any>(), null)
            }
        })
        // A view keeps one click listener, so this one is the one in effect; it passes the
        // fragment as the dialog's listener so a picked country comes back to itemClicked.
        requireView().findViewById<TextView>(R.id.userCountryCodeEditText)?.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                NavigationUtils.showDialog(requireActivity(), DialogType.COUNTRIES_DIALOG, HashMap<String, Any>(), this@PersonalDetailsFragment)
            }
        })
        // Opens the same country dialog when the field gains focus, not only on a tap.
        requireView().findViewById<TextView>(R.id.userCountryCodeEditText).onFocusChangeListener = object: View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus)
                    NavigationUtils.showDialog(requireActivity(), DialogType.COUNTRIES_DIALOG, HashMap<String, Any>(), this@PersonalDetailsFragment)
            }
        }
        // All three watchers clear the error state on every keystroke.
        requireView().findViewById<AppCompatEditText>(R.id.nameEditText)?.addTextChangedListener(nameTextWatcher)
        requireView().findViewById<AppCompatEditText>(R.id.emailEditText)?.addTextChangedListener(emailWatcher)
        requireView().findViewById<AppCompatEditText>(R.id.phoneEditText)?.addTextChangedListener(phoneNumberWatcher)

        // Starts opted in, matching isMarketingNotification and the initial checkbox state.
        mPersonalDetailsViewModel?.setMarketingUpdate(true)
        // Flips the local flag, the view model flag and the checkbox image together so all three
        // stay in step.
        requireView().findViewById<AppCompatImageView>(R.id.radio_btn)?.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                if (isMarketingNotification) {
                    isMarketingNotification = false
                    mPersonalDetailsViewModel?.setMarketingUpdate(false)
                    requireView().findViewById<AppCompatImageView>(R.id.radio_btn)
                        ?.setImageResource(R.drawable.box_blue)
                } else {
                    isMarketingNotification = true
                    requireView().findViewById<AppCompatImageView>(R.id.radio_btn)
                        ?.setImageResource(R.drawable.check_box_checked)
                    mPersonalDetailsViewModel?.setMarketingUpdate(true)
                }
            }
        })
    }


    /**
     * Passes status false, which clears every field's error, so the type argument 1 has no effect
     * here.
     */
    private val nameTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            handleError("",false, 1)
        }

        override fun afterTextChanged(s: Editable) {}
    }

    private val emailWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            handleError("",false, 2)
        }

        override fun afterTextChanged(s: Editable) {}
    }

    /**
     * With status true, type 1 and 2 pick the first and second error slots, and any other number
     * picks the third; for example, ("Required", true, 5) shows "Required" under the third slot
     * and colours view8 in the error colour. With status false, type is ignored, all three
     * messages are hidden and all three lines go back to grey_2.
     */
    override fun handleError(text: String, status: Boolean, type: Int) {
        if(status) {
            when(type) {
                1 -> {

                    requireView().findViewById<TextView>(R.id.error_not_TextView_1)?.text = text
                    requireView().findViewById<TextView>(R.id.error_not_TextView_1)?.visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.view6)?.setBackgroundColor(resources.getColor(R.color.error_text_color))
                }
                2 -> {
                    requireView().findViewById<CustomTextView>(R.id.error_not_TextView_2)?.text = text
                    requireView().findViewById<CustomTextView>(R.id.error_not_TextView_2)?.visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.view7)?.setBackgroundColor(resources.getColor(R.color.error_text_color))

                }
                else -> {
                    requireView().findViewById<TextView>(R.id.error_not_TextView_3)?.text = text
                    requireView().findViewById<TextView>(R.id.error_not_TextView_3)?.visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.view8)?.setBackgroundColor(resources.getColor(R.color.error_text_color))
                }
            }
        } else {
            requireView().findViewById<TextView>(R.id.error_not_TextView_1)?.visibility = View.GONE
            requireView().findViewById<View>(R.id.view6)?.setBackgroundColor(resources.getColor(R.color.grey_2))
            requireView().findViewById<CustomTextView>(R.id.error_not_TextView_2)?.visibility = View.GONE
            requireView().findViewById<View>(R.id.view7)?.setBackgroundColor(resources.getColor(R.color.grey_2))
            requireView().findViewById<TextView>(R.id.error_not_TextView_3)?.visibility = View.GONE
            requireView().findViewById<View>(R.id.view8)?.setBackgroundColor(resources.getColor(R.color.grey_2))
        }

    }

    /**
     * Chooses the contact field by the email row's visibility, records it in state, and strips one
     * leading "+" from the code, e.g. "+44" becomes "44" while "44" stays as is. For email the
     * code is "" and phoneNumber stays null; for phone, phoneNumber repeats the phone text.
     */
    override fun getNameAndEmail() {
        // holds the email, or the phone number when the phone field is shown
        var emailOrPhone:String? = null
        var phoneNumber:String? = null
        var countryId:String?
        val name = requireView().findViewById<AppCompatEditText>(R.id.nameEditText)?.text?.toString()
        // The two branches assign the same state values; the later-call branch uses
        // text.toString(), which yields "null" rather than null if a view is missing.
        if(state != -1) {
            if (requireView().findViewById<RelativeLayout>(R.id.emailLayout)?.visibility == View.VISIBLE) {
                state = 1
                emailOrPhone = requireView().findViewById<AppCompatEditText>(R.id.emailEditText)?.text.toString()
                countryId = ""
            } else {
                state = 0
                countryId = requireView().findViewById<TextView>(R.id.userCountryCodeEditText)?.text.toString()
                emailOrPhone = requireView().findViewById<AppCompatEditText>(R.id.phoneEditText)?.text.toString()
                if ("" != countryId && countryId.startsWith("+"))
                    countryId = countryId.substring(1, countryId.length);
                phoneNumber = emailOrPhone
            }
        } else {
            if (requireView().findViewById<RelativeLayout>(R.id.emailLayout)?.visibility == View.VISIBLE) {
                state = 1
                emailOrPhone = requireView().findViewById<AppCompatEditText>(R.id.emailEditText)?.text?.toString()
                countryId = ""
            } else {
                state = 0
                countryId = requireView().findViewById<TextView>(R.id.userCountryCodeEditText)?.text?.toString()
                emailOrPhone = requireView().findViewById<AppCompatEditText>(R.id.phoneEditText)?.text?.toString()
                if ("" != countryId && countryId!!.startsWith("+"))
                    countryId = countryId.substring(1, countryId.length);
                phoneNumber = emailOrPhone
            }
        }


        // Passes name, contact value, stripped code, phone number and the state as "0" or "1" to
        // the view model for validation.
        mPersonalDetailsViewModel?.validateNameAndEmailOrPhoneNumber(name, emailOrPhone, countryId, phoneNumber, getActivity(),state.toString())
    }

    /**
     * Forwards to the base class overloads that take the ProgressBar, and does nothing if the
     * layout has no progress bar.
     */
    override fun showLoading(show: Boolean) {
        if(requireView().findViewById<ProgressBar>(R.id.progressBar) != null) {
            if(show)
                showLoading(requireView().findViewById<ProgressBar>(R.id.progressBar))
            else
                hideLoading(requireView().findViewById<ProgressBar>(R.id.progressBar))
        }
    }

    /**
     * Numbering here is the reverse of getNameAndEmail: state 0 shows the email row, which
     * getNameAndEmail then records as state 1, and state 1 shows the phone row, recorded as 0. Any
     * other state changes no field, and the value parameter is not read.
     */
    override fun emailOrPhoneFieldVisibility(state: Int, value: String) {
        when(state){
            0->{

                if(requireView().findViewById<AppCompatTextView>(R.id.email_textView) !=null){requireView().findViewById<AppCompatTextView>(R.id.email_textView).visibility = View.VISIBLE }
                if(requireView().findViewById<RelativeLayout>(R.id.emailLayout) !=null){requireView().findViewById<RelativeLayout>(R.id.emailLayout).visibility = View.VISIBLE}
                if(requireView().findViewById<AppCompatTextView>(R.id.phone_textView) !=null){requireView().findViewById<AppCompatTextView>(R.id.phone_textView).visibility = View.GONE }
                if(requireView().findViewById<RelativeLayout>(R.id.phoneLayout)  != null) {requireView().findViewById<RelativeLayout>(R.id.phoneLayout).visibility = View.GONE}
                if(requireView().findViewById<AppCompatEditText>(R.id.nameEditText) != null) {requireView().findViewById<AppCompatEditText>(R.id.nameEditText).requestFocus()}

            }

            1->{
                if(requireView().findViewById<AppCompatTextView>(R.id.email_textView) != null) {requireView().findViewById<AppCompatTextView>(R.id.email_textView).visibility = View.GONE }
                if(requireView().findViewById<RelativeLayout>(R.id.emailLayout) != null) {requireView().findViewById<RelativeLayout>(R.id.emailLayout).visibility = View.GONE}
                if(requireView().findViewById<AppCompatTextView>(R.id.phone_textView) != null){requireView().findViewById<AppCompatTextView>(R.id.phone_textView).visibility = View.VISIBLE }
                if(requireView().findViewById<RelativeLayout>(R.id.phoneLayout)!= null) {requireView().findViewById<RelativeLayout>(R.id.phoneLayout).visibility = View.VISIBLE}
                if(requireView().findViewById<AppCompatEditText>(R.id.nameEditText) != null){requireView().findViewById<AppCompatEditText>(R.id.nameEditText).requestFocus()}

                // Only the phone case shows view5, and it does so without the null check used on
                // the lines above.
                requireView().findViewById<View>(R.id.view5).visibility = View.VISIBLE}
        }
        // Runs after the when block so that name-only edit mode hides both contact rows even if
        // the view model just asked to show one; here bottomDotLayout becomes GONE, not INVISIBLE.
        var bundle = arguments
        if(bundle?.getString("nav_from").equals("profile_page_name_edit")) {
            requireView().findViewById<AppCompatTextView>(R.id.phone_textView).visibility = View.GONE
            requireView().findViewById<AppCompatTextView>(R.id.email_textView).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.emailLayout).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.phoneLayout).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.bottomDotLayout).visibility = View.GONE
            requireView().findViewById<AppCompatButton>(R.id.sign_in_button).text = "Save "
        }
    }

    /**
     * Moves to the grade selection screen, passing the view model's bundle unchanged.
     */
    override fun openGradeFragment(bundle: Bundle) {
        NavigationUtils.onBoardNavigation(getActivity(), ScreenType.SELECT_GRADE, bundle)
    }

    /**
     * The check reads "nav_from" from the bundle passed in, not from this fragment's arguments. In
     * name-edit mode no OTP screen is shown: the host gets updateGrade with an empty bundle and
     * this fragment is popped.
     */
    override fun openOTPFragment(bundle: Bundle) {
        if (bundle.getString("nav_from").equals("profile_page_name_edit")) {
            callback?.updateGrade(Bundle())
            getActivity()?.getSupportFragmentManager()?.popBackStackImmediate();
        } else {
            NavigationUtils.onBoardNavigation(getActivity(), ScreenType.OTP_VERIFY, bundle)
        }
    }

    /**
     * Writes the country at the dialog position into the code field, then sends focus to the phone
     * field if a name is already typed, or to the name field if not.
     */
    override fun itemClicked(status: Boolean, position: Int) {
        NavigationUtils.getCountryText(getActivity(), requireView().findViewById<TextView>(R.id.userCountryCodeEditText), position)
        var name = requireView().findViewById<AppCompatEditText>(R.id.nameEditText)?.text?.toString()
        if(name != null && name != ""){
            requireView().findViewById<AppCompatEditText>(R.id.phoneEditText)?.requestFocus()
        }else{
            requireView().findViewById<AppCompatEditText>(R.id.nameEditText)?.requestFocus()
        }
    }

    /**
     * Both profile flows pop this fragment off the back stack; onboarding, including nav_from
     * "null", goes through the base activity's back handling.
     */
    override fun goBack() {
        if(nav_from.equals("profile_page") || nav_from.equals("profile_page_name_edit")){
            getActivity()?.getSupportFragmentManager()?.popBackStackImmediate();
        }else
            getBaseActivitys()?.onBackPressed()
    }

    /**
     * Called after the fetch started in onViewCreated finishes, when the shared country list can
     * fill the field.
     */
    override fun onCountryCodeResponseReceived() {
        setSpinnerValues()
    }

    /**
     * Passes -1 instead of a dialog position, then uses the same focus rule as itemClicked: phone
     * field if a name exists, name field otherwise.
     */
    private fun setSpinnerValues() {
        NavigationUtils.getCountryText(getActivity(), requireView().findViewById<TextView>(R.id.userCountryCodeEditText), -1)
        requireView().findViewById<TextView>(R.id.userCountryCodeEditText).setText(requireView().findViewById<TextView>(R.id.userCountryCodeEditText)?.text)
        var name = requireView().findViewById<AppCompatEditText>(R.id.nameEditText)?.text?.toString()
        if(name != null && name != ""){
            requireView().findViewById<AppCompatEditText>(R.id.phoneEditText)?.requestFocus()
        }else{
            requireView().findViewById<AppCompatEditText>(R.id.nameEditText)?.requestFocus()
        }
    }

    /**
     * This three-argument overload has an empty body, so selections reported through it change
     * nothing on this screen.
     */
    override fun itemClicked(status: Boolean, position: Int, action: Int) {

    }

    /**
     * Uses type 2 like the email watcher, but since status is false every error slot is cleared
     * regardless of type.
     */
    private val phoneNumberWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            handleError("",false, 2)
        }

        override fun afterTextChanged(s: Editable) {}
    }

}
