/*
 * Gson maps the percentile and the per-subject list from same-named JSON keys, and absent keys
 * become null.
 */
package com.caldevio.sdk.model.test.reports.attemptReport

import com.google.gson.annotations.SerializedName

data class PercentileReport(
    @SerializedName("percentile")
    var percentile: Int?,
    @SerializedName("subjects")
    var subjects: List<SubjectPercentile>?
)
