/*
 * Runs the OTP screen's logic behind an OtpNavigator. generateOtp reads the arguments, builds the
 * value to send, and requests or resends a code. validateOtp and verifyOTP check the typed code
 * with one of three SDK calls and route on the bundle's target path. Sign-in continues through
 * enableSignInFlow and getUserCourses, which fill the shared course list and preferences and then
 * choose the dashboard, grade selection, or a default-course check answered through
 * courseAvailable. A CountDownTimer gates resend, with its duration kept in a file-level variable.
 * generateOtp must run first, since it sets mBundle and activity.
 */
package com.evvero.master.ui.screens.otp

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.widget.Toast

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData

import com.evvero.master.R
import com.evvero.master.CaldeVioApplication
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.ui.activity.base.BaseViewModel
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.CTAnalytics
import com.evvero.master.utils.others.CommonUtils
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Course.CourseManager
import com.caldevio.sdk.managers.User.UserManager
import com.caldevio.sdk.model.CoursesItem
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.OTP
import com.caldevio.sdk.model.User
import com.caldevio.sdk.model.defaultcourse.DefaultCourseListResponse

/**
 * File-level, so every OtpFragmentViewModel in the process shares it. startTimer counts down from
 * it, pauseTimers lowers it to the seconds left, and a successful generate or resend puts it back
 * to 60000 ms.
 */
private var resendOTPTimerInMilliSecs : Long = 1 * 60 * 1000

class OtpFragmentViewModel : BaseViewModel<OtpNavigator>() {

    private var countDownTimer: CountDownTimer? = null
    /**
     * Counts the login calls made by signIn. It is never reset here, so the limit of three
     * attempts covers this ViewModel's whole life.
     */
    var counter = 0
    var isLoginViaEmail = false
    /**
     * Whole seconds shown on the latest tick; pauseTimers turns it back into the saved duration.
     */
    var otpSecondsLeft = 0
    /**
     * Set from the generateOTP response. 0 means no code has been issued yet, and requestOtp then
     * shows the resend button instead of calling the server.
     */
    private var referenceId = 0
    private var referenceIdSingUp = " "
    /**
     * lateinit and assigned only in generateOtp, like activity below. Reading either one before
     * generateOtp runs throws UninitializedPropertyAccessException, so openResendOtpClick and the
     * verify routes depend on it having run.
     */
    lateinit var mBundle: Bundle
    /**
     * Target path from the bundle, such as set_pwd_page or dashboard_page; verifyOTP routes on it.
     */
    var navigation = ""
    lateinit var activity: FragmentActivity
    private var countryCode = ""
    private var email = ""
    /**
     * value is sent to generateOTP, login and verifyEmailOTP. valueVerify goes to the mobile
     * verify calls. originalValue is passed on as email_value to the password screens.
     */
    private var value = ""
    private var valueVerify = ""
    var otpType = ""
    var originalValue = ""
    /**
     * When true, verifyOTP skips the plain verify call, takes the mobile or email branch, and
     * continues into enableSignInFlow once the profile is fetched.
     */
    var isEmailORMobileNotVerified = false
    var isWhatsAppNotification: Boolean? = false
    var isMarketingNotification: Boolean? = false

    /**
     * Published by getDefaultCourse and observed by the fragment's openDefaultCourseScreen.
     */
    var courseAvailable: MutableLiveData<Boolean>? = MutableLiveData<Boolean>()

    fun onNavBackClick() {
        navigator?.goBack()
    }

    fun openContinueClick() {
        // The fragment reads the typed code and calls validateOtp with it.
        navigator?.getOTPFromEditTexView()
    }

    /**
     * Fields are refreshed from the bundle first, and each key is read only when present, so a
     * missing key leaves the earlier value or the default. With isComingFirst false, a new code is
     * requested for value and otpType. With true, the code named by referenceId is resent.
     */
    fun generateOtp(bundle: Bundle?, activity: FragmentActivity?, isComingFirst: Boolean) {
        // Both !! throw when the fragment has no arguments or is not attached to an activity.
        this.mBundle = bundle!!
        this.activity = activity!!
        if (mBundle.containsKey("nav_target_path"))
            navigation = mBundle.getString("nav_target_path").toString()
        if (mBundle.containsKey("sign_in_with"))
            isLoginViaEmail = mBundle.getBoolean("sign_in_with")
        if (mBundle.containsKey("email_value"))
            email = mBundle.getString("email_value", "")
        if (mBundle.containsKey("otp_type"))
            otpType = mBundle.getString("otp_type", "")
        if (mBundle.containsKey("reference_id_value"))
            referenceIdSingUp = mBundle.getString("reference_id_value", "")
        if (mBundle.containsKey("whatsapp_notification"))
            isWhatsAppNotification = mBundle.getBoolean("whatsapp_notification")
        if (mBundle.containsKey("marketing_notification"))
            isMarketingNotification = bundle.getBoolean("marketing_notification")
        // "12" carries the flag for an email or mobile number that still needs verification
        if(mBundle.containsKey("12"))
            isEmailORMobileNotVerified = bundle.getBoolean("12",false)



        // For a mobile login, an entry that already holds a '-' or has no country code is kept as
        // is for verifying, and only the sent value goes through CommonUtils.checkNumber.
        // Otherwise the code is joined to the number, e.g. country code 1 and 5550100 give
        // 1-5550100 in all three fields.
        if (!isLoginViaEmail) {
            if (mBundle.containsKey("country_code_value"))
                countryCode = mBundle.getString("country_code_value", "")
            if (email.contains("-") || countryCode == "") {
                valueVerify = email
                originalValue = email
                value = CommonUtils.checkNumber(email)
            } else {
                value = "$countryCode-$email"
                valueVerify = "$countryCode-$email"
                originalValue = "$countryCode-$email"
            }
            navigator?.updateHeaderMessage(this.value)
        } else {
            // For an email login, value and originalValue hold the address and valueVerify stays
            // as it was; verifyOTP uses value in this case.
            value = email
            originalValue = email
            navigator?.updateHeaderMessage(value)
        }
        if(!isComingFirst) {
            CaldeVioSDK.getNewInstance(activity).userManager.generateOTP(
                value,
                otpType, object : UserManager.UserCallback<OTP> {
                    // Stores the reference id that requestOtp needs for a resend; !! throws when
                    // the response has none.
                    override fun onSuccess(otp: OTP) {
                        referenceId = otp.referenceId!!
                        // A new code counts a full minute, not what a paused countdown left.
                        resendOTPTimerInMilliSecs = 1 * 60 * 1000
                        startTimer(activity)
                    }

                    override fun onFailure(error: ErrorData) {
                        Toast.makeText(activity, error.message, Toast.LENGTH_LONG).show()
                        // No timer starts here, so onFinish never runs to show the resend button
                        // again.
                        navigator?.startTimerShow("(00:00)")
                    }
                })
        }else{
            requestOtp(activity)
        }
    }

    fun openResendOtpClick() {
        // The button is hidden before the call; requestOtp shows it again when there is no
        // reference id or, through stopTimer, when the resend fails.
        navigator?.enableResendButton(false)
        requestOtp(activity)
    }

    private fun requestOtp(activity: FragmentActivity) {
        if(referenceId==0){
            navigator?.enableResendButton(true)
            return
        }
        navigator?.showLoading(true)
        CaldeVioSDK.getNewInstance(activity).userManager.resendOTP(
            referenceId.toLong(),
            object : UserManager.UserCallback<String> {
                override fun onSuccess(s: String) {
                    navigator?.showLoading(false)
                    resendOTPTimerInMilliSecs = 1 * 60 * 1000
                    startTimer(activity)
                    navigator?.enableResendButton(false)
                }

                override fun onFailure(error: ErrorData) {
                    Toast.makeText(activity, error.message, Toast.LENGTH_SHORT).show()
                    navigator?.showLoading(false)
                    // stopTimer shows the resend button only when a timer was created earlier. If
                    // none was, the button stays hidden after openResendOtpClick.
                    stopTimer()
                }
            }
        )
    }

    /**
     * After local checks, one of three server calls is used. The plain verifyOTP runs when the
     * target is not profile_page and isEmailORMobileNotVerified is false. Otherwise
     * verifyMobileOTP or verifyEmailOTP runs, chosen by login type. Mobile sends valueVerify and
     * email sends value.
     */
    private fun verifyOTP(otp: String, activity: FragmentActivity?) {

        var valueVerify: String = if (!isLoginViaEmail)
            this.valueVerify
        else
            value

        when {
            otp == "" -> {
                navigator?.showLoading(false)
                Toast.makeText(activity, "Enter otp", Toast.LENGTH_SHORT).show()
                return
            }
            // A code shorter than four characters, e.g. 123, stops here with a toast;
            // validateOtp's isValidOtp check has already run before this one.
            otp.length < 4 -> {
                navigator?.showLoading(false)
                Toast.makeText(activity, "Enter valid otp", Toast.LENGTH_SHORT).show()
                return
            }
        }
        AppLog.e("navigation $isLoginViaEmail", "+++++++$navigation")
        AppLog.e("status ", "+++++++$isEmailORMobileNotVerified")
        when {
            (navigation!="profile_page" && !isEmailORMobileNotVerified)->{
                 CaldeVioSDK.getNewInstance(activity).userManager.verifyOTP(
                    valueVerify, otp, isLoginViaEmail, object : UserManager.UserCallback<String> {
                        override fun onSuccess(s: String) {
                            navigator?.showLoading(false)
                            // An empty target, or one not listed, only hides the loader and leaves
                            // the user on this screen.
                            when (navigation) {
                                "" -> {
                                }
                                "set_pwd_page" -> {
                                    // otp_value and email_value (originalValue, with the country
                                    // code when one was joined) travel on to the password screen.
                                    mBundle.putString("otp_value", otp)
                                    mBundle.putBoolean("sign_in_with", isLoginViaEmail)
                                    mBundle.putString("email_value", originalValue)
                                    if (isWhatsAppNotification != null) mBundle.putBoolean(
                                        "whatsapp_notification",
                                        isWhatsAppNotification!!
                                    )
                                    if (isMarketingNotification != null) mBundle.putBoolean(
                                        "marketing_notification",
                                        isMarketingNotification!!
                                    )
                                    navigator?.openSetPasswordFragment(mBundle)
                                }
                                "re_set_pwd_page" -> {
                                    mBundle.putString("otp_value", otp)
                                    mBundle.putBoolean("sign_in_with", isLoginViaEmail)
                                    mBundle.putString("email_value", originalValue)
                                    navigator?.openResetPasswordFragment(mBundle)
                                }
                                "prelogin_page" -> {
                                    navigator?.openPreLoginDashBoard(mBundle)
                                    navigator?.eventLogs(otpType, false, "")
                                }
                                "profile_page" -> {
                                    CaldeVioSDK.getNewInstance(activity).userManager.getUserInfo(
                                        object : UserManager.UserCallback<User> {
                                            override fun onSuccess(user: User?) {
                                                navigator?.openPreLoginDashBoard(mBundle)
                                                navigator?.eventLogs(otpType, false, "")
                                            }

                                            override fun onFailure(error: ErrorData) {
                                                navigator?.openPreLoginDashBoard(mBundle)
                                                navigator?.eventLogs(otpType, false, "")
                                            }
                                        })
                                }
                                "dashboard_page" -> signIn(otp, activity)
                            }
                        }

                        // A rejected code logs a failure event with the server message and keeps
                        // the user on this screen.
                        override fun onFailure(error: ErrorData) {
                            navigator?.showLoading(false)
                            navigator?.eventLogs(otpType, true, error.message ?: "")
                            Toast.makeText(activity, error.message, Toast.LENGTH_SHORT).show()

                        }
                    })
            }
            !isLoginViaEmail-> {
                navigator?.showLoading(true)
                CaldeVioSDK.getNewInstance(activity).userManager.verifyMobileOTP(
                    valueVerify,
                    otp.toInt(),
                    object : UserManager.UserCallback<String> {
                        override fun onSuccess(response: String?) {

                            // After the number is verified, the profile is fetched. With the flag
                            // set, the user continues into enableSignInFlow; otherwise they go to
                            // the pre-login dashboard with a success event.
                            CaldeVioSDK.getNewInstance(activity).userManager.getUserInfo(object : UserManager.UserCallback<User> {
                                override fun onSuccess(user: User?) {
                                    if(isEmailORMobileNotVerified){
                                        enableSignInFlow(user, activity)
                                    }else {
                                        navigator?.openPreLoginDashBoard(mBundle)
                                        navigator?.eventLogs(otpType, false, "")
                                        navigator?.showLoading(false)
                                    }
                                }

                                override fun onFailure(error: ErrorData) {
                                    // A failed profile fetch still opens the pre-login dashboard,
                                    // but logs a failure event.
                                    navigator?.openPreLoginDashBoard(mBundle)
                                    navigator?.eventLogs(otpType, true, error?.message ?: "")
                                    navigator?.showLoading(false)
                                }

                            })
                        }

                        override fun onFailure(error: ErrorData) {
                            navigator?.showLoading(false)
                            Toast.makeText(activity, error?.message, Toast.LENGTH_SHORT).show()

                        }
                    })
            }
            else -> {
                navigator?.showLoading(true)
                // Same flow as the mobile branch, verifying value, the email address.
                CaldeVioSDK.getNewInstance(activity).userManager.verifyEmailOTP(
                    value,
                    otp.toInt(),
                    object : UserManager.UserCallback<String> {
                        override fun onSuccess(response: String?) {
                            CaldeVioSDK.getNewInstance(activity).userManager.getUserInfo(object : UserManager.UserCallback<User> {
                                override fun onSuccess(user: User?) {
                                    if(isEmailORMobileNotVerified){
                                        enableSignInFlow(user, activity)
                                    }else {
                                        navigator?.openPreLoginDashBoard(mBundle)
                                        navigator?.eventLogs(otpType, false, "")
                                        navigator?.showLoading(false)
                                    }
                                }

                                override fun onFailure(error: ErrorData) {
                                    navigator?.openPreLoginDashBoard(mBundle)
                                    navigator?.eventLogs(otpType,true, error?.message ?: "")
                                    navigator?.showLoading(false)
                                }

                            })

                        }

                        override fun onFailure(error: ErrorData) {
                            navigator?.showLoading(false)
                            Toast.makeText(activity, error?.message, Toast.LENGTH_SHORT).show()
                        }
                    })
            }
        }

    }

    /**
     * Entry point for the continue tap. An empty code only shows a toast. Otherwise the loader is
     * shown, and CommonUtils.isValidOtp either rejects the code or passes it to verifyOTP, whose
     * callbacks hide the loader.
     */
    fun validateOtp(otp: String, context: FragmentActivity?) {
        if (otp == "") {
            Toast.makeText(context, "Enter Otp", Toast.LENGTH_SHORT).show()
           navigator?.showLoading(false)
        } else {
            navigator?.showLoading(true)
            if (!CommonUtils.isValidOtp(otp)) {
                Toast.makeText(context, "Invalid Otp", Toast.LENGTH_SHORT).show()
                navigator?.showLoading(false)
            } else {
                verifyOTP(otp,context)
            }
        }
    }

    /**
     * Creates a countdown of the current shared duration with one-second ticks, stores it in
     * countDownTimer and starts it.
     */
    fun startTimer(activity: FragmentActivity?) {

        countDownTimer =
            object : CountDownTimer(resendOTPTimerInMilliSecs, 1000) {
                override fun onTick(millisUntilFinished: Long) {

                    // millisUntilFinished is the remaining time in milliseconds, and integer
                    // division floors it, e.g. 29500 gives 29.
                    val tempTime = millisUntilFinished / 1000
                    // Seconds of 10 and above print as they are; below that a zero is padded, e.g.
                    // 7 shows Resend (00:07).
                    if (tempTime > 9) {
                        // Whole seconds; pauseTimers multiplies it by 1000.
                        otpSecondsLeft = tempTime.toInt()
                        navigator?.startTimerShow("Resend (00:$otpSecondsLeft)")
                    } else {
                        otpSecondsLeft = tempTime.toInt()
                        navigator?.startTimerShow("Resend (00:0$otpSecondsLeft)")
                    }
                }

                // At the end, stopTimer shows the resend button and the label reads Resend
                // (00:00).
                override fun onFinish() {

                    activity?.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                    stopTimer()
                    navigator?.startTimerShow("Resend (00:00)")
                }
            }

        (countDownTimer as CountDownTimer).start()
    }

    /**
     * stopTimer, stopTimers and pauseTimers all cancel the same countdown and differ in what
     * follows: stopTimer shows the resend button, stopTimers blanks the label, and pauseTimers
     * saves the time left. None of them clears countDownTimer, so after the first startTimer the
     * null check always passes.
     */
    fun stopTimer() {
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            navigator?.enableResendButton(true)
        }
    }

    fun stopTimers() {
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            navigator?.startTimerShow("")
        }
    }

    fun pauseTimers() {
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            // Example: 42 seconds left becomes 42000 ms, so the next startTimer counts down from
            // 42.
            resendOTPTimerInMilliSecs = otpSecondsLeft * 1000L
        }
    }

    /**
     * Logs in with value and the OTP as the password. Error code -17 gets a new SDK session and
     * another attempt; any other failure shows the message and hides the loader.
     */
    fun signIn(passwordText: String?, activity: FragmentActivity?) {
        ++counter
        CaldeVioSDK.getNewInstance(activity).userManager.login(
            value,
            passwordText,
            2,
            false,
            object : UserManager.UserCallback<User> {
                override fun onSuccess(user: User?) {
                    navigator?.showLoading(false)

                    if (user != null) {
                        enableSignInFlow(user, activity)
                    } else {
                        Toast.makeText(
                            activity,
                            "Something went wrong !!",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }

                override fun onFailure(error: ErrorData) {
                    if (error.code != null && error.code == -17) {
                        CaldeVioSDK.getNewInstance(activity).generateNewSession(object :
                            CaldeVioSDK.OttSDKCallback<String> {
                            override fun onProgressChanged(result: Double) {

                            }
                            override fun onSuccess(result: String?) {
                                // Call 1 and call 2 fail and retry, while call 3 fails and stops
                                // because counter is then 3, so at most three login calls run per
                                // ViewModel.
                                if (counter < 3) {
                                    signIn(passwordText, activity)
                                }
                                // This toast shows after every session refresh, including the one
                                // that starts a retry.
                                Toast.makeText(
                                    activity,
                                    "Something went wrong !!",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }

                            override fun onFailure(result: ErrorData) {
                                Toast.makeText(
                                    activity,
                                    result?.message,
                                    Toast.LENGTH_SHORT
                                ).show()
                                navigator?.showLoading(false)
                            }
                        })
                    } else {
                        Toast.makeText(activity, error.message, Toast.LENGTH_LONG)
                            .show()
                        navigator?.showLoading(false)

                    }
                }
            })
    }


    /**
     * A missing email or phone takes priority over a missing grade or exam. The first opens
     * personal details with a new bundle, and the second opens grade selection with mBundle. A
     * profile with all four filled goes on to getUserCourses. The outer test is the union of the
     * two inner ones, so exactly one branch runs.
     */
    fun enableSignInFlow(user: User?, activity: FragmentActivity?) {
        val bundle = Bundle()

        if (user?.email.isNullOrEmpty() ||
            user?.phoneNumber.isNullOrEmpty() ||
            user?.attributes?.grade.isNullOrEmpty() ||
            user?.attributes?.targetedExam.isNullOrEmpty()
        ) {
            if (user?.email.isNullOrEmpty() || user?.phoneNumber.isNullOrEmpty()) {
                bundle.putString("email_value", value)
                bundle.putBoolean("sign_in_with", isLoginViaEmail)
                bundle.putString("nav_from", "sign_page")
                bundle.putString("nav_target_path", "sign_page")
                AppLog.e(" bundle ", "Launch personal Detail : $bundle")
                navigator?.openPersonalDetailScreen(bundle)
            } else if (user?.attributes?.grade.isNullOrEmpty() || user?.attributes?.targetedExam.isNullOrEmpty()) {
                navigator?.openSelectGradeScreen(mBundle)
            }
        } else {
            getUserCourses(activity)
        }
    }



    /**
     * Saves whether the server returned any courses and rebuilds
     * CaldeVioApplication.userCoursesList with the unexpired ones. When no course is saved yet, it
     * stores the first of them as the current course, then logs success and routes. Any free
     * course opens the dashboard; otherwise a logged user with grade and targeted exam gets the
     * default-course check, and anyone else gets grade selection. On failure, only the loader is
     * hidden.
     */
    fun getUserCourses(activity: FragmentActivity?){

        CaldeVioSDK.getNewInstance(activity)?.courseManager?.getUserCourses(object :CourseManager.CourseManagerCallback<List<CoursesItem>>{
            override fun onSuccess(courses: List<CoursesItem>?) {

                // The preference is written only when activity is non-null; the course list below
                // is rebuilt either way.
                if (activity != null){
                    if (courses != null && courses.size>0) { //*** user courses
                        PreferencesUtils.getInstance(activity).setBooleanPreference("server_courses_available",true)
                    } else {
                        PreferencesUtils.getInstance(activity).setBooleanPreference("server_courses_available",false)
                    }
                }

                // The list is cleared before refilling, so a null or empty reply leaves it empty.
                CaldeVioApplication.userCoursesList.clear()
                val dummyList = ArrayList<CoursesItem>().also { it.addAll(courses.orEmpty()) }
                if(dummyList.size>0){
                    // ?: binds tighter than >, so a missing expiry counts as 0 and is treated as
                    // expired. A course is kept when its package or its enrollment expires after
                    // now, e.g. a past package date with a future enrollment date is kept.
                    CaldeVioApplication.userCoursesList.addAll(dummyList.filter { item ->
                        return@filter ((item?.jsonMemberPackage?.expiryDate?:0 >System.currentTimeMillis()) || (item?.enrollment?.expiryDate?:0 >System.currentTimeMillis()))
                    })
                }

                // Runs only when no course_id is saved yet. The loop stores the first kept course
                // and breaks, and an empty list stores nothing.
                if(activity != null && PreferencesUtils.getInstance(activity).getStringPreference("course_id")==""){
                    for (item in CaldeVioApplication.userCoursesList) {
                        PreferencesUtils.getInstance(activity).setStringPreference("package_name", "${item.courseInfo?.name}")
                        PreferencesUtils.getInstance(activity).setStringPreference("package_id", "${item.jsonMemberPackage?.packageId}")
                        PreferencesUtils.getInstance(activity).setStringPreference("course_id", "${item.courseInfo?.id}")

                        // The saved expiry comes from the part matching enrollmentMode, with the
                        // package as the fallback.
                        if(item.enrollmentMode=="enrollment")
                            PreferencesUtils.getInstance(activity).setLongPreference("course_expiry_date", item.enrollment?.expiryDate?:0)
                        else if(item.enrollmentMode=="personalized_package")
                            PreferencesUtils.getInstance(activity).setLongPreference("course_expiry_date", item.personalizedPackage?.expiryDate?:0)
                        else
                            PreferencesUtils.getInstance(activity).setLongPreference("course_expiry_date", item.jsonMemberPackage?.expiryDate?:0)

                        break
                    }
                }

                navigator?.eventLogs(otpType, false, "")
                // Any exception from the profile update is swallowed so the routing below still
                // runs.
                try {
                    CTAnalytics.getInstance().updateProfileToCleverTap(activity)
                } catch (e: Exception) {
                }
                // Only courses that passed the expiry filter are checked for the payType:free tag.
                val courseItem = CaldeVioApplication.userCoursesList.filter { (it?.enrollment?.tags == "payType:free") }.getOrNull(0)
                AppLog.e("courseItem free","++++++++$courseItem")
                if(courseItem!=null){
                    navigator?.openDashBoard(mBundle)
                }else{
                    // isNullOrEmpty() == false is used because the attribute chain is nullable.
                    if(CaldeVioSDK.getInstance().preferenceManager.loggedUser.attributes?.grade.isNullOrEmpty()
                        == false &&
                        CaldeVioSDK.getInstance().preferenceManager.loggedUser.attributes?.targetedExam.isNullOrEmpty()
                        == false){
                        mBundle.putString("grade_value",
                            CaldeVioSDK.getInstance().preferenceManager.loggedUser.attributes?.grade
                        )
                        mBundle.putString("stream_value",
                            CaldeVioSDK.getInstance().preferenceManager.loggedUser.attributes?.targetedExam
                        )
                        // openDefaultCourseScreen registers the observer first; getDefaultCourse
                        // then sets courseAvailable, and the fragment acts on that value.
                        navigator?.openDefaultCourseScreen(mBundle)
                        getDefaultCourse(
                            CaldeVioSDK.getInstance().preferenceManager.loggedUser.attributes?.grade,
                            CaldeVioSDK.getInstance().preferenceManager.loggedUser.attributes?.targetedExam,activity
                        )
                    }else {
                        navigator?.openSelectGradeScreen(mBundle)
                    }
                }
                navigator?.showLoading(false)
            }

            override fun onFailure(error: ErrorData) {
                navigator?.showLoading(false)
            }
        })
    }

    /**
     * Sends empty strings for null or empty codes, stream first and then grade. It publishes
     * whether the reply lists at least one course, and a failure publishes false.
     */
    fun getDefaultCourse(grade_code: String?, stream_code: String?,activity: FragmentActivity?){

        var streamCodeOrEmpty = ""
        var gradeCodeOrEmpty = ""
        if(!stream_code.isNullOrEmpty()){ streamCodeOrEmpty = stream_code }
        else{ streamCodeOrEmpty =  ""  }
        if(!grade_code.isNullOrEmpty()){ gradeCodeOrEmpty = grade_code }
        else{gradeCodeOrEmpty =  "" }

        CaldeVioSDK.getNewInstance(activity).courseManager.getDefaultCoursesList(
            streamCodeOrEmpty,
            gradeCodeOrEmpty,
            object : CourseManager.CourseManagerCallback<DefaultCourseListResponse> {
            override fun onSuccess(response: DefaultCourseListResponse?) {
                // ?: binds tighter than >, so a null reply or list counts as 0 courses and
                // publishes false.
                courseAvailable?.value = response?.courses?.size?:0>0
                AppLog.e("OTP screen : ","courseAvailable : ${courseAvailable?.value}")
            }

            override fun onFailure(error: ErrorData) {
                courseAvailable?.value = false
                Log.e("OTP screen :","onFailure "+error)
            }
        })

    }

}
