/*
 * Carries one question's feedback texts, their format strings and its shuffle flags as parsed by
 * Gson.
 */
package com.caldevio.sdk.model.test.questiondetails

import com.google.gson.annotations.SerializedName

/**
 * The shuffle flags are Boolean?, so a missing key gives null rather than false, and a check such
 * as shuffleAnswers == true treats that null as off.
 */
class SettingsX(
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
