/*
 * Callback for clearing this client's presence state. It logs the status with the caller-supplied
 * source tag. Then, on the main thread, it stops local video through the navigator if this client
 * is publishing and the publish view is shown. It does this whether or not the status is an error.
 */
package com.evvero.master.ui.screens.live.player.chat

import com.pubnub.api.callbacks.PNCallback
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.presence.PNSetStateResult
import com.evvero.master.utils.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SetPubNubStateToEmptyCallback(
	private val viewModel: ChatViewModel,
	private val source: String
) : PNCallback<PNSetStateResult> {

	override fun onResponse(result: PNSetStateResult?, status: PNStatus) {
		AppLog.e("setPubNubStateToEmpty : $source", "status : $status")
		AppLog.e("streamsList", "++++++++++++" + viewModel.navigator?.isPublishViewVisible())
		AppLog.e("streamsList", "myPublishingStreamID  : " + viewModel.myPublishingStreamID)
		GlobalScope.launch(Dispatchers.Main) {
			// The elvis operator binds tighter than the comparison, so a null ID counts as length
			// 0 and, like an empty ID, skips the stop.
			if (viewModel.myPublishingStreamID?.length ?: 0 > 0 && viewModel.navigator?.isPublishViewVisible() == true) {
				viewModel.navigator?.stopVideoByTeacher()
			}
		}
	}
}
