/*
 * Top-level time-spent response holding an overall breakdown by content type and a list of results
 * for each date.
 */
package com.caldevio.sdk.model.timespent

import com.google.gson.annotations.SerializedName

data class TimeSpentDataResponse(
    @SerializedName("contentAnalysis")
    var contentAnalysis: List<ContentAnalysi>?,
    @SerializedName("result")
    var result: List<Result>?
)
