/*
 * Sends the view model's chat messages, copied in reverse order, to the navigator as history;
 * nothing is sent when the list is null or empty.
 */
package com.evvero.master.ui.screens.live.player.chat

import com.evvero.master.data.bean.ChatMessage

internal class ChatHistoryUpdater(private val viewModel: ChatViewModel) {
    fun update() {
        val chatList = ArrayList<ChatMessage>()
        chatList.addAll(viewModel.chatMessageList?.asReversed() ?: mutableListOf())
        val listSize = viewModel.chatMessageList?.size ?: 0
        if (listSize > 0) {
            viewModel.navigator?.loadingHistoryChat(chatList)
        }
    }
}
