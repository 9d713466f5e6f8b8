/*
 * Carries one multiple-choice question's settings as parsed from JSON by Gson, each property bound
 * to its key by @SerializedName, so renaming a Kotlin property keeps the wire name. It holds no
 * logic, and readers must treat every field as possibly null.
 */
package com.caldevio.sdk.model.test.reports.attemptsolutions

import com.google.gson.annotations.SerializedName

/**
 * All sixteen properties are nullable vars, so a missing or null key gives null, and data class
 * equality and copy span all of them.
 */
data class MultiChoiceSettings(

    @SerializedName("answerNumbering")
    var answerNumbering: String?,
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
    @SerializedName("isSingle")
    var isSingle: Boolean?,
    @SerializedName("layout")
    var layout: String?,
    @SerializedName("noOfCorrectOptions")
    var noOfCorrectOptions: Int?,
    @SerializedName("noOfOptions")
    var noOfOptions: Int?,
    @SerializedName("partiallyCorrectFeedback")
    var partiallyCorrectFeedback: String?,
    @SerializedName("partiallyCorrectFeedbackFormat")
    var partiallyCorrectFeedbackFormat: String?,
    @SerializedName("questionId")
    var questionId: Int?,
    @SerializedName("showNumCorrect")
    var showNumCorrect: Boolean?,
    @SerializedName("showStandardInstruction")
    var showStandardInstruction: String?,
    @SerializedName("shuffleAnswers")
    var shuffleAnswers: Boolean?
)
