/*
 * Shows a toast saying the teacher disabled chat, then turns chat off through the navigator.
 */
package com.evvero.master.ui.screens.live.player.chat

internal class TeacherDisabledChatHandler(
    private val owner: ChatViewModelSubscribeCallback,
) {
    fun run() {
        owner.viewModel.navigator?.showToast("Teacher has disabled the Chat")
        owner.viewModel.navigator?.enableDisableChat(false)
    }
}
