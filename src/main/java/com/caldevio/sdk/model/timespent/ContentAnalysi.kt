/*
 * Gson model for the item count and time spent, in milliseconds, of one content type.
 */
package com.caldevio.sdk.model.timespent

import com.google.gson.annotations.SerializedName

data class ContentAnalysi(
    @SerializedName("contentCount")
    var contentCount: Int?,
    @SerializedName("contentType")
    var contentType: String?,
    @SerializedName("timespentInMillis")
    var timespentInMillis: Long?
)
