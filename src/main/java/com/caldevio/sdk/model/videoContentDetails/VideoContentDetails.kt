/*
 * Reply of the video content details request: the status flag and the video.
 */
package com.caldevio.sdk.model.videoContentDetails

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoContentDetails(
    @SerializedName("response") val response: Response? = null,
    @SerializedName("status") val status: Boolean? = null
) : Parcelable
