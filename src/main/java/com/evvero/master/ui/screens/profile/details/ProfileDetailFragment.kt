/*
 * Shows the signed-in user's profile and sends each edit or verify action to another screen. The
 * base fragment gets its view model through getViewModel, which creates it with the factory and
 * registers this fragment as its navigator. onViewCreated then asks the view model to load data,
 * fills the views once from its user, wires the click listeners and observes updatedUserData, so
 * updateUI redraws whenever a new User arrives. Each listener builds a Bundle of string keys and
 * passes it to NavigationUtils.onBoardNavigation with a target ScreenType, and fragment arguments
 * go through updateData, which may show a toast and reloads the data.
 */
package com.evvero.master.ui.screens.profile.details

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.textfield.TextInputEditText
import com.evvero.master.BR
import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.databinding.FragmentProfileDetailBinding
import com.evvero.master.ui.activity.base.BaseFragment
import com.evvero.master.ui.screens.profile.FragmentCallback
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.NavigationUtils
import com.evvero.master.utils.ScreenType
import com.evvero.master.utils.enums.OTPType
import com.evvero.master.utils.others.CommonUtils
import com.caldevio.sdk.model.User

/**
 * Implementing ProfileDetailNavigator lets the view model call back into showLoading, goBack and
 * updateData on this fragment.
 */
class ProfileDetailFragment : BaseFragment<FragmentProfileDetailBinding, ProfileDetailViewModel>(),
    ProfileDetailNavigator {


    /**
     * Null until getViewModels runs, which replaces it with a new factory on every call.
     */
    var factory: ViewModelProviderFactory? = null
    /**
     * Set in getViewModels; every later use goes through ?. so calls made before it exists do
     * nothing.
     */
    private var profileDetailViewModel: ProfileDetailViewModel? = null
    /**
     * Stays null unless the attaching context implements FragmentCallback.
     */
    private var callback: FragmentCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The check runs on the context, but the stored value is taken from activity.
        if (context is FragmentCallback) {
            callback = activity as FragmentCallback?
        }
    }


    /**
     * ViewModelProviders.of(this, factory) keeps one ProfileDetailViewModel per fragment, so later
     * calls return the stored instance and only re-register this fragment as its navigator.
     */
    fun getViewModels(): ProfileDetailViewModel {
        val factory = ViewModelProviderFactory()
        this.factory = factory
        this.profileDetailViewModel =
            ViewModelProviders.of(this, factory).get(ProfileDetailViewModel::class.java)
        this.profileDetailViewModel?.setNavigator(this)
        // The cast cannot fail because ViewModelProvider.get never returns null.
        return this.profileDetailViewModel as ProfileDetailViewModel
    }

    override fun getViewModel(): ProfileDetailViewModel {
        return getViewModels()
    }


    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_profile_detail
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loading starts before user is first read below; if user is still null there, the first
        // fill comes later from the updatedUserData observer.
        profileDetailViewModel?.initData(activity)
        val customToolbar = requireView().findViewById<Toolbar>(R.id.profileCustomToolbar)

        customToolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        profileDetailViewModel?.user?.let {
            updateUI(it)
        }

        // Arguments given at creation are handled like a later updateData call, so initData runs a
        // second time in that case.
        if (arguments != null) {
            updateData(arguments!!)
        }

        // Verify email opens OTP_VERIFY with the email under "email_value", sign_in_with true and
        // otp_type VERIFY_EMAIL, and the return path set to profile_page.
        requireView().findViewById<AppCompatTextView>(R.id.emailVerifyNowTV)?.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("email_value", profileDetailViewModel?.user?.email)
            bundle.putBoolean("sign_in_with", true)
            bundle.putString("nav_from", "profile_page")
            bundle.putString("nav_target_path", "profile_page")
            bundle.putString("otp_type", OTPType.VERIFY_EMAIL.otpType)
            NavigationUtils.onBoardNavigation(
                activity,
                ScreenType.OTP_VERIFY,
                bundle
            )
        }
        // The mobile counterpart puts the phone number under the same "email_value" key, with
        // sign_in_with false and otp_type VERIFY_MOBILE.
        requireView().findViewById<AppCompatTextView>(R.id.mobileVerifyNowTV)?.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("email_value", profileDetailViewModel?.user?.phoneNumber)
            bundle.putBoolean("sign_in_with", false)
            bundle.putString("nav_from", "profile_page")
            bundle.putString("nav_target_path", "profile_page")
            bundle.putString("otp_type", OTPType.VERIFY_MOBILE.otpType)
            NavigationUtils.onBoardNavigation(
                activity,
                ScreenType.OTP_VERIFY,
                bundle
            )
        }

        // Editing opens PERSONAL_DETAILS with the same keys as verifying, but without otp_type.
        requireView().findViewById<AppCompatTextView>(R.id.emailEditTV)?.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("email_value", profileDetailViewModel?.user?.email)
            bundle.putBoolean("sign_in_with", true)
            bundle.putString("nav_from", "profile_page")
            bundle.putString("nav_target_path", "profile_page")
            NavigationUtils.onBoardNavigation(
                activity,
                ScreenType.PERSONAL_DETAILS,
                bundle
            )
        }

        requireView().findViewById<AppCompatTextView>(R.id.mobileEditTV)?.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("email_value", profileDetailViewModel?.user?.phoneNumber)
            bundle.putBoolean("sign_in_with", false)
            bundle.putString("nav_from", "profile_page")
            bundle.putString("nav_target_path", "profile_page")
            NavigationUtils.onBoardNavigation(
                activity,
                ScreenType.PERSONAL_DETAILS,
                bundle
            )
        }

        // Both editAcademicsTV and changeClassTV open SELECT_GRADE with nav_from set to
        // PROFILE_DETAIL's screen_type.
        requireView().findViewById<AppCompatTextView>(R.id.editAcademicsTV).setOnClickListener {
            val bundle = Bundle()
            bundle.putString("nav_from", ScreenType.PROFILE_DETAIL.screen_type)
            NavigationUtils.onBoardNavigation(
                activity,
                ScreenType.SELECT_GRADE,
                bundle
            )
        }

        requireView().findViewById<AppCompatTextView>(R.id.nameEditTV)?.setOnClickListener {
            val bundle = Bundle()
            // Kotlin string concatenation turns a null part into the text "null", so a null
            // firstName with lastName "B" sends "null B".
            bundle.putString(
                "email_value",
                profileDetailViewModel?.user?.firstName + " " + profileDetailViewModel?.user?.lastName
            )
            bundle.putBoolean("sign_in_with", false)
            bundle.putString("nav_from", "profile_page_name_edit")
            bundle.putString("nav_target_path", "profile_page_name_edit")
            NavigationUtils.onBoardNavigation(
                activity,
                ScreenType.PERSONAL_DETAILS,
                bundle
            )
        }

        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // is registered again on the next onViewCreated.
        profileDetailViewModel?.updatedUserData?.observe(viewLifecycleOwner,
            Observer<User> { user ->
                updateUI(user)
            })

        requireView().findViewById<AppCompatTextView>(R.id.changeStreamTV)?.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("nav_from", ScreenType.PROFILE_DETAIL.screen_type)
            NavigationUtils.onBoardNavigation(
                activity,
                ScreenType.SELECT_STREAM,
                bundle
            )
        }
        requireView().findViewById<AppCompatTextView>(R.id.changeClassTV)?.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("nav_from", ScreenType.PROFILE_DETAIL.screen_type)
            NavigationUtils.onBoardNavigation(
                activity,
                ScreenType.SELECT_GRADE,
                bundle
            )
        }
        requireView().findViewById<AppCompatTextView>(R.id.changePasswordTV)?.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("nav_from", ScreenType.PROFILE_DETAIL.screen_type)
            NavigationUtils.onBoardNavigation(
                activity,
                ScreenType.CHANGE_PASSWORD,
                bundle
            )
        }
        // Null when the view model has no user yet; then the bar and the percentage label are left
        // as the layout defines them.
        var  progressCompleted= profileDetailViewModel?.user?.let { CommonUtils.getCompletedProfileStatus(it) }
        if (progressCompleted != null){
            requireView().findViewById<ProgressBar>(R.id.progressBar)?.setProgress(progressCompleted)
            if (progressCompleted == 100){
                requireView().findViewById<AppCompatTextView>(R.id.completeProfileTV)?.visibility = View.GONE
            }
        }
        // max is set to 100 so the value reads as a percentage; for example, a status of 75 fills
        // three quarters of the bar and percentageTV shows "75 %".
        requireView().findViewById<ProgressBar>(R.id.progressBar)?.max = 100
        progressCompleted?.let {
            requireView().findViewById<AppCompatTextView>(R.id.percentageTV)?.text = it.toString() + " %"
        }
        // Null emissions are skipped here before updateUI is called.
        profileDetailViewModel?.updatedUserData?.observe(viewLifecycleOwner, Observer {
                user ->
            if (user != null) {
                updateUI(user)
            }
        })

    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Fills every profile view from user, falling back to "" for missing fields, while the
     * completion bar is computed from the view model's user and not from the argument.
     */
    fun updateUI(user: User?) {
        AppLog.e("updateUI", "+++++++=" + user)
        requireView().findViewById<AppCompatTextView>(R.id.mobileTextView)?.text =
            user?.phoneNumber
            ?: ""
        val phoneNumber = user?.phoneNumber ?: ""

        AppLog.e("first name " + user?.firstName, "last name : " + user?.lastName)
        var firstName = user?.firstName ?: ""
        var lastName = user?.lastName ?: ""
        var fullName = firstName + " " + lastName
        // The full name is written both to the editable field and to the plain label.
        requireView().findViewById<TextInputEditText>(R.id.nameEditText)?.setText(fullName)
        requireView().findViewById<AppCompatTextView>(R.id.nameTextView)?.setText(fullName)
        requireView().findViewById<AppCompatTextView>(R.id.userGradeTextView)?.text =
            user?.attributes?.grade ?: ""
        requireView().findViewById<AppCompatTextView>(R.id.emailIDTextView)?.text =
            user?.email ?: ""
        requireView().findViewById<AppCompatTextView>(R.id.classTextView)?.text =
            user?.attributes?.grade ?: ""
        requireView().findViewById<AppCompatTextView>(R.id.streamTextView)?.text =
            user?.attributes?.targetedExam ?: ""
        requireView().findViewById<AppCompatTextView>(R.id.courseTypeTV)?.text =
            user?.attributes?.targetedExam ?: ""

        // countryCode is only assigned when the number contains a dash.
        var countryCode: String
        var mobile = ""
        // the phone number is stored as "<country code>-<number>"
        var regexString = "-".toRegex().split(phoneNumber)

        if (regexString.size > 1) {
            countryCode = regexString[0]
            mobile = regexString[1]
        }
        // Unlike the first pass in onViewCreated, this pass also makes completeProfileTV visible
        // again when the status drops below 100.
        var  progressCompleted= profileDetailViewModel?.user?.let { CommonUtils.getCompletedProfileStatus(it) }
        if (progressCompleted != null){
            requireView().findViewById<ProgressBar>(R.id.progressBar)?.setProgress(progressCompleted)
            if (progressCompleted == 100){
                requireView().findViewById<AppCompatTextView>(R.id.completeProfileTV)?.visibility = View.GONE
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.completeProfileTV)?.visibility = View.VISIBLE
            }
        }
        requireView().findViewById<ProgressBar>(R.id.progressBar)?.max = 100
        progressCompleted?.let {
            requireView().findViewById<AppCompatTextView>(R.id.percentageTV)?.text = it.toString() + " %"
        }

        // NavigationUtils fills userCountryCodeTV; the view is passed without a null check.
        NavigationUtils.getCountryTextWithoutArrow(
            activity,
            requireView().findViewById(R.id.userCountryCodeTV),
            -1
        )
        requireView().findViewById<AppCompatTextView>(R.id.userCountryCodeTV)?.text =
            requireView().findViewById<AppCompatTextView>(R.id.userCountryCodeTV)?.text


        // Email has three states: verified shows the tick and hides Verify Now; unverified with a
        // non-empty email shows an enabled Verify Now; no email hides both and shows "NA".
        if (user?.isEmailVerified ?: false) {
            requireView().findViewById<ImageView>(R.id.emailVerifiedIV)?.visibility =
                View.VISIBLE
            requireView().findViewById<AppCompatTextView>(R.id.emailVerifyNowTV)?.visibility =
                View.GONE
            requireView().findViewById<View>(R.id.emailDotView)?.visibility =
                View.INVISIBLE
        } else {
            // A null email counts as length 0, so it takes the "NA" branch.
            if (user?.email?.length ?: 0 > 0) {
                requireView().findViewById<ImageView>(R.id.emailVerifiedIV)?.visibility =
                    View.INVISIBLE
                requireView().findViewById<AppCompatTextView>(R.id.emailVerifyNowTV).text =
                    getString(R.string.verifyNow)
                requireView().findViewById<AppCompatTextView>(R.id.emailVerifyNowTV).isEnabled =
                    true
                requireView().findViewById<AppCompatTextView>(R.id.emailVerifyNowTV)?.visibility =
                    View.VISIBLE
            } else {
                requireView().findViewById<ImageView>(R.id.emailVerifiedIV)?.visibility =
                    View.INVISIBLE
                requireView().findViewById<AppCompatTextView>(R.id.emailVerifyNowTV)?.visibility =
                    View.INVISIBLE
                requireView().findViewById<AppCompatTextView>(R.id.emailIDTextView)?.text =
                    "NA"
            }

        }

        // This replaces the raw phone number written at the top of the method with the part after
        // the dash, or "" when there was no dash.
        requireView().findViewById<AppCompatTextView>(R.id.mobileTextView)?.text = mobile

        // Mobile follows the same three states as email, except that Verify Now is set to GONE
        // rather than INVISIBLE when there is no number.
        if (user?.isPhoneNumberVerified ?: false) {
            requireView().findViewById<ImageView>(R.id.mobileVerifiedIV)?.visibility =
                View.VISIBLE
            requireView().findViewById<AppCompatTextView>(R.id.mobileVerifyNowTV)?.visibility =
                View.GONE
            requireView().findViewById<View>(R.id.mobileDotIV)?.visibility =
                View.INVISIBLE
        } else {
            if (user?.phoneNumber?.length ?: 0 > 0) {
                requireView().findViewById<AppCompatTextView>(R.id.mobileVerifyNowTV).text =
                    getString(R.string.verifyNow)
                requireView().findViewById<AppCompatTextView>(R.id.mobileVerifyNowTV).isEnabled =
                    true
                requireView().findViewById<AppCompatTextView>(R.id.mobileVerifyNowTV)?.visibility =
                    View.VISIBLE
                requireView().findViewById<ImageView>(R.id.mobileVerifiedIV)?.visibility =
                    View.INVISIBLE
            } else {
                requireView().findViewById<ImageView>(R.id.mobileVerifiedIV)?.visibility =
                    View.INVISIBLE
                requireView().findViewById<AppCompatTextView>(R.id.mobileVerifyNowTV)?.visibility =
                    View.GONE

                requireView().findViewById<View>(R.id.mobileDotIV)?.visibility =
                    View.INVISIBLE
                // "NA" replaces the empty text set just above, since there is no number to show.
                requireView().findViewById<AppCompatTextView>(R.id.mobileTextView).text = "NA"

            }

        }
    }

    /**
     * Maps the navigator's boolean onto the base class's separate show and hide calls.
     */
    override fun showLoading(show: Boolean) {
        if (show) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    override fun goBack() {
        // baseActivitys comes from BaseFragment; a null value makes this a no-op.
        val baseActivit = baseActivitys
        baseActivit?.onBackPressed()
    }

    /**
     * The toast is shown first, and initData then reloads the user, whose update reaches updateUI
     * through the observer.
     */
    override fun updateData(bundle: Bundle) {
        showCourseAddedToast(bundle)
        profileDetailViewModel?.initData(activity)
    }

    /**
     * Only acts when the bundle has a "show_toast_msg" key; that text is shown in the custom
     * toast_msg_item layout.
     */
    private fun showCourseAddedToast(bundle: Bundle?) {
        AppLog.e("showCourseAddedToast", "+++++++++" + bundle!!.containsKey("show_toast_msg"))
        AppLog.e("showCourseAddedToast", "Fragment visible : " + isVisible)
        if (bundle != null && bundle.containsKey("show_toast_msg")) {
            Log.e("showCourseAddedToast", "+++++++++" + bundle.getString("show_toast_msg"))
            val layout =
                layoutInflater.inflate(R.layout.toast_msg_item, null, false)
            val text =
                layout.findViewById<TextView>(R.id.msgTV)

            val toast = Toast(activity)
            if (bundle.containsKey("show_toast_msg")) {
                text.text = bundle.getString("show_toast_msg")
            } else {
                text.text = "Course has been Added"
            }

            toast.duration = Toast.LENGTH_LONG
            // The toast is placed at the top of the screen, offset 100 pixels downward.
            toast.setGravity(Gravity.TOP, 0, 100)
            toast.view = layout
            toast.show()

            // Courses are fetched again only after a message was shown, so a bundle without the
            // key reloads the user but not the courses.
            profileDetailViewModel?.getUserCourses(activity)
        }
    }

    companion object {

        /**
         * The simple class name, usable as a fragment or log tag.
         */
        val TAG = ProfileDetailFragment::class.java.simpleName

        /**
         * Creates the fragment with no arguments, so the arguments branch in onViewCreated is
         * skipped unless the caller sets them afterwards.
         */
        fun newInstance(): ProfileDetailFragment {
            return ProfileDetailFragment()
        }
    }
}
