/*
 * Loads a course's tests from the SDK a page at a time, with or without filters, along with exam
 * info and test content details, and publishes each result through LiveData while driving the
 * navigator's loading, error and expired-course views. seedStart resets paging, reads the stored
 * course id and calls getCourseTests. getCourseTestsWithFilters falls back to getCourseTests when
 * it is given no filters. Both list loaders share pageNo, which advances only after a non-empty
 * page, so calling the same loader again fetches the next page. mLoadMore tells the observer
 * whether to keep requesting pages.
 */
package com.evvero.master.ui.screens.test

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvero.master.data.adapters.TestAdapter
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.ui.activity.base.BaseViewModel
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Course.CourseManager
import com.caldevio.sdk.managers.User.UserManager
import com.caldevio.sdk.managers.lms.LmsManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.User
import com.caldevio.sdk.model.courseTests.CourseTests
import com.caldevio.sdk.model.lms.testReports.ExamInfo
import com.caldevio.sdk.model.testContentDetails.TestContentDetails

class TestViewModel : BaseViewModel<TestNavigator>() {
    /**
     * seedStart replaces this instance, so observers must attach through
     * getCourseTestsLiveDataData after seedStart or they keep watching the old object.
     */
    private var mCourseTestsLiveData: MutableLiveData<CourseTests> = MutableLiveData()
    var mCourseTestsFiltersLiveData: MutableLiveData<CourseTests> = MutableLiveData()
    /**
     * Zero-based page index sent with each list request. It also marks the first page: only then
     * does an empty page or a failure show the error or expired view.
     */
    var pageNo: Int = 0
    var PAGE_LIMIT: Int = 10
    val examInfo = MutableLiveData<ExamInfo>()
    /**
     * Set true after a page that has tests, and false after an empty page or any list failure.
     */
    val mLoadMore: MutableLiveData<Boolean> = MutableLiveData()
    val testContentDetails = MutableLiveData<TestContentDetails>()


    private val _text = MutableLiveData<String>().apply {
        value = "This is notifications Fragment"
    }
    val text: LiveData<String> = _text

    /**
     * Nothing loads when the SDK has no preference manager or when activity is null, because the
     * course id then stays null.
     */
    fun seedStart(bundle: Bundle?, activity: FragmentActivity?) {
        mCourseTestsLiveData = MutableLiveData()
        mCourseTestsFiltersLiveData = MutableLiveData()
        pageNo = 0
        var mCourseID: String? = null
        val caldeVioSDK = CaldeVioSDK.getInstance()
        if (caldeVioSDK.preferenceManager != null) {
            if (activity!=null){
                mCourseID = PreferencesUtils.getInstance(activity).getStringPreference(
                    "course_id"
                )
            }
            // Stored id "" shows the expired-course view, a null id does nothing, and any other
            // value starts the unfiltered load.
            if (mCourseID != "") {
                if (mCourseID != null) {
                    getCourseTests(activity, mCourseID)
                }
            } else {
                getNavigator()?.showExpiredCoursesUI(isCourseExpired = true)
            }
        }
    }


     /**
      * pageNo is not reset here, so a new filter set continues from the current page unless the
      * caller resets it first.
      */
     fun getCourseTestsWithFilters(
        activity: FragmentActivity?,
        courseId: String,
        map: HashMap<*, *>,
    ) {
        getNavigator()?.showLoading(isShowLoading = true)
        // These are unchecked casts, so a map value of a different type throws ClassCastException
        // here.
        val mStatusFilters = map["Test Status"] as MutableList<String?>?
        val mCategoryFilters = map["Test Type"] as MutableList<String?>?
        var mSubjectFilters = map["Subjects"] as MutableList<String?>?
        val mSortOrder = map["Sort Order"] as String?
        val mSortBy = map["Sort By"] as String?
        Log.e("boolean", "+++++++++"+(mStatusFilters.isNullOrEmpty()))
        // Sort By alone does not count as a filter. For example, a map holding only "Sort By"
        // still falls back to the unfiltered load.
        if (mStatusFilters.isNullOrEmpty() && mCategoryFilters.isNullOrEmpty() && mSubjectFilters.isNullOrEmpty() && mSortOrder.isNullOrEmpty()){
            getCourseTests(activity, courseId)
            return
        }

        val caldeVioSDK = CaldeVioSDK.getInstance()
        // courseId.toInt() throws NumberFormatException for a non-numeric id.
        caldeVioSDK!!.courseManager.getCourseTestWithFilters(
            courseId.toInt(), mStatusFilters, mCategoryFilters,
            mSubjectFilters, pageNo, PAGE_LIMIT, mSortOrder, mSortBy,
            object : CourseManager.CourseManagerCallback<CourseTests> {
                override fun onSuccess(response: CourseTests) {
                    getNavigator()?.showLoading(false)
                    val size: Int = response.response?.eventTests?.size ?: 0
                    // For example, pageNo 0 with 10 tests posts them and moves pageNo to 1. If the
                    // next call returns 0 tests, no error is shown, because pageNo is 1, and
                    // mLoadMore becomes false.
                    if (size>0){
                        getNavigator()?.showError(flag = false)
                        pageNo++

                        mCourseTestsFiltersLiveData?.value=response
                        mLoadMore.value = true
                    }else{
                        if (pageNo == 0) {
                            getNavigator()?.showError(flag = true)
                        }
                        mLoadMore.value=false
                    }
                }

                override fun onFailure(errorData: ErrorData) {
                    Log.e("Error", "+++++++" + errorData.toString())
                    getNavigator()?.showLoading(false)
                    mLoadMore.value=false
                    if (pageNo == 0) {
                        // Error code -111 on the first page is treated as an expired course, not
                        // as a general error.
                        if (errorData.code == -111){
                            getNavigator()?.showExpiredCoursesUI(isCourseExpired = true)
                        }else{
                            getNavigator()?.showError(flag = true)
                        }
                    }
                }
            })
    }


    /**
     * Sends the user-info request and the list request one after the other without waiting, so the
     * two run concurrently. Only a user-info failure has an effect, and it just hides the loading
     * indicator.
     */
    fun getCourseTests(activity: FragmentActivity?, courseId: String) {
        getNavigator()?.showLoading(isShowLoading = true)
        val caldeVioSDK = CaldeVioSDK.getInstance()
        caldeVioSDK?.userManager?.getUserInfo(object : UserManager.UserCallback<User> {
            override fun onSuccess(response: User) {

            }

            override fun onFailure(errorData: ErrorData) {
                getNavigator()?.showLoading(false)

            }
        })


        // An empty id sends no list request, so neither LiveData nor mLoadMore changes.
        if (courseId.length > 0) {
            val caldeVioSDK = CaldeVioSDK.getInstance()
            caldeVioSDK!!.courseManager.getCourseTestsWithOutFilters(
                courseId.toInt(), pageNo, PAGE_LIMIT,
                object : CourseManager.CourseManagerCallback<CourseTests> {
                    override fun onSuccess(response: CourseTests) {
                        getNavigator()?.showLoading(false)

                        // The same paging rules apply as in the filtered path, but results go to
                        // mCourseTestsLiveData.
                        val size: Int = response.response?.eventTests?.size ?: 0
                        if (size>0){
                            getNavigator()?.showError(flag = false)
                            pageNo++
                            mCourseTestsLiveData?.value = response
                            mLoadMore.value = true
                        }else{
                            if (pageNo == 0) {
                                getNavigator()?.showError(flag = true)
                            }
                            mLoadMore.value=false
                        }
                   }
                    override fun onFailure(errorData: ErrorData) {
                        Log.e("Error", "+++++++" + errorData.toString())
                        getNavigator()?.showLoading(false)
                        mLoadMore.value=false
                        if (pageNo == 0) {
                            if (errorData.code == -111){
                                getNavigator()?.showExpiredCoursesUI(isCourseExpired = true)
                            }else{
                                getNavigator()?.showError(flag = true)
                            }
                        }
                    }
                })
        }
    }

    /**
     * On failure the SDK message is shown only when it is non-null, and loading is hidden either
     * way.
     */
    fun getExamInfo(mContext: Context, examId: String) {
        getNavigator()?.showLoading(true)
        val caldeVioSDK = CaldeVioSDK.getInstance()
        // The empty-string concatenation just passes examId through as a String.
        caldeVioSDK!!.lmsManager.getMoodleExamInfo(
            "" + examId,
            object : LmsManager.LmsManagerCallback<ExamInfo> {
                override fun onSuccess(response: ExamInfo) {
                    examInfo.value = response
                    getNavigator()?.showLoading(false)
                }

                override fun onFailure(errorData: ErrorData) {
                    if (errorData.message!=null){
                        getNavigator()?.showMoodleError(errorMsg = errorData.message!!)
                    }
                    getNavigator()?.showLoading(false)
                }
            })
    }

    /**
     * On failure only the loading indicator is hidden, so testContentDetails keeps its previous
     * value.
     */
    fun getTestContentDetails(contentID: String){
        getNavigator()?.showLoading(true)
        val caldeVioSDK = CaldeVioSDK.getInstance()
         caldeVioSDK!!.courseManager.getTestContentDetails(contentID,object : CourseManager.CourseManagerCallback<TestContentDetails> {
            override fun onSuccess(response: TestContentDetails) {
                getNavigator()?.showLoading(false)
                testContentDetails?.value=response
            }

            override fun onFailure(errorData: ErrorData) {
                getNavigator()?.showLoading(false)
            }
        })
    }

    /**
     * Returns whichever instance is current, which seedStart may later replace.
     */
    fun getCourseTestsLiveDataData(): LiveData<CourseTests> {
        return mCourseTestsLiveData
    }

    /**
     * Each call builds a new adapter starting from an empty list.
     */
    fun provideTestAdapter(activity: FragmentActivity?): TestAdapter {
        return TestAdapter(activity, ArrayList())
    }
}
