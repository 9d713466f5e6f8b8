/*
 * Gson maps these summary figures from same-named JSON keys, and any missing key leaves its
 * property null.
 */
package com.caldevio.sdk.model.test.reports.attemptReport

import com.google.gson.annotations.SerializedName

/**
 * The Int fields need whole-number JSON values, and only totalMarks and userGrade, as Double,
 * accept fractions.
 */
data class Stats(
    @SerializedName("percentage")
    var percentage: Int?,
    @SerializedName("percentageAccuracy")
    var percentageAccuracy: Int?,
    @SerializedName("percentile")
    var percentile: Int?,
    @SerializedName("timeSpentInSec")
    var timeSpentInSec: Int?,
    @SerializedName("totalMarks")
    var totalMarks: Double?,
    @SerializedName("userGrade")
    var userGrade: Double?
)
