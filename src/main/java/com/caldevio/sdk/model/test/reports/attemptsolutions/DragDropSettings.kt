/*
 * Holds the settings of a drag-and-drop question as Gson reads them from JSON, and each
 * @SerializedName fixes the JSON key, so properties can be renamed without changing what is
 * parsed.
 */
package com.caldevio.sdk.model.test.reports.attemptsolutions

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var with no default, so a key missing from the JSON stays null and
 * callers must check each value before using it.
 */
data class DragDropSettings(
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
        @SerializedName("showNumCorrect")
        var showNumCorrect: Boolean?,
        @SerializedName("shuffleAnswers")
        var shuffleAnswers: Boolean?
)
