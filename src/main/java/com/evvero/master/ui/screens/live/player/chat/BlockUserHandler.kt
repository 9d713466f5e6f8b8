/*
 * Reacts to a block event by stopping video, posting the blocked flag as true, then setting the
 * BLOCK_USER PubNub state to empty.
 */
package com.evvero.master.ui.screens.live.player.chat

import com.evvero.master.utils.enums.PubNubEvent

internal class BlockUserHandler(
    private val owner: ChatViewModelSubscribeCallback,
) {
    fun run() {
        owner.viewModel.navigator?.stopVideoByTeacher()
        owner.viewModel.isUserBlocked?.postValue(true)
        owner.viewModel.setPubNubStateToEmpty(PubNubEvent.BLOCK_USER.event)
    }
}
