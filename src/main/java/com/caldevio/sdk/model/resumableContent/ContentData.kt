/*
 * Gson-mapped playback state holding a completion flag, a Long last position, an Int watched time
 * and a type string; every field defaults to null, so absent values stay null.
 */
package com.caldevio.sdk.model.resumableContent

import com.google.gson.annotations.SerializedName

data class ContentData(
    @SerializedName("isCompleted")
    var isCompleted: Boolean? = null,
    @SerializedName("lastPositionInSec")
    var lastPositionInSec: Long? = null,
    @SerializedName("timeWatchedInSec")
    var timeWatchedInSec: Int? = null,
    @SerializedName("type")
    var type: String? = null
)
