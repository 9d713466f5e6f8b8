/*
 * A bottom sheet that requests a 4-digit OTP through the CaldeVioSDK user manager when it opens,
 * checks what the user types, and then moves to the next profile step. The argument bundle drives
 * everything: "screen_type" picks a student OTP request (generateOTP) or a parent one
 * (generateParentOTP), and "screen_source" picks the heading text and which verify call runs.
 * Filling the OTP box enables the verify button, whose press runs validateOtp, then verifyOTP,
 * which either calls the email or mobile verify endpoint or runs the two-step verifyParentOTP.
 * isLoading, set only through showLoading, blocks repeat presses while a request is pending. A
 * 60-second countdown keeps the resend control hidden; referenceId from a generated OTP lets
 * resend ask for a new code for the same request.
 */
package com.evvero.master.ui.screens.myprofile

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.evvero.master.R
import com.evvero.master.databinding.BottomSheetOtpVerificationBinding
import com.evvero.master.ui.activity.main.BottomNavigation
import com.evvero.master.ui.screens.myprofile.bottomsheets.EnterMobileOrEmailBottomSheet
import com.evvero.master.ui.screens.myprofile.bottomsheets.MyProfileBottomSheet
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.CancellableToast
import com.evvero.master.utils.ScreenType
import com.evvero.master.utils.disable
import com.evvero.master.utils.enable
import com.evvero.master.utils.enums.OTPType
import com.evvero.master.utils.others.CommonUtils
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.enums.ParentOTPContext
import com.caldevio.sdk.managers.User.UserManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.OTP
import com.caldevio.sdk.model.ParentDetails
import com.caldevio.sdk.utils.ValidatorUtils
import `in`.aabhasjindal.otptextview.OTPListener

/**
 * Expects its arguments to be set before it is shown; show() does this, and the keys read are
 * screen_type, input_object, otp_type, screen_source, email, mobile, user_name and user_id.
 */
class OTPVerificationBottomSheet: MyProfileBottomSheet() {

    companion object {
        /**
         * Serves as both the log tag and the fragment tag the sheet is shown under.
         */
        private val Tag: String = OTPVerificationBottomSheet::class.java.simpleName

        /**
         * Creates a fresh sheet for each call and shows it on the calling fragment's parent
         * fragment manager, so it sits beside that fragment and is not a child of it.
         */
        fun show(fragment: Fragment, bundle: Bundle) {
            val otpVerificationBottomSheet = OTPVerificationBottomSheet()
            otpVerificationBottomSheet.arguments = bundle
            otpVerificationBottomSheet.show(fragment.parentFragmentManager, getTag())
        }

        fun getTag(): String {
            return Tag
        }
    }


    /**
     * Filled in onCreateView. Every use goes through safe calls, so UI updates are skipped while
     * it is null.
     */
    var binding: BottomSheetOtpVerificationBinding? = null
    /**
     * Set only when generateOTP succeeds. Once it is non-null, the resend button calls
     * resendOTPWithEncryption with it instead of generating a new OTP.
     */
    var referenceId: Int?= null
    private var countDownTimer: CountDownTimer?= null
    /**
     * Holds whole seconds left on the countdown, written on each tick and used to build the timer
     * text.
     */
    private var otpSecondsLeft: Int = 0
    /**
     * 60 * 1000 = 60000 ms, the total length given to every CountDownTimer started by startTimer.
     */
    private var resendOTPTimerInMilliSecs: Long = ( 60 * 1000).toLong()
    /**
     * The email or phone number the OTP goes to. isValidEmail on this value, not screenSource,
     * decides between the email and mobile paths in verifyOTP.
     */
    var inputValue: String? = null
    /**
     * True while a request is outstanding. The verify button checks it first so a second press
     * does nothing until showLoading(false) runs.
     */
    var isLoading: Boolean = false
    var otpType: String? = null
    var screenSource: String? = null

    val cancellableToast = CancellableToast()



    /**
     * Only inflates the binding; all wiring happens in onViewCreated, once the view exists.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = BottomSheetOtpVerificationBinding.inflate(inflater)

        return binding?.root
    }

    override fun onDestroyView() {
        countDownTimer?.cancel()
        super.onDestroyView()
    }


    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AppLog.e(Tag, "OTPVerificationBottomSheet : "+arguments?.getSerializable("screen_type"))
        AppLog.e(Tag, "OTPVerificationBottomSheet : inputValue :"+arguments?.getString("input_object"))
        // Read once here and reused later by the resend button and verifyOTP.
        inputValue = arguments?.getString("input_object")

        if(inputValue!=null)
            AppLog.e(Tag, "OTPVerificationBottomSheet : inputValue :"+ValidatorUtils.isCountryWithNumber(inputValue))

        otpType = arguments?.getString("otp_type")
        screenSource = arguments?.getString("screen_source")
        // The parent flow shows both contact values in bold using HTML markup, because the code is
        // sent to both the email and the mobile number.
        if(screenSource=="to_add_parent"){
            Log.e("parentSignupGetOTP", "+++++++" +arguments)
            binding?.titleTV?.text = "OTP Verification "
            binding?.descriptionTV?.text = Html.fromHtml("Enter the 4-digit OTP sent to <b>${arguments?.getString("email")} &  ${arguments?.getString("mobile")}</b>")}
    else if(screenSource=="to_otp_verify"){
            binding?.titleTV?.text = "User Verification "
            // Picks the wording from the shape of inputValue: an email gets the email text, and
            // anything else is treated as a phone number.
            if (CommonUtils.isValidEmail(inputValue.toString())) {
                binding?.descriptionTV?.text = span("To change the email enter the 4-digit OTP sent to ", inputValue)
            } else {
                // Adds a leading "+" only when none appears anywhere in the value, so "15550100"
                // is shown as "+15550100" and "+15550100" is shown unchanged.
                val mobile = if (inputValue.toString().contains("+")) inputValue else "+$inputValue"
                binding?.descriptionTV?.text = span("To change the mobile number enter the 4-digit OTP sent to ", mobile)
            }
        } else {
            binding?.titleTV?.text = "OTP Verification "
        binding?.descriptionTV?.text = span("Enter the 4-digit OTP sent to ", inputValue)
                }
        AppLog.e(Tag, "OTPVerificationBottomSheet : inputValue :"+screenSource)

        // screen_type decides what is requested on open. OTP_VERIFY generates a student OTP for
        // inputValue and is skipped when inputValue is null. PARENT_OTP_VERIFY sends the whole
        // argument bundle to generateParentOTP. Any other value requests nothing until resend is
        // pressed.
        var isParentScreen = false
        if (arguments?.getSerializable("screen_type") == ScreenType.OTP_VERIFY)
            inputValue?.let { generateOTP(it) }
        else if (arguments?.getSerializable("screen_type") == ScreenType.PARENT_OTP_VERIFY)
            isParentScreen = true

        if(isParentScreen)
            generateParentOTP(requireArguments())

        binding?.otpView?.requestFocusOTP()
        binding?.otpView?.otpListener = object : OTPListener {
            override fun onInteractionListener() {
                // fired when user types something in the Otpbox
                if((binding?.otpView?.otp?.length ?: 0) < 4){
                    binding?.otpVerifyBtn?.disable()
                }

            }

            override fun onOTPComplete(otp: String) {
                // otp is the completed otp entered by the user
                binding?.otpVerifyBtn?.enable()
            }
        }

        binding?.otpVerifyBtn?.setOnClickListener(View.OnClickListener {

            // Drops taps while a verify or resend is still in flight, so the same code is not
            // submitted twice.
            if (isLoading) {
                return@OnClickListener
            }
            binding?.otpError?.visibility=View.GONE
            // The OTP view's current text is passed as typed; validateOtp decides whether it is
            // empty or malformed.
            validateOtp(binding?.otpView?.otp.toString(), requireActivity())
        })

        // Resend takes one of three paths: the parent resend endpoint for PARENT_OTP_VERIFY, a
        // reference-based resend once referenceId exists, or otherwise a fresh generateOTP for
        // inputValue.
        binding?.resentBtn?.setOnClickListener {
            binding?.otpError?.visibility=View.GONE
            showLoading(true)
            if (arguments?.getSerializable("screen_type") == ScreenType.PARENT_OTP_VERIFY){
                CaldeVioSDK.getNewInstance(activity).userManager.commonParentResendOTPEncrypted(
                    arguments?.getString("email").toString(),
                    arguments?.getString("mobile").toString(),
                    ParentOTPContext.PARENT_UPDATE.contextType,
                    object : UserManager.UserCallback<String> {
                        override fun onSuccess(success: String) {
                            AppLog.e("parentResendOTP", "onSuccess returned $success")
                            showLoading(false)
                            // On success the countdown restarts and the resend row hides until it
                            // runs out. On failure stopTimer cancels the running countdown and
                            // brings the resend row back, so the user can try again at once.
                            startTimer(activity)
                            enableResendButton(false)
                        }

                        override fun onFailure(error: ErrorData) {
                            AppLog.e("parentResendOTP", "+++++++" + error?.message)
                            showLoading(false)
                            Toast.makeText(activity, error?.message, Toast.LENGTH_SHORT).show()
                            stopTimer()
                        }
                    }
                )
            } else if (referenceId != null) {
                CaldeVioSDK.getNewInstance(activity).userManager
                    .resendOTPWithEncryption(
                        referenceId?.toLong(),
                        object : UserManager.UserCallback<String> {
                            override fun onSuccess(s: String) {
                                showLoading(false)
                                startTimer(activity)
                                enableResendButton(false)
                            }
                            override fun onFailure(error: ErrorData) {
                                showLoading(false)
                                Toast.makeText(activity, error?.message, Toast.LENGTH_SHORT).show()
                                stopTimer()
                            }
                        })
            }
            else
                inputValue?.let { generateOTP(it) }

        }
    }


    /**
     * Returns text followed by boldText, where only the appended part carries the style taken from
     * the poppins_bold font.
     */
    fun span(
        text: String,
        boldText: String?,
    ): SpannableStringBuilder {
        val builder = SpannableStringBuilder(text)
        val typeface = ResourcesCompat.getFont(requireContext(), R.font.poppins_bold)
        return builder.font(typeface) { append(boldText) }
    }


    inline fun SpannableStringBuilder.font(
        typeFace: Typeface? = null,
        builderAction: SpannableStringBuilder.() -> Unit
    ): SpannableStringBuilder {
        // StyleSpan applies only the style flag (bold, italic), not the font family. If the font
        // cannot be loaded the typeface is null and plain BOLD is used instead.
        val span = typeFace?.style?.let { StyleSpan(it) } ?: StyleSpan(Typeface.BOLD)
        // Records where the styled run starts before anything is appended. With the prefix "Enter
        // the 4-digit OTP sent to " the start is 30, and the span covers 30 up to 30 plus the
        // length of the appended value.
        val start = length

        builderAction(this)
        // With SPAN_EXCLUSIVE_EXCLUSIVE, text later inserted at either edge of the styled run does
        // not take on the style.
        setSpan(span, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }


    /**
     * true shows the resend row and makes the timer INVISIBLE, which keeps its space so the layout
     * does not jump. false or null hides the resend row and shows an emptied timer, which the next
     * tick fills in.
     */
    fun enableResendButton(isEnable:Boolean?) {
        if (isEnable == true) {
            binding?.resendOTPLL?.visibility = View.VISIBLE
            binding?.timerTV?.visibility = View.INVISIBLE

        } else {
            binding?.resendOTPLL?.visibility = View.GONE
            binding?.timerTV?.text = ""
            binding?.timerTV?.visibility = View.VISIBLE
        }
    }

    /**
     * Starts the countdown before the request, so the resend row is hidden even if the request
     * fails. On success the server's message string is shown as a long toast.
     */
    fun generateParentOTP(bundle: Bundle) {
        startTimer(activity)
        binding?.otpError?.visibility=View.GONE

        CaldeVioSDK.getNewInstance(activity).userManager.commonParentGetOTPEncrypted(
            bundle.getString("email").toString(),
            bundle.getString("mobile").toString(),
            ParentOTPContext.PARENT_UPDATE.contextType,
            object : UserManager.UserCallback<String> {
                override fun onSuccess(success: String) {
                    showLoading(false)
                    cancellableToast.show(activity, success, Toast.LENGTH_LONG)
                    AppLog.e("parentResendOTP", "onSuccess returned $success")

                }

                override fun onFailure(error: ErrorData) {
                    cancellableToast.show(activity, error?.message, Toast.LENGTH_SHORT)
                    showLoading(false)
                    AppLog.e("parentResendOTP", "+++++++" + error?.message)
                }
            }
        )
    }

    /**
     * Shows loading and starts the countdown, then requests an OTP for value of the kind given by
     * otpType. Success stores the returned reference for later resends. Failure also writes the
     * message into the inline error row.
     */
    fun generateOTP(value: String) {
        startTimer(activity)
        binding?.otpError?.visibility=View.GONE
        Log.e("otpType", "2 : +++++++++++" + fragmentManager?.fragments)
        Log.e("otpType", "2 : +++++++++++" + childFragmentManager.fragments)
        showLoading(true)
        CaldeVioSDK.getNewInstance(activity).userManager.generateOTPWithEncryption(value,otpType,object : UserManager.UserCallback<OTP> {

            override fun onSuccess(otp: OTP) {
                cancellableToast.show(activity, otp.message, Toast.LENGTH_SHORT)
                val referenceId = otp.referenceId
                this@OTPVerificationBottomSheet.referenceId = referenceId!!
                showLoading(false)
            }

            override fun onFailure(error: ErrorData) {
                showLoading(false)
                cancellableToast.show(activity, error?.message, Toast.LENGTH_LONG)
                binding?.otpError?.visibility=View.VISIBLE
                binding?.errorTv?.text = error?.message
            }
        })
    }

    /**
     * An empty code only shows a toast and clears loading. Otherwise loading is set before the
     * format check, and it is cleared again if CommonUtils.isValidOtp rejects the code.
     */
    fun validateOtp(otp: String, context: FragmentActivity?) {

        if (otp == "") {
            cancellableToast.show(context, "Enter Otp", Toast.LENGTH_SHORT)
            showLoading(false)
            return
        } else {
            showLoading(true)
        }

        if (CommonUtils.isValidOtp(otp)) {
            verifyOTP(otp)
        } else {
            cancellableToast.show(context, "Invalid Otp", Toast.LENGTH_SHORT)
            showLoading(false)
        }

    }


    /**
     * Parent sources go straight to verifyParentOTP. For the others, the flag passed to the verify
     * calls is true only when screenSource is "to_add_mobile", and the email or mobile endpoint is
     * chosen from the format of inputValue.
     */
    fun verifyOTP(otp: String) {
        var searchForMobileOrEmail = "email"
        showLoading(true)
        Log.e("verifyOTP", "+++++++" + screenSource)
        if(screenSource=="to_add_parent"){
            verifyParentOTP()
        }
        else {
            if (screenSource == "to_add_mobile")
                searchForMobileOrEmail = "mobile"

            if (CommonUtils.isValidEmail(inputValue.toString())) {
                CaldeVioSDK.getNewInstance(activity).userManager.verifyEmailOTP_V2(inputValue,
                    Integer.valueOf(otp),
                    otpType,
                    (searchForMobileOrEmail == "mobile"),
                    object : UserManager.UserCallback<String> {

                        override fun onSuccess(validationError: String?) {
                            showLoading(false)
                            AppLog.e("onSuccess","++++++++"+validationError)
                            if (context == null) return
                            val drawable = context?.let {
                                AppCompatResources.getDrawable(
                                    it,
                                    R.drawable.red_round_12
                                )
                            }
                            val wrappedDrawable =
                                DrawableCompat.wrap(drawable!!)
                            wrappedDrawable.mutate()
                            DrawableCompat.setTint(
                                wrappedDrawable,
                                resources.getColor(R.color.green)
                            )

                            // Only the email path relabels the button. Both paths then show the
                            // server's message and mark the OTP view as successful.
                            binding?.otpVerifyBtn?.text = "Verified"
                            cancellableToast.show(activity, validationError, Toast.LENGTH_SHORT)
                            binding?.otpView?.showSuccess()
                            // For "to_add_mobile" and "otp_verify_only" the flow ends here: every
                            // MyProfileFragment in the parent manager refreshes its data and the
                            // sheet closes. Any other source goes on to enter a new email or
                            // mobile.
                            if (screenSource == "to_add_mobile" || screenSource == "otp_verify_only") {
                                for (fragment in parentFragmentManager.fragments) {
                                    if (fragment is MyProfileFragment) {
                                        fragment.updateData()
                                    }
                                }
                                dismiss()
                            } else {
                                showEnterMobileBottomSheet(otpType?:"")
                            }
                        }

                        override fun onFailure(error: ErrorData) {
                            showLoading(false)
                            cancellableToast.show(activity, error?.message, Toast.LENGTH_SHORT)
                            // A failed check marks the OTP view as wrong and shows the message
                            // inline, leaving the sheet open for another try.
                            binding?.otpView?.showError()
                            binding?.otpError?.visibility=View.VISIBLE
                            binding?.errorTv?.text = error?.message
                        }
                    })
            } else {
                CaldeVioSDK.getNewInstance(activity).userManager.verifyMobileOTP_V2(
                    inputValue,
                    Integer.valueOf(otp),
                    otpType,
                    (searchForMobileOrEmail == "mobile"),
                    object : UserManager.UserCallback<String> {
                        override fun onSuccess(validationError: String?) {
                            Log.e("onSuccess","++++++++"+validationError)
                            cancellableToast.show(activity, validationError, Toast.LENGTH_SHORT)
                            showLoading(false)
                            binding?.otpView?.showSuccess()
                            // Same ending as the email path: refresh the profile fragments and
                            // close, or move on to the entry sheet.
                            if (screenSource == "to_add_mobile" || screenSource == "otp_verify_only") {
                                for (fragment in parentFragmentManager.fragments) {
                                    if (fragment is MyProfileFragment) {
                                        fragment.updateData()
                                    }
                                }
                                dismiss()
                            } else {
                                showEnterMobileBottomSheet(otpType?:"")
                            }

                        }

                        override fun onFailure(error: ErrorData) {
                            Log.e("onFailure","++++++++"+error)
                            cancellableToast.show(activity, error?.message, Toast.LENGTH_SHORT)
                            binding?.otpView?.showError()
                            binding?.otpError?.visibility=View.VISIBLE
                            binding?.errorTv?.text = error?.message
                            showLoading(false)
                        }
                    })
            }
        }
    }


    /**
     * Runs in two steps: commonVerifyParentOTP checks the code, and only on success does
     * addParentByVerify send the same code with the parent's details. Loading stays on across both
     * calls. user_id falls back to 0 when arguments are null, and Bundle.getInt also gives 0 for a
     * missing key.
     */
    fun verifyParentOTP() {
        val email = arguments?.getString("email").toString()
        val mobile = arguments?.getString("mobile").toString()
        val name = arguments?.getString("user_name").toString()
        val userId: Int = arguments?.getInt("user_id") ?: 0
        val otpEntered = binding?.otpView?.otp

        CaldeVioSDK.getNewInstance(activity).userManager.commonVerifyParentOTP(email,
            mobile,
            ParentOTPContext.PARENT_UPDATE.contextType,
            otpEntered.toString(),
            object : UserManager.UserCallback<String> {
                override fun onSuccess(success: String) {
                    AppLog.e("verifyParentOTP", "+++++++=+" + success)
                    CaldeVioSDK.getNewInstance(activity).userManager.addParentByVerify(
                        name,
                        email,
                        mobile,
                        userId,
                        otpEntered.toString(),
                        ParentOTPContext.PARENT_UPDATE.contextType,
                        object : UserManager.UserCallback<ParentDetails> {
                            override fun onFailure(error: ErrorData) {
                                showLoading(false)
                                AppLog.e("parentDetails", "+++++++" + error?.message)
                                Toast.makeText(activity, error?.message, Toast.LENGTH_SHORT).show()
                                cancellableToast.show(
                                    activity,
                                    error?.message,
                                    Toast.LENGTH_SHORT
                                )
                                binding?.otpView?.showError()
                                binding?.otpError?.visibility = View.VISIBLE
                                binding?.errorTv?.text = error?.message
                            }

                            override fun onSuccess(success: ParentDetails) {

                                showLoading(false)

                                Toast.makeText(activity, "Successfully added Parent", Toast.LENGTH_SHORT).show()
                                Log.e("activity", "++++++++++" + activity)
                                // Refreshes user data through the hosting activity only when it is
                                // a BottomNavigation, before the sheet closes through
                                // dismissAndUpdateProfile.
                                if (activity != null && activity is BottomNavigation) {
                                    (activity as BottomNavigation).updateUserData()
                                }
                                dismissAndUpdateProfile()

                            }
                        }
                    )


                }

                // Covers failure of the first step; failure of addParentByVerify is handled by the
                // inner onFailure, which shows the same inline error.
                override fun onFailure(error: ErrorData) {
                    showLoading(false)
                    AppLog.e("verifyParentOTP", "error" + error?.message)
                    cancellableToast.show(activity, error?.message, Toast.LENGTH_SHORT)
                    binding?.otpView?.showError()
                    binding?.otpError?.visibility=View.VISIBLE
                    binding?.errorTv?.text = error?.message
                }
            })

    }


    /**
     * The only place isLoading changes, which keeps the flag and the progress bar in step.
     */
    fun showLoading(value: Boolean) {
        isLoading = value
        binding?.progressBar?.visibility = if (value) View.VISIBLE else View.GONE
    }

    /**
     * Defaults to the mobile entry sheet and switches to email only when otpType matches
     * VERIFY_STUDENT_EMAIL, so an empty or unknown type also gets the mobile sheet.
     */
    fun showEnterMobileBottomSheet(otpType: String) {
        var bottomSheetType = EnterMobileOrEmailBottomSheet.typeMobile
        if (otpType == OTPType.VERIFY_STUDENT_EMAIL.otpType)
            bottomSheetType = EnterMobileOrEmailBottomSheet.typeEmail
        EnterMobileOrEmailBottomSheet.show(
            this,
            bottomSheetType
        )

    }

    @SuppressLint("SetTextI18n")
    fun startTimer(activity: FragmentActivity?) {
        // Each call builds and starts a new 60 s timer that ticks once per second and stores it in
        // countDownTimer, which stopTimer cancels.
        countDownTimer = object : CountDownTimer(resendOTPTimerInMilliSecs, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the remainder, so 59400 ms left gives 59 and the text
                // "Resend OTP in 59s".
                val seconds = millisUntilFinished / 1000
                if (seconds > 9) {
                    otpSecondsLeft = seconds.toInt()
                    binding?.timerTV?.text = "Resend OTP in " + otpSecondsLeft + "s"
                } else {
                    otpSecondsLeft = seconds.toInt()
                    binding?.timerTV?.text = "Resend OTP in " + otpSecondsLeft + "s"
                }
            }

            // When the countdown ends, stopTimer cancels the stored timer and shows the resend
            // row; the text is then pinned at 0s.
            override fun onFinish() {
                activity?.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)

                stopTimer()
                binding?.timerTV?.text = "Resend OTP in 0s"
                enableResendButton(true)
            }
        }.start()
    }

    /**
     * Does nothing until startTimer has run at least once. After that each call cancels the stored
     * timer and shows the resend row.
     */
    internal fun stopTimer() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            enableResendButton(true)
        }
    }
}
