/*
 * Restores screen-share state from history: when screenSharingStatus equals SCREEN_SHARE_STARTED,
 * the stream URL and id from screenSharingJsonObject are bundled for the navigator; otherwise the
 * navigator is told sharing is off.
 */
package com.evvero.master.ui.screens.live.player.chat

import android.os.Bundle
import com.evvero.master.utils.enums.PubNubEvent

internal class ScreenShareHistoryUpdater(private val viewModel: ChatViewModel) {
    fun update() {
        if (viewModel.screenSharingStatus == PubNubEvent.SCREEN_SHARE_STARTED.event) {
            val bundle = Bundle()
            if (viewModel.screenSharingJsonObject.has("streamUrl")) {
                val streamUrl = viewModel.screenSharingJsonObject.get("streamUrl").asString

                bundle.putString("screensharing_stream_url", streamUrl)
            }

            // The navigator is only called when streamId exists; a started share without streamId
            // shows nothing, even if a URL was bundled.
            if (viewModel.screenSharingJsonObject.has("streamId")) {
                val streamId = viewModel.screenSharingJsonObject.get("streamId").asString

                bundle.putString("screensharing_stream_id", streamId)
                viewModel.navigator?.showTeacherScreenShareFromHistory(true, bundle)
            }
        } else {
            viewModel.navigator?.showTeacherScreenShareFromHistory(false, null)
        }
    }
}
