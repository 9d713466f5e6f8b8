/*
 * Asks the navigator to stop video, the same call StopVideoByTeacherHandler makes.
 */
package com.evvero.master.ui.screens.live.player.chat

internal class StopVideoAgainByTeacherHandler(
    private val owner: ChatViewModelSubscribeCallback,
) {
    fun run() {
        owner.viewModel.navigator?.stopVideoByTeacher()
    }
}
