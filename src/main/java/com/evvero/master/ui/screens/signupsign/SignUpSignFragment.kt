/*
 * Shows a landing screen with sign-up and sign-in buttons. When the view is created, it picks a
 * header image based on the OS level, clears stored user and country data in the SDK preference
 * store, and sets the analytics profile to logged out. Each button sends the fragment's arguments
 * to NavigationUtils and logs a click event through the shared map. A flag blocks further taps
 * until one second later.
 */
package com.evvero.master.ui.screens.signupsign

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.evvero.master.R
import com.evvero.master.utils.CTAnalytics
import com.evvero.master.utils.NavigationUtils
import com.evvero.master.utils.ScreenType
import com.caldevio.sdk.CaldeVioSDK

class SignUpSignFragment : Fragment() {
    /**
     * Set to true on a tap and set back by a delayed post 1000 ms later, so any taps during that
     * second are ignored.
     */
    var isSignInClicked = false
    var isSignUpClicked = false
    /**
     * Both click handlers reuse this map and clear it before each event, so only the "source" key
     * is sent.
     */
    val map=HashMap<String,Any>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.fragment_signup_sign, container, false)
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only Android 8.1 (O_MR1) gets this drawable; every other API level goes to the else
        // branch.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            try {
                // The view is non-null here because onViewCreated runs after onCreateView returned
                // it; any exception is dropped, and the image stays as inflated.
                val iv = this.view!!.findViewById<AppCompatImageView>(R.id.ivImage)
                if (iv != null) iv.setImageResource(R.drawable.ic_loginsignup_18)
            } catch (e: Exception) {
            }
        }else{
            try {
                val iv = this.view!!.findViewById<AppCompatImageView>(R.id.ivImage)
                if (iv != null) iv.setImageResource(R.drawable.ic_loginsignup_95)
            } catch (e: Exception) {
                // Retry once with the same image
                try {
                    // Second attempt with the same lookup and resource; if it fails again, the
                    // error is ignored.
                    val iv = this.view!!.findViewById<AppCompatImageView>(R.id.ivImage)
                    if (iv != null) iv.setImageResource(R.drawable.ic_loginsignup_95)

                } catch (e2: Exception) {
                }
            }
        }

        // Reset stored user and country data
        try {
            // Every call is null-safe on the SDK instance, so if there is no instance the whole
            // reset is skipped.
            val preferenceManager = CaldeVioSDK.getInstance()?.preferenceManager
            preferenceManager?.setCountryIsdCode(null)
            preferenceManager?.setUserClear()
            preferenceManager?.setCountryName("")
            // This only takes effect when getIpInfo returns an object.
            preferenceManager?.getIpInfo()?.countryCode = ""
        } catch (e: Exception) {
        }

        try {
            // Runs on every view creation, so each return to this screen logs the profile out
            // again.
            CTAnalytics.getInstance().updateProfileToLogOut(activity)
        } catch (e: Exception) {
        }
        val btnSignUp = this.view!!.findViewById<AppCompatButton>(R.id.btnSignup)
        btnSignUp?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                // For example, a tap at 0 s navigates, a tap at 0.5 s is ignored, and a tap at 1.2
                // s navigates again.
                if (!isSignUpClicked) {
                    isSignUpClicked = true
                    NavigationUtils.onBoardNavigation(
                        activity,
                        ScreenType.SIGNUP,
                        arguments
                    )
                    map.clear()
                    map["source"] = "Header_Menu"
                    CTAnalytics.getInstance().trackEvents("Signup_Click", map)
                    // A no-argument Handler uses the current thread's looper, which is the main
                    // thread inside a click callback.
                    Handler().postDelayed({ isSignUpClicked = false }, 1000L)
                }
            }
        })
        val btnSignIn = this.view!!.findViewById<AppCompatButton>(R.id.btnLogin)
        btnSignIn?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                // Has its own flag, so a recent sign-up tap does not block sign-in.
                if (!isSignInClicked) {
                    isSignInClicked = true
                    NavigationUtils.onBoardNavigation(
                        activity,
                        ScreenType.SIGNIN,
                        arguments
                    )
                    map.clear()
                    map["source"] = "Header_Menu"
                    CTAnalytics.getInstance().trackEvents("Signin_Click", map)
                    Handler().postDelayed({ isSignInClicked = false }, 1000L)
                }            }

        }
        )
    }

    companion object {
        val TAG: String = SignUpSignFragment::class.java.simpleName

        /**
         * The fragment gets no arguments bundle, so navigation receives null arguments unless a
         * caller sets them.
         */
        fun newInstance(): SignUpSignFragment {
            return SignUpSignFragment()
        }
    }
}
