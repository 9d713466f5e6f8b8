/*
 * Hands the given message list unchanged to the navigator's updateChatLayout; skipped when
 * navigator is null.
 */
package com.evvero.master.ui.screens.live.player.chat

import com.evvero.master.data.bean.ChatMessage

internal class UpdateChatLayoutHandler(
    private val owner: ChatViewModelSubscribeCallback,
    private val list: ArrayList<ChatMessage>,
) {
    fun run() {
        owner.viewModel.navigator?.updateChatLayout(list)
    }
}
