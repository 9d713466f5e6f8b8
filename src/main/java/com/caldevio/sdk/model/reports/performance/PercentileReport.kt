/*
 * Gson pairs a subject with its percentile from JSON; either field stays null when its key is
 * missing.
 */
package com.caldevio.sdk.model.reports.performance

import com.google.gson.annotations.SerializedName

data class PercentileReport(

    @SerializedName("percentile")
    var percentile: Int?,

    @SerializedName("subject")
    var subject: Subject?
)
