/*
 * Logs the PubNub status after each publish that uses this callback; the result is ignored and any
 * exception thrown while logging is swallowed.
 */
package com.evvero.master.ui.screens.live.player.white.board

import com.pubnub.api.callbacks.PNCallback
import com.pubnub.api.models.consumer.PNPublishResult
import com.pubnub.api.models.consumer.PNStatus
import com.evvero.master.utils.AppLog

object EventPublishCallback : PNCallback<PNPublishResult> {

    override fun onResponse(result: PNPublishResult?, status: PNStatus) {
        try {
            AppLog.e("TAG", "publishEvent $status")
        } catch (ignored: Exception) {
        }
    }

}
