/*
 * Takes a stream URL out of launch arguments and passes it to the navigator.
 */
package com.evvero.master.ui.screens.live.player.webrtc

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import com.evvero.master.ui.activity.base.BaseViewModel
import com.caldevio.sdk.model.lms.getsessiondetails.GetSessionDetails

class WebRtcPlayerViewModel : BaseViewModel<WebRtcPlayerNavigator>() {

    /**
     * Acts only when the bundle holds a GetSessionDetails under "stream_data". It then reads the
     * first result's streamurl and calls setVideoURI when that is neither null nor empty. An empty
     * result list, another parcelable type or an unset navigator means nothing is called.
     */
    fun seedStart(bundle: Bundle?, activity: FragmentActivity?) {
        if (bundle != null) {
            if (bundle.containsKey("stream_data")) {
                val data = bundle.getParcelable<Parcelable?>("stream_data")
                if (data is GetSessionDetails) {
                    val streamurl = data.result?.firstOrNull()?.streamurl
                    if (streamurl != null && streamurl != "") {
                        navigator?.setVideoURI(streamurl)
                    }
                }

            }
        }
    }
}
