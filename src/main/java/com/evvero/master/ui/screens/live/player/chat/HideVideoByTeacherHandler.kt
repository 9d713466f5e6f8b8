/*
 * Forwards the hide-video command to the navigator; does nothing when navigator is null.
 */
package com.evvero.master.ui.screens.live.player.chat

internal class HideVideoByTeacherHandler(
    private val owner: ChatViewModelSubscribeCallback,
) {
    fun run() {
        owner.viewModel.navigator?.hideVideoByTeacher()
    }
}
