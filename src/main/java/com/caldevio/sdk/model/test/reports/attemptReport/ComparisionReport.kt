/*
 * Gson maps a JSON object onto this class, one property per identically named key, and leaves any
 * absent key null.
 */
package com.caldevio.sdk.model.test.reports.attemptReport

import com.google.gson.annotations.SerializedName

/**
 * The percentages are Int, so Gson rejects a fractional JSON value for them.
 */
data class ComparisionReport(
    @SerializedName("baseSubjectCode")
    var baseSubjectCode: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("percentageAttempt")
    var percentageAttempt: Int?,
    @SerializedName("percentageAccuracy")
    var percentageAccuracy: Int?,
    @SerializedName("quizSubjectId")
    var quizSubjectId: Int?
)
