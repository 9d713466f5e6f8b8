/*
 * Wraps questionDetails, which stays null when the JSON omits it.
 */
package com.caldevio.sdk.model.feedback

import com.google.gson.annotations.SerializedName

data class FeedbackQuestionResponse(
    @SerializedName("questionDetails")
    var questionDetails: QuestionDetails?
)
