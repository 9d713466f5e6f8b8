/*
 * The meeting of a Zoom details reply and the stream of its recording.
 */
package com.caldevio.sdk.model.zoomDetails

import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("meetingInfo") val meetingInfo: MeetingInfo? = null,
    @SerializedName("videoStream") val videoStream: VideoStream? = null
)
