/*
 * Loads the grade list through the SDK's pre-login manager and publishes it as LiveData. It also
 * keeps the notification choices passed in the screen's arguments. getGradeList shows loading
 * through the navigator while it runs, posts the list on success and posts null on failure.
 * updateGrade sends the chosen grade and any notification flags as a preference update, then
 * refreshes the user info before navigating. Every loading, back and next signal goes to the
 * navigator that the fragment sets.
 */
package com.evvero.master.ui.screens.grade

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvero.master.ui.activity.base.BaseViewModel
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.PreLogin.PreLoginManager
import com.caldevio.sdk.managers.User.UserManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.GradeListInfo
import com.caldevio.sdk.model.ListItem
import com.caldevio.sdk.model.UpdatePreferenceInfo
import com.caldevio.sdk.model.User

class SelectYourGradeViewModel : BaseViewModel<SelectYourGradeNavigator?>() {
    /**
     * Null means the fetch failed; a success with no response posts nothing.
     */
    private val mGradeListInfoLiveData = MutableLiveData<List<ListItem>?>()

    private var isWhatsAppNotification: Boolean? = false
    private var isMarketingNotification: Boolean? = false
    /**
     * These two record whether the arguments contained each key, so updateGrade can tell a missing
     * key from an explicit false.
     */
    private var isWNotification: Boolean? = false
    private var isMNotification: Boolean? = false

    /**
     * Flags are read first, and the list fetch always starts, even with null arguments.
     */
    fun seedStart(mBundle: Bundle?, activity: FragmentActivity?) {
        if (mBundle != null) {
            if (mBundle.containsKey("whatsapp_notification")) {
                isWNotification = true
                isWhatsAppNotification = mBundle.getBoolean("whatsapp_notification")
            }
            if (mBundle.containsKey("marketing_notification")) {
                isMNotification = true
                isMarketingNotification = mBundle.getBoolean("marketing_notification")
            }
        }

        getGradeList(activity)

    }

    /**
     * Goes straight to the fragment's navigation without contacting the server.
     */
    fun openNextClick() {
        val navigator = navigator
        navigator?.navigateToFlow();
    }

    /**
     * Only the grade code and the two notification fields carry values; every other preference
     * field is sent empty.
     */
    fun updateGrade(activity: FragmentActivity?, gradeCode: String) {
        navigator?.showLoading(true)

        var strWhatsAppNotification = ""
        var strMarketingNotification = ""

        // A flag whose key was absent is sent as an empty string. For example, arguments with
        // whatsapp_notification=false and no marketing key give "false" and "".
        if (isWNotification!!) {
            strWhatsAppNotification = if (isWhatsAppNotification!!) "true" else "false"
        }

        if (isMNotification!!) {
            strMarketingNotification = if (isMarketingNotification!!) "true" else "false"
        }

        val caldeVioSDK = CaldeVioSDK.getNewInstance(activity)
        caldeVioSDK.userManager.updatePreference(
            "", "", "", gradeCode, "", "", "",
            "", strWhatsAppNotification, strMarketingNotification, "", object : UserManager.UserCallback<UpdatePreferenceInfo> {
                override fun onSuccess(data: UpdatePreferenceInfo) {
                    // Refresh the user info before moving on
                    val caldeVioSDK = CaldeVioSDK.getInstance()
                    caldeVioSDK.userManager.getUserInfo(object : UserManager.UserCallback<User> {
                        override fun onSuccess(data: User?) {
                            // Loading is hidden only after both the update and the refresh
                            // succeed, and navigation follows it.
                            navigator?.showLoading(false)
                            navigator?.navigateToFlow();

                        }

                        // If the user info refresh fails, loading is hidden and the error is shown;
                        // no navigation happens.
                        override fun onFailure(error: ErrorData) {
                            Toast.makeText(activity, error.message, Toast.LENGTH_SHORT).show()
                            navigator?.showLoading(false)
                        }
                    })
                }

                // If the update fails, the message is shown, loading is hidden and the screen
                // stays put.
                override fun onFailure(error: ErrorData) {
                    Toast.makeText(activity, error.message, Toast.LENGTH_SHORT).show()
                    val navigator = navigator
                    navigator?.showLoading(false)
                }
            })
    }

    fun getGradeList(activity: FragmentActivity?) {
        navigator?.showLoading(true)
        val caldeVioSDK = CaldeVioSDK.getNewInstance(activity)
        caldeVioSDK!!.preLoginManager.getGradeList(object : PreLoginManager.PreLoginCallback<GradeListInfo> {
            override fun onSuccess(data: GradeListInfo) {
                // If the response is null, the previous value stays and the observer is not
                // called, but loading is still hidden.
                if (data.response != null) {
                    mGradeListInfoLiveData.value = data.response!!.list
                }
                val navigator = navigator
                navigator?.showLoading(false)
            }

            override fun onFailure(error: ErrorData) {
                Toast.makeText(activity, error.message, Toast.LENGTH_SHORT).show()
                val navigator = navigator
                navigator?.showLoading(false)
                // Posting null sends the fragment to its single-column, empty-adapter branch.
                mGradeListInfoLiveData.value = null
            }
        })
    }

    val gradeListInfoLiveData: LiveData<List<ListItem>?>
        get() = mGradeListInfoLiveData

    fun onNavBackClick() {
        val navigator = navigator
        navigator?.goBack()
    }

    /**
     * Always a new, empty adapter; the fragment fills it afterwards through updateGradList.
     */
    fun provideGradeAdapter(): SelectGradeAdapter {
        return SelectGradeAdapter(ArrayList())
    }
}
