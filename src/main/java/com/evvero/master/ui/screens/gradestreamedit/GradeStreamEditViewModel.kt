/*
 * Backs a screen where the user picks a grade and stream and then saves the choice to their
 * profile. Notification opt-ins come from the launch Bundle through seedStart. Grade and stream
 * lists are fetched from the SDK and published through LiveData for the view. The caller must set
 * currentGrade before stream or course lookups, since those requests read it. The save path sends
 * the preferences, then reloads the user before telling the navigator to move on.
 */
package com.evvero.master.ui.screens.gradestreamedit

import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.lifecycle.MutableLiveData

import com.evvero.master.ui.activity.base.BaseViewModel
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.model.defaultcourse.CourseStreamItem

class GradeStreamEditViewModel : BaseViewModel<GradeStreamEditNavigator>() {

    /**
     * Set by the view; read by getStreamList and getDefaultCourse, so it must be assigned before
     * either is called.
     */
    var currentGrade: String? = null
    var currentStream: String? = null
    /**
     * Stays null unless the launch Bundle carries the key, which later turns into an empty string
     * in updateUserData.
     */
    var isMarketingNotification: Boolean? = null
    var isWhatsAppNotification: Boolean? = null

    val gradeList = MutableLiveData<List<com.caldevio.sdk.model.ListItem>>()
    val streamList = MutableLiveData<List<CourseStreamItem>>()


    /**
     * Keys are checked with containsKey first, so an absent key leaves the field null instead of
     * defaulting it to false.
     */
    fun seedStart(bundle: Bundle?) {
        bundle?.let {
            if (it.containsKey("whatsapp_notification")) {
                isWhatsAppNotification = it.getBoolean("whatsapp_notification")
            }

            if (it.containsKey("marketing_notification")) {
                isMarketingNotification = it.getBoolean("marketing_notification")
            }
        }
    }


    fun openNextClick() {
        navigator?.openNextClick()
    }

    fun getGradeList(activity: androidx.fragment.app.FragmentActivity) {
        navigator?.showLoading(true)
        val caldeVioSdk = com.caldevio.sdk.CaldeVioSDK.getNewInstance(activity)
        // Loading is hidden on both callbacks, so the spinner never stays up after a reply.
        caldeVioSdk.preLoginManager.getGradeList(object :
            com.caldevio.sdk.managers.PreLogin.PreLoginManager.PreLoginCallback<com.caldevio.sdk.model.GradeListInfo> {
            override fun onSuccess(gradeListInfo: com.caldevio.sdk.model.GradeListInfo) {
                navigator?.showLoading(false)
                // A null response list returns before assignment, leaving any earlier list in
                // place.
                gradeList.value = gradeListInfo.response?.list ?: return
            }

            override fun onFailure(error: com.caldevio.sdk.model.ErrorData) {
                Toast.makeText(activity, error?.message, Toast.LENGTH_SHORT).show()
                navigator?.showLoading(false)
            }
        })
    }

    fun getStreamList(activity: androidx.fragment.app.FragmentActivity) {
        navigator?.showLoading(true)
        val caldeVioSdk = com.caldevio.sdk.CaldeVioSDK.getNewInstance(activity)
        // A null currentGrade is passed as is, because this call does not apply orEmpty.
        caldeVioSdk.courseManager.getDefaultStreamsByGrade(
            currentGrade, false, object :
                com.caldevio.sdk.managers.Course.CourseManager.CourseManagerCallback<com.caldevio.sdk.model.defaultcourse.CourseStreamListResponse> {
                override fun onSuccess(data: com.caldevio.sdk.model.defaultcourse.CourseStreamListResponse?) {
                    navigator?.showLoading(false)
                    // Same pattern as the grade list: a null body leaves streamList unchanged
                    // after hiding the loader.
                    streamList.value = data?.response ?: return
                }

                override fun onFailure(error: com.caldevio.sdk.model.ErrorData) {
                    navigator?.showLoading(false)
                }
            })
    }

    /**
     * Reports only the first course of the returned list, or null on failure.
     */
    fun getDefaultCourse(activity: androidx.fragment.app.FragmentActivity, onResult: (com.caldevio.sdk.model.defaultcourse.DefaultCoursesItem?) -> Unit) {
        val caldeVio = com.caldevio.sdk.CaldeVioSDK.getNewInstance(activity)
        caldeVio.courseManager.getDefaultCoursesList(currentStream.orEmpty(), currentGrade.orEmpty(), object :
            com.caldevio.sdk.managers.Course.CourseManager.CourseManagerCallback<com.caldevio.sdk.model.defaultcourse.DefaultCourseListResponse> {
            override fun onSuccess(data: com.caldevio.sdk.model.defaultcourse.DefaultCourseListResponse?) {
                val defaultCourse = data?.courses.orEmpty()
                // With an empty or null course list, onResult receives null.
                if (defaultCourse.isNotEmpty()) {
                    onResult(defaultCourse[0])
                } else {
                    onResult(null)
                }
            }

            override fun onFailure(error: com.caldevio.sdk.model.ErrorData) {
                onResult(null)
            }
        })
    }


    fun updateUserData(activity: androidx.fragment.app.FragmentActivity?, bundle: Bundle?) {
        navigator?.showLoading(true)
        // A Boolean becomes "true" or "false"; an unseeded value becomes "".
        val isNotification = isWhatsAppNotification?.toString().orEmpty()
        // This local shadows the property of the same name for the rest of the method.
        val isMarketingNotification = isMarketingNotification?.toString().orEmpty()
        val lastName = bundle?.getString("person_last_name")
        val grade = bundle?.getString("grade_value")
        val stream = bundle?.getString("stream_value")
        val userName = bundle?.getString("person_name")

        var firstName = ""
        var lastNameValue = ""

        // Split the full name into its first word and the remainder
        if (!userName.isNullOrEmpty()) {
            val result = userName.split("\\s".toRegex())
            // The first word is stored in lastNameValue and sent as the first argument. For "Asha
            // Rao Kumar", lastNameValue is "Asha" and firstName is "Rao Kumar", without the
            // leading space.
            lastNameValue = result[0]
            firstName = userName.substring(result[0].length, userName.length).trimStart()
        }

        // A one-word name leaves firstName empty, for example "Asha" gives "", so the separate
        // person_last_name value is used instead.
        if (firstName.isEmpty()) firstName = lastName.orEmpty()
        // Both grade_value and stream_value must be in the Bundle. Otherwise no request is made
        // and a toast is shown.
        if (stream != null && grade != null) {
            val caldeVioSDK = com.caldevio.sdk.CaldeVioSDK.getNewInstance(activity)
            caldeVioSDK.userManager.updatePreference(
                lastNameValue,
                firstName,
                "",
                grade,
                "",
                "",
                stream,
                "",
                isNotification,
                isMarketingNotification,
                "",
                object :
                    com.caldevio.sdk.managers.User.UserManager.UserCallback<com.caldevio.sdk.model.UpdatePreferenceInfo> {
                    override fun onSuccess(updatePreferenceInfo: com.caldevio.sdk.model.UpdatePreferenceInfo) {
                        // The user is reloaded after a successful update. Navigation and the "All"
                        // event happen only when this second call also succeeds.
                        CaldeVioSDK.getNewInstance(activity).userManager.getUserInfo(object :
                            com.caldevio.sdk.managers.User.UserManager.UserCallback<com.caldevio.sdk.model.User> {
                            override fun onSuccess(data: com.caldevio.sdk.model.User?) {
                                navigator?.showLoading(false)
                                navigator?.navigationToFlow()
                                navigator?.eventLog("All")
                            }

                            // On failure here the loader is hidden but the screen does not
                            // navigate.
                            override fun onFailure(error: com.caldevio.sdk.model.ErrorData) {
                                Log.d("TAG", "onFailure: ")
                                navigator?.showLoading(false)
                            }
                        })
                    }

                    override fun onFailure(error: com.caldevio.sdk.model.ErrorData) {
                        Toast.makeText(activity, error?.message, Toast.LENGTH_SHORT).show()
                        navigator?.showLoading(false)
                    }
                })
        } else {
            Toast.makeText(activity, "Try again later", Toast.LENGTH_SHORT).show()
            navigator?.showLoading(false)
        }
    }

}
