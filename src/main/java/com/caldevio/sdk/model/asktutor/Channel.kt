/*
 * Wraps the channel URL that CreateSessionChannelRes holds under its channel key.
 */
package com.caldevio.sdk.model.asktutor

import com.google.gson.annotations.SerializedName

data class Channel(
    @SerializedName("channelUrl")
    var channelUrl: String?
)
