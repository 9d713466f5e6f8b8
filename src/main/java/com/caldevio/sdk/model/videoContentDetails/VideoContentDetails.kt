/*
 * Reply of the video content details request: the status flag and the video.
 */
package com.caldevio.sdk.model.videoContentDetails

import com.google.gson.annotations.SerializedName

data class VideoContentDetails(
    @SerializedName("response") val response: Response? = null,
    @SerializedName("status") val status: Boolean? = null
)
