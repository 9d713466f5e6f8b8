/*
 * Pairs one content item with start and end times, read from JSON as Long values.
 */
package com.caldevio.sdk.model.reports

import com.google.gson.annotations.SerializedName

data class TimeSpentContentData(
    @SerializedName("content")
    var content: Content?,
    @SerializedName("endTime")
    var endTime: Long?,
    @SerializedName("startTime")
    var startTime: Long?
)
