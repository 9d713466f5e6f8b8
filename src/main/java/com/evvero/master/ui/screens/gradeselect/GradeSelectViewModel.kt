/*
 * Lets the user pick a grade and saves that choice. It loads the available grades into gradeList
 * and can fetch the first default course for currentGrade. It then sends the chosen grade and the
 * notification opt-ins as a preference update, reloads the user, and moves on through the
 * navigator. Call seedStart before updateUserData so the notification flags are filled in, and set
 * currentGrade before getDefaultCourse. Each request builds an SDK instance from the given
 * activity and turns the navigator's loading indicator on and off around the work.
 */
package com.evvero.master.ui.screens.gradeselect

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.evvero.master.ui.activity.base.BaseViewModel
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Course.CourseManager
import com.caldevio.sdk.managers.PreLogin.PreLoginManager
import com.caldevio.sdk.managers.User.UserManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.GradeListInfo
import com.caldevio.sdk.model.ListItem
import com.caldevio.sdk.model.UpdatePreferenceInfo
import com.caldevio.sdk.model.User
import com.caldevio.sdk.model.defaultcourse.CourseStreamItem
import com.caldevio.sdk.model.defaultcourse.DefaultCourseListResponse
import com.caldevio.sdk.model.defaultcourse.DefaultCoursesItem

class GradeSelectViewModel : BaseViewModel<GradeSelectNavigator>() {
    val gradeList: MutableLiveData<List<ListItem>> = MutableLiveData<List<ListItem>>()
    /**
     * Stays null when the start bundle lacks the key, in which case updateUserData sends an empty
     * string instead of "true" or "false".
     */
    var isWhatsAppNotification: Boolean? = null
    var isMarketingNotification: Boolean? = null
    var currentGrade: String? = null
    val streamList: MutableLiveData<List<CourseStreamItem>> =
        MutableLiveData<List<CourseStreamItem>>()

    /**
     * A flag is overwritten only when its key is present, so a bundle without a key keeps the
     * earlier value.
     */
    fun seedStart(bundle: Bundle?) {
        if (bundle != null && bundle.containsKey("whatsapp_notification"))
            isWhatsAppNotification = bundle.getBoolean("whatsapp_notification")

        if (bundle != null && bundle.containsKey("marketing_notification"))
            isMarketingNotification = bundle.getBoolean("marketing_notification")
    }

    fun getDefaultCourse(
        activity: FragmentActivity, onResult: (DefaultCoursesItem?) -> Unit
    ) {
        val caldeVioSDK =
            CaldeVioSDK.getNewInstance(activity)

        val courseManager = caldeVioSDK.courseManager
        courseManager.getDefaultCoursesList(
            "", currentGrade ?: "", object : CourseManager.CourseManagerCallback<DefaultCourseListResponse> {
                override fun onSuccess(response: DefaultCourseListResponse?) {
                    // The callback receives the first course, or null on failure or when a
                    // successful reply carries a null or empty list.
                    if ((response?.courses?.size ?: 0) > 0) {
                        onResult.invoke(response?.courses?.get(0))
                    } else {
                        onResult.invoke(null)
                    }
                }

                override fun onFailure(error: ErrorData) {
                    onResult.invoke(null)
                }
            })
    }


    fun openNextClick() {
        navigator?.openNextClick()
    }

    fun skipForNow() {
        navigator?.navigationToFlow()
    }

    fun getGradeList(activity: FragmentActivity) {
        navigator?.showLoading(true)
        val sdk = CaldeVioSDK.getNewInstance(activity)
        val getPreloginManager = sdk.preLoginManager

        getPreloginManager.getGradeList(object :
            PreLoginManager.PreLoginCallback<GradeListInfo> {
            override fun onSuccess(gradeListInfo: GradeListInfo) {
                navigator?.showLoading(false)
                // A reply without a list leaves gradeList unchanged, but the loading indicator has
                // already been hidden.
                val gradeList = gradeListInfo.response?.list ?: return
                this@GradeSelectViewModel.gradeList.value = gradeList
            }

            override fun onFailure(error: ErrorData) {
                // error?.message may be null, which shows an empty toast.
                Toast.makeText(activity, error?.message, Toast.LENGTH_SHORT).show()
                navigator?.showLoading(false)
            }
        })
    }

    fun updateUserData(activity: FragmentActivity?, bundle: Bundle?) {
        navigator?.showLoading(true)
        // Mixing Boolean? with "" widens the result to Any, so toString yields "true", "false" or
        // "" when unset.
        val whatsAppNotification = (isWhatsAppNotification ?: "").toString()
        val marketingNotification = (isMarketingNotification ?: "").toString()
        val grade = bundle?.getString("grade_value")
        val name = bundle?.getString("person_name")
        var firstName = ""
        var lastName = ""

        if (!name.isNullOrEmpty()) {
            val nameRegex = "\\s".toRegex()
            // firstName is the text before the first whitespace character, and lastName keeps
            // everything after it, including that whitespace: "Ann Lee" gives "Ann" and " Lee".
            val nameSpilt = nameRegex.split(name, 0)
            firstName = nameSpilt[0]
            lastName = name.substring(nameSpilt[0].length, name.length)
        }

        // Without a grade, the method stops before any SDK call and hides the loading indicator
        // itself.
        if (grade == null) {
            Toast.makeText(activity, "Try again later", Toast.LENGTH_SHORT).show()
            navigator?.showLoading(false)
            return
        }


        val sdk = CaldeVioSDK.getNewInstance(activity)
        val userManager = sdk.userManager

        // Only the grade and the two notification strings carry values; every other argument is
        // empty or null.
        userManager.updatePreference(
            "", null, "", grade, "", "",
            "", "", whatsAppNotification, marketingNotification, "",
            object : UserManager.UserCallback<UpdatePreferenceInfo> {
                // Navigation and the "All" event happen only after the user info reload also
                // succeeds; either failure just hides the loading indicator and stays on the
                // screen.
                override fun onSuccess(updatePreferenceInfo: UpdatePreferenceInfo) {
                    val sdk = CaldeVioSDK.getNewInstance(activity)
                    val userManager = sdk.userManager
                    userManager.getUserInfo(object : UserManager.UserCallback<User> {
                        override fun onSuccess(user: User?) {
                            navigator?.showLoading(false)
                            navigator?.navigationToFlow()
                            navigator?.eventLog("All")
                        }

                        override fun onFailure(error: ErrorData) {
                            Log.d("TAG", "onFailure: ")
                            navigator?.showLoading(false)
                        }

                    })
                }

                override fun onFailure(error: ErrorData) {
                    navigator?.showLoading(false)
                }
            })
    }
}
