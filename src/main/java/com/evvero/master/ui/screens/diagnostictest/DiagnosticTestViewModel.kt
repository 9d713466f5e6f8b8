/*
 * The view model loads data through CaldeVioSDK and publishes it as LiveData for
 * DiagnosticTestFragment. getDiagnosticTestDetails reads the stored course id and posts the test
 * details. getExamInfo posts the exam info for one test. checkDiagnosticTestStatus runs only for
 * courses flagged as having diagnostic tests, and it calls navigator.rollBackUI when the
 * pre-course status is "completed". seedStart copies the LMS user fields from the SDK preferences.
 */
package com.evvero.master.ui.screens.diagnostictest

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.evvero.master.CaldeVioApplication
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.ui.activity.base.BaseViewModel
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Course.CourseManager
import com.caldevio.sdk.managers.lms.LmsManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.diagnostictest.DiagnosticTestDetailResponse
import com.caldevio.sdk.model.diagnostictest.DiagnosticTestStatusResponse
import com.caldevio.sdk.model.lms.testReports.ExamInfo

class DiagnosticTestViewModel : BaseViewModel<DiagnosticTestNavigator>(){

    /**
     * These fields are filled by seedStart only when a logged-in user exists, and otherwise they
     * stay null.
     */
    private var lms_user_id: String? = null
    private var lmsApiUrl: String? = null

    /**
     * The posted value can be null. The fragment's observer ignores a null value.
     */
    var mDiagnostictests: MutableLiveData<DiagnosticTestDetailResponse> = MutableLiveData()
    val mexamInfoDetail: MutableLiveData<ExamInfo> = MutableLiveData()

    fun seedStart(activity: FragmentActivity?) {
        val caldeVioSDK = CaldeVioSDK.getInstance()

        caldeVioSDK?.preferenceManager?.let { pm ->
            if (pm.loggedUser != null) {
                lms_user_id = pm.lms_user_id
                lmsApiUrl = pm.lmsApiUrl
            }
        }
    }

    fun getDiagnosticTestDetails (activity: FragmentActivity?) {
        // The course id is null when no activity is passed in.
        val course_id = activity?.let { PreferencesUtils.getInstance(it).getStringPreference("course_id") }
        CaldeVioSDK.getInstance()
            .courseManager.getDiagnosticTests(course_id, object :
                CourseManager.CourseManagerCallback<DiagnosticTestDetailResponse> {
                override fun onSuccess(data: DiagnosticTestDetailResponse?) {
                    mDiagnostictests.value= data
                    Log.e("DiagnosticTest", data?.progress.toString())
                }

                // Failures are only logged, so the LiveData keeps its previous value and the
                // screen does not change.
                override fun onFailure(error: ErrorData) {
                    Log.e("DiagnosticTest", error.toString())
                }

            })
    }

    /**
     * The exam id is the test's providerId turned into a string by the fragment.
     */
    fun getExamInfo(examId: String) {
        CaldeVioSDK.getInstance()
            .lmsManager.getMoodleExamInfo(
                examId,
                object : LmsManager.LmsManagerCallback<ExamInfo> {
                    override fun onSuccess(success: ExamInfo) {
                            mexamInfoDetail.value = success
                        Log.i("TAGG", success.toString())
                    }

                    override fun onFailure(error: ErrorData) {
                        Log.i("VRESS", error.toString())
                    }

                })
    }

    fun checkDiagnosticTestStatus(activity: FragmentActivity?) {
        val course_id = activity?.let { PreferencesUtils.getInstance(it).getStringPreference("course_id") }

        // The code finds the user's course whose courseInfo id equals the stored id parsed as an
        // Int, so "12" matches id 12. The stored course_id must be present, because the non-null
        // assertion throws otherwise; non-numeric text such as "null" matches only an id-less course.
        val currentCourse = CaldeVioApplication.userCoursesList.firstOrNull { item ->
            item.courseInfo?.let { info -> info.id == course_id!!.toIntOrNull() } == true
        }
        // A missing course, courseInfo or flag counts as false, and then no status request is
        // sent.
        val hasDiagnosticTests =
            currentCourse?.courseInfo?.diagnosticTestDetails?.hasDiagnosticTests == true

        if (hasDiagnosticTests){
            val caldeVioSDK = CaldeVioSDK.getNewInstance(activity)
            caldeVioSDK?.let {
                it.courseManager?.getDignosticTestStatus(
                    course_id,
                    object : CourseManager.CourseManagerCallback<DiagnosticTestStatusResponse> {
                        override fun onSuccess(data: DiagnosticTestStatusResponse?) {
                            // Only the exact string "completed" triggers the rollback. Any other
                            // status and a null response do nothing.
                            if (data?.preCourseStatus == "completed"){
                                //rollback change ui
                                navigator?.rollBackUI()
                            }
                        }

                        override fun onFailure(error: ErrorData) {
                            Log.i("DiagnostictTest", error.toString())
                        }
                    })
            }
        }
    }

}
