/*
 * Chooses the first screen for HelperActivity from the launching intent and forwards SDK session
 * expiry to the navigator. startSeeding registers the session listeners first and then dispatches
 * on the "screen_type" extra.
 */
package com.evvero.master.ui.activity.helper

import android.content.Intent
import android.util.Log

import androidx.fragment.app.FragmentActivity

import com.evvero.master.ui.activity.base.BaseViewModel
import com.evvero.master.utils.ScreenType
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.utils.SessionListener

class HelperViewModel : BaseViewModel<HelperNavigator>() {
    fun startSeeding(activity: FragmentActivity, intent: Intent) {
        registerSessionListener(activity)
        var extras = intent.extras

        Log.e("TAG" , "myValue0 : $"+extras?.get("screen_type"))
        // SIGNIN and SIGN_UP_SIG_IN each go to their own navigator method and return; any other
        // type, including a missing one, falls through.
        when (extras?.get("screen_type") as? ScreenType) {


            ScreenType.SIGNIN -> {
                navigator?.openLoginFragment(extras!!)
                return
            }
            ScreenType.SIGN_UP_SIG_IN -> {
                navigator?.openSignUpSignInFragment(extras!!)
                return
            }
            else -> {}

        }

        // Falls back to loadFragment with the whole extras bundle, which reads screen_type again;
        // an intent without extras opens nothing.
        extras?.let { navigator?.loadFragment(it) }


    }

    /**
     * SDK handles from two separate getNewInstance calls watch the course and user managers.
     * Either expiry reaches navigator.sessionExpired with ErrorData ignored, and nothing happens
     * while no navigator is set.
     */
    private fun registerSessionListener(activity: FragmentActivity) {
        val courseSdk = CaldeVioSDK.getNewInstance(activity)
        courseSdk.courseManager.sessionListener(object : SessionListener {
            override fun onSessionExpired(error: ErrorData?) {
                navigator?.sessionExpired()
            }
        })
        val userSdk = CaldeVioSDK.getNewInstance(activity)
        userSdk.userManager.sessionListener(object : SessionListener {
            override fun onSessionExpired(error: ErrorData?) {
                navigator?.sessionExpired()
            }
        })
    }


}
