/*
 * Turns chat off and signals the interactive session ended; does nothing when navigator is null.
 */
package com.evvero.master.ui.screens.live.player.chat

internal class ChatDisabledHandler(
    private val owner: ChatViewModelSubscribeCallback,
) {
    fun run() {
        owner.viewModel.navigator?.enableDisableChat(false)
        owner.viewModel.navigator?.interactiveSessionEnded()
    }
}
