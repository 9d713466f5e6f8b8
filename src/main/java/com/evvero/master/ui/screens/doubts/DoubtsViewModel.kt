/*
 * Loads the logged-in user's courses and forum discussions, and fetches a course's contents on
 * demand, through the SDK's LmsManager callbacks. seedStart reads ids from stored preferences,
 * falls back to the logged user's data, then starts both list requests. Results land in two
 * LiveData fields that the fragment observes. Each request turns the navigator's spinner on at
 * start and off in its callbacks. getCourseContents packs its result into a bundle and asks the
 * navigator to open the subject list. lmsApiUrl, lms_user_id and courseId are only filled by
 * seedStart, so it must run before anything reads them.
 */
package com.evvero.master.ui.screens.doubts

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvero.master.data.adapters.DoubtDiscussionAdapter
import com.evvero.master.data.adapters.DoubtsCourseAdapter
import com.evvero.master.ui.activity.base.BaseViewModel
import com.evvero.master.utils.ListType
import com.evvero.master.utils.ScreenType
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.lms.LmsManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.User
import com.caldevio.sdk.model.lms.content.GetCourseContent
import com.caldevio.sdk.model.lms.forum.discussion.GetUserForumDiscussionsByCourseId
import com.caldevio.sdk.model.userSubjectsByCategory.CoursesItem
import com.caldevio.sdk.model.userSubjectsByCategory.GetUserSubjectsByCategory

class DoubtsViewModel() : BaseViewModel<DoubtsNavigator>() {
    /**
     * Holds only the first category's courses; stays unset when a response has no categories.
     */
    private val mCoursesItemLiveData: MutableLiveData<List<CoursesItem?>?> = MutableLiveData()
    private val mGetUserForumDiscussionsByCourseIdLiveData: MutableLiveData<GetUserForumDiscussionsByCourseId?> = MutableLiveData()
    /**
     * Assigned only in seedStart, and only when a user is logged in.
     */
    private var lmsApiUrl: String? = null
    private var lms_user_id: String? = null
    private var courseId: String? = null

    /**
     * Does nothing without a preference manager or a logged user. Stored values take priority, and
     * blank or missing ones fall back to the user's own data.
     */
    fun seedStart(argument: Bundle?, activity: FragmentActivity?) {
        val sdk = CaldeVioSDK.getNewInstance(activity)
        val preferenceManager = sdk?.preferenceManager
        if (preferenceManager != null) {
            val loggedUser: User? = preferenceManager.getLoggedUser()
            if (loggedUser != null) {
                lms_user_id = preferenceManager.getLms_user_id()
                lmsApiUrl = preferenceManager.getLmsApiUrl()
                courseId = preferenceManager.getCourseId()
                // A null or empty stored id falls back to the user's lmsUserId. If that is also
                // null the subjects request is skipped, yet the discussions request below still
                // runs with a null id.
                if (lms_user_id == null || lms_user_id == "") {
                    lms_user_id = loggedUser.attributes?.lmsUserId
                    lms_user_id?.let { getUserSubjectsByCategory(it) }
                } else {
                    getUserSubjectsByCategory(lms_user_id!!)
                }
                if (courseId == null || courseId == ""){
                    // Falls back to the first package's id by string concatenation, so id 42
                    // becomes "42" and a null id becomes the text "null".
                    if ((loggedUser.packages?.size ?: 0) > 0)
                        courseId = "" + loggedUser.packages?.get(0)?.courseId
                }
                // Passes the LMS user id chosen above (stored, else the user's attribute).
                getUserForumDiscussionsByCourseId()
            }
        }
    }


    /**
     * Publishes the first category's course list only, and leaves the LiveData untouched on an
     * empty response or a failure. seedStart starts this request and the discussions one back to
     * back, and each hides the spinner when it finishes. The first to finish therefore hides it
     * while the other may still be pending.
     */
    private fun getUserSubjectsByCategory(lmsUseId: String){
        navigator?.showLoading(true)
        val caldeVioSDK = CaldeVioSDK.getInstance()
        caldeVioSDK.lmsManager.getUserSubjectsByCategory(lmsUseId,
            object : LmsManager.LmsManagerCallback<GetUserSubjectsByCategory> {
                override fun onSuccess(userSubjectsByCategory: GetUserSubjectsByCategory) {
                    if ((userSubjectsByCategory.categorywiseCourses?.size ?: 0) > 0){
                        mCoursesItemLiveData.setValue(userSubjectsByCategory.categorywiseCourses?.get(0)?.courses)
                    }
                    navigator?.showLoading(false)
                }

                override fun onFailure(error: ErrorData) {
                    navigator?.showLoading(false)
                }
            })
    }

    /**
     * A success publishes the whole response, which the fragment uses to replace its list; a
     * failure only hides the spinner and keeps earlier data.
     */
    private fun getUserForumDiscussionsByCourseId(){
        navigator?.showLoading(true)
        val caldeVioSDK: CaldeVioSDK? = CaldeVioSDK.getInstance()
        caldeVioSDK!!.lmsManager.getUserForumDiscussionsByCourseId(
            "28",
            this.lms_user_id,
            object : LmsManager.LmsManagerCallback<GetUserForumDiscussionsByCourseId> {
                override fun onSuccess(userForumDiscussionsByCourseId: GetUserForumDiscussionsByCourseId) {
                    mGetUserForumDiscussionsByCourseIdLiveData.setValue(userForumDiscussionsByCourseId)
                    navigator?.showLoading(false)
                }

                override fun onFailure(error: ErrorData) {
                    navigator?.showLoading(false)
                }
            })
    }

    /**
     * Fetches the tapped course's contents through a new SDK instance. On success it bundles the
     * list with the DOUBTS_SUBJECTS list type, the LIST_FRAGMENT screen type and the course's
     * display name, and hands the bundle to the navigator.
     */
    fun getCourseContents(item: CoursesItem, activity: FragmentActivity?) {
        navigator?.showLoading(true)
        val sdk = CaldeVioSDK.getNewInstance(activity)
        val caldeVioSDK: CaldeVioSDK? = sdk
        caldeVioSDK!!.lmsManager.getCourseContents(item.id.toString(),
            object : LmsManager.LmsManagerCallback<List<GetCourseContent>> {
                override fun onSuccess(courseContentList: List<GetCourseContent>) {
                    // putParcelableArrayList takes only an ArrayList, so the SDK's list must be
                    // one or this cast throws.
                    val list = courseContentList as ArrayList<GetCourseContent>
                    val bundle = Bundle()
                    bundle.putParcelableArrayList("course_content_list", list)
                    bundle.putSerializable("list_type", ListType.DOUBTS_SUBJECTS)
                    bundle.putSerializable("screen_type", ScreenType.LIST_FRAGMENT)
                    bundle.putString("screentitle", item.displayname)
                    navigator?.openSubjectList(bundle)
                    navigator?.showLoading(false)
                }

                override fun onFailure(error: ErrorData) {
                    navigator?.showLoading(false)
                    // The SDK's error message is shown as a short toast.
                    Toast.makeText(activity, error.message, Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Each call makes a new, empty adapter; items reach it only through the LiveData observers in
     * the fragment.
     */
    fun provideAdapter(activity: FragmentActivity?): DoubtsCourseAdapter {
        return DoubtsCourseAdapter(activity, ArrayList())
    }

    fun provideDoubtDiscussionAdapter(activity: FragmentActivity?): DoubtDiscussionAdapter {
        return DoubtDiscussionAdapter(activity, ArrayList())
    }

    fun getCoursesItemLiveData(): LiveData<List<CoursesItem?>?> {
        return mCoursesItemLiveData
    }

    /**
     * Throws NullPointerException until seedStart has stored a URL, for example when no user was
     * logged in.
     */
    fun getLmsApiUrl(): String {
        return lmsApiUrl!!
    }

    fun getUserForumDiscussionsLiveData(): LiveData<GetUserForumDiscussionsByCourseId?> {
        return mGetUserForumDiscussionsByCourseIdLiveData
    }
}
