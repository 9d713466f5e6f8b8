/*
 * A Zoom meeting: the join link, its times (epoch ms) and status.
 */
package com.caldevio.sdk.model.zoomDetails

import com.google.gson.annotations.SerializedName

data class MeetingInfo(
    @SerializedName("meetingId") val meetingId: String? = null,
    @SerializedName("joinUrl") val joinUrl: String? = null,
    @SerializedName("startTime") val startTime: Long? = null,
    @SerializedName("endTime") val endTime: Long? = null,
    @SerializedName("status") val status: String? = null
)
