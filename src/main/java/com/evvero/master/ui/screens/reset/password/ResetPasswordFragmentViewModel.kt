/*
 * Drives the reset-password screen: it checks the new password, updates it through the SDK with
 * the stored OTP, then signs in and routes the user onward. seedStarting must run first, because
 * it fills the lateinit bundle and activity and sets the identifier, OTP and login mode that later
 * calls read. validatePasswordField feeds updatePassword. A successful login leads either to
 * getUserCourses or to a grade or personal-details screen. getUserCourses rebuilds the app-wide
 * course list, may store a default course in preferences, and may start getDefaultCourse, which
 * reports only through courseAvailable.
 */
package com.evvero.master.ui.screens.reset.password

import android.content.Context
import android.os.Bundle
import android.util.Log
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
import com.caldevio.sdk.model.User
import com.caldevio.sdk.model.defaultcourse.DefaultCourseListResponse

class ResetPasswordFragmentViewModel: BaseViewModel<ResetPasswordNavigator>() {

    /**
     * Holds nav_target_path from the bundle; the string template turns a missing or null entry
     * into the text "null".
     */
    var navigation : String = ""
    /**
     * Set only on the phone-login branch of seedStarting; otherwise it stays empty.
     */
    var countryCode : String = ""
    var email : String = ""
    /**
     * The identifier sent to both updatePassword and login: the raw email when logging in by
     * email, otherwise the email_value entry after CommonUtils.checkNumber.
     */
    var value : String = ""
    /**
     * Defaults to false, so a bundle without sign_in_with takes the phone branch.
     */
    private var isLoginViaEmail = false
    /**
     * Parsed with toInt when the password is updated, so it must hold digits by then.
     */
    private var otpValue : String = ""
    /**
     * Both lateinit fields are set only by seedStarting; getUserCourses later writes grade and
     * stream into this same bundle.
     */
    lateinit var mBundle : Bundle
    lateinit var activity: FragmentActivity
    /**
     * Written only by getDefaultCourse: true when the default course list is non-empty, false on
     * an empty list or on failure.
     */
    var courseAvailable: MutableLiveData<Boolean>? = MutableLiveData()

    fun openContinueClick(){
        navigator?.getResetPasswordValues()
    }

    fun onNavBackClick() {navigator?.goBack()}

    /**
     * Both arguments are force-unwrapped, and each bundle key is optional, so a missing key keeps
     * the field default.
     */
    fun seedStarting(bundle: Bundle?, activity: FragmentActivity? ){
        this.mBundle = bundle!!
        this.activity = activity!!
        if (mBundle.containsKey("nav_target_path"))
            navigation = "${mBundle.getString("nav_target_path")}"
        if (mBundle.containsKey("sign_in_with"))
            isLoginViaEmail = mBundle.getBoolean("sign_in_with")

        if (mBundle.containsKey("email_value"))
            email = mBundle.getString("email_value","")

        if(mBundle.containsKey("otp_value"))
            otpValue = mBundle.getString("otp_value","")

        // Only the phone path reads the country code and normalises the identifier.
        if (!isLoginViaEmail){
            if (mBundle.containsKey("country_code_value"))
                countryCode = mBundle.getString("country_code_value","")
            value = CommonUtils.checkNumber(email)
        }else{
            value = email
        }

    }

    /**
     * Checks run in order and the first failure wins; the last argument of handleError is 1 for
     * the new-password field and 2 for the confirm field. For example, "abc def12" has 9
     * characters and passes the length check but fails the space check, so field 1 gets
     * errorPassworinvalid.
     */
    fun validatePasswordField(newPassword : String, confirmPassword : String, context: FragmentActivity?) {

            navigator?.showLoading(true)
            if (newPassword.isEmpty()) {
                navigator?.handleError(context?.resources?.getString(R.string.error_empty_new_password)!!, true, 1)
                navigator?.showLoading(false)
                return
            } else if (newPassword.length < 8 || newPassword.length > 32) {
                navigator?.handleError(context?.resources?.getString(R.string.errorPwdSignUpLength)!!, true, 1)
                navigator?.showLoading(false)
                return
            } else if (newPassword.contains(" ")) {
                navigator?.handleError(context?.resources?.getString(R.string.errorPassworinvalid)!!, true, 1)
                navigator?.showLoading(false)
                return
            } else if (confirmPassword.isEmpty()) {
                navigator?.handleError(context?.resources?.getString(R.string.error_empty_confirm_password)!!, true, 2)
                navigator?.showLoading(false)
                return
            } else if (confirmPassword.length < 8 || confirmPassword.length > 32) {
                navigator?.handleError(context?.resources?.getString(R.string.errorPwdSignUpLength)!!, true, 2)
                navigator?.showLoading(false)
                return
            } else if (confirmPassword.contains(" ")) {
                navigator?.handleError(context?.resources?.getString(R.string.errorPassworinvalid)!!, true, 2)
                navigator?.showLoading(false)
                return
            } else if (!newPassword.equals(confirmPassword)) {
                navigator?.handleError(context?.resources?.getString(R.string.error_mismatch_password)!!, true, 2)
                navigator?.showLoading(false)
                return
            }
            // Loading stays on here; each early return above switches it off first.
            updatePassword(newPassword,context)
    }

    fun getUserCourses(activity: FragmentActivity?) {

        CaldeVioSDK.getNewInstance(activity)?.courseManager?.getUserCourses(object : CourseManager.CourseManagerCallback<List<CoursesItem>> {
            override fun onSuccess(p0: List<CoursesItem>?) {
                // This flag records whether the server returned any course at all, before expired
                // courses are filtered out.
                if ((p0?.size ?: 0) > 0) {
                    activity?.let { PreferencesUtils.getInstance(it).setBooleanPreference("server_courses_available", true) }
                } else {
                    activity?.let { PreferencesUtils.getInstance(it).setBooleanPreference("server_courses_available", false) }
                }

                // The shared list is cleared first, so each call replaces its contents instead of
                // appending.
                CaldeVioApplication.userCoursesList.clear()
                val sList: MutableList<CoursesItem> = ArrayList()
                sList.addAll(p0.orEmpty())
                if (sList.size > 0) {
                    // An item is kept if its package or its enrollment expiry lies after now; a
                    // null date counts as expired. For example, a past package expiry with a
                    // future enrollment expiry still keeps the item. The personalized-package
                    // expiry is not checked here.
                    CaldeVioApplication.userCoursesList.addAll(sList.filter { item ->
                        val currentTime = System.currentTimeMillis()
                        val isJsonMemberPackageValid = item?.jsonMemberPackage?.expiryDate?.let { it > currentTime } == true
                        val isEnrollmentValid = item?.enrollment?.expiryDate?.let { it > currentTime } == true
                        isJsonMemberPackageValid || isEnrollmentValid
                    })}
                // Runs only when the stored course_id equals the empty string. Because of the
                // break, only the first kept course is saved, and nothing is saved if the list is
                // empty.
                if (activity?.let { PreferencesUtils.getInstance(it).getStringPreference("course_id") } == "") {
                    for (courseItem in CaldeVioApplication.userCoursesList) {
                        // toString on a null value stores the text "null".
                        PreferencesUtils.getInstance(activity).setStringPreference("package_name", courseItem?.courseInfo?.name.toString())
                        PreferencesUtils.getInstance(activity).setStringPreference("package_id", courseItem?.jsonMemberPackage?.packageId.toString())
                        PreferencesUtils.getInstance(activity).setStringPreference("course_id", courseItem?.courseInfo?.id.toString())
                        // The source of the expiry date depends on enrollmentMode: "enrollment",
                        // "personalized_package", or otherwise the package; a null date stores 0.
                        if (courseItem.enrollmentMode.toString().equals("enrollment"))
                            PreferencesUtils.getInstance(activity).setLongPreference("course_expiry_date", courseItem?.enrollment?.expiryDate ?: 0)
                        else if (courseItem.enrollmentMode.toString().equals("personalized_package"))
                            PreferencesUtils.getInstance(activity).setLongPreference("course_expiry_date", courseItem?.personalizedPackage?.expiryDate ?: 0)
                        else
                            PreferencesUtils.getInstance(activity).setLongPreference("course_expiry_date", courseItem?.jsonMemberPackage?.expiryDate ?: 0)
                        break
                    }
                }
                // Any analytics exception is swallowed so that routing below still runs.
                try {
                    CTAnalytics.getInstance().updateProfileToCleverTap(activity);
                } catch (ex: Exception) {

                }
                // A course counts as free only when its enrollment tags equal exactly
                // "payType:free".
                val courseItem = CaldeVioApplication.userCoursesList.firstOrNull {
                    it?.enrollment?.tags == "payType:free"
                }
                Log.e("courseItem free", "++++++++" + courseItem)
                if(courseItem != null)
                    navigator?.openDashBoard(mBundle)
                else {
                    // Without a free course, a user who has both a grade and a targeted exam is
                    // sent to the default-course screen, and the course fetch then updates
                    // courseAvailable asynchronously; anyone else goes to grade selection.
                    val grade = CaldeVioSDK.getInstance().preferenceManager.loggedUser.attributes?.grade
                    if (!grade.isNullOrEmpty() &&
                        !CaldeVioSDK.getInstance().preferenceManager.loggedUser.attributes?.targetedExam.isNullOrEmpty()) {
                        mBundle.putString("grade_value", CaldeVioSDK.getInstance().preferenceManager.loggedUser.attributes?.grade)
                        mBundle.putString("stream_value", CaldeVioSDK.getInstance().preferenceManager.loggedUser.attributes?.targetedExam)
                        navigator?.openDefaultCourseScreen(mBundle)
                        getDefaultCourse(
                            CaldeVioSDK.getInstance().preferenceManager.loggedUser.attributes?.grade,
                            CaldeVioSDK.getInstance().preferenceManager.loggedUser.attributes?.targetedExam,
                            activity
                        )
                    } else {
                        navigator?.openSelectGradeScreen(mBundle)
                    }
                }
                // Loading is hidden after routing; on failure it is hidden with no navigation and
                // no error shown.
                navigator?.showLoading(false)
            }

            override fun onFailure(p0: ErrorData) {
                navigator?.showLoading(false)
            }
        })
    }

    fun getDefaultCourse(grade_code: String?, stream_code: String?, activity: FragmentActivity?) {
        // Null codes are sent as empty strings.
        val streamCode = stream_code?:""
        val gradeCode = grade_code?:""
        CaldeVioSDK.getNewInstance(activity).courseManager.getDefaultCoursesList(streamCode,gradeCode, object : CourseManager.CourseManagerCallback<DefaultCourseListResponse> {
            override fun onSuccess(data: DefaultCourseListResponse?) {
                courseAvailable?.apply { value = (data?.courses?.size ?: 0) > 0 }
                Log.e("ResetPwd screen : ", "courseAvailable : ${courseAvailable?.value}")
            }

            override fun onFailure(error: ErrorData) {
                courseAvailable?.apply { value = false }
                Log.e("ResetPwd screen :", "onFailure ${error}")
            }
        })
    }

    private fun updatePassword(newPassword: String, activity: Context?) {
        navigator?.showLoading(true)

        // Sends the identifier, the new password, the OTP as an Int and the login mode.
        CaldeVioSDK.getInstance().userManager.updatePassword(
            value,
            newPassword,
            otpValue.toInt(),
            isLoginViaEmail,
            object : UserManager.UserCallback<String> {
                override fun onSuccess(success: String) {
                    // On success, attempt login
                    CaldeVioSDK.getNewInstance(activity).userManager.login(
                        value,
                        newPassword,
                        1,
                        false,
                        object : UserManager.UserCallback<User> {
                            override fun onSuccess(user: User?) {
                                navigator?.showLoading(false)
                                val bundle = Bundle()

                                // Check if the user has completed profile setup (email & phone)
                                val email = user?.email
                                val phone = user?.phoneNumber
                                // A profile counts as complete only when both email and phone are
                                // non-empty.
                                if (!email.isNullOrEmpty() && !phone.isNullOrEmpty()) {
                                    // Profile is complete → continue to Grade/Stream selection
                                    val grade = user?.attributes?.grade
                                    // Grade selection opens with an empty bundle when the grade or
                                    // the targeted exam is missing.
                                    if (!grade.isNullOrEmpty()) {
                                        val targetedExam = user?.attributes?.targetedExam
                                        if (!targetedExam.isNullOrEmpty()) {
                                            // Grade & Stream both selected → fetch user courses
                                            getUserCourses(activity as FragmentActivity?)
                                        } else {
                                            navigator?.openSelectGradeScreen(bundle)
                                        }
                                    } else {
                                        navigator?.openSelectGradeScreen(bundle)
                                    }

                                } else {
                                    // Profile is not complete → open personal details screen
                                    bundle.putString("email_value", value)
                                    // The personal-details bundle carries value as email_value
                                    // even for phone login, together with the login mode and
                                    // sign_page markers.
                                    bundle.putBoolean("sign_in_with", isLoginViaEmail)
                                    bundle.putString("nav_from", "sign_page")
                                    bundle.putString("nav_target_path", "sign_page")

                                    AppLog.e(" bundle ", "Launch personal Detail : $bundle")

                                    navigator?.openPersonalDetailScreen(bundle)
                                }
                            }

                            override fun onFailure(error: ErrorData) {
                                // A login failure only clears loading; the password has already
                                // been changed at this point.
                                navigator?.showLoading(false)
                            }
                        }
                    )
                }

                override fun onFailure(error: ErrorData) {
                    // An update failure only clears loading, with no error passed to the
                    // navigator.
                    navigator?.showLoading(false)
                }
            })
    }

}
