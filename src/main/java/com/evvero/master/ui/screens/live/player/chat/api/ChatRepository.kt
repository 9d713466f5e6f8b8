package com.evvero.master.ui.screens.live.player.chat.api

import com.evvero.master.utils.AppLog

/**
 * Reads the conference room's stream list for the room poll.
 */
class ChatRepository(private val retrofitService: RetrofitService) {

    /**
     * Null when the request fails, so a failed poll leaves the room check untouched.
     */
    suspend fun getRoomInfo(url: String): RoomInfo? {
        return try {
            retrofitService.getRoomInfo(url)
        } catch (e: Exception) {
            AppLog.e("ChatRepository", "getRoomInfo : " + e.message)
            null
        }
    }
}
