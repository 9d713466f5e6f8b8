/*
 * Asks the navigator to stop video; nothing happens when navigator is null.
 */
package com.evvero.master.ui.screens.live.player.chat

internal class StopVideoByTeacherHandler(
    private val owner: ChatViewModelSubscribeCallback,
) {
    fun run() {
        owner.viewModel.navigator?.stopVideoByTeacher()
    }
}
