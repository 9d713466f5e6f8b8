/*
 * Fetches the user's active courses through the SDK course manager and publishes them in
 * courseList, showing the fragment's progress bar while the request runs.
 */
package com.evvero.master.ui.screens.mycourses.courselist

import androidx.lifecycle.MutableLiveData

import com.evvero.master.ui.activity.base.BaseViewModel
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Course.CourseManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.mycourses.CourseList

class CourseListViewModel : BaseViewModel<Any>() {

    val courseList = MutableLiveData<CourseList>()

    fun getMyCourses(fragment: CourseListFragment) {
        fragment.showProgressBar(true)

        val instance = CaldeVioSDK.getNewInstance(fragment.context).courseManager
        instance.getMyCoursesWithFilter("active", object : CourseManager.CourseManagerCallback<CourseList?> {
            override fun onSuccess(list: CourseList?) {
                if (fragment.view != null) fragment.showProgressBar(false)
                // A null result returns before assignment, so observers keep the previous value
                // and are not triggered.
                courseList.value = list ?: return
            }

            // On failure only the progress bar is hidden; courseList keeps its previous value.
            override fun onFailure(errorData: ErrorData) {
                if (fragment.view != null) fragment.showProgressBar(false)

            }
        })
    }

}
