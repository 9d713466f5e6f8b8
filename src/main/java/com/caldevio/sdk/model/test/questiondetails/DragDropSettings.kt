/*
 * Per-question drag-and-drop settings mapped by Gson: feedback texts for correct, partially
 * correct and incorrect outcomes, each paired with a format string, plus display and shuffle
 * flags. Every property is nullable, so a missing key yields null rather than false for the two
 * Boolean flags.
 */
package com.caldevio.sdk.model.test.questiondetails

import com.google.gson.annotations.SerializedName

class DragDropSettings(
    @SerializedName("correctFeedback") var correctFeedback: String?,
    @SerializedName("correctFeedbackFormat") var correctFeedbackFormat: String?,
    @SerializedName("id") var id: Int?,
    @SerializedName("incorrectFeedback") var incorrectFeedback: String?,
    @SerializedName("incorrectFeedbackFormat") var incorrectFeedbackFormat: String?,
    @SerializedName("partiallyCorrectFeedback") var partiallyCorrectFeedback: String?,
    @SerializedName("partiallyCorrectFeedbackFormat") var partiallyCorrectFeedbackFormat: String?,
    @SerializedName("questionId") var questionId: Int?,
    @SerializedName("showNumCorrect") var showNumCorrect: Boolean?,
    @SerializedName("shuffleAnswers") var shuffleAnswers: Boolean?
)
