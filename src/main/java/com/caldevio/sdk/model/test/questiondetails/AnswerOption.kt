/*
 * One answer choice of a question, built by constructor; selected has no SerializedName and is the
 * only non-null property.
 */
package com.caldevio.sdk.model.test.questiondetails

import com.google.gson.annotations.SerializedName

class AnswerOption(
    @SerializedName("answer") var answer: String?,
    @SerializedName("answerFormat") var answerFormat: String?,
    @SerializedName("id") var id: Int?,
    @SerializedName("questionId") var questionId: Int?,
    @SerializedName("fraction") var fraction: Float?,
    var selected: Boolean
)
