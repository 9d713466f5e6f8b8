package com.evvero.master.data.bean

/**
 * One live-chat line: the sender's name, the text, the time in epoch milliseconds and the sender's
 * user id.
 */
data class ChatMessage(val username: String?, val message: String?, val timeStamp: Long, val userId: String?)
