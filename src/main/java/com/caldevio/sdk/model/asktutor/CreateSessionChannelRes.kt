/*
 * Response for a session channel, giving the nested Channel with its URL, a moderator id, and
 * whether a tutor slot is available.
 */
package com.caldevio.sdk.model.asktutor

import com.google.gson.annotations.SerializedName

data class CreateSessionChannelRes(
    @SerializedName("channel")
    var channel: Channel?,
    @SerializedName("moderatorSendbirdId")
    var moderatorSendbirdId: String?,
    @SerializedName("isTutorSlotAvailable")
    var isTutorSlotAvailable: Boolean?
)
