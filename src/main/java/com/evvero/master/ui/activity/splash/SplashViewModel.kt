/*
 * Runs the splash startup sequence and decides which screen the navigator opens. startSeeding
 * stores the activity and calls initSDK, whose success callback leads to navigateMainActivity.
 * That method requests the user's courses, which fill the shared
 * CaldeVioApplication.userCoursesList and the saved course preferences, and then calls getUserInfo
 * to choose personal details, bottom navigation or login. Most failures and caught exceptions end
 * at the login screen. initSDK's failure callback either registers a network listener or shows a
 * toast.
 */
package com.evvero.master.ui.activity.splash

import android.content.Intent
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.evvero.master.CaldeVioApplication
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.ui.activity.base.BaseViewModel
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.CTAnalytics
import com.evvero.master.utils.UiUtils
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.enums.AppType
import com.caldevio.sdk.enums.Device
import com.caldevio.sdk.managers.Application.AppManager
import com.caldevio.sdk.managers.Course.CourseManager
import com.caldevio.sdk.managers.User.UserManager
import com.caldevio.sdk.model.Country
import com.caldevio.sdk.model.CoursesItem
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.User

import java.util.ArrayList

class SplashViewModel : BaseViewModel<SplashNavigator?>() {
    /**
     * Set by startSeeding before initSDK runs, because initSDK's failure toast and getUserInfo's
     * preference checks read it.
     */
    lateinit var mActivity: FragmentActivity
    var notloggedIn = false

    /**
     * Entry point; mActivity is assigned first so the SDK callbacks that read it find it set.
     */
    fun startSeeding(mIntent: Intent?,activity:FragmentActivity) {
        mActivity=activity
        initSDK(activity)
    }
    fun initSDK( activity:FragmentActivity) {
        CaldeVioSDK.debugEnabled = false
        // These flags are assigned before init is called, so they are already set when it runs.
        CaldeVioSDK.sInstance=null
        CaldeVioSDK.devEnvironment = false
        CaldeVioSDK.init(
            CaldeVioApplication.applicationContext(),
            Device.MOBILE,
            UiUtils.getTenantBuildType(),
            AppType.STUDENT_APP,
            object : CaldeVioSDK.OttSDKCallback<String> {
                // The returned string is not read; success only starts course loading through
                // navigateMainActivity.
                override fun onSuccess(basicDetailsCallback: String) {
                    navigateMainActivity(activity)
                }
                override fun onFailure(ottError: ErrorData) {
                    // The null check guards the !! that follows. Only messages starting with this
                    // exact prefix go to the network listener; every other failure, including one
                    // with a null message, shows a toast instead.
                    if (ottError.message!=null && ottError.message!!.startsWith("Please check your internet")){
                        navigator?.getRegisterNetworkListener()
                    }
                    else Toast.makeText(mActivity, ottError.message, Toast.LENGTH_SHORT).show()
                }

                override fun onProgressChanged(progress: Double) {}
            })
    }
    /**
     * The fetched user is only logged. Routing depends on the preference manager's loggedUser:
     * signup started but not completed opens personal details, any other logged-in state opens
     * bottom navigation, and no logged user opens login. A failure callback or a thrown exception
     * also opens login.
     */
    private fun getUserInfo(mOttSDK: CaldeVioSDK?) {
        try {
            mOttSDK?.userManager?.getUserInfo(object : UserManager.UserCallback<User?> {
                override fun onSuccess(user: User?) {
                    AppLog.e("user", "+++++++++++$user")
                    if (CaldeVioSDK.getInstance().preferenceManager.loggedUser != null) {

                        if (PreferencesUtils.getInstance(mActivity).getBooleanPreference("signup_intiated") &&
                            !PreferencesUtils.getInstance(mActivity).getBooleanPreference("signup_completed")

                        ) {
                            navigator?.openPersonalDetailScreen()
                        } else
                            navigator?.openBottomNavigation()
                    } else
                       navigator?.openLoginActivity()
                }

                override fun onFailure(ottError: ErrorData) {
                    AppLog.e("SplashActivity", " userinfo  $ottError")
                   navigator?.openLoginActivity()

                }
            })
        } catch (e: Exception) {
            AppLog.e("SplashActivity", "catch userinfo  $e")
            navigator?.openLoginActivity()
        }
    }

    /**
     * Exceptions thrown while starting this request are caught here, so they never reach
     * navigateMainActivity's fallback to login.
     */
    private fun getCountriesList(mOttSDK: CaldeVioSDK?) {
        try {
            mOttSDK?.applicationManager?.getCountriesList(object : AppManager.AppManagerCallback<List<Country>> {
                override fun onSuccess(countryList: List<Country>) {
                }

                override fun onFailure(ottError: ErrorData) {
                }
            })
        } catch (e: Exception) {
        }
    }

    /**
     * Courses are requested on a fresh instance from getNewInstance, and mOttSDK is only passed on
     * to getUserInfo.
     */
    private fun getUserCourses(activity: FragmentActivity?,mOttSDK: CaldeVioSDK?) {
        CaldeVioSDK.getNewInstance(activity)?.courseManager?.getUserCourses(object : CourseManager.CourseManagerCallback<List<CoursesItem>?> {
            override fun onSuccess(courseItems: List<CoursesItem>?) {

                AppLog.e("p0", "+++++++" + courseItems?.size)
                // This flag counts courses before the expiry filter, so it can be true even when
                // every course has expired and the filtered list ends up empty.
                if((courseItems?.size?:0) > 0){
                    activity?.let { PreferencesUtils.getInstance(it).setBooleanPreference("server_courses_available",true) }
                }else{
                    activity?.let { PreferencesUtils.getInstance(it).setBooleanPreference("server_courses_available",false) }
                }
                // The shared list is cleared on every successful fetch so that repeated runs do
                // not add duplicates.
                CaldeVioApplication.userCoursesList.clear()
                val coursesItems = ArrayList<CoursesItem>()
                coursesItems.addAll(courseItems.orEmpty())
                if (coursesItems.isNotEmpty()) {
                    // Keep only courses that have at least one package that has not expired yet
                    CaldeVioApplication.userCoursesList.addAll(coursesItems.filter { courses ->

                        when {
                            // The branches are checked in order, and a missing expiryDate counts
                            // as 0, so it never passes. Example: a course whose personalized
                            // package has expired but whose member package expires tomorrow falls
                            // through to the second branch and is kept. An expired enrollment
                            // alone gives false.
                            courses?.personalizedPackage != null &&
                                    (courses.personalizedPackage?.expiryDate ?: 0) > System.currentTimeMillis() -> true
                            courses?.jsonMemberPackage != null &&
                                    (courses.jsonMemberPackage?.expiryDate ?: 0) > System.currentTimeMillis() -> true
                            courses?.enrollment != null -> {
                                (courses.enrollment?.expiryDate ?: 0) > System.currentTimeMillis()
                            }
                            else -> false
                        }
                    })
                }
                // When activity is null, nothing below runs, so neither the profile push nor
                // getUserInfo happens and no screen is opened.
                activity?.let {
                    val courseId = PreferencesUtils.getInstance(activity)
                        .getStringPreference("course_id")
                    AppLog.e("SplashScreen", "courseId : $courseId")

                    // The saved id is matched as an Int against the filtered list. If its course
                    // has expired or is gone, the first remaining course is saved instead.
                    if (courseId != "") {
                        val courseItem = CaldeVioApplication.userCoursesList.firstOrNull() { courseItem ->
                            courseItem.courseInfo?.id == courseId.toIntOrNull()
                        }
                        AppLog.e("SplashScreen", "courseItem found or not"+courseItem)
                        if (courseItem==null){
                            updateCourseToFirstItem(activity)
                        }else if (  courseItem.enrollmentMode=="enrollment"  ) {
                            PreferencesUtils.getInstance(it).setLongPreference(
                                "course_expiry_date", courseItem.enrollment?.expiryDate?:0
                            )
                        }
                        else  if (  courseItem.enrollmentMode=="personalized_package"  ){
                            PreferencesUtils.getInstance(it).setLongPreference(
                                    "course_expiry_date", courseItem.personalizedPackage?.expiryDate?:0
                            )
                        }
                        else
                            PreferencesUtils.getInstance(it).setLongPreference(
                                "course_expiry_date", courseItem.jsonMemberPackage?.expiryDate?:0
                            )

                    }else{
                        updateCourseToFirstItem(activity)
                    }

                    AppLog.e("TAG", "Calling push profile")
                    // The profile push is made first, and routing through getUserInfo follows it.
                    CTAnalytics.getInstance().pushProfile(it)
                    getUserInfo(mOttSDK)
                }
            }

            // On a fetch failure the list and preferences keep their previous values, and routing
            // still goes ahead.
            override fun onFailure(ottError: ErrorData) {
                AppLog.e("onFailure", "onFailure :   $ottError")
                getUserInfo(mOttSDK)
            }
        })
    }
    /**
     * With an empty list nothing is written, so the earlier course preferences remain. The string
     * templates turn null into the text "null"; for example, a null courseInfo saves course_id as
     * "null".
     */
    private fun updateCourseToFirstItem( activity: FragmentActivity){
        CaldeVioApplication.userCoursesList   .let { coursesList ->

            coursesList.firstOrNull()?.let { courseItem ->
                activity?.let { PreferencesUtils.getInstance(it).setStringPreference("package_name","${courseItem.courseInfo?.name}") }
                // package_id always comes from jsonMemberPackage, whatever the enrollmentMode is.
                activity?.let { PreferencesUtils.getInstance(it).setStringPreference("package_id","${courseItem.jsonMemberPackage?.packageId}") }
                activity?.let { PreferencesUtils.getInstance(it).setStringPreference("course_id","${courseItem.courseInfo?.id}") }
                if(courseItem.enrollmentMode=="enrollment")
                activity?.let { PreferencesUtils.getInstance(it).setLongPreference("course_expiry_date",courseItem.enrollment?.expiryDate?:0) }
                else if(courseItem.enrollmentMode=="personalized_package")
                 activity?.let { PreferencesUtils.getInstance(it).setLongPreference("course_expiry_date",courseItem.personalizedPackage?.expiryDate?:0) }
                else
                    activity?.let { PreferencesUtils.getInstance(it).setLongPreference("course_expiry_date",courseItem.jsonMemberPackage?.expiryDate?:0) }
            }
        }
        AppLog.e("SplashScreen", "updateCourseToFirstItem : ${ PreferencesUtils.getInstance(activity).getStringPreference("course_id")}")
    }
    /**
     * Only exceptions thrown while starting these requests land in the catch and open login.
     * Results that arrive later are handled inside the callbacks.
     */
    private fun navigateMainActivity(activity:FragmentActivity) {
        try {
            AppLog.e("navigateMainActivity", "++++++++++++++ $activity")
            val mOttSDK=CaldeVioSDK.getNewInstance(activity)
            getUserCourses(activity,mOttSDK)
            getCountriesList(mOttSDK)
        } catch (e: Exception) {
            AppLog.e("SplashActivity", "catch $activity")
            navigator?.openLoginActivity()
        }
    }
}
