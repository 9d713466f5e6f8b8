/*
 * Carries a dated list of content analysis entries and time spent, mapped from JSON keys by Gson.
 */
package com.caldevio.sdk.model.reports

import com.google.gson.annotations.SerializedName

data class Result(
    @SerializedName("contentAnalysis")
    var contentAnalysis: List<ContentAnalysi>?,
    @SerializedName("date")
    var date: String?,
    @SerializedName("timespentInMillis")
    var timespentInMillis: Int?
)
