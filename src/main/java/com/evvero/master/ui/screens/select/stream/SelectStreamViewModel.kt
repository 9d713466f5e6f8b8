/*
 * Drives a screen where the user picks a stream for a grade, saves that choice and any
 * notification opt-ins to the profile, and then enrols the user in the default course for that
 * grade and stream. seedStart reads the incoming Bundle once; the notification flags it sets are
 * reused later by updateBoard and updateUserData. Stream lists and the default course are
 * published through LiveData, and every SDK reply reports back through the nullable navigator. The
 * enrolment path runs getDefaultCourse, then enableProfileFlow, makeDefaultCourseEnrollment and
 * getUserCourses, which rebuilds the shared course list in CaldeVioApplication and the course
 * preferences before the screen is removed.
 */
package com.evvero.master.ui.screens.select.stream

import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evvero.master.CaldeVioApplication
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.ui.activity.base.BaseViewModel
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.ScreenType
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Course.CourseManager
import com.caldevio.sdk.managers.PreLogin.PreLoginManager
import com.caldevio.sdk.managers.User.UserManager
import com.caldevio.sdk.model.CoursesItem
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.ResponseItem
import com.caldevio.sdk.model.StreamInfo
import com.caldevio.sdk.model.UpdatePreferenceInfo
import com.caldevio.sdk.model.User
import com.caldevio.sdk.model.defaultcourse.CourseStreamItem
import com.caldevio.sdk.model.defaultcourse.CourseStreamListResponse
import com.caldevio.sdk.model.defaultcourse.DefaultCourseListResponse
import com.caldevio.sdk.model.defaultcourse.DefaultCoursesItem

/**
 * Each public method starts its own SDK request, and the calls use navigator?. throughout, so a
 * reply that arrives with no navigator attached updates state but shows and navigates nothing.
 */
class SelectStreamViewModel : BaseViewModel<SelectStreamNavigator>() {

    private val mStreamLiveDataOld: MutableLiveData<List<ResponseItem?>> = MutableLiveData()
    private val mStreamLiveData: MutableLiveData<List<CourseStreamItem>> = MutableLiveData()
    /**
     * Holds the WhatsApp opt-in value read from the bundle; it is only sent when isWNotification
     * records that the key was present.
     */
    private var isWhatsAppNotification: Boolean = false
    private var isMarketingNotification: Boolean = false

    /**
     * Presence flags: with one of these false, the matching preference is sent as an empty string
     * instead of "true" or "false".
     */
    private var isWNotification: Boolean = false
    private var isMNotification: Boolean = false

    private var mBundle: Bundle? = null
    var enrollmentSuccess: MutableLiveData<String> = MutableLiveData()
    var defaultCourseItem: MutableLiveData<DefaultCoursesItem> = MutableLiveData()

    fun openNextClick() {
        navigator?.openNextClick()
    }

    /**
     * A null bundle leaves the previous mBundle and flags untouched. Streams are then loaded from
     * mBundle's "grade_value", so nothing loads when that key is missing.
     */
    fun seedStart(bundle: Bundle?, activity: FragmentActivity?) {
        bundle?.let {
            this.mBundle = bundle
            if (bundle.containsKey("whatsapp_notification")) {
                isWNotification = true
                isWhatsAppNotification = bundle.getBoolean("whatsapp_notification")
            }
            if (bundle.containsKey("marketing_notification")) {
                isMNotification = true
                isMarketingNotification = bundle.getBoolean("marketing_notification")
            }
        }
        // Uses mBundle rather than the argument, so a null argument can still reload streams from
        // a bundle stored by an earlier call.
        mBundle?.getString("grade_value")?.let { getStreamListFromGrade(it, activity) }
    }

    /**
     * Fetches the default course list and stores only its first entry in defaultCourseItem; the
     * stream code is passed in the board-code position.
     */
    fun getDefaultCourse(
        gradeCode: String?, streamCode: String?, activity: FragmentActivity?
    ) {
        // Null codes are sent as empty strings rather than skipping the request.
        val boardCodeVal = streamCode ?: ""
        val gradeCodeVal = gradeCode ?: ""
        CaldeVioSDK.getNewInstance(activity).courseManager.getDefaultCoursesList(
            boardCodeVal,
            gradeCodeVal,
            object : CourseManager.CourseManagerCallback<DefaultCourseListResponse> {
                override fun onSuccess(response: DefaultCourseListResponse?) {
                    var courseSize = 0
                    response?.courses?.size?.let { size ->
                        courseSize = size
                    }
                    // With an empty or missing course list the previous defaultCourseItem value is
                    // kept, not cleared; only onFailure resets it to null.
                    if (courseSize > 0) {
                        defaultCourseItem?.value = response?.courses?.get(0)
                    }

                    AppLog.e("defaultCourseItem : ","courseAvailable : ${defaultCourseItem.value}")
                }

                override fun onFailure(errorData: ErrorData) {
                    AppLog.e("defaultCourseList", "onFailure $errorData")
                    defaultCourseItem?.value = null
                }

            })
    }

    /**
     * Three outcomes: no default course means the screen is removed with an empty bundle; a
     * default course the user already has shows a toast and removes the screen with the grade and
     * stream bundle; otherwise enrolment starts.
     */
    fun enableProfileFlow(gradeCode: String?, streamCode: String?, defaultItem: DefaultCoursesItem?,
                          activity: FragmentActivity?) {
        AppLog.e("defaultCourseItem : ","++++++$defaultItem")
        val bundle = Bundle()
        bundle.putString("grade_value", gradeCode)
        bundle.putString("stream_value", streamCode)
        // Looks up the default course's id in the shared user course list; a null list or no match
        // leaves courseItem null, which leads to enrolment.
        val courseItem: CoursesItem? = CaldeVioApplication.userCoursesList?.firstOrNull {
            it.courseInfo?.id == defaultItem?.course?.id
        }
        AppLog.e("courseItem", "Course available or not $courseItem")
        if (defaultItem != null) {
            if (courseItem == null) {
                // The id and name come from defaultCourseItem's current value, not from the
                // defaultItem argument, and a missing id is sent as 0.
                makeDefaultCourseEnrollment(
                    defaultCourseItem.value?.course?.id ?: 0,
                    gradeCode,
                    defaultCourseItem.value?.course?.name,
                    bundle,
                    activity
                )
            } else {
                Toast.makeText(activity, "Default Course is already Added", Toast.LENGTH_SHORT)
                    .show()
                navigator?.removeCurrentScreen(bundle)
            }
        } else {
            // This local bundle shadows the one built above, so grade and stream are not passed
            // when there is no default course.
            val bundle = Bundle()
            navigator?.removeCurrentScreen(bundle)
        }
    }

    /**
     * Combines the default-course fetch with the enableProfileFlow decision in one callback and
     * shows a loading state around the request.
     */
    fun getDefaultCourseOld(gradeCode: String?, streamCode: String?, activity: FragmentActivity?) {
        navigator?.showLoading(true)
        val boardCodeVal = streamCode ?: ""
        val gradeCodeVal = gradeCode ?: ""
        CaldeVioSDK.getNewInstance(activity).courseManager.getDefaultCoursesList(
            boardCodeVal,
            gradeCodeVal,
            object : CourseManager.CourseManagerCallback<DefaultCourseListResponse> {
                override fun onSuccess(response: DefaultCourseListResponse?) {
                    navigator?.showLoading(false)
                    var courseSize = 0
                    response?.courses?.size?.let { size ->
                        courseSize = size
                    }
                    if (courseSize > 0) {
                        defaultCourseItem?.value = response?.courses?.get(0)
                    }

                    AppLog.e("defaultCourseItem : ","++++++${defaultCourseItem.value}")

                    val bundle = Bundle()
                    bundle.putString("grade_value", gradeCode)
                    bundle.putString("stream_value", streamCode)
                    val courseItem: CoursesItem? = CaldeVioApplication.userCoursesList?.firstOrNull {
                        it.courseInfo?.id == defaultCourseItem.value?.course?.id
                    }
                    AppLog.e("courseItem", "Course available or not $courseItem")
                    // Only acts when a default course is held, which may be left over from an
                    // earlier fetch because an empty list does not clear it.
                    if (defaultCourseItem.value != null) {
                        if (courseItem == null) {
                            makeDefaultCourseEnrollment(
                                defaultCourseItem.value?.course?.id ?: 0,
                                gradeCode,
                                defaultCourseItem.value?.course?.name,
                                bundle,
                                activity
                            )
                        } else {
                            Toast.makeText(
                                activity,
                                "Default Course is already Added",
                                Toast.LENGTH_SHORT
                            ).show()
                            navigator?.removeCurrentScreen(bundle)
                        }
                    }
                }

                // Any failure clears the default course and removes the screen with an empty
                // bundle.
                override fun onFailure(errorData: ErrorData) {
                    navigator?.showLoading(false)
                    defaultCourseItem?.value = null
                    val bundle = Bundle()
                    navigator?.removeCurrentScreen(bundle)
                }

            })
    }

    /**
     * On success the loading indicator is hidden before getUserCourses runs, and the screen is
     * removed only once the course list reply is handled there.
     */
    fun makeDefaultCourseEnrollment(
        coursID: Int, gradeCode: String?, courseName: String?, bundle: Bundle?, activity: FragmentActivity?
    ) {
        navigator?.showLoading(true)
        CaldeVioSDK.getNewInstance(activity).courseManager.makeDefaultCourseEnroll(
            coursID, gradeCode, true,
            object : CourseManager.CourseManagerCallback<String> {
                override fun onSuccess(response: String?) {
                    navigator?.showLoading(false)
                    // The course name is saved under "preferences_default_course", with null
                    // stored as an empty string; no preference is written without an activity.
                    activity?.let {
                        PreferencesUtils.getInstance(it)
                            .setStringPreference("preferences_default_course", courseName ?: "")
                    }
                    // Posts the raw SDK reply string, which may be null, to observers of
                    // enrollmentSuccess.
                    enrollmentSuccess?.value = response
                    AppLog.e("preferences", "course Added : ${
                        activity?.let {
                            PreferencesUtils.getInstance(it)
                                .getStringPreference("preferences_default_course")
                        }
                    }")
                    // A fresh bundle carrying the "show_toast_msg" text is handed through
                    // getUserCourses to removeCurrentScreen; a null courseName appears as the text
                    // null in the message.
                    val bundle = Bundle()
                    bundle.putString(
                        "show_toast_msg", "$courseName Course has been added to your courses"
                    )
                    getUserCourses(activity, bundle)
                }

                override fun onFailure(errorData: ErrorData) {
                    navigator?.showLoading(false)
                    // Failure shows the SDK error message and removes the screen with an empty
                    // bundle, so no grade or stream is passed on.
                    Toast.makeText(activity, errorData?.message, Toast.LENGTH_SHORT).show()
                    val bundle = Bundle()
                    navigator?.removeCurrentScreen(bundle)
                }

            })
    }

    fun getStreamLiveData(): LiveData<List<CourseStreamItem>> {
        return mStreamLiveData
    }

    fun onNavBackClick() {
        navigator?.goBack()
    }

    /**
     * Returns a new empty adapter on each call; its rows are expected to come from the stream
     * LiveData.
     */
    fun provideStreamAdapter(): SelectStreamAdapter {
        return SelectStreamAdapter(mutableListOf())
    }

    private fun getStreamList(activity: FragmentActivity?) {
        navigator?.showLoading(true)
        CaldeVioSDK.getNewInstance(activity).preLoginManager.getStreamList(object :
            PreLoginManager.PreLoginCallback<StreamInfo> {
            override fun onSuccess(streamInfo: StreamInfo) {
                if (streamInfo.response != null) {
                    mStreamLiveDataOld.value = streamInfo.response
                }
                navigator?.showLoading(false)
            }

            override fun onFailure(error: ErrorData) {
                navigator?.showLoading(false)
            }
        })
    }

    /**
     * Loads the streams for one grade into mStreamLiveData, which feeds getStreamLiveData.
     */
    private fun getStreamListFromGrade(gradeCode: String, activity: FragmentActivity?) {
        navigator?.showLoading(true)
        CaldeVioSDK.getNewInstance(activity).courseManager.getDefaultStreamsByGrade(
            gradeCode,
            false,
            object : CourseManager.CourseManagerCallback<CourseStreamListResponse> {
                override fun onSuccess(response: CourseStreamListResponse?) {
                    // A successful reply without a list leaves the previous stream list in place.
                    if (response?.response != null) {
                        mStreamLiveData.value = response.response
                    }
                    navigator?.showLoading(false)
                }

                override fun onFailure(errorData: ErrorData) {
                    navigator?.showLoading(false)
                    // Failure posts null, so observers of getStreamLiveData must accept a null
                    // list.
                    mStreamLiveData.value = null
                }
            })
    }

    /**
     * Sends only the chosen board and the notification flags; empty strings fill every other
     * preference field.
     */
    fun updateBoard(activity: FragmentActivity?, board: String) {
        navigator?.showLoading(true)
        var whatsAppNotification: String = ""
        // Example: if seedStart saw "whatsapp_notification" set to false, "false" is sent; if the
        // key was absent, "" is sent.
        if (isWNotification) {
            whatsAppNotification = if (isWhatsAppNotification) "true" else "false"
        }
        var marketingNotification: String = ""
        if (isMNotification) {
            marketingNotification = if (isMarketingNotification) "true" else "false"
        }

        CaldeVioSDK.getNewInstance(activity).userManager.updatePreference("",
            "",
            "",
            "",
            "",
            "",
            board,
            "",
            whatsAppNotification,
            marketingNotification,
            "",
            object : UserManager.UserCallback<UpdatePreferenceInfo> {
                override fun onSuccess(response: UpdatePreferenceInfo) {
                    // After the preference update succeeds, user info is fetched again, and
                    // navigation happens only once that second call succeeds.
                    CaldeVioSDK.getNewInstance(activity).userManager.getUserInfo(object :
                        UserManager.UserCallback<User> {
                        override fun onSuccess(response: User?) {
                            navigator?.showLoading(false)
                            navigator?.navigationToFlow()
                            // The event is logged as "STREAM" only when the stored bundle's
                            // "nav_from" matches the profile-detail screen type; a missing bundle
                            // or any other source logs "ALL".
                            if (mBundle != null) {
                                if (mBundle!!.getString("nav_from") == ScreenType.PROFILE_DETAIL.screen_type) {
                                    navigator?.eventLog("STREAM")
                                } else {
                                    navigator?.eventLog("ALL")
                                }
                            } else {
                                navigator?.eventLog("ALL")
                            }
                        }

                        override fun onFailure(errorData: ErrorData) {
                            navigator?.showLoading(false)
                        }

                    })
                }

                // A failure at either step only hides the loading state, leaving the user on this
                // screen.
                override fun onFailure(error: ErrorData) {
                    navigator?.showLoading(false)
                }
            })


    }

    /**
     * Sends name, email, grade, stream and notification flags from the given bundle; grade and
     * stream are required, and without them the request is skipped.
     */
    fun updateUserData(activity: FragmentActivity?, bundle: Bundle?) {
        navigator?.showLoading(true)

        var whatsAppNotification: String = ""
        if (isWNotification) {
            whatsAppNotification = if (isWhatsAppNotification) "true" else "false"
        }
        var marketingNotification: String = ""
        if (isMNotification) {
            marketingNotification = if (isMarketingNotification) "true" else "false"
        }
        var fName = ""
        var lName = ""
        val name = bundle?.getString("person_name")
        if (name != null && name != "") {
            // First word becomes the first name, the remainder (with its leading whitespace) the last name
            val parts = name.split("\\s".toRegex())
            // Example: "first second third" splits into fName "first" and lName " second third".
            fName = parts[0]
            lName = name.substring(parts[0].length, name.length)
        }

        val grade = bundle?.getString("grade_value")
        val stream = bundle?.getString("stream_value")
        // Missing grade or stream aborts with a toast and hides loading, so no request is sent.
        if (bundle == null || stream == null || grade == null) {
            Toast.makeText(activity, "Try again later", Toast.LENGTH_SHORT).show()
            navigator?.showLoading(false)
            return
        }
        AppLog.e("email", " bundle status ${bundle.containsKey("email_value")}")
        // Email stays an empty string when the key is absent, but becomes null if the key is
        // present with a null value.
        var email: String? = ""
        if (bundle.containsKey("email_value")) {
            email = bundle.getString("email_value")
        }
        AppLog.e("email", "Meera : $email")

        CaldeVioSDK.getNewInstance(activity).userManager.updatePreference(
            fName,
            lName,
            email,
            grade,
            "",
            "",
            stream,
            "",
            whatsAppNotification,
            marketingNotification,
            "",
            object : UserManager.UserCallback<UpdatePreferenceInfo> {
                override fun onSuccess(response: UpdatePreferenceInfo) {
                    CaldeVioSDK.getNewInstance(activity).userManager.getUserInfo(object :
                        UserManager.UserCallback<User> {
                        override fun onSuccess(response: User?) {
                            navigator?.showLoading(false)
                            navigator?.navigationToFlow()
                            // Unlike updateBoard, this path always logs "All", whatever screen it
                            // came from.
                            navigator?.eventLog("All")
                        }

                        override fun onFailure(errorData: ErrorData) {
                            Log.e("getUserInfo", "+++++++$errorData")
                            navigator?.showLoading(false)
                        }

                    })
                }

                override fun onFailure(error: ErrorData) {
                    Log.e("error", "+++++++${error.toString()}")
                    navigator?.showLoading(false)
                }
            })
    }

    /**
     * Reloads the user's courses, rebuilds the shared CaldeVioApplication course list and course
     * preferences, and then removes this screen with the given bundle.
     */
    fun getUserCourses(activity: FragmentActivity?, bundle: Bundle) {
        CaldeVioSDK.getNewInstance(activity)?.let {
            it.courseManager?.getUserCourses(object :
                CourseManager.CourseManagerCallback<List<CoursesItem>?> {
                override fun onSuccess(response: List<CoursesItem>?) {
                    var size = 0
                    response?.size?.let { size = it }
                    // Records in preferences whether the server returned any courses at all,
                    // counted before the expiry filter, so a reply of expired courses still stores
                    // true.
                    if (size > 0) {
                        activity?.let {
                            PreferencesUtils.getInstance(it)
                                .setBooleanPreference("server_courses_available", true)
                        }
                    } else {
                        activity?.let {
                            PreferencesUtils.getInstance(it)
                                .setBooleanPreference("server_courses_available", false)
                        }
                    }

                    // The shared list is cleared before it is refilled; if it is null, neither
                    // step happens and the filtered courses are dropped.
                    CaldeVioApplication.userCoursesList?.clear()
                    val courseList = ArrayList<CoursesItem?>()
                    courseList.addAll(response.orEmpty())
                    val addToCourseList = ArrayList<CoursesItem?>()
                    // Keep only the courses whose package or enrollment has not yet expired
                    CaldeVioApplication.userCoursesList
                        ?.addAll(addToCourseList.apply {
                            courseList.forEach {
                                val currentTime = System.currentTimeMillis()
                                // A course is kept when any of its three expiry times, in epoch
                                // milliseconds, is later than now; a missing date counts as 0 and
                                // never passes. Example: enrollment expiry in the future with no
                                // package dates keeps the course.
                                val isAdd =
                                    (it?.personalizedPackage?.expiryDate ?: 0) > currentTime || (it?.jsonMemberPackage?.expiryDate
                                        ?: 0) > currentTime || (it?.enrollment?.expiryDate
                                        ?: 0) > currentTime
                                if (isAdd) {
                                    add(it)
                                }
                            }
                        }.filterNotNull())

                    // The course preferences and the screen removal happen only with a non-null
                    // activity, so without one the screen is not removed on success.
                    activity?.let { activity ->
                        val courseId =
                            PreferencesUtils.getInstance(activity).getStringPreference("course_id")
                        AppLog.e("courseId", "BottomNavigation : $courseId")
                        // A saved course id that is still in the filtered list only refreshes the
                        // stored expiry; one that is missing or unparseable, or an empty id,
                        // switches to the first course.
                        if (courseId != "") {
                            val courseItem: CoursesItem? =
                                CaldeVioApplication.userCoursesList?.firstOrNull {
                                    it.courseInfo?.id == courseId?.toIntOrNull()
                                }
                            AppLog.e("BottomNavigation", "courseItem found or not$courseItem")
                            if (courseItem == null) {
                                updateCourseToFirstItem(activity)
                            } else {
                                // The expiry date stored depends on enrollmentMode: "enrollment"
                                // and "personalized_package" use their own dates, and any other
                                // mode uses jsonMemberPackage; a missing date is stored as 0.
                                if (courseItem.enrollmentMode == "enrollment") {
                                    PreferencesUtils.getInstance(activity)
                                        .setLongPreference(
                                            "course_expiry_date",
                                            (courseItem.enrollment?.expiryDate) ?: 0
                                        )
                                } else if (courseItem.enrollmentMode == "personalized_package") {
                                    PreferencesUtils.getInstance(activity)
                                        .setLongPreference(
                                            "course_expiry_date",
                                            (courseItem.personalizedPackage?.expiryDate) ?: 0
                                        )
                                } else {
                                    PreferencesUtils.getInstance(activity)
                                        .setLongPreference(
                                            "course_expiry_date",
                                            (courseItem.jsonMemberPackage?.expiryDate) ?: 0
                                        )
                                }
                            }
                        } else {
                            updateCourseToFirstItem(activity)
                        }
                        navigator?.removeCurrentScreen(bundle)
                    }

                }

                override fun onFailure(errorData: ErrorData) {
                    AppLog.e("erroData", "++++++${errorData?.code}")
                    // The -1000 and 401 codes are only logged here; every failure then removes the
                    // screen with the bundle.
                    when (errorData?.code) {
                        -1000 -> {
                            Log.e("Show Expirydialog", "+++++++++++")
                        }
                        401 -> {
                            Log.e("Show Expirydialog", "+++++++++++")
                        }
                    }
                    navigator?.removeCurrentScreen(bundle)
                }
            })
        }
    }

    /**
     * Selects index 0 of the shared course list as the current course, although the variable is
     * named lastItem; an empty or null list leaves the preferences unchanged.
     */
    private fun updateCourseToFirstItem(activity: FragmentActivity) {
        CaldeVioApplication.userCoursesList?.apply {
            if (!isNullOrEmpty()) {
                val lastItem = get(0)
                // String templates write the text null for a missing name, package id or course
                // id, so later reads of these preferences may see "null" rather than an empty
                // value.
                PreferencesUtils.getInstance(activity)
                    .setStringPreference("package_name", "${lastItem?.courseInfo?.name}")
                PreferencesUtils.getInstance(activity)
                    .setStringPreference("package_id", "${lastItem?.jsonMemberPackage?.packageId}")
                PreferencesUtils.getInstance(activity)
                    .setStringPreference("course_id", "${lastItem?.courseInfo?.id}")

                // Same mode-to-expiry rule as getUserCourses, keeping "course_expiry_date" aligned
                // with the course just selected.
                if (lastItem?.enrollmentMode == "enrollment") {
                    PreferencesUtils.getInstance(activity).setLongPreference(
                        "course_expiry_date",
                        (lastItem?.enrollment?.expiryDate) ?: 0
                    )
                } else if (lastItem?.enrollmentMode == "personalized_package") {
                    PreferencesUtils.getInstance(activity).setLongPreference(
                        "course_expiry_date",
                        (lastItem?.personalizedPackage?.expiryDate) ?: 0
                    )
                } else {
                    PreferencesUtils.getInstance(activity).setLongPreference(
                        "course_expiry_date",
                        (lastItem?.jsonMemberPackage?.expiryDate) ?: 0
                    )
                }
            }
        }
    }
}
