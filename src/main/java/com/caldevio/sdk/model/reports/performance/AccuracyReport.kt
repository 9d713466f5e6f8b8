/*
 * Gson fills these per-subject accuracy figures by each SerializedName key; accuracyPercentage
 * arrives as sent, not derived from the question counts, and absent keys stay null.
 */
package com.caldevio.sdk.model.reports.performance

import com.google.gson.annotations.SerializedName

data class AccuracyReport(

    @SerializedName("accuracyPercentage")
    var accuracyPercentage: Int?,

    @SerializedName("attemptedQuestions")
    var attemptedQuestions: Int?,

    @SerializedName("correctQuestions")
    var correctQuestions: Int?,

    @SerializedName("subject")
    var subject: Subject?,

    @SerializedName("totalQuestions")
    var totalQuestions: Int?
)
