/*
 * Drives a password sign-in screen: seedStart reads the incoming Bundle to build the displayed
 * user identifier, and signIn checks the password, logs in through the SDK and routes the user by
 * verification and profile state. After a login with a complete profile, getUserCourses keeps the
 * unexpired courses in the shared application list, seeds course preferences and opens the
 * dashboard or a default-course screen, with getDefaultCourse reporting through courseAvailable.
 * All navigation goes through the navigator. seedStart must run with a non-null bundle before
 * anything reads mBundle, and the fields set in the login success callback are reused by the
 * session-renewal path in the login failure callback.
 */
package com.evvero.master.ui.screens.password

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.evvero.master.R
import com.evvero.master.CaldeVioApplication
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.ui.activity.base.BaseViewModel
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.enums.OTPType
import com.evvero.master.utils.others.CommonUtils
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Course.CourseManager
import com.caldevio.sdk.managers.User.UserManager
import com.caldevio.sdk.model.CoursesItem
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.User
import com.caldevio.sdk.model.defaultcourse.DefaultCourseListResponse

class PasswordFragmentViewModel : BaseViewModel<PasswordNavigator>() {
    /**
     * Screen arguments shared by several methods; openOtpInClick and getUserCourses add keys to
     * this same object, and it is passed unchanged to the dashboard, grade and default-course
     * screens.
     */
    lateinit var mBundle: Bundle
    var isLoginViaEmail: Boolean = false
    /**
     * Observable so a data-bound view updates when seedStart sets the formatted identifier.
     */
    val userId = ObservableField<String>()
    var countryCode = ""
    var email = ""
    /**
     * Set to true only in the first login's success callback and never reset here, so once a login
     * has succeeded, a later session renewal replays the verification routing instead of logging
     * in again.
     */
    var isLoginInitiated = false
    /**
     * These four values cache the last successful login's verification flags and config values for
     * the session-renewal path.
     */
    var mEmailStatus = false
    var mSystemConfigEmailStatus: String? = ""
    var mMobileVerifiedStatus = false
    var mSystemConfigMobiletatus: String? = ""
    private var board = ""
    private var targetExam = ""
    /**
     * OTP bundle kept from the verification branches of the login success callback; it is null
     * until one of those branches runs.
     */
    var temBundle :Bundle?=null
    var courseAvailable: MutableLiveData<Boolean>? = MutableLiveData<Boolean>()

    /**
     * A null bundle keeps the previous mBundle, so the first call must pass a bundle or the
     * lateinit access below throws.
     */
    fun seedStart(bundle: Bundle?) {
        if (bundle != null)
            mBundle = bundle

        if (mBundle.containsKey("sign_in_with")) {
            isLoginViaEmail = mBundle.getBoolean("sign_in_with")
        }
        if (mBundle.containsKey("email_value")) {
            email = mBundle.getString("email_value", "")
        }
        // Phone login: the identifier gets a country code and a leading plus, but only when
        // country_code_value is present; otherwise userId stays unset.
        if (!isLoginViaEmail) {

            if (mBundle.containsKey("country_code_value")) {
                countryCode =
                    mBundle.getString("country_code_value", "")
                // Without a dash, the number is prefixed with the code, e.g. code "91" and
                // "9876543210" give "+91-9876543210", while code "+91" gives the same result
                // without doubling the plus.
                if (!email.contains("-")) {
                    if (("$countryCode-$email").startsWith("+")) {
                        userId.set("$countryCode-$email")
                    } else {
                        userId.set("+$countryCode-$email")
                    }


                } else {
                    // A number that already has a dash but no plus, e.g. "91-9876543210", only
                    // gains the plus; an empty value or one already starting with "+" goes to
                    // CommonUtils.checkNumber.
                    if (email != "" && !email.startsWith("+")) {
                        userId.set("+" + email.trim { it <= ' ' })
                    } else {
                        userId.set(CommonUtils.checkNumber(email))
                    }
                }
            }

        } else {
            // Email login shows the address unchanged.
            userId.set(email)
        }
    }

    fun onNavBackClick() {
        getNavigator()?.goBack()
    }

    /**
     * Adds the OTP keys to mBundle itself, so they stay in that bundle for any later navigation
     * that passes mBundle.
     */
    fun openOtpInClick() {
        getNavigator()?.enableDisableBtn(true)
        if (mBundle == null)
            mBundle = Bundle()
        mBundle.putString("otp_type", "login")
        mBundle.putString("nav_from", "enter_pwd_page")
        mBundle.putString("nav_target_path", "dashboard_page")

        getNavigator()?.loginWithOTP(mBundle)
    }

    /**
     * Sign-up starts with an empty bundle; none of this screen's arguments are carried over.
     */
    fun openSignUpClick() {
        val bundle = Bundle()
        getNavigator()?.openSignUpFragment(bundle)
    }

    fun openContinueClick() {
        getNavigator()?.getPassword()
    }

    /**
     * The local email shadows the field and is the identifier sent to the server; unlike userId it
     * gets no leading plus, e.g. "91-9876543210".
     */
    fun signIn(passwordText: String?, activity: FragmentActivity?) {
        var email = ""
        if (isLoginViaEmail) {
            email = this.email
        } else{
            if (!this.email.contains("-")) {
                email = countryCode + "-" +this.email
            } else {
                email = CommonUtils.checkNumber(this.email)
            }
        }

        // Loading is shown before validation, so each early return below has to hide it again.
        getNavigator()?.showLoading(true)

        when {
            // The !! on the message means a null activity throws here instead of reporting the
            // error.
            passwordText?.isEmpty() == true -> {
                getNavigator()?.handleError(activity?.getString(R.string.error_empty_password)!!, true)
                getNavigator()?.showLoading(false)
                return
            }
            !CommonUtils.isValidSignInPassword(passwordText) -> {
                getNavigator()?.handleError(activity?.getString(R.string.errorPwdSignInLength)!!, true)
                getNavigator()?.showLoading(false)
                return
            }
            else -> {

                val sdk = CaldeVioSDK.getNewInstance(activity)
                sdk.userManager.login(
                    email,
                    passwordText,
                    1,
                    false,
                    object : UserManager.UserCallback<User> {
                        // Runs when the server accepts the credentials; it picks exactly one
                        // route: email OTP, mobile OTP, course loading, grade selection or
                        // personal details.
                        override fun onSuccess(user: User?) {
                            isLoginInitiated = true
                            Log.e("board","++++++++++"+user?.attributes?.targetedExam)
                            Log.e("gradevalue","++++++++++"+user?.attributes?.grade)
                            board = user?.attributes?.grade ?: ""
                            targetExam = user?.attributes?.targetedExam ?: ""
                            getNavigator()?.showLoading(false)
                            val emailVerifiedStatus = user?.isEmailVerified ?: false
                            // Only the exact string "Y" makes verification mandatory; a null
                            // config or any other value skips the OTP branches.
                            val systemConfigEmailStatus =
                                CaldeVioSDK.getNewInstance(activity).preferenceManager.systemConfigResponse.configs?.emailVerficationMandatoryAfterSignin
                            val mobileVerifiedStatus =
                                user?.isPhoneNumberVerified ?: false
                            val systemConfigMobiletatus =
                                CaldeVioSDK.getNewInstance(activity).preferenceManager.systemConfigResponse.configs?.mobileVerficationMandatoryAfterSignin
                            AppLog.e("mobileVerifiedStatus", "+++++++++++" + mobileVerifiedStatus)
                            AppLog.e(
                                "systemConfigMobiletatus",
                                "+++++++++++" + systemConfigMobiletatus
                            )
                            val bundle = Bundle()
                            // Cached before branching so the session-renewal path can repeat the
                            // same decision without the user object.
                            mEmailStatus = emailVerifiedStatus
                            mSystemConfigEmailStatus = systemConfigEmailStatus
                            mMobileVerifiedStatus = mobileVerifiedStatus
                            mSystemConfigMobiletatus = systemConfigMobiletatus
                            // Email verification applies only to email logins, and mobile
                            // verification below only to phone logins; the two bundles differ only
                            // in nav_from and otp_type.
                            if (isLoginViaEmail && !emailVerifiedStatus && systemConfigEmailStatus == "Y") {
                                bundle.putString("email_value", email)
                                bundle.putBoolean("sign_in_with", isLoginViaEmail)
                                bundle.putString("nav_from", "1")
                                bundle.putString("nav_target_path", "dashboard_page")
                                bundle.putString("otp_type", OTPType.VERIFY_EMAIL.otpType)
                                bundle.putBoolean("12", true)
                                temBundle = bundle
                                getNavigator()?.openOtpFragment(bundle)
                            } else if (!isLoginViaEmail && !mobileVerifiedStatus && systemConfigMobiletatus == "Y") {
                                bundle.putString("email_value", email)
                                bundle.putBoolean("sign_in_with", isLoginViaEmail)
                                bundle.putString("nav_from", "2")
                                bundle.putString("nav_target_path", "dashboard_page")
                                bundle.putString("otp_type", OTPType.VERIFY_MOBILE.otpType)
                                bundle.putBoolean("12", true)
                                temBundle = bundle
                                getNavigator()?.openOtpFragment(bundle)
                                getNavigator()?.showLoading(false)
                            } else {
                                // All four profile fields present loads courses. With email and
                                // phone present but grade, targetedExam or both missing, the next
                                // three branches all open grade selection with mBundle. Anything
                                // else, e.g. an empty phone number, opens personal details with a
                                // fresh bundle.
                                if (!user?.email.isNullOrEmpty() && !user?.phoneNumber.isNullOrEmpty() && !user?.attributes?.grade.isNullOrEmpty() && !user?.attributes?.targetedExam.isNullOrEmpty())
                                {
                                    getUserCourses(activity)
                                }
                                else if(!user?.email.isNullOrEmpty() && !user?.phoneNumber.isNullOrEmpty() && user?.attributes?.grade.isNullOrEmpty() && !user?.attributes?.targetedExam.isNullOrEmpty())
                                {
                                    getNavigator()?.openSelectGradeScreen(mBundle)
                                }
                                else if(!user?.email.isNullOrEmpty() && !user?.phoneNumber.isNullOrEmpty() && !user?.attributes?.grade.isNullOrEmpty() && user?.attributes?.targetedExam.isNullOrEmpty())
                                {
                                    getNavigator()?.openSelectGradeScreen(mBundle)
                                }
                                else if(!user?.email.isNullOrEmpty() && !user?.phoneNumber.isNullOrEmpty() && user?.attributes?.grade.isNullOrEmpty() && user?.attributes?.targetedExam.isNullOrEmpty())
                                {
                                    getNavigator()?.openSelectGradeScreen(mBundle)
                                }
                                else {
                                    bundle.putString("email_value", email)
                                    bundle.putBoolean("sign_in_with", isLoginViaEmail)
                                    bundle.putString("nav_from", "sign_page")
                                    bundle.putString("nav_target_path", "sign_page")
                                    AppLog.e(" bundle ", "Launch personal Detail : $bundle")
                                    getNavigator()?.openPersonalDetailScreen(bundle)

                                }
                            }

                        }

                        override fun onFailure(error: ErrorData) {
                            // Error code -17: generate a new session, then continue the login flow
                            if (error.code == -17) {

                                // After the new session is created, a previously successful login
                                // reopens OTP with temBundle under the same conditions that stored
                                // it; otherwise the login is repeated through makeLoginRequest.
                                CaldeVioSDK.getNewInstance(activity)
                                    .generateNewSession(object : CaldeVioSDK.OttSDKCallback<String> {
                                        override fun onSuccess(result: String?) {
                                            if (isLoginInitiated) {
                                                if (isLoginViaEmail && !mEmailStatus && mSystemConfigEmailStatus == "Y") {

                                                    getNavigator()?.openOtpFragment(temBundle!!)
                                                } else if (!isLoginViaEmail && !mMobileVerifiedStatus && mSystemConfigMobiletatus == "Y") {
                                                    getNavigator()?.openOtpFragment(temBundle!!)
                                                    getNavigator()?.showLoading(false)
                                                } else {
                                                    // Reuses the identifier built in signIn, not the raw
                                                    // field.
                                                    makeLoginRequest(activity, email, passwordText!!)
                                                }
                                            } else {
                                                makeLoginRequest(activity, email, passwordText!!)

                                            }

                                        }
                                        override fun onFailure(result: ErrorData) {
                                            // Session creation failed, so the user sees the server
                                            // message and loading is hidden.
                                            Toast.makeText(activity,result?.message,Toast.LENGTH_SHORT).show()
                                            getNavigator()?.showLoading(false)
                                        }
                                        override fun onProgressChanged(result: Double) {

                                        }
                                    })

                            } else {
                                // Any other login error shows the server message and ends loading.
                                Toast.makeText(activity, error.message, Toast.LENGTH_LONG).show()
                                getNavigator()?.showLoading(false)
                            }


                        }
                    })
            }
        }
    }

    /**
     * Fetches the user's courses, records whether any exist, keeps the unexpired ones in the
     * shared application list and picks the next screen from them.
     */
    fun getUserCourses(activity: FragmentActivity?) {

        CaldeVioSDK.getNewInstance(activity)?.courseManager?.getUserCourses(object :
            CourseManager.CourseManagerCallback<List<CoursesItem>> {

            override fun onSuccess(courses: List<CoursesItem>?) {
                val courseItems = ArrayList<CoursesItem>()

                // The flag reflects the raw server list before expiry filtering, and it is written
                // only when an activity is available.
                if ((courses?.size ?: 0) > 0) {
                    if (activity != null)
                        PreferencesUtils.getInstance(activity)
                            .setBooleanPreference(
                                "server_courses_available",
                                true
                            )
                } else {

                    if (activity != null)
                        PreferencesUtils.getInstance(activity)
                            .setBooleanPreference(
                                "server_courses_available",
                                false
                            )
                }
                // The shared list is cleared first, so it holds only this response's courses. A
                // course is kept if any of its three expiry dates (a missing date counts as 0) is
                // later than now in milliseconds, e.g. an expired enrollment with a future
                // personalized-package date is still kept.
                CaldeVioApplication.userCoursesList.clear()
                courseItems.addAll(courses.orEmpty())
                if (courseItems.size > 0) {
                    CaldeVioApplication.userCoursesList.addAll(courseItems?.filter {
                        (it?.personalizedPackage?.expiryDate
                            ?: 0) > System.currentTimeMillis() || (it?.jsonMemberPackage?.expiryDate
                            ?: 0) > System.currentTimeMillis() || (it?.enrollment?.expiryDate
                            ?: 0) > System.currentTimeMillis()
                    }!!)
                }
                // Defaults are seeded only when course_id is the empty string, so an existing
                // course selection is left untouched; the first unexpired course is used.
                if (activity != null && PreferencesUtils.getInstance(activity)
                        .getStringPreference("course_id") == ""
                ) {
                    val userCoursesItem = CaldeVioApplication.userCoursesList?.firstOrNull()

                    if (userCoursesItem != null) {
                        val preferencesUtils = PreferencesUtils.getInstance(activity)
                        // A missing name, package id or course id is stored as the text "null",
                        // because string concatenation and toString() turn null into that text.
                        preferencesUtils?.setStringPreference(
                            "package_name",
                            userCoursesItem?.courseInfo?.name + ""
                        )
                        preferencesUtils?.setStringPreference(
                            "package_id",
                            userCoursesItem?.jsonMemberPackage?.packageId.toString()
                        )
                        preferencesUtils?.setStringPreference(
                            "course_id",
                            userCoursesItem?.courseInfo?.id.toString()
                        )
                        // The stored expiry date follows enrollmentMode: "enrollment" uses the
                        // enrollment date, "personalized_package" uses the personalized package,
                        // and any other mode uses jsonMemberPackage; a missing date is stored as
                        // 0.
                        if (userCoursesItem?.enrollmentMode == "enrollment") preferencesUtils?.setLongPreference(
                            "course_expiry_date",
                            userCoursesItem?.enrollment?.expiryDate
                                ?: 0
                        )
                        else if (userCoursesItem?.enrollmentMode == "personalized_package")

                            preferencesUtils?.setLongPreference(
                                "course_expiry_date",
                                userCoursesItem?.personalizedPackage?.expiryDate
                                    ?: 0
                            )
                        else
                            preferencesUtils?.setLongPreference(
                                "course_expiry_date",
                                userCoursesItem?.jsonMemberPackage?.expiryDate
                                    ?: 0
                            )
                    }
                }

                // Only an unexpired course whose enrollment tags equal exactly "payType:free"
                // sends the user straight to the dashboard.
                val courseItem = CaldeVioApplication.userCoursesList?.filter {
                    it.enrollment?.tags == "payType:free"
                }?.firstOrNull()
                Log.e("courseItem free", "++++++++" + courseItem)
                if (courseItem != null)
                {
                    getNavigator()?.openDashBoard(mBundle)
                }
                else
                {
                    // Without a free course, the grade and exam are read from the SDK's stored
                    // logged-in user. When both are present, they are added to mBundle, the
                    // default-course screen opens, and the course lookup starts afterwards, so its
                    // answer arrives through courseAvailable after navigation.
                    val loggedUser = CaldeVioSDK.getInstance().preferenceManager.getLoggedUser()
                    if (!loggedUser.attributes?.grade.isNullOrEmpty() && !loggedUser.attributes?.targetedExam.isNullOrEmpty()) {

                        mBundle.putString("grade_value",loggedUser.attributes?.grade )
                        mBundle.putString("stream_value",loggedUser.attributes?.targetedExam )
                        getNavigator()?.openDefaultCourseScreen(mBundle)
                        getDefaultCourse(loggedUser.attributes?.grade , loggedUser.attributes?.targetedExam, activity)
                    }
                    else
                        getNavigator()?.openSelectGradeScreen(mBundle)
                }
            }


            override fun onFailure(error: ErrorData) {
            }

        })
    }

    /**
     * A second login used only after session renewal; on success it opens the dashboard directly,
     * with no verification, profile or course checks.
     */
    fun makeLoginRequest(activity: FragmentActivity?, email: String, pwd: String) {
        val sdk = CaldeVioSDK.getNewInstance(activity)
        sdk.userManager.login(
            email,
            pwd,
            1,
            false,
            object : UserManager.UserCallback<User> {
                override fun onSuccess(user: User?) {
                    getNavigator()?.showLoading(false)
                    getNavigator()?.openDashBoard(mBundle)
                }

                override fun onFailure(error: ErrorData) {
                    Toast.makeText(activity, error.message, Toast.LENGTH_LONG).show()
                    getNavigator()?.showLoading(false)
                }
            })
    }

    /**
     * Forgot-password reuses the OTP flow with an update_password type and a reset-password
     * target.
     */
    fun openForgotPasswordClick() {
        val bundle = Bundle()
        bundle.putString("nav_from", "enter_pwd_page")
        bundle.putString("nav_target_path", "re_set_pwd_page")
        bundle.putString("otp_type", "update_password")
        getNavigator()?.openForgotPasswordFragment(bundle)
    }

    /**
     * The SDK call receives stream_code first and grade_code second, and null codes become empty
     * strings, so swapping the arguments at the call site changes the query.
     */
    fun getDefaultCourse(grade_code: String?, stream_code: String?, activity: FragmentActivity?) {
        val standard = stream_code ?: ""
        val board = grade_code ?: ""

        val sdk = CaldeVioSDK.getNewInstance(activity)
        sdk.courseManager.getDefaultCoursesList(
            standard,
            board,
            object : CourseManager.CourseManagerCallback<DefaultCourseListResponse> {
                override fun onSuccess(response: DefaultCourseListResponse?) {
                    val courses = response?.courses
                    // courseAvailable becomes true only for a non-empty course list; a null
                    // response, an empty list or a failure all post false.
                    if ((courses?.size ?: 0) > 0) {
                        courseAvailable?.value = true
                    } else {
                        courseAvailable?.value = false
                    }
                }

                override fun onFailure(error: ErrorData) {

                    courseAvailable?.value = false
                }

            })
    }
}
