/*
 * Polls room info every 10 seconds. Each run cancels the previous fetch, loads room info for
 * roomStreamsRoomUrl on the IO dispatcher, sets roomInfoLiveData on the main thread, and then
 * reposts itself to pollHandler. The loop continues until its callbacks are removed from that
 * handler.
 */
package com.evvero.master.ui.screens.live.player.chat

import com.evvero.master.utils.AppLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PollRunnable(val viewModel: ChatViewModel) : Runnable {
	override fun run() {
		viewModel.job?.cancel()
		viewModel.job = CoroutineScope(Dispatchers.IO).launch {
			AppLog.e("startRoomPoll ", "running the job")

			val roomInfo = viewModel.chatRespository?.getRoomInfo(
				viewModel.roomStreamsRoomUrl
			)
			AppLog.e("startRoomPoll", "roomInfo : $roomInfo")
			// LiveData.value may only be set on the main thread.
			CoroutineScope(Dispatchers.Main).launch {
				viewModel.roomInfoLiveData?.value = roomInfo
			}
		}
		// Poll again in 10 seconds
		viewModel.pollHandler.postDelayed(this, 10000)
	}
}
