/*
 * Request body reporting playback state for a content item. Every field is a nullable var that
 * defaults to null, so callers can build it empty and fill it in.
 */
package com.caldevio.sdk.model.poll

import com.google.gson.annotations.SerializedName

data class PollReq(
    @SerializedName("contentId") var contentId: Int? = null,
    @SerializedName("contentName") var contentName: String? = null,
    @SerializedName("contentType") var contentType: String? = null,
    @SerializedName("cursorPositionInSec") var cursorPositionInSec: Long? = null,
    @SerializedName("streamPollKey") var streamPollKey: String? = null,
    @SerializedName("playerState") var playerState: String? = null,
    @SerializedName("pollIntervalInSec") var pollIntervalInSec: Long? = null
)
