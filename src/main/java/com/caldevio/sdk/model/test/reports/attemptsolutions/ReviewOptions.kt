/*
 * Gson model of Boolean switches choosing which parts of a reviewed attempt, such as marks,
 * correctness and right answers, are shown.
 */
package com.caldevio.sdk.model.test.reports.attemptsolutions

import com.google.gson.annotations.SerializedName

/**
 * Each flag is nullable, so an absent key reads as null rather than false.
 */
data class ReviewOptions(
    @SerializedName("reviewAttempt")
    var reviewAttempt: Boolean?,
    @SerializedName("reviewCorrectness")
    var reviewCorrectness: Boolean?,
    @SerializedName("reviewGeneralFeedback")
    var reviewGeneralFeedback: Boolean?,
    @SerializedName("reviewMarks")
    var reviewMarks: Boolean?,
    @SerializedName("reviewOverallFeedback")
    var reviewOverallFeedback: Boolean?,
    @SerializedName("reviewRightAnswer")
    var reviewRightAnswer: Boolean?,
    @SerializedName("reviewSpecificFeedback")
    var reviewSpecificFeedback: Boolean?
)
