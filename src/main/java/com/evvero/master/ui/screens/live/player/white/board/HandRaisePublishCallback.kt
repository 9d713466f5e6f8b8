/*
 * Logs the PubNub status for hand-raise publishes; the publish result is ignored and any exception
 * thrown while logging is swallowed.
 */
package com.evvero.master.ui.screens.live.player.white.board

import com.pubnub.api.callbacks.PNCallback
import com.pubnub.api.models.consumer.PNPublishResult
import com.pubnub.api.models.consumer.PNStatus
import com.evvero.master.utils.AppLog

object HandRaisePublishCallback : PNCallback<PNPublishResult> {
    override fun onResponse(result: PNPublishResult?, status: PNStatus) {
        try {
            AppLog.e("TAG", "publish hand raiseEvent $status")
        } catch (ignored: Exception) {
        }
    }
}
