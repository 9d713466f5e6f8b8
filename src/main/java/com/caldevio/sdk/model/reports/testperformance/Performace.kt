/*
 * Holds test performance counts and percentages that Gson reads from JSON by their @SerializedName
 * keys.
 */
package com.caldevio.sdk.model.reports.testperformance

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable Int, so a key absent from the JSON leaves null rather than zero; check
 * for null before any arithmetic.
 */
data class Performace(
    @SerializedName("accuracy")
    var accuracy: Int?,
    @SerializedName("attemptPercentage")
    var attemptPercentage: Int?,
    @SerializedName("attempted")
    var attempted: Int?,
    @SerializedName("attemptedQuestions")
    var attemptedQuestions: Int?,
    @SerializedName("averagePercentile")
    var averagePercentile: Int?,
    @SerializedName("correctQuestions")
    var correctQuestions: Int?,
    @SerializedName("totalQuestions")
    var totalQuestions: Int?,
    @SerializedName("totalTests")
    var totalTests: Int?
)
