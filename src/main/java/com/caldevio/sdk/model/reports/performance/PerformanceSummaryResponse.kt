/*
 * Holds a performance summary that Gson decodes from JSON: two counts, an average percentile and
 * four report lists, each matched to its JSON key by name.
 */
package com.caldevio.sdk.model.reports.performance

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable, so a key missing from the JSON leaves that property null.
 */
data class PerformanceSummaryResponse(
	@SerializedName("accuracyReport") var accuracyReport: List<AccuracyReport>?,
	@SerializedName("attemptPercentageReport") var attemptPercentageReport: List<AttemptPercentageReport>?,
	@SerializedName("attempted") var attempted: Int?,
	@SerializedName("attemptsReport") var attemptsReport: List<AttemptsReport>?,
	@SerializedName("averagePercentile") var averagePercentile: Int?,
	@SerializedName("percentileReport") var percentileReport: List<PercentileReport>?,
	@SerializedName("totalTests") var totalTests: Int?
)
