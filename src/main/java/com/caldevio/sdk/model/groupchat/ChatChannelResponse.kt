/*
 * Top-level Gson wrapper whose channels key holds the list of Channel entries.
 */
package com.caldevio.sdk.model.groupchat

import com.google.gson.annotations.SerializedName

data class ChatChannelResponse(
    @SerializedName("channels")
    val channels: List<Channel>
)
