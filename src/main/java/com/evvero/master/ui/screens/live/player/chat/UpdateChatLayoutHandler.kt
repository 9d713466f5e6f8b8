package com.evvero.master.ui.screens.live.player.chat

import com.evvero.master.data.bean.ParticipantItem

internal class UpdateChatLayoutHandler(
    private val owner: ChatViewModel.SubscribeCallback,
    private val list: ArrayList<ParticipantItem>,
) {
    /**
     * Passes the list unchanged; ignored when no navigator is attached.
     */
    fun run() {
        owner.viewModel.navigator?.updateChatLayout(list)
    }
}
