/*
 * Set-state callback that logs the response status alongside the state JSON passed in at
 * construction. The result is unused, and errors are not handled.
 */
package com.evvero.master.ui.screens.live.player.chat

import com.pubnub.api.callbacks.PNCallback
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.presence.PNSetStateResult
import com.evvero.master.utils.AppLog
import org.json.JSONObject

class SetPubNubStateCallback(
	private val state: JSONObject
) : PNCallback<PNSetStateResult> {

	override fun onResponse(result: PNSetStateResult?, status: PNStatus) {
		AppLog.e("setPubNubState", "status : $status")
		AppLog.e(
			"setPubNubState", "++++++++++$state"
		)
	}
}
