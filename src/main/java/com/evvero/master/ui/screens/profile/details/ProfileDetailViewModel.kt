/*
 * Loads the signed-in user and their courses for the profile detail screen, and renames the user
 * through the CaldeVio SDK. User data reaches observers through two LiveData fields:
 * updatedUserData carries a whole User from the stored login, a fresh fetch, or null on error
 * -1000, while updateUserName carries only the new first name. getUserCourses rebuilds the
 * app-wide userCoursesList from unexpired courses, then keeps the stored course_id, package and
 * expiry preferences pointing at a course in that list. SDK calls finish in callbacks, so results
 * arrive through postValue and navigator calls rather than return values.
 */
package com.evvero.master.ui.screens.profile.details

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.evvero.master.CaldeVioApplication
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.ui.activity.base.BaseViewModel
import com.evvero.master.utils.AppLog
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Course.CourseManager
import com.caldevio.sdk.managers.User.UserManager
import com.caldevio.sdk.model.CoursesItem
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.UpdatePreferenceInfo
import com.caldevio.sdk.model.User

class ProfileDetailViewModel : BaseViewModel<ProfileDetailNavigator>() {
    /**
     * Cached user, set only by initData; a later initData that finds no stored login keeps the
     * earlier value.
     */
    var user: User? = null
    /**
     * Observers get a User from the cache or a fetch, or null when a fetch fails with code -1000.
     */
    var updatedUserData = MutableLiveData<User>()
    var updateUserName = MutableLiveData<String>()
    /**
     * Uses the login stored by the SDK's preference manager first and goes to the network only
     * when no user is known and an activity was given; with a null activity and no user, nothing
     * is posted.
     */
    fun initData(activity: FragmentActivity?) {
        val caldeVioSDK = CaldeVioSDK.getInstance()
        val loggedUser = caldeVioSDK?.preferenceManager?.loggedUser
        if (loggedUser != null) {
            user = loggedUser
        }
        AppLog.e("ProfileDetail", "++++++++++++$user")
        if (user != null) {
            updatedUserData.postValue(user)
        } else {
            if (activity != null){
                getUserInfo(activity)
            }
        }
    }

    fun getLoggedInUser(): User? {
        return user
    }

    /**
     * Fetches through a fresh SDK instance built from the given context and posts the result,
     * which may itself be null.
     */
    fun getUserInfo(activity: Context) {
        val caldeVioSDK: CaldeVioSDK = CaldeVioSDK.getNewInstance(activity)
        caldeVioSDK.userManager.getUserInfo(object : UserManager.UserCallback<User?> {
            override fun onSuccess(userInfo: User?) {
                updatedUserData.postValue(userInfo)
            }

            override fun onFailure(errorData: ErrorData) {
                AppLog.e("p0 ", "getUserInfo : $errorData")
                // Only code -1000 posts null; any other failure leaves updatedUserData unchanged.
                if (errorData?.code != null && errorData.code == -1000) updatedUserData.postValue(
                    null
                )
            }

        })
    }

    fun getUserCourses(activity: FragmentActivity?) {
        val caldeVioSDK = CaldeVioSDK.getNewInstance(activity)
        if (caldeVioSDK != null) {
            caldeVioSDK.courseManager?.getUserCourses(object :
                CourseManager.CourseManagerCallback<List<CoursesItem>?> {
                override fun onSuccess(response: List<CoursesItem>?) {
                    val courseData2 = response
                    // The flag follows the raw response size, so it is true even when every
                    // returned course has already expired and is filtered out below.
                    if ((courseData2?.size ?: 0) > 0) activity?.let {
                        PreferencesUtils.getInstance(
                            it
                        ).setBooleanPreference("server_courses_available", true)
                    } else if (activity != null) {
                        PreferencesUtils.getInstance(activity)
                            .setBooleanPreference("server_courses_available", false)
                    }

                    // The shared list is emptied before refilling, so the course_id lookup and the
                    // first-course fallback below see only this response.
                    CaldeVioApplication.userCoursesList.clear()
                    val list = courseData2.orEmpty()
                    val list2 = CaldeVioApplication.userCoursesList
                    val now = System.currentTimeMillis()

                    // A course is kept while any of its plans has not expired yet
                    val filtered = list.filter { course ->
                        (course?.personalizedPackage != null && (course.personalizedPackage?.expiryDate ?: 0L) > now) ||
                            (course?.jsonMemberPackage != null && (course.jsonMemberPackage?.expiryDate ?: 0L) > now) ||
                            (course?.enrollment != null && (course.enrollment?.expiryDate ?: 0L) > now)
                    }
                    list2.addAll(filtered)

                    // Without an activity the list is still rebuilt, but no stored course
                    // preference is checked or changed.
                    if (activity != null) {
                        val course_id =
                            PreferencesUtils.getInstance(activity).getStringPreference("course_id")
                        AppLog.e("courseId", "BottomNavigation : $course_id")

                        if (course_id != "") {

                            val courseItem =
                                CaldeVioApplication.userCoursesList.find { it.courseInfo?.id == course_id.toIntOrNull() }
                            AppLog.e("BottomNavigation", "courseItem found or not$courseItem")
                            if (courseItem == null) {
                                // Current course not found, update to the first course
                                updateCourseToFirstItem(activity)
                            } else if (courseItem.enrollmentMode == "enrollment") {
                                PreferencesUtils.getInstance(activity)
                                    .setLongPreference("course_expiry_date", courseItem.enrollment?.expiryDate ?: 0L)
                            } else if (courseItem.enrollmentMode == "personalized_package") {
                                PreferencesUtils.getInstance(activity)
                                    .setLongPreference("course_expiry_date", courseItem.personalizedPackage?.expiryDate ?: 0L)
                            } else  {
                                PreferencesUtils.getInstance(activity)
                                    .setLongPreference("course_expiry_date", courseItem.jsonMemberPackage?.expiryDate ?: 0L)
                            }
                        } else {
                            // Course ID empty, update to the first course
                            updateCourseToFirstItem(activity)
                        }
                    }
                }

                // A failure leaves userCoursesList and all preferences as they were; codes -1000
                // and 401 are only logged.
                override fun onFailure(p0: ErrorData) {
                   AppLog.e("erroData", "++++++" + p0?.code)
                    if (p0?.code == -1000 || p0?.code == 401) {
                        AppLog.e("Show Expirydialog", "+++++++++++")
                    }
                }

            })
        }
    }


    /**
     * Does nothing when no unexpired course remains, leaving the old course preferences in place.
     */
    private fun updateCourseToFirstItem(activity: FragmentActivity) {
        if (CaldeVioApplication.userCoursesList.isNotEmpty()) {
            val newCourseItem = CaldeVioApplication.userCoursesList.first()
            // String templates store a null name or id as the text null.
            PreferencesUtils.getInstance(activity).setStringPreference("package_name", "${newCourseItem.courseInfo?.name}")
            // package_id always comes from jsonMemberPackage, whatever the enrollment mode.
            PreferencesUtils.getInstance(activity).setStringPreference("package_id", "${newCourseItem.jsonMemberPackage?.packageId}")

            PreferencesUtils.getInstance(activity).setStringPreference("course_id", "${newCourseItem.courseInfo?.id}")
            if (newCourseItem.enrollmentMode == "enrollment") {
                PreferencesUtils.getInstance(activity)
                    .setLongPreference("course_expiry_date", newCourseItem.enrollment?.expiryDate ?: 0L)
            }
            else if (newCourseItem.enrollmentMode == "personalized_package") {
                PreferencesUtils.getInstance(activity)
                    .setLongPreference("course_expiry_date", newCourseItem.personalizedPackage?.expiryDate ?: 0L)
            }
             else {
                PreferencesUtils.getInstance(activity)
                    .setLongPreference("course_expiry_date", newCourseItem.jsonMemberPackage?.expiryDate ?: 0L)
            }
        }
    }
    /**
     * Loading is shown before the update and hidden on both its success and its failure; on
     * success the user is fetched twice, once to post the first name and once through getUserInfo
     * to post the whole User.
     */
    fun updateUserName(userName: String, mContext: Context) {
        navigator?.showLoading(true)
        // The first whitespace-separated token becomes the first name, and everything after it is
        // the last name, including the leading separator: "Ana Maria Lopez" gives "Ana" and "
        // Maria Lopez". An empty name gives two empty strings.
        val split_string = userName.split("\\s".toRegex()).toTypedArray()
        val firstName = split_string[0]
        val lastName = userName.substring(split_string[0].length, userName.length)

        val caldeVioSDK: CaldeVioSDK = CaldeVioSDK.getInstance()
        // Only the first and last name are set here; the other nine arguments are passed as empty
        // strings.
        caldeVioSDK.userManager.updatePreference(
            firstName, lastName, "", "", "", "", "",
            "", "", "", "", object : UserManager.UserCallback<UpdatePreferenceInfo> {
                override fun onSuccess(updatePreferenceInfo: UpdatePreferenceInfo) {
                    navigator?.showLoading(false)

                    val caldeVioSDK: CaldeVioSDK = CaldeVioSDK.getInstance()

                    caldeVioSDK.userManager.getUserInfo(object : UserManager.UserCallback<User?> {
                        override fun onSuccess(user: User?) {
                            updateUserName.postValue(user?.firstName)
                            getUserInfo(mContext)

                        }

                        // A failed re-fetch posts nothing, so observers of both LiveData fields
                        // get no update even though the rename succeeded.
                        override fun onFailure(error: ErrorData) {
                        }
                    })

                }

                override fun onFailure(error: ErrorData) {
                    navigator?.showLoading(false)
                }
            }
        )
    }
}
