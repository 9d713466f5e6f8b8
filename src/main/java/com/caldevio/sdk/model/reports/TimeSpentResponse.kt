/*
 * Holds two nullable lists, contentAnalysis and result, whose elements may also be null.
 */
package com.caldevio.sdk.model.reports

import com.google.gson.annotations.SerializedName

data class TimeSpentResponse(
    @SerializedName("contentAnalysis")
    var contentAnalysis: List<ContentAnalysi?>?,
    @SerializedName("result")
    var result: List<Result?>?
)
