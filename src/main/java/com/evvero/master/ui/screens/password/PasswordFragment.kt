/*
 * Drives the password step of sign-in. The fragment gets its view model through getViewModels and
 * registers itself as that model's PasswordNavigator. It then carries out the callbacks the model
 * makes: showing errors, toggling the progress bar and starting the next screen. When the view is
 * created, it reads its arguments and hands them to the model with seedStart. It also wires the
 * show/hide password controls and back buttons, and hides the sign-in button when the SDK's stored
 * system config sets an OTP flag to "N". getPassword passes the typed text to the model's signIn,
 * and most navigation methods log an analytics event through a shared map.
 */
package com.evvero.master.ui.screens.password

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProviders
import com.evvero.master.BR
import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.databinding.FragmentPasswordBinding
import com.evvero.master.ui.activity.base.BaseFragment
import com.evvero.master.ui.activity.helper.HelperActivity
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.CTAnalytics
import com.evvero.master.utils.NavigationUtils
import com.evvero.master.utils.ScreenType
import com.caldevio.sdk.CaldeVioSDK

class PasswordFragment : BaseFragment<FragmentPasswordBinding, PasswordFragmentViewModel>(),
    PasswordNavigator {
    /**
     * Replaced with a new instance on every getViewModels call.
     */
    private var factory: ViewModelProviderFactory? = null

    /**
     * Taken from the "sign_in_with" argument in onViewCreated and stays false when that key is
     * absent; it picks which config flag controls the sign-in button.
     */
    private var isLoginViaEmail = false
    lateinit var mBundle: Bundle
    /**
     * Set only by getViewModels; while it is null, the safe calls on it (seedStart, signIn, the
     * course observer) do nothing.
     */
    private var mPasswordFragmentViewModel: PasswordFragmentViewModel? = null
    /**
     * Delegates to getViewModels, so each call also registers this fragment as the navigator
     * again.
     */
    override fun getViewModel(): PasswordFragmentViewModel {
        return getViewModels()
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_password
    }

    override fun goBack() {
        baseActivitys?.onBackPressed()
    }

    /**
     * Whatever show holds, each call makes login_otp_button unclickable and a posted task restores
     * it 1000 ms later; that task looks the view up again through view?, so it does nothing if the
     * view is gone by then.
     */
    override fun enableDisableBtn(show: Boolean) {
        requireView().findViewById<AppCompatButton>(R.id.login_otp_button)?.isClickable = false

        // Re-enable the button after a short delay to avoid double taps
        Handler().postDelayed({
            view?.findViewById<AppCompatButton>(R.id.login_otp_button)?.isClickable = true
        }, 1000)

    }

    /**
     * When status is true, the text goes into error_not_TextView and view21 takes the error
     * colour. When it is false, the message is hidden (its text is kept) and view21 returns to
     * grey_2.
     */
    override fun handleError(text: String, status: Boolean) {
        if (status) {
            requireView().findViewById<AppCompatTextView>(R.id.error_not_TextView)?.text = text
            requireView().findViewById<AppCompatTextView>(R.id.error_not_TextView)?.visibility =
                View.VISIBLE
            requireView().findViewById<View>(R.id.view21)
                ?.setBackgroundColor(resources.getColor(R.color.error_text_color))
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.error_not_TextView)?.visibility =
                View.GONE
            requireView().findViewById<View>(R.id.view21)
                ?.setBackgroundColor(resources.getColor(R.color.grey_2))
        }
    }

    /**
     * Starts HelperActivity on the OTP_VERIFY screen with the given bundle; CLEAR_TASK with
     * NEW_TASK starts a fresh task in place of the current one, and finish() closes this activity
     * as well.
     */
    override fun openOtpFragment(bundle: Bundle) {
        //Navigate to OtpFragment Screen
        map.clear()
        map["source"] = "Header_Menu"
        CTAnalytics.getInstance().trackEvents("Signin_OTP", map)
        val intent = HelperActivity.newIntent(activity)
        intent.putExtra("screen_type", ScreenType.OTP_VERIFY)
        intent.putExtras(bundle)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)

        startActivity(intent)
        activity?.finish()
    }

    /**
     * Unlike openOtpFragment, this leaves navigation to NavigationUtils and does not finish the
     * activity; it logs the same Signin_OTP event.
     */
    override fun loginWithOTP(bundle: Bundle) {
        //Navigate to OtpFragment Screen
        NavigationUtils.onBoardNavigation(activity, ScreenType.OTP_VERIFY, bundle)
        map.clear()
        map["source"] = "Header_Menu"
        CTAnalytics.getInstance().trackEvents("Signin_OTP", map)
    }

    override fun openSignUpFragment(bundle: Bundle) {
        //Navigate to SignUp Screen
        NavigationUtils.onBoardNavigation(activity, ScreenType.SIGNUP, bundle)

        map.clear()
        map["source"] = "Header_Menu"
        CTAnalytics.getInstance().trackEvents("Signup_Click", map)
    }

    override fun openForgotPasswordFragment(bundle: Bundle) {
        //Navigate to Forgot Password Screen
        NavigationUtils.onBoardNavigation(activity, ScreenType.FORGOT_PASSWORD, bundle)
    }

    /**
     * Does nothing when the layout has no progressBar; otherwise it passes the bar to the
     * showLoading or hideLoading overload that takes a ProgressBar.
     */
    override fun showLoading(show: Boolean) {
        if (requireView().findViewById<ProgressBar>(R.id.progressBar) != null) {
            if (show) {
                showLoading(requireView().findViewById<ProgressBar>(R.id.progressBar))
            } else {
                hideLoading(requireView().findViewById<ProgressBar>(R.id.progressBar))
            }
        }
    }

    override fun openDashBoard(bundle: Bundle?) {
        // Any exception from the profile update is swallowed, so the dashboard still opens and the
        // event is still logged.
        try {
            CTAnalytics.getInstance().updateProfileToCleverTap(activity)
        } catch (e: Exception) {
        }
        //Navigate to Dashboard
        NavigationUtils.openMainActivity(bundle, activity)

        map.clear()
        map["source"] = "Header_Menu"
        CTAnalytics.getInstance().trackEvents(
            "Signin_Complete",
            map
        )
    }

    override fun openDefaultCourseScreen(bundle: Bundle?) {
        AppLog.e("openDefaultCourse", "++++++++$bundle")
        val fragments = activity?.supportFragmentManager?.fragments
        Log.e("fragment ", "++++++++" + fragments?.size)
        Log.e("backStack", "Count : " + activity?.supportFragmentManager?.backStackEntryCount)

        // The choice waits on the model's courseAvailable LiveData, tied to the view lifecycle.
        // True opens DEFAULT_COURSE_FRAGMENT in a fresh task and finishes this activity; false
        // falls back to openDashBoard with the same bundle.
        mPasswordFragmentViewModel?.courseAvailable?.observe(
            viewLifecycleOwner,
            { isCourseAvailable ->
                if (isCourseAvailable!!) {
                    val intent = HelperActivity.newIntent(activity)
                    intent.putExtra("screen_type", ScreenType.DEFAULT_COURSE_FRAGMENT)
                    // A null bundle is skipped, so the next screen receives only screen_type.
                    if (bundle != null) {
                        intent.putExtras(bundle)
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                    activity?.finish()
                } else {
                    openDashBoard(bundle)
                }
            })
    }

    override fun openSelectGradeScreen(bundle: Bundle?) {
        //Navigate to Select Grade Screen
        val intent = HelperActivity.newIntent(activity)
        intent.putExtra("screen_type", ScreenType.SELECT_GRADE)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        activity?.finish()
    }

    override fun openPersonalDetailScreen(bundle: Bundle?) {
        //Navigate to Personal Details Screen
        activity?.let {
            // Marks signup_intiated in preferences before leaving; this is skipped when the
            // fragment has no activity.
            PreferencesUtils.getInstance(it).setBooleanPreference("signup_intiated", true)
        }
        val intent = HelperActivity.newIntent(activity)
        intent.putExtra("screen_type", ScreenType.PERSONAL_DETAILS)
        if (bundle != null) {
            intent.putExtras(bundle)
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Add click listeners
        requireView().findViewById<AppCompatTextView>(R.id.showPwdTV)?.setOnClickListener {
            // The label reads "Hide" while the password is visible; the comparison ignores case.
            // Tapping switches to masked input, TYPE_CLASS_TEXT with TYPE_TEXT_VARIATION_PASSWORD.
            if (requireView().findViewById<AppCompatTextView>(R.id.showPwdTV)?.text.toString().equals("Hide",true)) {
                requireView().findViewById<AppCompatTextView>(R.id.showPwdTV)?.text = "Show"
                requireView().findViewById<AppCompatEditText>(R.id.newpasswordEditText)?.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                // Puts the cursor back at the end of the text after the input type changes; pos is
                // null when the field is missing, which skips the move.
                var pos: Int? = requireView().findViewById<AppCompatEditText>(R.id.newpasswordEditText)?.text?.length
                pos?.let { length ->
                    requireView().findViewById<AppCompatEditText>(R.id.newpasswordEditText)?.setSelection(
                        length
                    )
                }
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.showPwdTV)?.text = "Hide"
                // Plain TYPE_CLASS_TEXT shows the characters.
                requireView().findViewById<AppCompatEditText>(R.id.newpasswordEditText)?.inputType = InputType.TYPE_CLASS_TEXT
                var pos: Int? = requireView().findViewById<AppCompatEditText>(R.id.newpasswordEditText)?.text?.length
                pos?.let { length ->
                    requireView().findViewById<AppCompatEditText>(R.id.newpasswordEditText)?.setSelection(
                        length
                    )
                }
            }
        }

        // The image toggles the same way as the label, and both read the current state from the
        // label text, so they stay in step whichever one is tapped.
        requireView().findViewById<ImageView>(R.id.imageView7)?.setOnClickListener {
            if (requireView().findViewById<AppCompatTextView>(R.id.showPwdTV)?.text.toString().equals("Hide",true)) {
                requireView().findViewById<AppCompatTextView>(R.id.showPwdTV)?.text = "Show"
                requireView().findViewById<AppCompatEditText>(R.id.newpasswordEditText)?.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                var pos: Int? = requireView().findViewById<AppCompatEditText>(R.id.newpasswordEditText)?.text?.length
                pos?.let { length ->
                    requireView().findViewById<AppCompatEditText>(R.id.newpasswordEditText)?.setSelection(
                        length
                    )
                }
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.showPwdTV)?.text = "Hide"
                requireView().findViewById<AppCompatEditText>(R.id.newpasswordEditText)?.inputType = InputType.TYPE_CLASS_TEXT
                var pos: Int? = requireView().findViewById<AppCompatEditText>(R.id.newpasswordEditText)?.text?.length
                pos?.let { length ->
                    requireView().findViewById<AppCompatEditText>(R.id.newpasswordEditText)?.setSelection(
                        length
                    )
                }
            }
        }

        requireView().findViewById<ImageView>(R.id.down_arrow)?.setOnClickListener {
            baseActivitys?.onBackPressed()
        }
        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments, so a bundle must always be supplied.
        mBundle = requireArguments()
        mPasswordFragmentViewModel?.seedStart(mBundle)
        if (mBundle.containsKey("sign_in_with")) {
            isLoginViaEmail = mBundle.getBoolean("sign_in_with")
        }

        // Only the exact value "N" hides the button, and a missing config or configs leaves it
        // visible; INVISIBLE keeps the button's layout space.
        if (isLoginViaEmail) {
            var sdkObj = CaldeVioSDK.getNewInstance(activity)
            val systemConfigResponse = sdkObj.preferenceManager.systemConfigResponse
            val mobile_signin_with_otp_allowed = systemConfigResponse?.configs?.mobileSigninWithOtpAllowed
            if (mobile_signin_with_otp_allowed == "N") {
                requireView().findViewById<AppCompatButton>(R.id.sign_in_button)?.visibility = View.INVISIBLE
            }
        }

        // When isLoginViaEmail is false, emailSigninWithOtpAllowed is the flag checked instead of
        // mobileSigninWithOtpAllowed.
        if (!isLoginViaEmail) {
            var sdkObj = CaldeVioSDK.getNewInstance(activity)
            val systemConfigResponse = sdkObj.preferenceManager.systemConfigResponse
            val email_signin_with_otp_allowed = systemConfigResponse?.configs?.emailSigninWithOtpAllowed
            if (email_signin_with_otp_allowed == "N") {
                requireView().findViewById<AppCompatButton>(R.id.sign_in_button)?.visibility = View.INVISIBLE
            }
        }

        // Every edit to the password runs the watcher, which clears any shown error.
        requireView().findViewById<AppCompatEditText>(R.id.newpasswordEditText)
            ?.addTextChangedListener(userNameTextWatcher)

        requireView().findViewById<AppCompatTextView>(R.id.customTextView20)
            ?.setOnClickListener {
                baseActivitys?.onBackPressed()
            }

    }

    override fun getPassword() {
        val newpasswordEditText =
            requireView().findViewById<AppCompatEditText>(R.id.newpasswordEditText)
        val password = newpasswordEditText?.text.toString()
        // Reads the field as it is at call time and hands the text, together with the hosting
        // activity, to the model.
        mPasswordFragmentViewModel?.signIn(password,activity)
    }

    /**
     * ViewModelProviders returns the instance already held in this fragment's ViewModelStore when
     * one exists, so repeated calls give the same model; the new factory is used only when one
     * must be created.
     */
    fun getViewModels(): PasswordFragmentViewModel {
        factory = ViewModelProviderFactory()
        mPasswordFragmentViewModel = ViewModelProviders.of(this, factory).get(
            PasswordFragmentViewModel::class.java
        )
        mPasswordFragmentViewModel?.setNavigator(this)
        return mPasswordFragmentViewModel as PasswordFragmentViewModel
    }

    /**
     * Only onTextChanged does work: it hides any shown error as soon as the password text changes.
     */
    private val userNameTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            handleError("", false)


        }

        override fun afterTextChanged(s: Editable) {}
    }

    /**
     * Declared after the watcher but read only inside methods, so it is already initialised
     * whenever those methods run.
     */
    private val map = HashMap<String, Any>()

    companion object {
        val TAG = PasswordFragment::class.java.simpleName
        // Sets no arguments, so the caller must add a bundle before the view is created, because
        // onViewCreated calls requireArguments.
        fun newInstance(): PasswordFragment {
            return PasswordFragment()
        }
    }
}
