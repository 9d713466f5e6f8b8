/*
 * Gson model of a chat channel's own fields, each read from the JSON key named in its annotation.
 */
package com.caldevio.sdk.model.groupchat

import com.google.gson.annotations.SerializedName

data class ChannelX(
    @SerializedName("channelPurpose")
    val channelPurpose: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("endDate")
    val endDate: Long,
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("provider")
    val provider: String,
    @SerializedName("sendBirdChannelId")
    val sendBirdChannelId: String,
    @SerializedName("startDate")
    val startDate: Long,
    @SerializedName("status")
    val status: String,
)
