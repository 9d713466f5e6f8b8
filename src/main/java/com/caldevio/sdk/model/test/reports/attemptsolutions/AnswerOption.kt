/*
 * Describes one answer option of a question, filled from solutions JSON field by field through the
 * Gson annotations.
 */
package com.caldevio.sdk.model.test.reports.attemptsolutions

import com.google.gson.annotations.SerializedName

 /**
  * Every field is nullable; fraction alone is a Double, while the rest are Int or String.
  */
 data class AnswerOption(
    @SerializedName("answer")
    var answer: String?,
    @SerializedName("answerFormat")
    var answerFormat: String?,
    @SerializedName("feedbackFormat")
    var feedbackFormat: String?,
    @SerializedName("fraction")
    var fraction: Double?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("questionId")
    var questionId: Int?
)
