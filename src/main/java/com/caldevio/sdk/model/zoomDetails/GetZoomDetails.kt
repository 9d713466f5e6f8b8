/*
 * Reply of the Zoom details request: the status flag and the meeting.
 */
package com.caldevio.sdk.model.zoomDetails

import com.google.gson.annotations.SerializedName

data class GetZoomDetails(
    @SerializedName("response") val response: Response? = null,
    @SerializedName("status") val status: Boolean? = null
)
