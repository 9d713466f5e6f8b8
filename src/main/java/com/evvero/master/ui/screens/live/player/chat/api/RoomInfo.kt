package com.evvero.master.ui.screens.live.player.chat.api

/**
 * The media server's answer about a conference room: the ids of the streams published in it.
 */
data class RoomInfo(val streamIds: List<String>?)
