/*
 * Gson model pairing one chat channel record with its course and subject.
 */
package com.caldevio.sdk.model.groupchat

import com.google.gson.annotations.SerializedName

data class Channel(
    @SerializedName("channel")
    val channel: ChannelX,
    @SerializedName("configs")
    val configs: List<Any?>,
    @SerializedName("course")
    val course: Course,
    @SerializedName("subject")
    val subject: Subject,
)
