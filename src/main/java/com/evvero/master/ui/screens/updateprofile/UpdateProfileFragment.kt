/*
 * Builds a form that asks the logged-in user only for the profile details still missing, then
 * passes what they enter to UpdateProfileViewModel. onViewCreated reads the stored user and hides
 * every field that already has a value. It gives focus to the first empty field in this order:
 * name, email, mobile, parent name, parent email, parent mobile. It also wires up the spinners,
 * text watchers and country code pickers. Grade and stream lists arrive from the view model as
 * LiveData and fill the spinners through observe, and the spinner listeners write the chosen codes
 * back into the view model. The submit button checks the visible student fields, formats phone
 * numbers and calls updateInfo. The view model reports back through the navigator overrides at the
 * end.
 */
package com.evvero.master.ui.screens.updateprofile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider

import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.CaldeVioApplication
import com.evvero.master.data.adapters.WithDefaultSpinnerAdapter
import com.evvero.master.databinding.FragmentUpdateProfileBinding
import com.evvero.master.interfaces.DialogListener
import com.evvero.master.ui.activity.base.BaseFragment
import com.evvero.master.ui.screens.gradestreamedit.gradeItemToStringArray
import com.evvero.master.ui.screens.gradestreamedit.streamItemStringArray
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.CTAnalytics
import com.evvero.master.utils.NavigationUtils
import com.evvero.master.utils.ScreenType
import com.evvero.master.utils.enums.DialogType
import com.evvero.master.utils.others.CommonUtils
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.model.User
import com.caldevio.sdk.model.defaultcourse.CourseStreamItem

class UpdateProfileFragment : BaseFragment<FragmentUpdateProfileBinding?, UpdateProfileViewModel>(), UpdateProfileNavigator {
    /**
     * Returned by getBindingVariable so the base class can bind the view model into the layout.
     */
    private val BINDING_VARIABLE = 5

    /**
     * The layout inflated for this screen, handed to the base class through getLayoutId.
     */
    @LayoutRes
    private val layoutId = R.layout.fragment_update_profile

    /**
     * A single map reused for every analytics event in eventLog, so it is cleared before each
     * event is filled.
     */
    private val map = HashMap<String, Any>()
    /**
     * Gender code sent on submit: "" while the placeholder is selected, otherwise "M", "F" or "O",
     * set by the gender spinner listener.
     */
    private var gender: String = ""
    /**
     * Set by the first empty field that takes focus, so later empty fields do not take focus from
     * it. Being a fragment field, it keeps its value if the view is created again.
     */
    var firstFieldFocus = false
    /**
     * Assigned in addDataToGradeAndStreamSpinners, which must run before observe, because the
     * observers write into these adapters.
     */
    lateinit var gradeSpinnerAdapter: WithDefaultSpinnerAdapter
    lateinit var streamSpinnerAdapter: WithDefaultSpinnerAdapter
    /**
     * Assigned only when a logged-in user exists. addDataToGenderSpinner reads it, so that method
     * is only reached from inside the logged-in branch.
     */
    lateinit var user: User
    /**
     * Copy of the fragment arguments, passed to viewModel.seedStart.
     */
    var mBundle:Bundle? = null
    private var responseItem: CourseStreamItem? = null

    /**
     * Maps a grade spinner position to a grade code. Position 0 is the adapter's "Select Grade"
     * placeholder, so position n reads gradeList[n-1]. For example, position 3 picks the code at
     * index 2.
     */
    private val gradeSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Clearing the grade also moves the stream spinner back to its placeholder, because
            // streams depend on the chosen grade.
            if (position == 0) {
                viewModel.currentGrade = null;
                requireView().findViewById<Spinner>(R.id.stream_spinner).setSelection(0);
                return
            }
            viewModel.currentGrade = viewModel.gradeList.value?.filter { it?.gradeName != null }?.get(position-1)?.code;
            Log.d("currentGrade","onItemSelected: ${viewModel.currentGrade}");
            // Asks the view model for the streams of the new grade. The result reaches the stream
            // spinner through the streamList observer in observe.
            viewModel.getStreamList(requireActivity());
        }

        override fun onNothingSelected(adapterView: AdapterView<*>?) {

        }

    }

    /**
     * Same position-to-code mapping as the grade listener, applied to streamList. Position 0
     * clears currentStream.
     */
    private val streamSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
            if (position == 0) {
                viewModel.currentStream = null;
                return
            }
            viewModel.currentStream = viewModel.streamList.value?.filter { it?.title != null }?.get(position-1)?.code;
        }

        override fun onNothingSelected(adapterView: AdapterView<*>?) {

        }

    }

    /**
     * Hides the student mobile error as soon as the number is edited. The error is shown again
     * only by the next failed check on submit.
     */
    private val mobileTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            handleError(ErrorType.MOBILE, "", false)
        }

        override fun afterTextChanged(editable: Editable) {}
    }

    /**
     * Shared by all three parent fields. Any change rechecks all three, and each error is hidden
     * only if its field is non-empty, so an empty field keeps its error.
     */
    private val editTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            val parentName = requireView().findViewById<AppCompatEditText>(R.id.parent_name_et).text.toString()
            val parentEmail = requireView().findViewById<AppCompatEditText>(R.id.parent_email_et).text.toString()
            val parentMobile = requireView().findViewById<AppCompatEditText>(R.id.parent_mobile_et).text.toString()
            if (parentName.isNotEmpty()) handleError(ErrorType.PARENT_NAME, "", false)
            if (parentEmail.isNotEmpty()) handleError(ErrorType.PARENT_EMAIL, "", false)
            if (parentMobile.isNotEmpty()) handleError(ErrorType.PARENT_MOBILE, "", false)
        }

        override fun afterTextChanged(s: Editable) {}
    }

    override fun getBindingVariable(): Int {
        return BINDING_VARIABLE
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * ViewModelProvider scoped to this fragment returns the same instance on every call. The
     * navigator is set each time so the view model's callbacks reach this fragment.
     */
    override fun getViewModel(): UpdateProfileViewModel {
        val updateProfileViewModel =
            ViewModelProvider(this, ViewModelProviderFactory()).get(UpdateProfileViewModel::class.java)
        updateProfileViewModel.navigator = this
        return updateProfileViewModel
    }

    /**
     * Configures the form from the stored user and the arguments. If no user is logged in, every
     * field stays visible and unconfigured, but the submit button and parent watchers are still
     * attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        mBundle = arguments;
        viewModel.seedStart(mBundle)
        Log.e("mBundle","+++++++++$mBundle");
        // Reads the user saved in the SDK preferences. Each check below hides a section when the
        // user already has that value.
        val loggedUser: User? = CaldeVioSDK.getNewInstance(view.context)?.preferenceManager?.loggedUser
        if (loggedUser != null) {
            user = loggedUser
            val attributes = user.attributes
            // orEmpty makes a null name count as missing, the same as an empty one.
            if (user.firstName.orEmpty().isNotEmpty()) {
                requireView().findViewById<LinearLayout>(R.id.name_layout).visibility = View.GONE
            } else {
                if (!firstFieldFocus) {
                    requireView().findViewById<AppCompatEditText>(R.id.username_et).requestFocus()
                    firstFieldFocus = true
                }
            }
            if (user.email.orEmpty().isNotEmpty()) {
                requireView().findViewById<LinearLayout>(R.id.email_layout).visibility = View.GONE
            } else {
                if (!firstFieldFocus) {
                    requireView().findViewById<AppCompatEditText>(R.id.email_et).requestFocus()
                    firstFieldFocus = true
                }
            }
            if (user.phoneNumber.orEmpty().isNotEmpty()) {
                requireView().findViewById<LinearLayout>(R.id.mobile_layout).visibility = View.GONE
            } else {
                if (!firstFieldFocus) {
                    requireView().findViewById<AppCompatEditText>(R.id.mobile_et).requestFocus()
                    firstFieldFocus = true
                }
            }
            // The null check comes first because the string template would turn a null gender into
            // the text "null".
            if (user.externalInfo?.gender != null && "${user.externalInfo?.gender}".isNotEmpty()) {
                requireView().findViewById<TextView>(R.id.gender_tv).visibility = View.GONE
                requireView().findViewById<FrameLayout>(R.id.gender_spinner_layout).visibility =View.GONE
            } else {
                addDataToGenderSpinner()
            }
            // Grade and stream are only asked for when one of them is still missing
            if (!attributes?.grade.orEmpty().isNotEmpty() || !attributes?.targetedExam.orEmpty().isNotEmpty()) {
                addDataToGradeAndStreamSpinners()
            } else {
                requireView().findViewById<FrameLayout>(R.id.grade_spinner_layout).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.grade_tv).visibility = View.GONE
                requireView().findViewById<FrameLayout>(R.id.stream_spinner_layout).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.stream_tv).visibility = View.GONE
                // The grade and stream spinners stay hidden here, so the saved values are copied
                // into the view model directly. A missing value becomes "".
                viewModel.currentGrade = CaldeVioSDK.getNewInstance(activity).preferenceManager.loggedUser.attributes?.grade ?: "";
                viewModel.currentStream =  CaldeVioSDK.getNewInstance(activity).preferenceManager.loggedUser.attributes?.targetedExam.orEmpty();
            }
            if (user.parentDetails?.name.orEmpty().isNotEmpty()) {
                requireView().findViewById<LinearLayout>(R.id.parent_name_layout).visibility = View.GONE
            } else {
                if (!firstFieldFocus) {
                    requireView().findViewById<AppCompatEditText>(R.id.parent_name_et).requestFocus()
                    firstFieldFocus = true
                }
            }
            // This runs after the per-field checks, so it overrides their visibility for entry
            // from the profile detail screen. When "add" is "gender", only the name (if missing)
            // and the gender spinner remain, even if a gender is already saved. Any other "add"
            // value shows the parent section with the title "Add Parent Details". A missing
            // "nav_from" compares as not equal.
            if (arguments?.getString("nav_from").equals(ScreenType.PROFILE_DETAIL.screen_type, ignoreCase = false)) {
                if (arguments?.getString("add") == "gender") {
                    requireView().findViewById<LinearLayout>(R.id.email_layout).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.mobile_layout).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.stream_tv).visibility = View.GONE
                    requireView().findViewById<FrameLayout>(R.id.stream_spinner_layout).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.grade_tv).visibility = View.GONE
                    requireView().findViewById<FrameLayout>(R.id.grade_spinner_layout).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.parent_name_layout).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.parent_email_layout).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.parent_mobile_layout).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.gender_tv).visibility = View.VISIBLE
                    requireView().findViewById<FrameLayout>(R.id.gender_spinner_layout).visibility = View.VISIBLE
                    // This may be a second call if the gender was missing above. It replaces the
                    // adapter and listener with fresh ones.
                    addDataToGenderSpinner()
                    requireView().findViewById<TextView>(R.id.action_bar)?.text ="Add Gender"
                } else {
                    requireView().findViewById<LinearLayout>(R.id.email_layout).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.mobile_layout).visibility = View.GONE
                    requireView().findViewById<FrameLayout>(R.id.stream_spinner_layout).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.gender_tv).visibility = View.GONE
                    requireView().findViewById<FrameLayout>(R.id.gender_spinner_layout).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.action_bar)?.text ="Add Parent Details"
                }
            }
            // These two checks come after the profile detail block, so a saved parent email or
            // mobile is still hidden in either mode.
            if (user.parentDetails?.email.orEmpty().isNotEmpty()) {
                requireView().findViewById<LinearLayout>(R.id.parent_email_layout).visibility = View.GONE
            } else {
                if (!firstFieldFocus) {
                    requireView().findViewById<AppCompatEditText>(R.id.parent_email_et).requestFocus()
                    firstFieldFocus = true
                }
            }
            if (user.parentDetails?.mobileNumber.orEmpty().isNotEmpty()) {
                requireView().findViewById<LinearLayout>(R.id.parent_mobile_layout).visibility = View.GONE
                if (user.phoneNumber.orEmpty().isEmpty()) setupParentDetailsFields()
            } else {
                // This also wires the student mobile watcher and the student country code picker.
                // When the parent mobile is saved, they are set up above if the student mobile is missing.
                setupParentDetailsFields()
                if (!firstFieldFocus) {
                    requireView().findViewById<AppCompatEditText>(R.id.parent_mobile_et).requestFocus()
                    firstFieldFocus = true
                }
            }
        }
        // Mobile is checked before email, and each failure returns at once, so only the first
        // invalid field shows an error. A hidden or empty field is not checked and is sent as it
        // stands.
        view.findViewById<AppCompatButton>(R.id.submit_btn).setOnClickListener { v: View? ->
            if (requireView().findViewById<LinearLayout>(R.id.mobile_layout).visibility == View.VISIBLE) {
                if (requireView().findViewById<AppCompatEditText>(R.id.mobile_et).text.toString().length > 0) {
                    if (!CommonUtils.isValidMobileNo(requireView().findViewById<AppCompatEditText>(R.id.mobile_et).text.toString())) {
                        handleError(ErrorType.MOBILE, "Enter a valid Mobile Number", true)
                        return@setOnClickListener
                    } else
                        AppLog.e("student Mobile", "Entered Valid no");
                }
            }
            if (requireView().findViewById<LinearLayout>(R.id.email_layout).visibility == View.VISIBLE) {
                if (requireView().findViewById<AppCompatEditText>(R.id.email_et).text.toString().length > 0) {
                    if (!CommonUtils.isValidEmail(
                            requireView().findViewById<AppCompatEditText>(R.id.email_et).text.toString()
                        )
                    ) {
                        handleError(ErrorType.EMAIL, "Enter a valid Email", true)
                        return@setOnClickListener
                    } else
                    AppLog.e("student Email", "Entered Valid email");
                }
            }

            var parentMobile = ""
            var studentMobile = ""

            // Numbers are sent as "<country code>-<number>" without the '+'
            if (requireView().findViewById<AppCompatEditText>(R.id.mobile_et).text.toString().length > 0) {
                // The country code text and the number are joined by a dash, and every '+' is
                // removed. For example, a code of "+1" and a number of "5550100" give "1-5550100".
                // An empty number field leaves the value as "".
                studentMobile = "${requireView().findViewById<TextView>(R.id.county_code_tv).text}-${requireView().findViewById<AppCompatEditText>(R.id.mobile_et).text}".replace("+", "")
            }

            if (requireView().findViewById<AppCompatEditText>(R.id.parent_mobile_et).text.toString().length > 0) {
                parentMobile = "${requireView().findViewById<TextView>(R.id.parent_county_code_tv).text}-${requireView().findViewById<AppCompatEditText>(R.id.parent_mobile_et).text}".replace("+", "")
            }

            // The argument order is name, email, student mobile, gender, parent name, parent
            // email, parent mobile. Hidden fields still pass their current text, which is empty
            // unless the user typed into them.
            viewModel.updateInfo(
                activity,
                requireView().findViewById<AppCompatEditText>(R.id.username_et).text.toString(),
                requireView().findViewById<AppCompatEditText>(R.id.email_et).text.toString(),
                studentMobile,
                gender,
                requireView().findViewById<AppCompatEditText>(R.id.parent_name_et).text.toString(),
                requireView().findViewById<AppCompatEditText>(R.id.parent_email_et).text.toString(),
                parentMobile
            )
        }
        
        // Attached after the visibility setup. All three parent fields share one watcher because
        // it rechecks all of them on each change.
        requireView().findViewById<AppCompatEditText>(R.id.parent_mobile_et).addTextChangedListener(editTextWatcher)
        requireView().findViewById<AppCompatEditText>(R.id.parent_email_et).addTextChangedListener(editTextWatcher)
        requireView().findViewById<AppCompatEditText>(R.id.parent_name_et).addTextChangedListener(editTextWatcher)
    }

    /**
     * Fills the gender spinner below a "Select gender" placeholder. It preselects the saved gender
     * and installs the listener that keeps the gender field in step with the selection.
     */
    private fun addDataToGenderSpinner() {
        val genderSpinnerAdapter = WithDefaultSpinnerAdapter("Select gender", requireContext())
        val items: MutableList<String> = java.util.ArrayList()
        items.add("Male")
        items.add("Female")
        items.add("I prefer not to say")
        genderSpinnerAdapter.submitList(items)
        requireView().findViewById<Spinner>(R.id.gender_spinner).adapter = genderSpinnerAdapter
        if (user.externalInfo?.gender != null && "${user.externalInfo?.gender}".isNotEmpty()) {
            // Position 0 is the "Select gender" placeholder
            val genderValue = when ("${user.externalInfo?.gender}".get(0).lowercaseChar()) {
                'm' -> 1
                'f' -> 2
                else -> 3
            }
            requireView().findViewById<Spinner>(R.id.gender_spinner).setSelection(genderValue)
        }
        val spinner = requireView().findViewById<Spinner>(R.id.gender_spinner)
        spinner?.onItemSelectedListener = (object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                gender =
                    if (position == 0) "" else when ((genderSpinnerAdapter.list[position - 1] as String)[0].lowercaseChar()) {
                        'm' -> "M"
                        'f' -> "F"
                        else -> "O"
                    }
                AppLog.e("selected Gender", "+++++++${gender}");
            }
            override fun onNothingSelected(parent: AdapterView<*>?) { }
        })

    }

    /**
     * Starts the grade request, then creates and attaches both adapters and listeners before
     * observing. The observers use the adapters, and LiveData delivers the latest value to a new
     * observer, so a reply that arrives before observe runs is not lost.
     */
    private fun addDataToGradeAndStreamSpinners() {
        viewModel.seedStart(mBundle)
        viewModel.getGradeList(requireActivity())
        gradeSpinnerAdapter = WithDefaultSpinnerAdapter("Select Grade", requireContext())
        streamSpinnerAdapter = WithDefaultSpinnerAdapter("Select Stream", requireContext())
        requireView().findViewById<Spinner>(R.id.grade_spinner).adapter = gradeSpinnerAdapter
        requireView().findViewById<Spinner>(R.id.grade_spinner).onItemSelectedListener = gradeSelectedListener

        requireView().findViewById<Spinner>(R.id.stream_spinner).adapter = streamSpinnerAdapter
        requireView().findViewById<Spinner>(R.id.stream_spinner).onItemSelectedListener = streamSelectedListener

        observe()
    }



    /**
     * Registers against viewLifecycleOwner, so the updates stop when the fragment's view is
     * destroyed.
     */
    fun observe() {
        viewModel.gradeList.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                // A null or empty list leaves the adapter as it was. The preselect loop below
                // still runs.
                gradeSpinnerAdapter.submitList(it.gradeItemToStringArray())
            }
            // Preselects the user's saved grade by matching codes. If no code matches, the spinner
            // stays on the placeholder. The selection fires gradeSelectedListener, which then
            // requests the streams for that grade.
            var grade = CaldeVioSDK.getInstance()?.preferenceManager?.loggedUser?.attributes?.grade
            // Preselect the user's saved grade; spinner positions are shifted by the placeholder
            // and count only the named grades the spinner shows
            val grades = it?.filter { item -> item?.gradeName != null }
            for (i in grades?.indices!!) {
                if (grades[i]?.code == grade) {
                    requireView().findViewById<Spinner>(R.id.grade_spinner).setSelection(i +1)
                    break
                }
            }
        }
        viewModel.streamList.observe(viewLifecycleOwner) {

            // An empty or null stream list keeps the previous entries. Otherwise the new list is
            // submitted and the adapter is attached to the spinner again.
            if (!it.isNullOrEmpty()) {
                streamSpinnerAdapter.submitList(it.streamItemStringArray())
                requireView().findViewById<Spinner>(R.id.stream_spinner).adapter = streamSpinnerAdapter
            }
        }
    }

    /**
     * Receives the row picked in the countries dialog for the student and writes that country's
     * code into the student code view through NavigationUtils.getCountryText.
     */
    private val countryCodeDialogListener: DialogListener = object : DialogListener {
        override fun itemClicked(status: Boolean, position: Int) {
            NavigationUtils.getCountryText(activity, requireView().findViewById<TextView>(R.id.county_code_tv), position)
            requireView().findViewById<TextView>(R.id.county_code_tv)?.requestFocus()
        }

        override fun itemClicked(status: Boolean, position: Int, action: Int) {}
    }

    /**
     * The parent's counterpart of countryCodeDialogListener, writing into the parent code view
     * instead.
     */
    private val parentCountryCodeDialogListener: DialogListener = object : DialogListener {
        override fun itemClicked(status: Boolean, position: Int) {
            NavigationUtils.getCountryText(activity, requireView().findViewById<TextView>(R.id.parent_county_code_tv), position)
            requireView().findViewById<TextView>(R.id.parent_county_code_tv)?.requestFocus()
        }

        override fun itemClicked(status: Boolean, position: Int, action: Int) {}
    }


    /**
     * Called once NavigationUtils.countryCodeList has loaded the codes, so both code views are
     * filled only after the data exists.
     */
    private val countryCodeListener: NavigationUtils.CountryCodeListener = object : NavigationUtils.CountryCodeListener {
        override fun onCountryCodeResponseReceived() {
            if (view == null) return
            setParentCountryCodeSpinnerValues()
            setCountryCodeSpinnerValues()
        }
    }


    /**
     * The country code list is loaded only once per application, in
     * CaldeVioApplication.countries. If it is empty, the code views are filled from the
     * callback; otherwise they are filled at once. Both a click and gaining focus open the same
     * countries dialog for each code view.
     */
    private fun setupParentDetailsFields() {
        // Country codes are fetched first if they have not been loaded yet
        if (CaldeVioApplication.countries.size == 0) {
            NavigationUtils.countryCodeList(countryCodeListener)
        } else {
            setParentCountryCodeSpinnerValues()
            setCountryCodeSpinnerValues()
        }
        requireView().findViewById<AppCompatEditText>(R.id.mobile_et).addTextChangedListener(mobileTextWatcher)
        requireView().findViewById<TextView>(R.id.county_code_tv)?.setOnClickListener {
            NavigationUtils.showDialog(requireActivity(), DialogType.COUNTRIES_DIALOG, HashMap<String, String>(), countryCodeDialogListener)
        };
        requireView().findViewById<TextView>(R.id.county_code_tv).setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                NavigationUtils.showDialog(requireActivity(), DialogType.COUNTRIES_DIALOG, HashMap<String, String>(), countryCodeDialogListener)
            }
        }
        requireView().findViewById<TextView>(R.id.parent_county_code_tv)?.setOnClickListener {
            NavigationUtils.showDialog(requireActivity(), DialogType.COUNTRIES_DIALOG, HashMap<String, String>(), parentCountryCodeDialogListener)
        };

        requireView().findViewById<TextView>(R.id.parent_county_code_tv).setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                NavigationUtils.showDialog(requireActivity(), DialogType.COUNTRIES_DIALOG, HashMap<String, String>(), parentCountryCodeDialogListener)
            }
        }
    }

    private fun setParentCountryCodeSpinnerValues() {
        // Passes -1 rather than a dialog position, unlike the dialog listeners, which pass the row
        // the user picked.
        NavigationUtils.getCountryText(activity, requireView().findViewById<TextView>(R.id.parent_county_code_tv), -1)
        if (!firstFieldFocus) requireView().findViewById<TextView>(R.id.parent_county_code_tv)?.requestFocus()
    }

    private fun setCountryCodeSpinnerValues() {
        NavigationUtils.getCountryText(activity, requireView().findViewById<TextView>(R.id.county_code_tv), -1)
        if (!firstFieldFocus) requireView().findViewById<TextView>(R.id.county_code_tv)?.requestFocus()
    }

    /**
     * INVISIBLE keeps the progress bar's space in the layout, so the form does not shift when
     * loading ends.
     */
    override fun showLoading(show: Boolean) {
        requireView().findViewById<ProgressBar>(R.id.progress)?.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Finishes the whole host activity, not only this fragment.
     */
    override fun goBack() {
        requireActivity().finish()
    }

    /**
     * Maps the view model's text to analytics events, all tagged with source "Signup". "" logs
     * nothing, "All" logs the name, grade and stream events, "STREAM" logs the stream event, and
     * any other text logs the grade event. The map is cleared and refilled between events because
     * the same instance is passed each time.
     */
    override fun eventLog(text: String) {
        map.clear()
        map["source"] = "Signup"
        if(text==""){

        }else if(text=="All")
        {
            CTAnalytics.getInstance().trackEvents("Profile_Name_Add",map)
            map.clear()
            map["source"] = "Signup"
            CTAnalytics.getInstance().trackEvents("Profile_Grade_Add",map)
            map.clear()
            map["source"] = "Signup"
            CTAnalytics.getInstance().trackEvents("Profile_Stream_Add",map)
        }else if(text=="STREAM"){
            CTAnalytics.getInstance().trackEvents("Profile_Stream_Add",map)
        } else {
            CTAnalytics.getInstance().trackEvents("Profile_Grade_Add",map)
        }
    }

    /**
     * Part of UpdateProfileNavigator, so the view model can call it as well as the watchers and
     * the submit check. When show is true, the error view is made visible and given the message.
     * When false, it is only hidden, and its old text stays until the next shown error replaces
     * it.
     */
    override fun handleError(type: ErrorType, error: String, show: Boolean) {
        if (show) {
            when (type) {
                ErrorType.NAME -> {
                    requireView().findViewById<AppCompatTextView>(R.id.username_error_tv).visibility = View.VISIBLE
                    requireView().findViewById<AppCompatTextView>(R.id.username_error_tv).text = error
                }
                ErrorType.EMAIL -> {
                    requireView().findViewById<AppCompatTextView>(R.id.email_error_tv).visibility = View.VISIBLE
                    requireView().findViewById<AppCompatTextView>(R.id.email_error_tv).text = error
                }
                ErrorType.MOBILE -> {
                    requireView().findViewById<AppCompatTextView>(R.id.mobile_error_tv).visibility = View.VISIBLE
                    requireView().findViewById<AppCompatTextView>(R.id.mobile_error_tv).text = error
                }
                ErrorType.PARENT_NAME -> {
                    requireView().findViewById<AppCompatTextView>(R.id.parent_name_error_tv).visibility = View.VISIBLE
                    requireView().findViewById<AppCompatTextView>(R.id.parent_name_error_tv).text = error
                }
                ErrorType.PARENT_EMAIL -> {
                    requireView().findViewById<AppCompatTextView>(R.id.parent_email_error_tv).visibility = View.VISIBLE
                    requireView().findViewById<AppCompatTextView>(R.id.parent_email_error_tv).text = error
                }
                ErrorType.PARENT_MOBILE -> {
                    requireView().findViewById<AppCompatTextView>(R.id.parent_mobile_error_tv).visibility = View.VISIBLE
                    requireView().findViewById<AppCompatTextView>(R.id.parent_mobile_error_tv).text = error
                }
            }

        } else {
            when (type) {
                ErrorType.NAME -> {
                    requireView().findViewById<AppCompatTextView>(R.id.username_error_tv).visibility = View.GONE
                }
                ErrorType.EMAIL -> {
                    requireView().findViewById<AppCompatTextView>(R.id.email_error_tv).visibility = View.GONE

                }
                ErrorType.MOBILE -> {
                    requireView().findViewById<AppCompatTextView>(R.id.mobile_error_tv).visibility = View.GONE
                }
                ErrorType.PARENT_NAME -> {
                    requireView().findViewById<AppCompatTextView>(R.id.parent_name_error_tv).visibility = View.GONE
                }
                ErrorType.PARENT_EMAIL -> {
                    requireView().findViewById<AppCompatTextView>(R.id.parent_email_error_tv).visibility = View.GONE
                }
                ErrorType.PARENT_MOBILE -> {
                    requireView().findViewById<AppCompatTextView>(R.id.parent_mobile_error_tv).visibility = View.GONE
                }
            }
        }
    }

    /**
     * Each value selects one error text view in handleError.
     */
    enum class ErrorType {
        NAME, EMAIL, MOBILE, PARENT_NAME, PARENT_EMAIL, PARENT_MOBILE
    }

    companion object {
        val TAG: String = UpdateProfileFragment::class.java.simpleName
        /**
         * The bundle becomes the fragment arguments, which onViewCreated reads for "nav_from" and
         * "add" and passes to viewModel.seedStart.
         */
        fun newInstance(bundle: Bundle): UpdateProfileFragment {
            val fragment = UpdateProfileFragment()
            fragment.arguments = bundle
            return fragment
        }


    }

}
