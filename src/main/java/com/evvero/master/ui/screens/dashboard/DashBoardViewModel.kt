/*
 * Loads the user's courses through the SDK and keeps only those with a package or enrollment that
 * has not expired. The filtered courses go into the shared userCoursesList and are published
 * through coursesListData. getDefaultCourse is the chained entry point: it may first ask for
 * default courses for a stream and grade to set courseAvailable, and in every branch it then calls
 * getUserCourses. getUserCourses saves a few preferences: whether the server returned any courses,
 * and the expiry date of the selected course. When no course is saved, or the saved one is no
 * longer in the list, updateCourseToFirstItem makes the first filtered course the selection.
 */
package com.evvero.master.ui.screens.dashboard

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvero.master.CaldeVioApplication.Companion.userCoursesList
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.ui.activity.base.BaseViewModel
import com.evvero.master.utils.AppLog
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Course.CourseManager
import com.caldevio.sdk.model.CoursesItem
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.defaultcourse.DefaultCourseListResponse

class DashBoardViewModel : BaseViewModel<DashBoardNavigator?>() {
    private val _text = MutableLiveData<String>()
    val text: LiveData<String> = _text

    /**
     * Is assigned userCoursesList itself rather than a copy, and only when an activity was passed
     * to getUserCourses.
     */
    val coursesListData = MutableLiveData<List<CoursesItem>>()

    /**
     * Set to true only when the default-course list is non-empty and to false only on failure, so
     * an empty successful response leaves the earlier value in place.
     */
    var courseAvailable: MutableLiveData<Boolean>? = MutableLiveData<Boolean>()

    init {
        _text.value = "This is dashboard Fragment"
    }

    fun getUserCourses(activity: FragmentActivity?) {
        val sdk = CaldeVioSDK.getNewInstance(activity)
        sdk?.courseManager?.getUserCourses(object : CourseManager.CourseManagerCallback<List<CoursesItem?>?> {
            override fun onSuccess(p0: List<CoursesItem?>?) {
                // Computed from the raw response before expiry filtering, so it can be true even
                // when every course has expired and the filtered list is empty.
                val courseAvailable = p0 != null && p0.size > 0

                activity?.let {
                    PreferencesUtils.getInstance(activity)
                        .setBooleanPreference(
                            "server_courses_available",
                            courseAvailable
                        )
                }

                // Cleared before refilling so that repeated loads do not pile up duplicate
                // courses.
                userCoursesList.clear()

                // A null response becomes an empty list, so the filter and the later steps run on
                // no items.
                var coursesList: MutableList<CoursesItem?> = ArrayList(p0.orEmpty())

                // Keep only courses with at least one package or enrollment that has not expired yet
                coursesList = coursesList.filter {
                    // A missing date counts as 0, which never beats the current time. A course is
                    // kept if any one of its three dates is later than System.currentTimeMillis().
                    // For example, an enrollment expiring at now + 1000 with the other two null
                    // keeps the course.
                    val expiryDate1 = (it?.personalizedPackage?.expiryDate ?: 0)
                    val expiryDate2 = (it?.jsonMemberPackage?.expiryDate ?: 0)
                    val expiryDate3 = (it?.enrollment?.expiryDate ?: 0)

                    val currentDatetimeStamp = System.currentTimeMillis()

                    expiryDate1 > currentDatetimeStamp || expiryDate2 > currentDatetimeStamp ||
                            expiryDate3 > currentDatetimeStamp

                } as MutableList<CoursesItem?>

                userCoursesList.addAll(coursesList as MutableList<CoursesItem>)
                // With a null activity the shared list is still refilled, but no preferences are
                // read or written and coursesListData is not updated.
                if (activity != null) {
                    val courseId = PreferencesUtils.getInstance(
                        activity
                    ).getStringPreference("course_id")
                    AppLog.e("courseId", "BottomNavigation : $courseId")
                    // An empty saved id means no course is selected yet, so the first filtered
                    // course becomes the selection.
                    if (courseId != "") {
                        val courseItem = userCoursesList.firstOrNull {
                            // The saved id is text and is compared as an Int. A non-numeric value
                            // becomes null and can then only match a course whose courseInfo or id
                            // is null.
                            it.courseInfo?.id == courseId?.toIntOrNull()
                        }
                        AppLog.e("BottomNavigation", "courseItem found or not$courseItem")
                        if (courseItem == null) {
                            updateCourseToFirstItem(activity)
                        } else {
                            // The enrollment mode decides which date is saved: "enrollment" uses
                            // the enrollment date and "personalized_package" uses the personalized
                            // package date. Any other mode, including null, uses
                            // jsonMemberPackage. The match is case-sensitive.
                            if (courseItem.enrollmentMode.equals(
                                    "enrollment",
                                    false
                                )
                            ) {
                                activity?.let {
                                    PreferencesUtils.getInstance(
                                        activity
                                    ).setLongPreference(
                                        "course_expiry_date",
                                        courseItem.enrollment?.expiryDate ?: 0
                                    )
                                }
                            } else if (courseItem.enrollmentMode.equals(
                                    "personalized_package",
                                    false
                                )
                            ) {
                                activity?.let {
                                    PreferencesUtils.getInstance(
                                        activity
                                    ).setLongPreference(
                                        "course_expiry_date",
                                        courseItem.personalizedPackage?.expiryDate ?: 0
                                    )
                                }
                            } else {
                                activity?.let {
                                    PreferencesUtils.getInstance(
                                        activity
                                    ).setLongPreference(
                                        "course_expiry_date",
                                        courseItem.jsonMemberPackage?.expiryDate ?: 0
                                    )
                                }
                            }
                        }
                    } else {
                        updateCourseToFirstItem(activity)
                    }

                    coursesListData.value = userCoursesList
                }
            }

            // A failure only logs. The shared list, the preferences and coursesListData keep their
            // previous contents, and codes -1000 and 401 only add one extra log line.
            override fun onFailure(p0: ErrorData) {
                AppLog.e("erroData", "++++++${p0?.code}")
                if (p0?.code == -1000 || p0?.code == 401) {
                    Log.e("Show Expirydialog", "+++++++++++")
                }
            }
        })
    }

    fun getDefaultCourse(grade_code: String?, stream_code: String?, activity: FragmentActivity?) {
        // Null codes become empty strings, so the default-course request is made only when both
        // codes are present.
        val stream_code = stream_code ?: ""
        val grade_code = grade_code ?: ""
        AppLog.e("streamcode1", "+++++++++$stream_code")
        AppLog.e("grade_code1", "+++++++++$grade_code")
        if (stream_code.isNotEmpty() && grade_code.isNotEmpty()){
        val sdk = CaldeVioSDK.getNewInstance(activity)
        sdk.courseManager.getDefaultCoursesList(stream_code,
            grade_code,
            object : CourseManager.CourseManagerCallback<DefaultCourseListResponse> {
                override fun onSuccess(defaultCourseList: DefaultCourseListResponse?) {
                    val defaultCourseItem = defaultCourseList?.courses
                    val size = defaultCourseItem?.size ?: 0
                    if (size > 0) {
                        courseAvailable?.value = true
                    }
                    Log.e(
                        "defaultCourseItem : ",
                        "courseAvailable : ${courseAvailable?.value}"
                    )
                    // User courses load only after the default lookup answers, whether it succeeds
                    // or fails.
                    getUserCourses(activity)
                }

                override fun onFailure(p0: ErrorData) {
                    courseAvailable?.value = false
                    Log.e("defaultCourseList", "onFailure $p0")
                    getUserCourses(activity)
                }
            })
        } else {
            getUserCourses(activity)
        }
    }

    /**
     * Because the loop body ends in break, only the first course in userCoursesList is used. With
     * an empty list nothing is written and any earlier selection stays saved.
     */
    private fun updateCourseToFirstItem(activity: FragmentActivity?) {
        for (courseItem in userCoursesList) {
            activity?.let {
                PreferencesUtils.getInstance(
                    activity)
                    .setStringPreference("package_name", courseItem.courseInfo?.name + "")
            }
            activity?.let {
                PreferencesUtils.getInstance(
                    activity)
                    .setStringPreference("package_id", courseItem.jsonMemberPackage?.packageId.toString() + "")
            }
            activity?.let {
                PreferencesUtils.getInstance(
                    activity)
                    .setStringPreference("course_id", courseItem.courseInfo?.id.toString() + "")
            }
            // Uses the same mode-to-date choice as getUserCourses, so the saved expiry always
            // belongs to the course just stored.
            if (courseItem.enrollmentMode.equals("enrollment", false)) {
                activity?.let {
                    PreferencesUtils.getInstance(
                        activity
                    ).setLongPreference(
                        "course_expiry_date",
                        courseItem.enrollment?.expiryDate ?: 0
                    )
                }
            } else if (courseItem.enrollmentMode.equals("personalized_package", false)) {
                activity?.let {
                    PreferencesUtils.getInstance(activity).setLongPreference(
                        "course_expiry_date",
                        courseItem.personalizedPackage?.expiryDate ?: 0
                    )
                }
            } else {
                activity?.let {
                    PreferencesUtils.getInstance(
                        activity
                    ).setLongPreference(
                        "course_expiry_date",
                        courseItem.jsonMemberPackage?.expiryDate ?: 0
                    )
                }
            }
            break
        }
    }
}
