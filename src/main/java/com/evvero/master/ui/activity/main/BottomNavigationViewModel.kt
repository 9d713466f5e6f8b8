/*
 * Fetches the user's info, course list and the current course's subjects through the CaldeVio SDK,
 * and keeps the chosen course in sync with local preferences. getUserCourses keeps only unexpired
 * courses in the application-wide userCoursesList, checks or picks the stored course_id, records
 * its expiry and then publishes the list through coursesListData. getCourseSubjects reads that
 * stored course_id, so it sees whatever course an earlier getUserCourses result chose. seedStart
 * routes SDK session-expiry events to the navigator, and every navigator call is skipped while no
 * navigator is set.
 */
package com.evvero.master.ui.activity.main

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.evvero.master.SharedData
import com.evvero.master.CaldeVioApplication
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.ui.activity.base.BaseViewModel
import com.evvero.master.utils.AppLog
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Course.CourseManager
import com.caldevio.sdk.managers.User.UserManager
import com.caldevio.sdk.model.CoursesItem
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.User
import com.caldevio.sdk.model.courseSubjects.GetCourseSubjects
import com.caldevio.sdk.model.courseSubjects.SubjectsItem
import com.caldevio.sdk.utils.SessionListener

class BottomNavigationViewModel : BaseViewModel<BottomNavigator>() {

    /**
     * Holds the latest subjects response for the stored course and is set on each successful
     * getCourseSubjects call.
     */
    val mGetCourseSubjectsLiveData = MutableLiveData<GetCourseSubjects>()
    /**
     * Receives CaldeVioApplication.userCoursesList itself, the same object the application holds,
     * after each successful getUserCourses call with a non-null activity.
     */
    val coursesListData = MutableLiveData<List<CoursesItem>>()

    fun getUserInfo(mOttSDK: CaldeVioSDK?) {
        if (mOttSDK != null) {
            try {
                // The returned user is not read here: success only asks the navigator to refresh
                // its package list, and a failure or a thrown exception has no effect.
                mOttSDK.userManager?.getUserInfo(object : UserManager.UserCallback<User> {
                    override fun onSuccess(user: User?) {
                        navigator?.updatePackageList()
                    }

                    override fun onFailure(error: ErrorData) {
                    }
                })
            } catch (ex: Exception) {

            }
        }
    }

    fun getCourseSubjects(activity: FragmentActivity?) {
        // A null activity or a missing course_id preference leaves courseID null, and then no
        // request is sent.
        val courseID = activity?.let { PreferencesUtils.getInstance(it).getStringPreference("course_id") }
        if (courseID != null) {
            CaldeVioSDK.getNewInstance(activity)?.courseManager?.getCourseSubjects(
                courseID, object : CourseManager.CourseManagerCallback<GetCourseSubjects> {
                    override fun onSuccess(courseSubjects: GetCourseSubjects) {
                        // LiveData.setValue is a main-thread call, so this needs the SDK to
                        // deliver the callback on the main thread.
                        mGetCourseSubjectsLiveData.value = courseSubjects
                        if (courseSubjects.subjects != null)
                            // SharedData.subjects changes only when the response carries subjects,
                            // so a null list leaves the previous subjects in place.
                            SharedData.subjects.value = courseSubjects.subjects as List<SubjectsItem>
                    }

                    override fun onFailure(error: ErrorData) {
                    }
                })
        }
    }

    fun seedStart(activity: FragmentActivity) {
        registerSessionListener(activity)
    }

    fun getUserCourses(activity: FragmentActivity?) {
        CaldeVioSDK.getNewInstance(activity)?.courseManager?.getUserCourses(
            object : CourseManager.CourseManagerCallback<List<CoursesItem>> {
                override fun onSuccess(p0: List<CoursesItem>?) {
                    // The availability flag comes from the raw server list, before the expiry
                    // filter, so a response holding only expired courses still stores true.
                    if ((p0?.size ?: 0) > 0) {
                        activity?.let {
                            PreferencesUtils.getInstance(it).setBooleanPreference("server_courses_available", true)
                        }
                    } else {
                        activity?.let {
                            PreferencesUtils.getInstance(it).setBooleanPreference("server_courses_available", false)
                        }
                    }
                    // The list is cleared before it is refilled, so after this call it holds only
                    // the courses from this response.
                    CaldeVioApplication.userCoursesList.clear()
                    val courselist: ArrayList<CoursesItem> = ArrayList()
                    // orEmpty turns a null response into an empty list. In the filter below, a
                    // missing expiryDate counts as 0L, which is never later than the current time.
                    // For example, a course whose enrollment expires tomorrow is kept even when
                    // both of its packages are null.
                    courselist.addAll(p0.orEmpty())

                    // Keep only courses with at least one package or enrollment that has not expired yet
                    CaldeVioApplication.userCoursesList.addAll(
                        courselist.filter {
                            (it.personalizedPackage != null && (it.personalizedPackage?.expiryDate
                                ?: 0L) > System.currentTimeMillis()
                                    || (it.jsonMemberPackage != null && (it.jsonMemberPackage?.expiryDate
                                ?: 0L) > System.currentTimeMillis())
                                    || (it.enrollment != null && (it.enrollment?.expiryDate
                                ?: 0L) > System.currentTimeMillis()))
                        }
                    )
                    activity?.let {
                        val courseID = PreferencesUtils.getInstance(it).getStringPreference("course_id")
                        AppLog.e("courseId", "BottomNavigation : " + courseID)
                        // An empty stored id, or an id that matches no kept course, makes the
                        // first kept course the current one.
                        if (courseID == "") {
                            updateCourseToFirstItem(it)
                        } else {
                            val courseItem =
                                CaldeVioApplication.userCoursesList.firstOrNull { it.courseInfo?.id == courseID.toIntOrNull() }
                            AppLog.e("BottomNavigation", "courseItem found or not" + courseItem);
                            if (courseItem == null) {
                                updateCourseToFirstItem(it)
                            } else {
                                // The expiry comes from the source that matches enrollmentMode:
                                // the enrollment, the personalized package or, for any other mode,
                                // the member package. A missing date is stored as 0.
                                if (courseItem.enrollmentMode == "enrollment") {
                                    PreferencesUtils.getInstance(it)
                                        .setLongPreference("course_expiry_date", courseItem.enrollment?.expiryDate ?: 0)
                                } else if (courseItem.enrollmentMode == "personalized_package") {
                                    PreferencesUtils.getInstance(it).setLongPreference(
                                        "course_expiry_date",
                                        courseItem.personalizedPackage?.expiryDate ?: 0
                                    )
                                } else {
                                    PreferencesUtils.getInstance(it).setLongPreference(
                                        "course_expiry_date",
                                        courseItem.jsonMemberPackage?.expiryDate ?: 0
                                    )
                                }
                            }
                        }
                        coursesListData.value = CaldeVioApplication.userCoursesList

                    }
                }

                override fun onFailure(p0: ErrorData) {
                    // Only logs the error, so the shared list and coursesListData keep their
                    // earlier values. Codes -1000 and 401 add one more log line.
                    AppLog.e("erroData", "++++++" + p0?.code)
                    if (p0?.code == -1000 || p0?.code == 401) {
                        Log.e("Show Expirydialog", "+++++++++++")
                    }
                }
            })
    }

    private fun updateCourseToFirstItem(it: FragmentActivity) {
        // With no kept courses nothing is written, and the earlier preference values stay.
        CaldeVioApplication.userCoursesList.firstOrNull()?.let { courseItem ->
            PreferencesUtils.getInstance(it).setStringPreference(
                "package_name",
                "" + courseItem.courseInfo?.name
            )
            // package_id always comes from the member package, whatever the mode. String
            // concatenation stores a null id as the text "null".
            PreferencesUtils.getInstance(it).setStringPreference(
                "package_id",
                "" + courseItem.jsonMemberPackage?.packageId
            )
            // This is the course_id that getCourseSubjects and later getUserCourses calls read
            // back.
            PreferencesUtils.getInstance(it).setStringPreference(
                "course_id",
                "" + courseItem.courseInfo?.id
            )
            if (courseItem.enrollmentMode == "enrollment") {
                PreferencesUtils.getInstance(it)
                    .setLongPreference("course_expiry_date", courseItem.enrollment?.expiryDate ?: 0)
            } else if (courseItem.enrollmentMode == "personalized_package") {
                PreferencesUtils.getInstance(it)
                    .setLongPreference("course_expiry_date", courseItem.personalizedPackage?.expiryDate ?: 0)
            } else {
                PreferencesUtils.getInstance(it)
                    .setLongPreference("course_expiry_date", courseItem.jsonMemberPackage?.expiryDate ?: 0)
            }
        }

    }

    private fun registerSessionListener(activity: FragmentActivity) {
        // Both the course manager and the user manager report session expiry, and each listener
        // forwards to navigator?.sessionExpired.
        CaldeVioSDK.getNewInstance(activity).courseManager.sessionListener(object : SessionListener {
            override fun onSessionExpired(p0: ErrorData?) {
                navigator?.sessionExpired()
            }
        })
        CaldeVioSDK.getNewInstance(activity).userManager.sessionListener(object : SessionListener {
            override fun onSessionExpired(p0: ErrorData?) {
                Log.e("getNavigator?", "+======" + navigator)
                navigator?.sessionExpired()
            }
        })
    }
}
