/*
 * Takes the first session result's stream URL from a bundle and hands it to the navigator, which
 * SLDPPlayerFragment implements.
 */
package com.evvero.master.ui.screens.live.player.sldp

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.evvero.master.ui.activity.base.BaseViewModel
import com.caldevio.sdk.model.lms.getsessiondetails.GetSessionDetails

class SLDPPlayerViewModel : BaseViewModel<SLDPPlayerNavigator>() {
    /**
     * Does the same extraction as SLDPPlayerFragment.onViewCreated. Nothing happens without the
     * key, with an empty URL or with no navigator attached, and the activity argument is not read.
     */
    fun seedStart(bundle: Bundle?, activity: FragmentActivity?) {
        bundle?.apply {
            if (containsKey("stream_data")) {
                var data = getParcelable<android.os.Parcelable>("stream_data") as? GetSessionDetails
                val streamURL = data?.result?.firstOrNull()?.streamurl
                if (!streamURL.isNullOrEmpty()) {
                    navigator?.setVideoURI(streamURL)
                }
            }
        }
    }
}
