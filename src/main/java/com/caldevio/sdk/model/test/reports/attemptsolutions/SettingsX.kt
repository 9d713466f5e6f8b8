/*
 * Holds per-question feedback text, its format strings and two shuffle flags as Gson reads them
 * from JSON, keyed by the SerializedName annotations.
 */
package com.caldevio.sdk.model.test.reports.attemptsolutions

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a missing shuffle flag arrives as null rather than false and callers
 * must choose the default themselves.
 */
data class SettingsX(
    @SerializedName("correctFeedback")
    var correctFeedback: String?,
    @SerializedName("correctFeedbackFormat")
    var correctFeedbackFormat: String?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("incorrectFeedback")
    var incorrectFeedback: String?,
    @SerializedName("incorrectFeedbackFormat")
    var incorrectFeedbackFormat: String?,
    @SerializedName("partiallyCorrectFeedback")
    var partiallyCorrectFeedback: String?,
    @SerializedName("partiallyCorrectFeedbackFormat")
    var partiallyCorrectFeedbackFormat: String?,
    @SerializedName("questionId")
    var questionId: Int?,
    @SerializedName("shuffleAnswers")
    var shuffleAnswers: Boolean?,
    @SerializedName("shuffleQuestions")
    var shuffleQuestions: Boolean?
)
