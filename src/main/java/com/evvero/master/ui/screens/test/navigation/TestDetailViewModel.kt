/*
 * Backs a test detail screen: it reads the logged-in user's LMS id and API address from SDK
 * preferences, fetches a test's content details through the course manager and its exam info
 * through the LMS manager, and publishes each result through LiveData for the screen to observe.
 * Loading feedback and opening the Moodle link go to the TestNavigator attached through
 * BaseViewModel, and every navigator call is skipped when none is attached.
 */
package com.evvero.master.ui.screens.test.navigation

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvero.master.ui.activity.base.BaseViewModel
import com.evvero.master.ui.screens.test.TestNavigator
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Course.CourseManager
import com.caldevio.sdk.managers.Preferences.PreferenceManager
import com.caldevio.sdk.managers.lms.LmsManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.lms.testReports.ExamInfo
import com.caldevio.sdk.model.testContentDetails.TestContentDetails

class TestDetailViewModel : BaseViewModel<TestNavigator>() {
    /**
     * Backing field for text, set once in init to a fixed string; no method here changes it.
     */
    private val _text: MutableLiveData<String>
    val text: LiveData<String>
    val contentTestDetails: MutableLiveData<TestContentDetails>
    /**
     * Both LMS fields stay null until seedStart finds a logged-in user.
     */
    private var lmsApiUrl: String? = null
    private var lms_user_id: String? = null
    val examInfoDetail: MutableLiveData<ExamInfo>

    init {
        _text = MutableLiveData()
        _text.value = "This is notifications Fragment"
        text = _text
        contentTestDetails = MutableLiveData<TestContentDetails>()
        examInfoDetail = MutableLiveData<ExamInfo>()
    }

    /**
     * Leaves both LMS fields unchanged when the preference manager or the logged user is missing,
     * so values read earlier survive a later call made after logout.
     */
    fun seedStart(activity: FragmentActivity?) {
        val sdkInstance: CaldeVioSDK? = CaldeVioSDK.getInstance()
        val preferenceManager: PreferenceManager? =
            sdkInstance?.getPreferenceManager()

        // The LMS settings are only available once a user is logged in
        if (preferenceManager != null && preferenceManager.getLoggedUser() != null) {
            lms_user_id = preferenceManager.lms_user_id
            lmsApiUrl = preferenceManager.lmsApiUrl
        }
    }

    /**
     * Shows loading before the request and hides it in both callbacks so the indicator clears
     * either way; only success writes contentTestDetails, so after a failure observers keep the
     * previous details.
     */
    fun getTestContentDetails(contentID: String) {
        if (getNavigator() != null) getNavigator().showLoading(true)
        val sdkInstance: CaldeVioSDK = CaldeVioSDK.getInstance()
        sdkInstance.getCourseManager().getTestContentDetails(
            contentID,
            object : CourseManager.CourseManagerCallback<TestContentDetails> {
                override fun onSuccess(data: TestContentDetails) {
                    if (getNavigator() != null) {
                        getNavigator().showLoading(false)
                    }
                    if (contentTestDetails != null)
                        contentTestDetails.setValue(data)
                }

                override fun onFailure(error: ErrorData) {
                    if (getNavigator() != null) {
                        getNavigator().showLoading(false)
                    }
                }
            })
    }

    /**
     * Toggles no loading indicator; a failed request leaves examInfoDetail at its previous value.
     */
    fun getExamInfo(examId: String) {
        val sdkInstance: CaldeVioSDK = CaldeVioSDK.getInstance()
        sdkInstance.getLmsManager().getMoodleExamInfo(
            examId,
            object : LmsManager.LmsManagerCallback<ExamInfo> {
                override fun onSuccess(success: ExamInfo) {
                    if (examInfoDetail != null)
                        examInfoDetail.setValue(success)
                }

                override fun onFailure(error: ErrorData) {
                }
            })
    }

    fun openMoodleUrl() {
        if (getNavigator() != null) getNavigator().openMoodleUrl()
    }
}
