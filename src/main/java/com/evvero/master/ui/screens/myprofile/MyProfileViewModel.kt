/*
 * Holds the profile screen's data: the signed-in user and the current grade change request, both
 * published through LiveData. getUserInfo fetches the user while showing and hiding the fragment's
 * progress indicator. activePersonalizedCourses collects course ids and then calls
 * getGradeChangeRequest, which only queries the server once at least one id has been collected.
 */
package com.evvero.master.ui.screens.myprofile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.evvero.master.utils.log
import com.caldevio.sdk.Callback
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.User.UserManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.User
import com.caldevio.sdk.model.gradepromotion.ActivePersonalizedCourseResponse
import com.caldevio.sdk.model.gradepromotion.GetGradeChangeResponse
import com.caldevio.sdk.rest.network.RestAdapter

class MyProfileViewModel : ViewModel() {
    val user: MutableLiveData<User> = MutableLiveData()
    val gradeChangeResponse: MutableLiveData<GetGradeChangeResponse> = MutableLiveData()

    /**
     * Resets the REST client before the request and hides progress on both success and failure. A
     * null user response leaves user unchanged.
     */
    fun getUserInfo(fragment: MyProfileFragment) {
        fragment.showProgress(true)
        RestAdapter.getInstance(fragment.context).resetClient()
        CaldeVioSDK.getNewInstance(fragment.context)
            .userManager.getUserInfo(object : UserManager.UserCallback<User> {
                override fun onSuccess(response: User?) {
                    fragment.showProgress(false)
                    response?.let { user.value = it }
                }

                override fun onFailure(error: ErrorData) {
                    fragment.showProgress(false)
                }
            })
    }

    /**
     * Ids gathered by activePersonalizedCourses; that method only appends, so ids from earlier
     * calls stay in the list.
     */
    val courseIdList = arrayListOf<Int>()
    fun activePersonalizedCourses(fragment: MyProfileFragment, gradeCode: String?){
        CaldeVioSDK.getNewInstance(fragment.context)
            .userManager
            .activePersonalizedCourses(gradeCode, null, object : Callback<ActivePersonalizedCourseResponse> {
                override fun onSuccess(success: ActivePersonalizedCourseResponse) {
                    // Null courses and courses without an id are skipped.
                    success.courses?.forEach {
                        it?.id?.let { cid -> courseIdList.add(cid) }
                    }
                    // Called here so the grade change check runs after the ids are in place; when
                    // the course request fails, it is not attempted.
                    getGradeChangeRequest(fragment)
                    log("myProfile activePersonalizedCourses ${courseIdList.joinToString(", ")} ${success.courses?.size}")
                }

                override fun onFailure(error: ErrorData) {
                    log("myProfile activePersonalizedCourses fail ${error?.message}")
                }
            })
    }

    fun getGradeChangeRequest(fragment: MyProfileFragment){
        if(courseIdList.isEmpty()) return
        CaldeVioSDK.getNewInstance(fragment.context)
            .userManager.getGradeChangeRequest(null, object : Callback<GetGradeChangeResponse> {
            override fun onSuccess(success: GetGradeChangeResponse) {
                // Observers of gradeChangeResponse receive the result. A failure is only logged
                // and leaves the previous value in place.
                gradeChangeResponse.value = success
                log("myProfile getGradeChangeResponse ${success.requestedGrade}")
            }

            override fun onFailure(error: ErrorData) {
                log("myProfile getGradeChangeResponse fail ${error?.message}")
            }
        })
    }
}
