/*
 * Gson model that bundles a Question with its Option list, along with last-question and
 * conditional flags.
 */
package com.caldevio.sdk.model.feedback

import com.google.gson.annotations.SerializedName

/**
 * lastQuestionOn and isConditional are declared non-null, unlike the other properties.
 */
data class QuestionDetails(
    @SerializedName("options")
    var options: List<Option>?,
    @SerializedName("question")
    var question: Question?,
    @SerializedName("isLastQuestion")
    var isLastQuestion: Boolean?,
    @SerializedName("lastQuestionOn")
    var lastQuestionOn: List<String>,
    @SerializedName("isConditional")
    var isConditional: Boolean
)
