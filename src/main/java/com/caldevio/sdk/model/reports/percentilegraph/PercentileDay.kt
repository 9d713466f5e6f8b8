/*
 * Gson fills day and percentile from the matching JSON keys; a missing key leaves null.
 */
package com.caldevio.sdk.model.reports.percentilegraph

import com.google.gson.annotations.SerializedName

data class PercentileDay(

    @SerializedName("day")
    var day: Long?,

    @SerializedName("percentile")
    var percentile: Int?
)
