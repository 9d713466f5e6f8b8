/*
 * Supplies the help screen's contact details and loads course tests through the SDK, reporting
 * progress to a HelpNavigator. getContactInfo picks an email and phone pair by the stored country
 * dial code. seedStart takes the logged user's first package and passes its course id to
 * getCourseTests. A successful getCourseTests result is published through mCourseTestsLiveData.
 * The course test and test content requests set showLoading to true before they start and back to
 * false on both success and failure.
 */
package com.evvero.master.ui.screens.help

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvero.master.data.adapters.TestAdapter
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.ui.activity.base.BaseViewModel
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Course.CourseManager
import com.caldevio.sdk.managers.User.UserManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.User
import com.caldevio.sdk.model.courseTests.CourseTests
import com.caldevio.sdk.model.testContentDetails.TestContentDetails

class HelpScreenViewModel : BaseViewModel<HelpNavigator>() {
    /**
     * Starts with a fixed string, and nothing in this class changes it.
     */
    private val _text = MutableLiveData<String>().apply { value = "This is notifications Fragment" }
    val text: LiveData<String> = _text

    /**
     * Written only by a successful getCourseTests and exposed read-only by
     * getCourseTestsLiveDataData.
     */
    private val mCourseTestsLiveData: MutableLiveData<CourseTests> = MutableLiveData()
    /**
     * Loads the course tests when the logged user
     * has at least one package
     */
    fun seedStart(bundle: Bundle?, activity: FragmentActivity?) {
        val sdk = CaldeVioSDK.getNewInstance(activity as Context?)
        val user = sdk.getPreferenceManager()?.getLoggedUser()
        var packages = user?.packages
        val total = packages?.size
        // The loop breaks after its first pass, so only the first package is loaded. A null user
        // or null package list sends no request, and a null package turns into the course id text
        // "null".
        for (i in packages ?: emptyList()) {
            getCourseTests(activity, i?.courseId.toString())
            break
        }
    }

    /**
     * The email is always at index 0 and the phone at index 1. Any code not listed falls back to
     * the same pair as code "1".
     */
    fun getContactInfo(): List<String> {
        val instance = CaldeVioSDK.getInstance()
        val preferenceManager = instance.getPreferenceManager()
        return when( preferenceManager.getCountryIsdCode()) {
            "1" -> listOf("help-us@support.example", "1555-555-0100")
            "61" -> listOf("help-aus@support.example", "1555-555-0100")
            "65" -> listOf("help-sg@support.example", "1555-555-0100")
            "91" -> listOf("support@support.example", "1800-555-0199")
            else -> listOf("help-us@support.example", "1555-555-0100")
        }
    }

    private fun getCourseTests(activity: FragmentActivity?, courseId: String) {
        // The "course_id" preference is read here; the request itself uses the passed course id.
        // With a null activity the preference value becomes the text "null".
        val sessionId = activity?.let {
            PreferencesUtils.getInstance(it).getStringPreference("course_id")
        }.toString()
        // Loading is switched on before both SDK calls but switched off only by the course tests
        // callbacks.
        navigator?.showLoading(true)
        CaldeVioSDK.getNewInstance(activity as Context?)?.getUserManager()?.getUserInfo(object : UserManager.UserCallback<User> {
            override fun onSuccess(output: User) {
            }
            override fun onFailure(error: ErrorData) {
            }
        })
        CaldeVioSDK.getNewInstance(activity as Context?).getCourseManager()
            .getCourseTests(courseId, object : CourseManager.CourseManagerCallback<CourseTests> {
                // On success, the result replaces the LiveData value that observers of
                // getCourseTestsLiveDataData receive. On failure, the previous value stays.
                override fun onSuccess(user: CourseTests) {
                    mCourseTestsLiveData?.value = user
                    navigator?.showLoading(false)
                }

                override fun onFailure(error: ErrorData) {
                    navigator?.showLoading(false)
                }
            })
    }

    /**
     * Both outcomes only clear the loading state; the fetched details are not stored in this
     * class.
     */
    fun getTestContentDetails(contentID:String){
        navigator?.showLoading(true)
        CaldeVioSDK.getInstance().getCourseManager()
            .getTestContentDetails(contentID, object : CourseManager.CourseManagerCallback<TestContentDetails> {
                override fun onSuccess(user: TestContentDetails) {
                    navigator?.showLoading(false)
                }

                override fun onFailure(error: ErrorData) {
                    navigator?.showLoading(false)
                }
            })
    }


    /**
     * This will give the loaded course tests
     */
    fun getCourseTestsLiveDataData(): LiveData<CourseTests>
            = mCourseTestsLiveData

    /**
     * This method is used to
     * provide an empty Test Adapter
     */
    fun provideTestAdapter(activity: FragmentActivity?):TestAdapter
            = TestAdapter(activity as Context?, ArrayList())



}
