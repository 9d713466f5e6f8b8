/*
 * Fetches the user's courses through the SDK and reduces them to one boolean. The boolean is true
 * as soon as any cluster course has a package whose expiry is later than the current time, and
 * false otherwise or when the request fails.
 */
package com.evvero.master.ui.screens.asktutor

import androidx.lifecycle.ViewModel
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Course.CourseManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.mycourses.CourseList

class AskTutorInfoViewModel : ViewModel() {

    /**
     * onResult is called once, from whichever SDK callback fires.
     */
    fun checkClusterCourses(fragment: AskTutorInfoFragment, onResult: (hasCluster: Boolean) -> Unit) {

        CaldeVioSDK.getNewInstance(fragment.context)
            .getCourseManager()
            .getMyCourses(object : CourseManager.CourseManagerCallback<CourseList> {
                override fun onSuccess(cl: CourseList?) {
                    if (cl?.clusterCourses != null) {
                        for (team in cl.clusterCourses!!) {
                            if (team.packageX != null) {
                                // A missing expiry becomes 0, which never exceeds the current
                                // time, so such a package counts as expired.
                                val expiry: Long = team.packageX?.expiryDate ?: 0
                                val currentMillis = System.currentTimeMillis().toLong()
                                if (expiry > currentMillis) {
                                    onResult(true)
                                    // Returning here stops the loop, so the trailing
                                    // onResult(false) is not also sent.
                                    return
                                }
                            }
                        }
                    }
                    onResult(false)
                }

                override fun onFailure(errorData: ErrorData) {
                    // A failed request is treated like having no active cluster, so the fragment
                    // shows the "Continue" purchase path.
                    onResult(false)
                }
            })
    }
}
