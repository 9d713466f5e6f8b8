/*
 * Pairs one Question with its answer text and the showToEveryOne flag, all nullable and bound by
 * Gson.
 */
package com.caldevio.sdk.model.classes

import com.google.gson.annotations.SerializedName

data class FeedbackX(
    @SerializedName("answer")
    var answer: String?,
    @SerializedName("question")
    var question: Question?,
    @SerializedName("showToEveryOne")
    var showToEveryOne: Boolean?
)
