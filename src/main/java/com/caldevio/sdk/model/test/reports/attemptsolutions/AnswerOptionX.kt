/*
 * Has the same fields and JSON keys as AnswerOption but is a separate type, so one cannot be
 * passed where the other is expected.
 */
package com.caldevio.sdk.model.test.reports.attemptsolutions

import com.google.gson.annotations.SerializedName

 /**
  * Every property is a nullable var that Gson fills from its annotated key.
  */
 data class AnswerOptionX(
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
