/*
 * Runs the OTP entry screen. It hands the fragment arguments to OtpFragmentViewModel and turns the
 * ViewModel's OtpNavigator callbacks into view updates, analytics events and moves to other
 * screens. It also ties the resend countdown to the lifecycle. The first onResume asks the
 * ViewModel for a code, while onPause and a Home press cancel the countdown. The next resume after
 * a Home press restarts the countdown from the saved seconds. A continue tap reads the typed code
 * and passes it to validateOtp, and the result returns as one of the open… calls.
 */
package com.evvero.master.ui.screens.otp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.evvero.master.BR
import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.databinding.FragmentOtpBinding
import com.evvero.master.interfaces.OnHomePressedListener
import com.evvero.master.ui.activity.base.BaseFragment
import com.evvero.master.ui.activity.helper.HelperActivity
import com.evvero.master.ui.activity.main.BottomNavigation
import com.evvero.master.ui.screens.personal.details.PersonalDetailsFragment
import com.evvero.master.ui.screens.profile.FragmentCallback
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.CTAnalytics
import com.evvero.master.utils.HomeWatcher
import com.evvero.master.utils.NavigationUtils
import com.evvero.master.utils.ScreenType
import com.evvero.master.utils.others.CommonUtils
import `in`.aabhasjindal.otptextview.OTPListener
import `in`.aabhasjindal.otptextview.OtpTextView

class OtpFragment : BaseFragment<FragmentOtpBinding, OtpFragmentViewModel>(), OtpNavigator {

    /**
     * Assigned only inside the viewModels getter; until that getter has run, every
     * mOtpFragmentViewModel?. call below does nothing.
     */
    private var mOtpFragmentViewModel : OtpFragmentViewModel? = null

    /**
     * Copy of the fragment arguments, refreshed by the getter and by onViewCreated; onResume
     * passes it to generateOtp, which reads the target path, OTP type, email or number and
     * notification flags from it.
     */
    private var mBundle : Bundle? = null

    /**
     * Replaced in each onViewCreated and stopped in onDestroy.
     */
    private var mHomeWatcher :HomeWatcher? = null

    /**
     * Set by the Home listener and cleared by the next onResume, which then resumes the countdown
     * instead of asking for a code.
     */
    private var isHomePressed :Boolean = false

    /**
     * Becomes true on the first onPause and is never cleared here; onResume uses it to choose
     * generateOtp's isComingFirst argument.
     */
    private var isPaused : Boolean = false

    /**
     * Limits onResume to one code request per fragment instance; onCreate resets it and onResume
     * sets it right after the request.
     */
    private var isOTPInitiated : Boolean = false

    /**
     * Non-null only when the host activity implements FragmentCallback; openPreLoginDashBoard
     * calls updateGrade through it and skips the call when it is null.
     */
    private var callback: FragmentCallback? = null

    private var factory: ViewModelProviderFactory? = null
    /**
     * Each read builds a new factory, but ViewModelProviders returns the same OtpFragmentViewModel
     * for this fragment. Repeated reads therefore only rebind the navigator to this fragment and
     * re-copy the arguments; they do not create new state.
     */
    val viewModels: OtpFragmentViewModel
        get() {
            factory = ViewModelProviderFactory()
            mOtpFragmentViewModel = ViewModelProviders.of(this, factory!!).get(OtpFragmentViewModel::class.java)
            mOtpFragmentViewModel?.setNavigator(this)
            mBundle = arguments
            return mOtpFragmentViewModel as OtpFragmentViewModel
        }

    override fun getViewModel(): OtpFragmentViewModel = viewModels

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentCallback) {
            callback = activity as FragmentCallback?
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isOTPInitiated = false
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBundle = arguments
        // The title first shows the email argument. generateOtp later replaces it through
        // updateHeaderMessage once the value to send has been built.
        requireView().findViewById<AppCompatTextView>(R.id.otpTitleTextView)?.let {
            it.text  = "We sent an Email with OTP to " + arguments?.getString("email_value")
        }

        // Stops any watcher left from an earlier view of this fragment before making a new one, so
        // only one keeps listening.
        mHomeWatcher?.stopWatch()
        mHomeWatcher = HomeWatcher(activity)
        mHomeWatcher?.setOnHomePressedListener(object : OnHomePressedListener {
            override fun onHomePressed() {
                isHomePressed = true
                // pauseTimers saves the seconds still left so that onResume can restart the
                // countdown from there instead of from a full minute.
                mOtpFragmentViewModel?.pauseTimers()
            }

            override fun onHomeLongPressed() {
                isHomePressed = true
                mOtpFragmentViewModel?.pauseTimers()
            }
        })
        mHomeWatcher?.startWatch()

    }

    override fun updateHeaderMessage(value: String?) {
        // The phone wording is used only for a non-empty value that CommonUtils.isNumber accepts
        // and that has no leading plus, which this line adds. Anything else, null included, gets
        // the email wording.
        if (value != null && "" != value && CommonUtils.isNumber(value) && !value.startsWith("+")) {
            requireView().findViewById<AppCompatTextView>(R.id.otpTitleTextView)?.text = "OTP has been sent to +$value"
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.otpTitleTextView)?.text = "We sent an Email with OTP to $value"
        }
    }

    private val map = HashMap<String, Any>()
    /**
     * status false means success and true means failure, as the ViewModel passes it. The shared
     * map is cleared on each call and starts with source=Header_Menu. On a failure with a
     * non-empty message, the map is replaced by Failure_Reason alone, so source is dropped. An
     * empty or unrecognised otpType logs nothing.
     */
    override fun eventLogs(otpType: String, status: Boolean, message: String) {

        if ("" != otpType) {
            map.clear()
            map["source"] = "Header_Menu"
            when (otpType) {
                "login" -> if (!status) {
                    CTAnalytics.getInstance().trackEvents("Signin_OTP_Confirm", map)
                    map.clear()
                    map["source"] = "Header_Menu"
                    CTAnalytics.getInstance().trackEvents("Signin_Complete", map)
                } else {
                    if ("" != message) {
                        map.clear()
                        map["Failure_Reason"] = message
                    }
                    CTAnalytics.getInstance().trackEvents("Signin_OTP_Failure", map)
                }
                "signup" -> if (!status) {
                    CTAnalytics.getInstance().trackEvents("Signup_OTP_Confirm", map)
                    map.clear()
                    map["source"] = "Header_Menu"
                    CTAnalytics.getInstance().trackEvents("Signup_Complete", map)
                } else {
                    if ("" != message) {
                        map.clear()
                        map["Failure_Reason"] = message
                    }
                    CTAnalytics.getInstance().trackEvents("Signup_OTP_Failure", map)
                }
                "update_password" -> if (!status) {
                    CTAnalytics.getInstance().trackEvents("Updatepassword_Complete", map)
                } else {

                    if ("" != message) {
                        map.clear()
                        map["Failure_Reason"] = message
                    }
                    CTAnalytics.getInstance().trackEvents("Updatepassword_OTP_Failure", map)
                }
            }

        }

    }

    override fun handleError(throwable: Throwable) {
        TODO("Not yet implemented")
    }

    override fun openDashBoard(bundle: Bundle?) {
        // Finishing the host after starting BottomNavigation takes the OTP screen off the back
        // stack.
        startActivity(BottomNavigation.newIntent(activity))
        activity?.finish()
    }

    /**
     * For the profile_page target, this removes PersonalDetailsFragment screens and this OTP
     * screen from the host's fragments and returns. Any other bundle, null included, asks the host
     * to refresh its grade and pops one back-stack entry at once.
     */
    override fun openPreLoginDashBoard(bundle: Bundle?) {

        if(bundle != null && bundle.containsKey("nav_target_path")){
            if(bundle.getString("nav_target_path") == "profile_page"){
                val manager = requireActivity().supportFragmentManager
                val fragmentList = manager.fragments
                val size = fragmentList.size
                // The instance found by tag is removed first; the loop below skips it by identity.
                val fragment = activity?.supportFragmentManager?.findFragmentByTag(PersonalDetailsFragment.TAG)
                if (fragment is PersonalDetailsFragment) {
                    requireActivity().supportFragmentManager.beginTransaction().remove(fragment).commit()
                    requireActivity().supportFragmentManager.popBackStack()
                }
                // size is read before any removal. The walk removes each other PersonalDetailsFragment
                // and stops at the first OtpFragment it meets.
                for (i in 0 until  size){
                    val currentFragment = requireActivity().supportFragmentManager.fragments[i]
                    if (currentFragment is PersonalDetailsFragment && currentFragment !== fragment) {
                        requireActivity().supportFragmentManager.beginTransaction().remove(currentFragment).commit()
                        requireActivity().supportFragmentManager.popBackStack()
                        continue
                    }
                    if (currentFragment is OtpFragment) {
                        requireActivity().supportFragmentManager.beginTransaction().remove(currentFragment).commit()
                        requireActivity().supportFragmentManager.popBackStack()
                        break
                    }

                }
                return
            }
        }
        // An empty Bundle is passed. popBackStackImmediate carries out the pop before returning,
        // unlike the popBackStack calls above, which are only queued.
        callback?.updateGrade(Bundle())
        this.activity?.supportFragmentManager?.popBackStackImmediate()

    }

    /**
     * Waits for getDefaultCourse to publish courseAvailable. true opens the default course screen
     * in a new task carrying the bundle, and false opens the dashboard. The ViewModel calls this
     * before getDefaultCourse, so the observer exists before the value is set. Being tied to
     * viewLifecycleOwner, the observer is dropped when the view is destroyed, and each call adds
     * another one.
     */
    override fun openDefaultCourseScreen(bundle: Bundle?) {
        AppLog.e("openDefaultCourse","OTP fragment ${bundle}")
        mOtpFragmentViewModel?.let {viewModel ->
            viewModel.courseAvailable?.let {
                it.observe(viewLifecycleOwner, object : Observer<Boolean> {
                    override fun onChanged(b: Boolean) {
                        Log.e("openDefaultCourse","OTP fragment observeer" + b )
                        if(b){
                            val intent = HelperActivity.newIntent(activity)
                            intent.putExtra("screen_type", ScreenType.DEFAULT_COURSE_FRAGMENT)
                            // CLEAR_TASK with NEW_TASK empties the current task so HelperActivity
                            // becomes its root. finish() also ends this host, so Back cannot
                            // return to the OTP screen.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            bundle?.let {
                                intent.putExtras(bundle)
                            }
                            startActivity(intent)
                            activity?.finish()
                        }else{
                            openDashBoard(bundle)
                        }
                    }
                })
            }
        }
    }

    override fun openSelectGradeScreen(bundle: Bundle?) {
        // Same task-clearing launch as the default course screen, here with the SELECT_GRADE
        // screen type.
        val intent = HelperActivity.newIntent(activity)
        intent.putExtra("screen_type", ScreenType.SELECT_GRADE)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        activity?.finish()
    }

    /**
     * Forwards the bundle built in enableSignInFlow (email_value, sign_in_with, nav_from,
     * nav_target_path) to the personal details screen inside a fresh task.
     */
    override fun openPersonalDetailScreen(bundle: Bundle?) {
        val intent = HelperActivity.newIntent(activity)
        intent.putExtra("screen_type", ScreenType.PERSONAL_DETAILS)
        bundle?.let {
            intent.putExtras(bundle)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        activity?.finish()
    }



    override fun openResetPasswordFragment(bundle: Bundle?) {
        // The bundle carries otp_value, sign_in_with and email_value, set by verifyOTP for the
        // re_set_pwd_page target.
        NavigationUtils.onBoardNavigation(activity, ScreenType.RESET_PASSWORD, bundle)
    }

    override fun openSetPasswordFragment(bundle: Bundle?) {
        // For set_pwd_page the bundle also holds the WhatsApp and marketing flags when they are
        // non-null.
        NavigationUtils.onBoardNavigation(activity, ScreenType.SET_PASSWORD, bundle)
    }

    override fun updateTimerViewColor(value: String?) {

    }

    /**
     * Looks the progress bar up on each call and hands it to the base class overloads that take a
     * ProgressBar; nothing happens when the layout has none.
     */
    override fun showLoading(show: Boolean) {
        if (requireView().findViewById<ProgressBar>(R.id.progressBar) != null) {
            if (show) showLoading(
                requireView().findViewById<ProgressBar>(R.id.progressBar)
            ) else hideLoading(requireView().findViewById<ProgressBar>(R.id.progressBar))
        }
    }

    /**
     * The code sent to validateOtp is the one read from the view at tap time, after the view is
     * given focus.
     */
    override fun getOTPFromEditTexView() {
        var otp = ""
        requireView().findViewById<OtpTextView>(R.id.otp_view)?.let {
            it.requestFocusOTP()
        }
        requireView().findViewById<OtpTextView>(R.id.otp_view)?.let {
            // The listener only rewrites the local otp when entry completes later, after this
            // method has returned, and it never starts validation itself.
            it.otpListener = object : OTPListener {

                override fun onInteractionListener() {}
                override fun onOTPComplete(getOTP: String) {
                    otp = getOTP

                }

            }
        }

        otp = requireView().findViewById<OtpTextView>(R.id.otp_view)?.otp.toString()
        mOtpFragmentViewModel?.validateOtp(otp, activity)
    }

    override fun startTimerShow(value: String?) {
        // Shows the label built by the ViewModel: a countdown, Resend (00:00), (00:00) after a
        // failed request, or an empty string from stopTimers.
        requireView().findViewById<AppCompatTextView>(R.id.customTextView3)?.text = value

    }


    override fun enableResendButton(state: Boolean?) {
        // Only true shows the button; false and null hide it with GONE, which also frees its space
        // in the layout.
        if (state == true) requireView().findViewById<AppCompatButton>(R.id.btn_resend)?.visibility = View.VISIBLE else requireView().findViewById<AppCompatButton>(R.id.btn_resend)?.visibility = View.GONE
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
        // stopTimers cancels the countdown and blanks its label but leaves the saved duration
        // alone, so seconds stored by pauseTimers on a Home press are kept.
        mOtpFragmentViewModel?.stopTimers()
    }

    /**
     * After a Home press, the countdown restarts from the saved duration and no new code is
     * requested. Otherwise, only the first resume of this instance calls generateOtp:
     * isComingFirst false requests a fresh code, and true resends the one already issued.
     */
    override fun onResume() {
        super.onResume()
        if (isHomePressed) {
            isHomePressed = false
            mOtpFragmentViewModel?.startTimer(activity)
            return
        }
        if (!isOTPInitiated) {
            if (isPaused) {
                mOtpFragmentViewModel?.generateOtp(mBundle, activity, true)
            } else {
                mOtpFragmentViewModel?.generateOtp(mBundle, activity, false)
            }
            isOTPInitiated = true
        }
    }

    override fun goBack() {
        baseActivitys?.onBackPressed()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_otp
    }

    /**
     * The layout's viewModel variable receives the ViewModel from getViewModel.
     */
    override fun getBindingVariable(): Int = BR.viewModel


    override fun onDestroy() {
        super.onDestroy()
        mHomeWatcher?.stopWatch()
    }

    companion object {
        val TAG: String = OtpFragment::class.java.simpleName
         /**
          * Creates the fragment without arguments. generateOtp reads the bundle with !!, so the
          * caller must set arguments before the first onResume.
          */
         fun newInstance(): OtpFragment {
            return OtpFragment()
        }


    }




}
