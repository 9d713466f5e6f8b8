/*
 * Backs the update-profile screen: it loads grade and stream choices into LiveData, gathers the
 * edited student and parent fields, and sends them to the user SDK. seedStart should run first,
 * because the launch bundle and notification flags it stores are read later. A save runs
 * updateInfo, then updateUserData, then addParentData when parent fields were entered, and ends in
 * getUserInfo, which refreshes the user and closes the screen. currentGrade and currentStream are
 * shared state that the caller sets; the stream, course and save calls read them. The navigator's
 * loading indicator is switched on at the start of each request and off in its callbacks.
 */
package com.evvero.master.ui.screens.updateprofile

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.evvero.master.ui.activity.base.BaseViewModel
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.ReferralUtil
import com.evvero.master.utils.ScreenType
import com.evvero.master.utils.UiUtils
import com.evvero.master.utils.log
import com.evvero.master.utils.others.CommonUtils
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Course.CourseManager
import com.caldevio.sdk.managers.PreLogin.PreLoginManager
import com.caldevio.sdk.managers.User.UserManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.GradeListInfo
import com.caldevio.sdk.model.ListItem
import com.caldevio.sdk.model.ParentDetails
import com.caldevio.sdk.model.User
import com.caldevio.sdk.model.UpdatePreferenceInfo
import com.caldevio.sdk.model.defaultcourse.CourseStreamItem
import com.caldevio.sdk.model.defaultcourse.CourseStreamListResponse
import com.caldevio.sdk.model.defaultcourse.DefaultCourseListResponse
import com.caldevio.sdk.model.defaultcourse.DefaultCoursesItem
import org.json.JSONObject

class UpdateProfileViewModel() : BaseViewModel<UpdateProfileNavigator>() {

    val gradeList = MutableLiveData<List<ListItem>>()
    val streamList = MutableLiveData<List<CourseStreamItem>>()
    private val TAG = "UpdateProfileViewModel"
    /**
     * Launch arguments kept from seedStart; getUserInfo reads "nav_from" from here to decide how
     * to leave the screen.
     */
    var mbundle = Bundle()
    /**
     * A null value means the launch bundle had no value for this flag; updateUserData then sends
     * an empty string instead of "true" or "false".
     */
    var isWhatsAppNotification: Boolean? = null
    var isMarketingNotification: Boolean? = null
    /**
     * Set from outside; read by getStreamList, getDefaultCourse and updateInfo.
     */
    var currentGrade: String? = null
    var currentStream: String? = null

    /**
     * A null bundle keeps the empty default, and the flags stay null unless their keys are
     * present, so a later call never clears flags set earlier.
     */
    fun seedStart(bundle: Bundle?) {
        bundle?.let {
            mbundle = it
        }
        if (bundle?.containsKey("whatsapp_notification") == true)
            isWhatsAppNotification = bundle.getBoolean("whatsapp_notification")

        if (bundle?.containsKey("marketing_notification") == true)
            isMarketingNotification = bundle.getBoolean("marketing_notification")
    }

    fun getGradeList(activity: FragmentActivity) {
        navigator?.showLoading(true)
        CaldeVioSDK.getNewInstance(activity).preLoginManager.getGradeList(object :
            PreLoginManager.PreLoginCallback<GradeListInfo> {
            override fun onSuccess(gradeListInfo: GradeListInfo) {
                navigator?.showLoading(false)
                // When the response or its list is null, the return skips the assignment, so
                // observers keep the previous list while loading is still turned off.
                gradeList.value = gradeListInfo.response?.list?:return
            }

            override fun onFailure(error: ErrorData) {
                Toast.makeText(activity, error?.message, Toast.LENGTH_SHORT).show()
                navigator?.showLoading(false)
            }
        })
    }

    fun getStreamList(activity: FragmentActivity) {
        navigator?.showLoading(true)
        // Streams are fetched for whatever currentGrade holds at call time, so the grade must be
        // chosen before this runs.
        CaldeVioSDK.getNewInstance(activity).courseManager.getDefaultStreamsByGrade(currentGrade, false, object : CourseManager.CourseManagerCallback<CourseStreamListResponse> {
            override fun onSuccess(`object`: CourseStreamListResponse?) {
                navigator?.showLoading(false)
                streamList.value = `object`?.response ?: return
            }

            override fun onFailure(error: ErrorData) {
                navigator?.showLoading(false)
            }
        })
    }

    /**
     * Missing stream or grade is sent as an empty string.
     */
    fun getDefaultCourse(activity: FragmentActivity, onResult: (result: DefaultCoursesItem?) -> Unit) {
        CaldeVioSDK.getNewInstance(
            activity
        ).courseManager.getDefaultCoursesList(
            currentStream ?: "", currentGrade
                ?: "", object : CourseManager.CourseManagerCallback<DefaultCourseListResponse?> {
                override fun onSuccess(`object`: DefaultCourseListResponse?) {

                    // onResult gets the first course only when the list has at least one entry. An
                    // empty or null list ends without calling onResult, and a failure calls it
                    // with null.
                    if ((`object`?.courses?.size ?: 0) > 0) {

                        onResult(`object`?.courses?.get(0))
                    }
                }

                override fun onFailure(error: ErrorData) {
                    onResult(null)
                }
            })


    }


    fun addParentData(name: String, email: String, mobile: String, activity: FragmentActivity) {
        navigator?.showLoading(true)
        val data = JSONObject()

        data.put("name", name)
        data.put("email", email)
        data.put("mobile", mobile)
        AppLog.e(TAG, "Data $data");
        // With no logged-in user, the request is sent with user id 0.
        val userId = CaldeVioSDK.getNewInstance(activity).preferenceManager?.loggedUser?.userId
                ?: 0
        CaldeVioSDK.getNewInstance(activity).userManager.addParentForUser(name, email, mobile, userId, object : UserManager.UserCallback<ParentDetails> {
            override fun onSuccess(data: ParentDetails) {
                navigator?.showLoading(false)
                AppLog.e("OnSuccess", "+++++++" + data)
                // Passing true makes getUserInfo show the parent-added toast when it returns to
                // the profile detail screen.
                getUserInfo(activity, true)
            }

            override fun onFailure(error: ErrorData) {
                navigator?.showLoading(false)
                AppLog.e("addParentDetails error", "+++++++" + error)

                Toast.makeText(activity, error?.message, Toast.LENGTH_SHORT).show()
            }

        })

    }

    fun updateUserData(activity: FragmentActivity?, bundle: Bundle, updateParent: Boolean) {
        AppLog.e("updateUserData", "++++++++++" + bundle);
        navigator?.showLoading(true)
        // Each nullable flag is turned into text: true gives "true", false gives "false", and an
        // unset flag falls back to "" and becomes an empty string.
        val marketingTemp = isMarketingNotification?:""
        val whatsAppTemp = isWhatsAppNotification?:""
        val marketingNotification = marketingTemp.toString()
        val whatsAppNotification = whatsAppTemp.toString()
        val gradeValue: String? = bundle.getString("grade_value")
        val streamvalue: String? = bundle.getString("stream_value")
        var value: String? = ""
        if (bundle.containsKey("email_value")) {
            value = bundle.getString("email_value")
        }
        else if (bundle.containsKey("mobile_value")) {
            value = bundle.getString("mobile_value")
        }

        ReferralUtil.updateEmail(value, activity)


        log("-JSON $value $gradeValue $streamvalue $marketingNotification ${bundle.getString("gender")}")
        // The grade, stream, gender and value fields come from the bundle that updateInfo built.
        // The other positional arguments are sent as empty strings or null.
        CaldeVioSDK.getNewInstance(activity).userManager.updatePreference("", null, value, gradeValue, "", "", streamvalue, "", whatsAppNotification, marketingNotification, bundle.getString("gender"), object : UserManager.UserCallback<UpdatePreferenceInfo> {
            override fun onSuccess(data: UpdatePreferenceInfo) {

                // The parent request runs only after the preferences have saved, so a preference
                // failure never adds a parent. A null activity ends here without any refresh, and
                // the loading indicator stays on.
                if (updateParent) {
                    if (activity != null) {
                        val name: String = bundle.getString("parentName") ?: ""
                        val email: String = bundle.getString("parentEmail") ?: ""
                        val mobile: String = bundle.getString("parentMobile") ?: ""

                        addParentData(name, email, mobile, activity)
                    }
                } else if (activity != null)
                    getUserInfo(activity, false)
            }

            override fun onFailure(error: ErrorData) {
                Log.e("updatePreference", "onFailure: " + error?.message)
                navigator?.showLoading(false)
                Toast.makeText(activity, error?.message, Toast.LENGTH_SHORT).show()

            }

        })
    }


    /**
     * Called only as the last step of a save. Either outcome leaves the screen, so a refresh
     * failure still finishes the activity.
     */
    fun getUserInfo(activity: FragmentActivity, parentDetailsUpdated: Boolean) {

        CaldeVioSDK.getNewInstance(activity).userManager.getUserInfo(object : UserManager.UserCallback<User?> {
            override fun onSuccess(data: User?) {

                navigator?.showLoading(false)

                val gender = data?.externalInfo?.gender

                Log.d(TAG, "onSuccess: $gender")


                AppLog.e("navfrom", "++++++++" + mbundle.getString("nav_from"));
                // Opened from the profile detail screen: the update fragment is removed and the
                // back stack popped, so the user returns to the detail view. From anywhere else,
                // the whole activity is finished.
                if (mbundle.getString("nav_from").equals(ScreenType.PROFILE_DETAIL.screen_type)) {
                    if (parentDetailsUpdated)
                        UiUtils.showToast(activity.applicationContext, "Parent Details added Successfully")

                    // Close the update screen and return to the profile detail screen
                    var size = activity.supportFragmentManager.fragments.size;
                    // The size is read once before the loop. Each UpdateProfileFragment found gets
                    // its own remove transaction and back-stack pop.
                    for (i in 0 until size) {
                        val fragment = activity.supportFragmentManager.fragments[i]
                        if (fragment is UpdateProfileFragment) {
                            activity.supportFragmentManager.beginTransaction().remove(fragment).commit()
                            activity.supportFragmentManager.popBackStack()
                        }
                    }

                } else {
                    activity.finish()
                }

            }

            override fun onFailure(error: ErrorData) {
                Log.d("updatePreference", "onFailure: " + error?.message)
                navigator?.showLoading(false)

                activity.finish()

            }

        })

    }

    /**
     * Empty email, mobile and gender are left out of the bundle entirely, so updateUserData treats
     * them as absent keys.
     */
    fun updateInfo(activity: FragmentActivity?, name: String, email: String, mobile: String, studentGender: String, parentName: String, parentEmail: String, parentMobile: String) {
        val bundle = Bundle()
        if (email.isNotEmpty())
            bundle.putString("email_value", email)
        if (mobile.isNotEmpty())
            bundle.putString("mobile_value", mobile)

        if (studentGender.isNotEmpty())
            bundle.putString("gender", studentGender)

        bundle.putString("grade_value", currentGrade)
        bundle.putString("stream_value", currentStream)
        // Parent data is optional only as a whole. If all three parent fields are empty, no parent
        // is saved; if any one is filled, all three must pass validateParentDetails.
        if (parentName.isEmpty() && parentEmail.isEmpty() && parentMobile.isEmpty()) {
            updateUserData(activity, bundle, false)
        } else {
            // Failed validation returns before any request, and the error has already been shown
            // by validateParentDetails.
            if (!validateParentDetails(parentName, parentEmail, parentMobile)) return
            navigator?.showLoading(true)
            bundle.putString("parentName", parentName)
            bundle.putString("parentEmail", parentEmail)
            bundle.putString("parentMobile", parentMobile)
            // Here gender is stored even when empty, replacing the earlier conditional put.
            bundle.putString("gender", studentGender)
            updateUserData(activity, bundle, true)
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one field error shows at
     * a time. Empty name, email and mobile are checked first, then the mobile format, then the
     * email format.
     */
    private fun validateParentDetails(parentName: String, parentEmail: String, parentMobile: String): Boolean {
        if (parentName.isEmpty()) {
            navigator?.handleError(UpdateProfileFragment.ErrorType.PARENT_NAME, "Enter the Parent name", true)
            return false
        }
        if (parentEmail.isEmpty()) {
            navigator?.handleError(UpdateProfileFragment.ErrorType.PARENT_EMAIL, "Enter the Parent email", true)
            return false
        }
        if (parentMobile.isEmpty()) {
            navigator?.handleError(UpdateProfileFragment.ErrorType.PARENT_MOBILE, "Enter the Parent mobile", true)
            return false
        }
        if (!CommonUtils.isValidMobileNo(parentMobile)) {
            navigator?.handleError(UpdateProfileFragment.ErrorType.PARENT_MOBILE, "Enter a valid Mobile Number", true)
            return false
        }
        if (!CommonUtils.isValidEmail(parentEmail)) {
            navigator?.handleError(UpdateProfileFragment.ErrorType.PARENT_EMAIL, "Enter a valid Email", true)
            return false
        }
        return true
    }


}
