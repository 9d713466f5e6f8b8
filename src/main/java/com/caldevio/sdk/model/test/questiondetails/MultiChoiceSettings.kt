/*
 * Holds a multiple-choice question's settings as Gson reads them from JSON, each property bound to
 * the key of the same name. Every property is nullable, so a key missing from the payload leaves
 * its property null.
 */
package com.caldevio.sdk.model.test.questiondetails

import com.google.gson.annotations.SerializedName

/**
 * A plain class rather than a data class, so two instances compare by identity. Each of the three
 * feedback texts has its own format field, and id and questionId are kept as separate integers.
 */
class MultiChoiceSettings(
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
