/*
 * Drives a course-selection flow through the CaldeVio SDK. It loads the grade list, the streams
 * for a grade and the default course for a grade and stream into LiveData fields that the screen
 * observes. Enrolling in a course chains into updateUserData, which calls updatePreference and
 * then getUserInfo; every path that reaches the SDK from there ends in launchMainActivity. Each
 * method builds its own SDK instance with getNewInstance(activity) and brackets its work with
 * showLoading(true/false) on the navigator. Because LiveData.setValue must run on the main thread,
 * the SDK callbacks that assign .value must be delivered there.
 */
package com.evvero.master.ui.screens.defaultcourse

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.ui.activity.base.BaseViewModel
import com.evvero.master.utils.AppLog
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
import com.caldevio.sdk.model.defaultcourse.CourseStreamListResponse
import com.caldevio.sdk.model.defaultcourse.DefaultCourseListResponse
import com.caldevio.sdk.model.defaultcourse.DefaultCoursesItem

class DefaultCourseViewModel : BaseViewModel<DefaultCourseNavigator>() {

    /**
     * Receives the result string from a successful enrollment; it is set before updateUserData
     * starts.
     */
    var enrollmentSuccess = MutableLiveData<String>()
    /**
     * Holds the matched default course; it is reset to null on a failed lookup but kept unchanged
     * when no course matches.
     */
    var defaultCourseItem = MutableLiveData<DefaultCoursesItem>()

    val mStreamLiveData = MutableLiveData<List<CourseStreamItem?>?>()
    val mGradeListInfoLiveData = MutableLiveData<List<ListItem?>?>()

    /**
     * The four flags are Boolean values, so the three below copy false at construction and do not
     * follow later changes to this one. Nothing in this class assigns them afterwards. The !!
     * reads in updateUserData throw if any of them is set to null.
     */
    private var isWhatsAppNotification : Boolean? = false
    private var isWNotification : Boolean? = isWhatsAppNotification
    private var isMarketingNotification : Boolean? = isWhatsAppNotification
    private var isMNotification : Boolean? = isWhatsAppNotification

    fun getGradeList(activity: FragmentActivity?) {
        navigator?.showLoading(true)
        val caldeVioSDK = CaldeVioSDK.getNewInstance(activity)
        caldeVioSDK.preLoginManager.getGradeList(object : PreLoginManager.PreLoginCallback<GradeListInfo> {
            override fun onSuccess(gradeListInfo: GradeListInfo) {
                // A successful call whose response is null leaves the previous list in place but
                // still hides the spinner.
                if (gradeListInfo.response != null) {
                    mGradeListInfoLiveData.value = gradeListInfo.response?.list
                }

                navigator?.showLoading(false)
            }

            override fun onFailure(error: ErrorData) {
                Toast.makeText(activity, error.message, Toast.LENGTH_SHORT).show()
                navigator?.showLoading(false)
            }

        })
    }

    fun getDefaultCourse(grade_code: String?, stream_code: String?, activity: FragmentActivity?) {
        navigator?.showLoading(true)
        // Null codes become "" so that the SDK and the matching loop below always compare against
        // non-null strings.
        var stream_code = stream_code
        if (stream_code == null) {
            stream_code = ""
        }
        var grade_code = grade_code
        if (grade_code == null) {
            grade_code = ""
        }
        val finalStream_code = stream_code
        val finalGrade_code = grade_code
        val commonManager = CaldeVioSDK.getNewInstance(activity)
        // The SDK call takes the stream code first and the grade code second.
        commonManager.courseManager.getDefaultCoursesList(stream_code, grade_code, object : CourseManager.CourseManagerCallback<DefaultCourseListResponse> {
            override fun onSuccess(response: DefaultCourseListResponse?) {
                navigator?.showLoading(false)

                // Publish the first course that matches both the grade and the stream
                val courses = response?.courses
                if (courses != null) {
                    for (coursedetailsList in courses) {
                        val gradeCodes = coursedetailsList.masterCourse?.gradeCodes
                        // Example: with grade "10" and stream "SCI", a course with gradeCodes
                        // ["9","10"] and masterStreamCode "SCI" matches. A course whose
                        // masterCourse is null is skipped, because gradeCodes is then null. A null
                        // masterStreamCode never equals the non-null stream code.
                        if (gradeCodes != null && gradeCodes.contains(finalGrade_code) && coursedetailsList.masterCourse?.masterStreamCode.equals(finalStream_code)) {
                            defaultCourseItem.value = coursedetailsList
                            // Returning here skips the log below, so the log runs only when
                            // nothing matched and prints the previous value.
                            return
                        }
                    }
                }

                Log.e("defaultCourseItem : ", "++++++" + defaultCourseItem.value)
            }

            override fun onFailure(error: ErrorData) {
                navigator?.showLoading(false)
                defaultCourseItem.value = null
                Log.e("defaultCourseList", "onFailure $error")
            }
        })
    }

    fun getStreamListFromGrade(grade_code: String, activity: FragmentActivity?) {

        navigator?.showLoading(true)
        val commonManager = CaldeVioSDK.getNewInstance(activity)
        // A success with a null response leaves the stream list untouched, while a failure
        // publishes null to observers.
        commonManager.courseManager.getDefaultStreamsByGrade(grade_code,true,object : CourseManager.CourseManagerCallback<CourseStreamListResponse?> {
            override fun onSuccess(response: CourseStreamListResponse?) {
                if (response?.response != null) {
                    mStreamLiveData.value = response.response
                }
                navigator?.showLoading(false)
            }

            override fun onFailure(error: ErrorData) {
                navigator?.showLoading(false)
                mStreamLiveData.value = null
                Log.e("getStreamListFromGrade", "onFailure $error")
            }
        })
    }

    /**
     * These two methods forward to the navigator and do nothing while it is null.
     */
    fun navigateToNext() {
        navigator?.navigateToNext()
    }
    fun launchMainActivity() {
        navigator?.launchMainActivity()
    }



    fun makeDefaultCourseEnrollment(coursID: Int, grade_code: String?, courseName : String?, bundle: Bundle?, activity: FragmentActivity?) {
        navigator?.showLoading(true)
        val commonManager = CaldeVioSDK.getNewInstance(activity)
        commonManager.courseManager.makeDefaultCourseEnroll(coursID, grade_code,true, object : CourseManager.CourseManagerCallback<String> {
            override fun onSuccess(result: String?) {
                navigator?.showLoading(false)

                // The preference key stores the course name, or "" when the name is null. Nothing
                // is saved if activity is null.
                if(activity != null) {
                    var pref = PreferencesUtils.getInstance(activity)
                    pref.setStringPreference("preferences_default_course", courseName?:"")
                }
                enrollmentSuccess.value = result

                // updateUserData shows the spinner again just after it was hidden, and it launches
                // the main activity once it finishes.
                updateUserData(activity, bundle)
            }
            override fun onFailure(error: ErrorData) {
                navigator?.showLoading(false)
                Toast.makeText(activity, error?.message, Toast.LENGTH_SHORT).show()
                // A failed enrollment still moves on to the main activity, with no preference
                // update.
                launchMainActivity()
            }
        })
    }

    fun updateUserData(activity: FragmentActivity?, bundle: Bundle?) {
        navigator?.showLoading(true)

        var whatsAppNotification = ""
        // With the flags at false, both guards are skipped and the SDK receives "" for the two
        // notification arguments.
        if(isWNotification!!) {
            whatsAppNotification = if (isWhatsAppNotification!!) "true" else "false"
        }
        var marketingNotification = ""
        if(isMNotification!!) {
            marketingNotification = if (isMarketingNotification!!) "true" else "false"
        }

        val grade_value = bundle?.getString("grade_value")
        val stream_value = bundle?.getString("stream_value")
        val person_name = bundle?.getString("person_name")
        var firstNAme = ""
        var lastName = ""
        // First word is the first name, the remainder (with its leading space) the last name
        if(person_name != null && person_name != "") {
            // Edge case: when the name starts with whitespace, result[0] is "". For " Asha",
            // firstNAme becomes "" and lastName becomes the whole " Asha".
            val result = person_name.split("\\s".toRegex())
            firstNAme = result[0]
            lastName = person_name.substring(result[0].length, person_name.length)
        }

        // This check runs after the spinner was shown. Returning here hides the spinner but does
        // not navigate, so the user stays on this screen.
        if(stream_value == null || grade_value == null){
            Toast.makeText(activity,"Try again later", Toast.LENGTH_SHORT).show()
            navigator?.showLoading(false)
            return
        }

        AppLog.e("email"," bundle status ${bundle?.containsKey("email_value")}")
        var email_value: String? = ""
        // When the key is absent, the email is sent as "". When the key is present, getString may
        // still return null.
        if(bundle?.containsKey("email_value") == true) {
            email_value = bundle.getString("email_value")
        }
        AppLog.e("email"," value $email_value")

        val caldeVioSDK = CaldeVioSDK.getNewInstance(activity)
        // The arguments are positional: names, email, grade, two blanks, stream, a blank, the
        // WhatsApp and marketing flags, and a final blank.
        caldeVioSDK.userManager.updatePreference(firstNAme,lastName,email_value, grade_value, "", "", stream_value, "",
            whatsAppNotification,marketingNotification, "", object : UserManager.UserCallback<UpdatePreferenceInfo> {
                override fun onSuccess(updatePreferenceInfo: UpdatePreferenceInfo) {
                    val caldeVioSDK = CaldeVioSDK.getNewInstance(activity)
                    // The fetched User is not used. Both outcomes hide the spinner and launch the
                    // main activity, as does a failed preference update.
                    caldeVioSDK.userManager.getUserInfo(object : UserManager.UserCallback<User> {

                        override fun onSuccess(user: User?) {
                            navigator?.showLoading(false)
                            launchMainActivity()
                        }

                        override fun onFailure(error: ErrorData) {
                            navigator?.showLoading(false)
                            launchMainActivity()
                        }
                    })
                }

                override fun onFailure(error: ErrorData) {
                    navigator?.showLoading(false)
                    launchMainActivity()
                }
            })
    }

    /**
     * This method never calls showLoading(true) itself, yet all three of its outcomes call
     * showLoading(false) and none of them navigates. It sends "" for the name, email and
     * notification arguments and sets only the grade and stream.
     */
    fun updateGradeAndStream(gradeCode: String, streamCode : String, activity: FragmentActivity?) {

            val caldeVioSDK = CaldeVioSDK.getNewInstance(activity)
            caldeVioSDK.userManager.updatePreference("","","", gradeCode, "", "", streamCode, "",
                "","", "", object : UserManager.UserCallback<UpdatePreferenceInfo> {
                    override fun onSuccess(updatePreferenceInfo: UpdatePreferenceInfo) {
                        val caldeVioSDK = CaldeVioSDK.getNewInstance(activity)
                        // The follow-up getUserInfo result is ignored, and success and failure are
                        // handled the same way.
                        caldeVioSDK.userManager.getUserInfo(object : UserManager.UserCallback<User> {

                            override fun onSuccess(user: User?) {
                                navigator?.showLoading(false)
                            }

                            override fun onFailure(error: ErrorData) {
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
