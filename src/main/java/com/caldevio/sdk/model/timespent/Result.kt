/*
 * Gson model for the total time spent on one date, in milliseconds, with its breakdown by content
 * type.
 */
package com.caldevio.sdk.model.timespent

import com.google.gson.annotations.SerializedName

data class Result(
    @SerializedName("contentAnalysis")
    var contentAnalysis: List<ContentAnalysi>?,
    @SerializedName("date")
    var date: String?,
    @SerializedName("timespentInMillis")
    var timespentInMillis: Long?
)
