/*
 * Gson fills these per-subject attempt figures by each SerializedName key; attemptPercentage
 * arrives as sent, not recomputed from attemptedQuestions and totalQuestions, and absent keys stay
 * null.
 */
package com.caldevio.sdk.model.reports.performance

import com.google.gson.annotations.SerializedName

data class AttemptPercentageReport(

    @SerializedName("attemptPercentage")
    var attemptPercentage: Int?,

    @SerializedName("attemptedQuestions")
    var attemptedQuestions: Int?,

    @SerializedName("correctQuestions")
    var correctQuestions: Int?,

    @SerializedName("subject")
    var subject: Subject?,

    @SerializedName("totalQuestions")
    var totalQuestions: Int?
)
