/*
 * Fetches the subjects of the course stored under course_id and publishes them through
 * SharedData.subjects for other screens. CourseDetailFragment calls getCourseSubjects from
 * onViewCreated. The SDK answers later through the callback, and only its success path writes
 * anything.
 */
package com.evvero.master.ui.screens.courses

import androidx.fragment.app.FragmentActivity

import com.evvero.master.SharedData
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.ui.activity.base.BaseViewModel
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Course.CourseManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.courseSubjects.GetCourseSubjects

/**
 * <p>
 * View model class for managing [CourseDetailFragment]
 * </p>
 */
class CourseDetailModel :
    BaseViewModel<CourseDetailNavigator?>() {
    fun getCourseSubjects(activity: FragmentActivity?) {
        // Does nothing when the activity is null or no course_id is stored. A failed request is
        // ignored, which leaves SharedData.subjects unchanged.
        activity?.let { activity ->
            PreferencesUtils.getInstance(activity).getStringPreference("course_id")?.let {
                CaldeVioSDK.getNewInstance(
                    activity
                )?.courseManager?.getCourseSubjects(
                    it,
                    object : CourseManager.CourseManagerCallback<GetCourseSubjects> {
                        override fun onSuccess(response: GetCourseSubjects) {
                            response.subjects?.let { SharedData.subjects.value = it.filterNotNull() }
                        }

                        override fun onFailure(errorData: ErrorData) {
                        }
                    })
            }
        }
    }

}
