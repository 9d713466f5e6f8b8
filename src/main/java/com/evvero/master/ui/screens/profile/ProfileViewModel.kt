/*
 * Supplies profile screens with the logged-in user through updatedUserData. The first source is
 * the SDK's stored preferences, and the second is a server fetch. initData posts the cached user
 * when preferences exist and then always calls getUserInfo, so observers can see the cached user
 * first and the fetched one later.
 */
package com.evvero.master.ui.screens.profile

import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.evvero.master.ui.activity.base.BaseViewModel
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.CTAnalytics
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.User.UserManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.User

class ProfileViewModel : BaseViewModel<ProfileNavigator>() {

    /**
     * Holds only the cached copy from preferences; fetched results go only to updatedUserData.
     */
    var user: User? = null
    var updatedUserData: MutableLiveData<User> = MutableLiveData()

    fun initData(context: FragmentActivity) {
        val sdk = CaldeVioSDK.getInstance()
        val prefs = sdk?.preferenceManager
        if (prefs != null) {
            user = prefs.loggedUser
            AppLog.e("user", "++++++" + user)
            updatedUserData.postValue(user)
        }
        getUserInfo(context)
    }

    /**
     * Builds an SDK instance from the given context rather than reusing the singleton. On failure
     * it only logs, so updatedUserData keeps whatever value it last had.
     */
    fun getUserInfo(activity: Context) {
        val sdk = CaldeVioSDK.getNewInstance(activity)
        sdk.userManager.getUserInfo(object : UserManager.UserCallback<User> {
            override fun onSuccess(t: User) {
                CTAnalytics.getInstance().pushProfile(activity)
                AppLog.e("getUserInfo", "+++++++++++++++" + t)
                updatedUserData.postValue(t)
            }

            override fun onFailure(error: ErrorData) {
                Log.e("Error", "getUserInfo : " + error)
            }
        })

    }

}
