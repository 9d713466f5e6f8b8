/*
 * Shows a modal, untitled dialog on a transparent window. Its enroll button opens the given url in
 * an in-app web view and then closes the dialog. Its close button only closes the dialog.
 */
package com.evvero.master.utils.locationSpecificOffer

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.evvero.master.R
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.Constants
import com.evvero.master.utils.NavigationUtils
import com.evvero.master.utils.log

class LocationOfferDialog(url: String, activity: Activity) : Dialog(activity) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window: Window? = window
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent)
        }
        this.setContentView(
            LayoutInflater.from(activity).inflate(R.layout.dialog_location_offer, null)
        )
        // Back presses and outside taps cannot close the dialog, so these two buttons are the only
        // ways out.
        this.setCancelable(false)
        findViewById<ImageView>(R.id.enroll_btn).setOnClickListener{
            AppLog.e("url", "LocationOfferDialog : " + url)
            NavigationUtils.onBoardWebViewNavigation(activity as FragmentActivity, Constants.LOCATION_SPECIFIC_OFFER, url,"Course Activation");
            // The dialog is dismissed right after navigation starts, so it does not stay open
            // behind the web view.
            dismiss();

        }
        findViewById<FrameLayout>(R.id.close_btn).setOnClickListener{dismiss() }
    }

    /**
     * Only writes a log line; it stores nothing.
     */
    fun requestedPermissionInPreference(){
        log(this, "PreferenceLocationOfferPermissionRequested true")

    }

}
