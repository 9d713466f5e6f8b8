/*
 * Gathers the whole report for one attempt, which Gson parses into AttemptInfo, per-subject
 * AttemptReportX rows and the other report types.
 */
package com.caldevio.sdk.model.test.reports.attemptReport

import com.google.gson.annotations.SerializedName

/**
 * Each part may be null or absent on its own; SerializedName strings must match the JSON keys
 * exactly, including "comparisionReport".
 */
data class AttemptReport(
    @SerializedName("attemptInfo")
    var attemptInfo: AttemptInfo?,
    @SerializedName("attemptReport")
    var attemptReport: List<AttemptReportX>?,
    @SerializedName("comparisionReport")
    var comparisionReport: List<ComparisionReport>?,
    @SerializedName("percentageReport")
    var percentageReport: PercentageReport?,
    @SerializedName("percentileReport")
    var percentileReport: PercentileReport?,
    @SerializedName("rankReport")
    var rankReport: RankReport?,
    @SerializedName("scaleScoreReport")
    var scaleScoreReport: ScaleScoreReport?,
    @SerializedName("timeSpentReport")
    var timeSpentReport: List<TimeSpentReport>?
)
