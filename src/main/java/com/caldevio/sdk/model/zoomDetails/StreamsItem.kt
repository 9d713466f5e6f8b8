/*
 * One stream of a meeting recording.
 */
package com.caldevio.sdk.model.zoomDetails

import com.google.gson.annotations.SerializedName

data class StreamsItem(
    @SerializedName("streamType") val streamType: String? = null,
    @SerializedName("url") val url: String? = null
)
