/*
 * Publish callback that only logs the status. The result is ignored, and no error is acted on.
 */
package com.evvero.master.ui.screens.live.player.chat

import com.pubnub.api.callbacks.PNCallback
import com.pubnub.api.models.consumer.PNPublishResult
import com.pubnub.api.models.consumer.PNStatus
import com.evvero.master.utils.AppLog

object SendInviteAcceptedCallback : PNCallback<PNPublishResult> {
	override fun onResponse(result: PNPublishResult?, status: PNStatus) {
		try {
			AppLog.e("TAG", "publishEvent $status")
		} catch (ex: Exception) {

		}
	}
}
